// Stand-in for the Umeng update SDK.
package com.umeng.update;

public class UpdateResponse {
}
