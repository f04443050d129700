/*
 * Robolectric tests that drive the app's screens against a local HTTP server from VipServer, with
 * Config.serverUrl pointed at it before each test. Helpers open an activity through setup, follow
 * the intent an activity started, poll the main looper until an asynchronous reply has been
 * handled, and bind list rows by position. The tests cover splash to list, a platform's accounts,
 * error replies, settings navigation and exit, the push switch, the version check, feedback and
 * the disclaimer, and the share callback screen.
 */
package com.share.vipmaster.gui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.share.vipmaster.R;
import com.share.vipmaster.WBShareActivity;
import com.share.vipmaster.app.Config;
import com.sun.net.httpserver.HttpServer;
import com.umeng.fb.FeedbackActivity;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.Callable;

import vipserver.VipServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back on the next line.
        server = VipServer.start(0);
        // This is reset before every test, which also undoes the test/ suffix that one test
        // appends.
        Config.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static <T extends Activity> T open(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    private static <T extends Activity> T next(Activity activity, Class<T> started) {
        // This takes the next started intent off the queue, checks its target, then builds that
        // class from the same intent so the extras arrive.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(started, intent).setup().get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper each
        // round so runnables posted by UIPoster can run.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static View row(Activity activity, int... positions) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        // One holder is bound to each position in turn, so the returned view shows the last
        // position plus anything an earlier bind left uncleared.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        for (int position : positions) {
            list.getAdapter().bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void pullDown(MainActivity main) throws Exception {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.refreshlayout);
        // setRefreshing does not call the listener, so onRefresh is called directly; the wait then
        // checks that the reply stops the spinner.
        refresh.setRefreshing(true);
        main.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void startsFromSplashAndListsPlatforms() throws Exception {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).create().get();
        // The back key must be consumed without finishing the splash, which is expected to finish
        // by itself shortly after.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertFalse(splash.isFinishing());
        waitFor(splash::isFinishing);
        assertTrue(Config.recivePushEnable(splash) && PushAgent.getInstance(splash).isEnabled());
        MainActivity main = next(splash, MainActivity.class);
        View row = row(main, 1);
        assertEquals("爱奇艺", text(row, R.id.platform_title));
        assertEquals("最新更新时间：2026-12-11", text(row, R.id.platform_update_time));
        assertNotNull(((ImageView) row.findViewById(R.id.platform_icon)).getDrawable());
        pullDown(main);
    }

    @Test
    public void tapShowsThePlatformsAccounts() throws Exception {
        MainActivity main = open(MainActivity.class);
        row(main, 1).performClick();
        // MobclickAgent here logs the event id and the parameter map under its tag.
        assertEquals("platfrom_click {platform=爱奇艺}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        VIPListActivity vips = next(main, VIPListActivity.class);
        assertEquals("爱奇艺", text(vips.getWindow().getDecorView(), R.id.title_textview));
        assertEquals("密码：iqy2026", text(row(vips, 0), R.id.platform_describe));
        // With no extras the id is 0; the server has no vips for id=0, so it replies with success
        // false, and its content becomes the toast.
        open(VIPListActivity.class);
        waitFor(() -> "没有找到这个平台".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failuresShowMessageStopSpinnerAndClearIcon() throws Exception {
        // A one-element array lets the handler see each reply the test assigns later.
        String[] answer = {"{content:维护中}"};
        // HttpServer picks the longest matching context, so this path wins over VipServer's
        // catch-all / once serverUrl ends in test/.
        server.createContext("/test/platforms", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer[0].getBytes("UTF-8"));
            exchange.close();
        });
        Config.serverUrl += "test/";
        MainActivity main = open(MainActivity.class);
        // Gson reads this lenient JSON with success left false, so the screen shows content as a
        // toast.
        waitFor(() -> "维护中".equals(ShadowToast.getTextOfLatestToast()));
        answer[0] = "not json";
        pullDown(main);
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        answer[0] = "{success:true,homeList:[{icon:youku},{}]}";
        main.onRefresh();
        // The icon row is bound first, then an item with no icon, to check that a missing icon
        // clears the earlier drawable.
        assertNull(((ImageView) row(main, 0, 1).findViewById(R.id.platform_icon)).getDrawable());
    }

    @Test
    public void settingsOpenFromMainGoBackAndExitAll() {
        MainActivity main = open(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity fromMenu = next(main, SettingsActivity.class);
        click(main, R.id.navigation_imageview);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings, R.id.navigation_imageview);
        assertTrue(settings.isFinishing());
        // Exit on one settings screen must finish every registered activity, the main screen
        // included.
        click(fromMenu, R.id.exit);
        assertTrue(main.isFinishing() && fromMenu.isFinishing());
    }

    @Test
    public void pushCheckboxSetsAgentAndStoresChoice() {
        SettingsActivity settings = open(SettingsActivity.class);
        PushAgent agent = PushAgent.getInstance(settings);
        click(settings, R.id.is_recive_push);
        assertTrue(agent.isEnabled() && ((CheckBox) open(SettingsActivity.class).findViewById(R.id.is_recive_push)).isChecked());
        click(settings, R.id.is_recive_push);
        assertFalse(agent.isEnabled() || Config.recivePushEnable(settings));
        // The checkbox stays unchecked here, so the next click turns push on in both the agent and
        // Config.
        agent.enable();
        click(settings, R.id.is_recive_push);
        assertTrue(agent.isEnabled() && Config.recivePushEnable(settings));
    }

    @Test
    public void checkVersionToastsOnlyWithoutUpdate() {
        View check = open(SettingsActivity.class).findViewById(R.id.check_version);
        // A newest version code above the app's makes the update agent report status 0 and no
        // toast; 0 gives status 1 and the up-to-date toast.
        UmengUpdateAgent.newestVersionCode = 2;
        check.performClick();
        UmengUpdateAgent.newestVersionCode = 0;
        assertNull(ShadowToast.getTextOfLatestToast());
        check.performClick();
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensItsScreenAndDisclaimerShowsUntilItsButton() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.opinions_commit);
        next(settings, FeedbackActivity.class);
        click(settings, R.id.duty_rules);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), android.R.id.message).startsWith("1，本APP"));
        // button1 is the dialog's positive button; the dialog must close once it is pressed.
        dialog.findViewById(android.R.id.button1).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void weiboShareHandsOverToCallback() {
        assertTrue(open(WBShareActivity.class).isFinishing());
    }
}
