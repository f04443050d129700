// Stand-in for the GDT splash ad SDK.
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();

    void onADPresent();

    void onNoAD(int errorCode);
}
