/*
 * Tests sign-in and session handling under Robolectric against the server whose base URL
 * TestSupport.start() returns in setUp. A successful login runs ActivityLogin, then
 * ActivityDownloadData, then ActivityMain. next() waits for each start, and each following screen
 * is built from that intent so its extras carry over. Other tests cover the failure dialogs and
 * the server-setting screen reached by four taps on the logo. They also cover an expired token
 * sending the user back to login, and logout, which clears SPUtil's session values and ends the
 * process with System.exit, caught here by a SecurityManager.
 */
package com.evlevia.hlystaff.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityDownloadData;
import com.evlevia.hlystaff.ActivityLogin;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityMyAccount;
import com.evlevia.hlystaff.ActivityServerSetting;
import com.evlevia.hlystaff.MyApplication;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.Employee;
import com.evlevia.hlystaff.model.RuleUser;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.security.Permission;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.DbManager;
import org.xutils.x;

/** Login, the server setting, the base-data download, the session's end and logout. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The server URL from setUp; the server-setting screen is expected to show it as the
     * production address.
     */
    private String url;

    @Before
    public void setUp() {
        url = TestSupport.start();
    }

    @Test
    public void loginDownloadsBaseDataAndOpensTheMainScreen() throws Exception {
        ActivityLogin login = login("1001", "123456");
        Intent download = next(login);
        assertEquals(ActivityDownloadData.class.getName(), download.getComponent().getClassName());
        // Login itself stores the user name and a department list of two entries before the
        // download screen opens.
        assertEquals("张三", SPUtil.getUserName(app));
        assertEquals(2, SPUtil.readDepts(app).size());

        // The download screen is built from the login's intent, and its own next start is the main
        // screen.
        Activity downloading = Robolectric.buildActivity(ActivityDownloadData.class, download).setup().get();
        Intent main = next(downloading);
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        DbManager db = x.getDb(DBUtil.getDbConfig(app));
        assertEquals(TestSupport.store().table("dest").size(), db.selector(Dest.class).count());
        List<JSONObject> staff = TestSupport.store().table("employees");
        // a header row per department, then its users
        assertEquals(staff.size() + staff.stream().map(e -> e.getString("deptname")).distinct().count(),
                db.selector(Employee.class).count());
        assertEquals(TestSupport.store().table("rule_users").size(), db.selector(RuleUser.class).count());

        ActivityMain screen = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        Fragment home = screen.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        // The home header joins the user name with two place names using hyphens.
        assertEquals("张三-长沙-长沙", ((TextView) home.getView().findViewById(R.id.txt_currentUser)).getText().toString());
        // User 1001 sees 24 tiles, against four for user 1002 in MainScreenTest.
        assertEquals(24, ((GridView) home.getView().findViewById(R.id.gridView1)).getAdapter().getCount());
        // the receiving tab offers the downloaded product types
        screen.findViewById(R.id.tab4).performClick();
        TestSupport.idle(() -> screen.findViewById(R.id.group_passget) != null);
        // One radio button per distinct passget value: rows holding 空运, 空运 and 汽运 would give two
        // buttons.
        assertEquals(TestSupport.store().table("pass_get").stream().map(p -> p.getString("passget")).distinct().count(),
                ((RadioGroup) screen.findViewById(R.id.group_passget)).getChildCount());
    }

    @Test
    public void backDuringTheDownloadOpensNothingWhenTheRepliesArrive() throws Exception {
        TestSupport.login("1001", "123456");
        ActivityDownloadData downloading;
        // the stand-in answers only once it has its lock back, so back comes before the replies
        synchronized (TestSupport.store()) {
            downloading = Robolectric.buildActivity(ActivityDownloadData.class).setup().get();
            downloading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        // An effectively final copy, so the lambda below can capture the screen.
        ActivityDownloadData screen = downloading;
        // All three sync flags set means every reply has been handled; only then can the test
        // check that nothing opened.
        TestSupport.idle(() -> screen.sync_base && screen.sync_employee && screen.sync_ruleuser);
        TestSupport.settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aClosedLoginScreenIsNotKeptInTheAppsList() throws Exception {
        // The controller is kept so the test can drive pause, stop and destroy after the login
        // finishes.
        ActivityController<ActivityLogin> screen = Robolectric.buildActivity(ActivityLogin.class).setup();
        ActivityLogin login = screen.get();
        ((TextView) login.findViewById(R.id.edit_username)).setText("1001");
        ((TextView) login.findViewById(R.id.edit_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        next(login);
        assertTrue(login.isFinishing());
        // Destroying the finished login must drop it from MyApplication.activitys.
        screen.pause().stop().destroy();
        assertFalse(MyApplication.activitys.contains(login));
    }

    @Test
    public void wrongPasswordShowsTheFailureDialog() {
        ActivityLogin login = login("1001", "654321");
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("登录失败", dialog.getTitle().toString());
        assertTrue(dialog.getMessage().toString().contains("用户名或密码错误"));
        // A failed login leaves the stored token empty and starts no screen.
        assertEquals("", SPUtil.getUserToken(app));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyUserIdIsRefusedBeforeAnyRequest() {
        login("", "123456");
        // An empty user id is refused at once, so no wait is needed before the dialog is read.
        assertEquals("登录错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void serverSettingIsSavedAndUsedByTheNextRequest() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // Four taps on the logo open the server-setting screen.
        for (int i = 0; i < 4; i++) {
            login.findViewById(R.id.img_logo).performClick();
        }
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityServerSetting.class.getName(), open.getComponent().getClassName());

        ActivityServerSetting setting = Robolectric.buildActivity(ActivityServerSetting.class, open).setup().get();
        TextView prod = setting.findViewById(R.id.field_prod);
        assertEquals(url, prod.getText().toString());
        // production points nowhere now; the test server is the stand-in
        prod.setText("http://127.0.0.1:9");
        ((TextView) setting.findViewById(R.id.field_test)).setText(url);
        ((RadioGroup) setting.findViewById(R.id.group_server)).check(R.id.rdo_test);
        setting.findViewById(R.id.btn_save).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(url, SPUtil.getServer(app));

        ((TextView) login.findViewById(R.id.edit_username)).setText("1001");
        ((TextView) login.findViewById(R.id.edit_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login that follows goes to the URL just saved and reaches the download screen.
        assertEquals(ActivityDownloadData.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void unknownTokenSendsTheUserBackToLogin() throws Exception {
        TestSupport.login("1002", "123456");
        // The token is overwritten with a value the server does not know, so the next request is
        // refused.
        SPUtil.saveConfig(app, "SHARE_TOKEN", "expired", SPUtil.STRING_TYPE, true);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Opening tab 2 sends the first request that carries the bad token.
        main.findViewById(R.id.tab2).performClick();
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登陆超时", shadowOf(dialog).getTitle().toString());

        // The negative button leads back to login; idling the main looper runs whatever the click
        // posted.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndTheAppStartsAtLoginAgain() throws Exception {
        TestSupport.login("1001", "123456");
        // An earlier login screen is left open so the test can check that logout finishes it too.
        ActivityLogin earlier = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ActivityMyAccount account = Robolectric.buildActivity(ActivityMyAccount.class).setup().get();
        assertEquals("张三", ((TextView) account.findViewById(R.id.txt_user_id)).getText().toString());
        // 正式环境 is shown while the production server is selected.
        assertEquals("正式环境", ((TextView) account.findViewById(R.id.txt_server_env)).getText().toString());

        account.findViewById(R.id.btn_quit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // MyApplication.exit() ends the process with System.exit; the test JVM refuses it
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed except exit, which throws so the test can see the status the
        // app exits with.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Reaching this line means the confirm button never called System.exit.
            fail("logout did not end the app");
        } catch (SecurityException e) {
            // Logout exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous security manager is put back whether or not exit was reached.
            System.setSecurityManager(before);
        }
        assertEquals("", SPUtil.getUserToken(app));
        assertEquals("", SPUtil.getUserName(app));
        assertTrue(earlier.isFinishing());

        // A fresh login screen after logout starts with an empty user field.
        ActivityLogin again = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        assertEquals("", ((TextView) again.findViewById(R.id.edit_username)).getText().toString());
    }

    /**
     * Only fills the fields and clicks; callers wait themselves, through next or for a dialog.
     */
    private static ActivityLogin login(String user, String pwd) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_username)).setText(user);
        ((TextView) login.findViewById(R.id.edit_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** The next screen that a starts, once its request has answered. */
    static Intent next(Activity a) {
        // A one-slot array lets the lambda store the intent it pops, since a lambda cannot assign
        // a local variable.
        Intent[] started = new Intent[1];
        TestSupport.idle(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }
}
