/*
 * Drives the main activity under Robolectric through its tabs and its home-menu grid, plus the
 * tile screens and the base-data sync. Each test seeds rows into TestSupport.store() or the local
 * xUtils database, opens a screen, then reads the list through its adapter or the intent a tap
 * starts. The tab and menu helpers stamp the last sync date as now before building ActivityMain.
 * The sync tests instead set an old date and expect SyncBaseDataService or ActivitySyncBaseData to
 * run. Rows arrive after asynchronous loads, so lookups go through row, which polls find until the
 * text appears.
 */
package com.evlevia.hlystaff.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityAppLog;
import com.evlevia.hlystaff.ActivityComplainAdd;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityMyAccount;
import com.evlevia.hlystaff.ActivitySyncBaseData;
import com.evlevia.hlystaff.ActivityUploadStatusList;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.WebActivity;
import com.evlevia.hlystaff.model.Complain;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.ScanHistory;
import com.evlevia.hlystaff.services.SyncBaseDataService;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.net.URLEncoder;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.DbManager;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;
import org.xutils.x;

/** The main screen's tabs and home menu, and the screens of the menu's own tiles. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The Robolectric application, whose shadow queues every activity and service started during
     * the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Seeded rows are dated with this so they fall on the current day, and the app-log test builds
     * its expected file name, log_<today>.txt, from it.
     */
    private final String today = DateUtil.getNow("yyyy-MM-dd");

    @Test
    public void orderTabListsTheDriversPickOrdersAndOpensTheirPieces() throws Exception {
        // Seeded before tab() builds the screen, so the tab's first load can already return this
        // order.
        TestSupport.store().table("pick_orders").add(JSON.parseObject("{uid:'TH-T2', pickno:'P-T2', fdep:'广州', spcs:'3',"
                + " cweight:'12', fno:'CZ1', fnodate:'" + today + "', fdest:'长沙', tname:'机场', state:'1', user:'李四'}"));
        ListView list = tab("1002", R.id.tab2);
        int at = row(list, R.id.field_pickno, "P-T2");
        // The position from row already counts header views, because find starts at
        // getHeaderViewsCount, so it can go straight to performItemClick.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, 0);
        // getNextStartedActivity pops the oldest queued intent, so this reads the one the item
        // click started.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("com.evlevia.hlystaff.ActivityOrderPcsList", open.getComponent().getClassName());
        assertEquals("TH-T2", open.getStringExtra("uid"));
        assertEquals("P-T2", open.getStringExtra("pickno"));
    }

    @Test
    public void deliveryTabListsTheDispatchesArrivingInTheUsersCity() throws Exception {
        // The row shows uid and pid joined as "PZ-T3/1", and its count as ycount/count, here 1 of
        // 4.
        TestSupport.store().table("dispatches").add(JSON.parseObject("{uid:'PZ-T3', pid:'1', pickno:'P-T3', fno:'CZ2',"
                + " fnodate:'" + today + "', fdep:'广州', toarea:'长沙', fdest:'长沙', state:'0', count:4, ycount:1}"));
        ListView list = tab("1002", R.id.tab3);
        View row = list.getAdapter().getView(row(list, R.id.field_uid, "PZ-T3/1"), null, list);
        assertEquals("1/4", ((TextView) row.findViewById(R.id.field_count)).getText().toString());
    }

    @Test
    public void messageTabListsTheUsersTopicsByStatusAndKeyword() throws Exception {
        // The topic lists user 1002 among its participants and has state 0, so the 1002 message
        // tab lists it under the default filter.
        TestSupport.store().table("topics").add(JSON.parseObject("{uid:'TS-T5', coname:'长沙', title:'少件', type:'破损',"
                + " awbno:'8809001', sponsor:'1002-李四', referee:'1003-王五', participants:'1003-王五,1002-李四',"
                + " readuser:'', content:'少一件', indate:'" + today + " 08:00:00', inuser:'1002', state:0}"));
        ListView list = tab("1002", R.id.tab5);
        int at = row(list, R.id.field_uid, "TS-T5");
        list.performItemClick(list.getAdapter().getView(at, null, list), at, 0);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("com.evlevia.hlystaff.ActivityComplainDetail", open.getComponent().getClassName());
        assertEquals("TS-T5", ((Complain) open.getSerializableExtra("model")).getUid());

        // a ruled topic is not open; a keyword that no topic holds finds none
        View screen = list.getRootView();
        // Switching the status radio reloads asynchronously, so the negative lookup is polled
        // until the topic has left the list.
        screen.findViewById(R.id.rdo_msg_2).performClick();
        TestSupport.idle(() -> find(list, R.id.field_uid, "TS-T5") < 0);
        // The third status option brings the topic back, and row waits until it shows again.
        screen.findViewById(R.id.rdo_msg_3).performClick();
        row(list, R.id.field_uid, "TS-T5");
        ((TextView) screen.findViewById(R.id.txt_keywords)).setText("没有这个词");
        // Searching for a keyword that no topic contains must empty the list of this topic.
        screen.findViewById(R.id.btn_search).performClick();
        TestSupport.idle(() -> find(list, R.id.field_uid, "TS-T5") < 0);

        screen.findViewById(R.id.btn_add).performClick();
        assertEquals(ActivityComplainAdd.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driverMenuHasFourTilesAndOpensTheAccount() throws Exception {
        // User 1002 sees four tiles, against the 24 that user 1001 gets in StartFlowTest.
        TestSupport.login("1002", "123456");
        GridView menu = menu();
        assertEquals(4, menu.getAdapter().getCount());
        String[] texts = {"揽收标签", "单号打印", "打印设置", "我的账户"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) cell(menu, i).findViewById(R.id.txt_item_text)).getText().toString());
        }
        // Index 3 is the fourth tile; the screen passes the tile's code as a CharSequence extra,
        // hence getCharSequenceExtra.
        Intent open = tap(menu, 3);
        assertEquals(ActivityMyAccount.class.getName(), open.getComponent().getClassName());
        assertEquals("myaccount", open.getCharSequenceExtra("txt_item_code").toString());
    }

    @Test
    public void feedbackTileOpensTheFeedbackPageOfTheServer() throws Exception {
        TestSupport.login("1001", "123456");
        // For user 1001 the fifth tile, index 4, opens WebActivity.
        Intent open = tap(menu(), 4);
        // Building the activity from the tapped intent hands its extras to WebActivity, which
        // loads the page into its pull-to-refresh web view.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView page = ((PullToRefreshWebView) web.findViewById(R.id.pull_refresh_webview)).getRefreshableView();
        assertEquals(SPUtil.getServer(app) + "/FeedBack.aspx", shadowOf(page).getLastLoadedUrl());
        // the page the web view gets, and its form sent back as its browser does
        String form = TestSupport.post(shadowOf(page).getLastLoadedUrl(), "");
        assertTrue(form, form.contains("<form method=\"post\" action=\"FeedBack.aspx\">"));
        // The body is form-encoded, with both values URL-encoded as UTF-8 so the Chinese text
        // survives the request.
        String sent = TestSupport.post(shadowOf(page).getLastLoadedUrl(),
                "user=" + URLEncoder.encode("张三", "UTF-8") + "&content=" + URLEncoder.encode("扫码太慢", "UTF-8"));
        assertTrue(sent, sent.contains("已提交"));
        // The reply alone is not enough; the stored feedback row must hold the content that was
        // sent.
        assertEquals("扫码太慢", TestSupport.store().find("feedback", "user", "张三").getString("content"));
    }

    @Test
    public void appLogIsUploadedToTheServer() throws Exception {
        TestSupport.login("1001", "123456");
        // The external storage directory is created before the log screen opens.
        Environment.getExternalStorageDirectory().mkdirs();
        Intent open = tap(menu(), 5);
        ActivityAppLog log = Robolectric.buildActivity(ActivityAppLog.class, open).setup().get();
        // The row count taken before the upload is the index the new row takes when it is appended
        // to app_logs.
        int before = TestSupport.store().table("app_logs").size();
        log.findViewById(R.id.btn_upload).performClick();
        // The upload answers asynchronously, so the test waits for the first toast before reading
        // it.
        TestSupport.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = TestSupport.store().table("app_logs").get(before);
        assertEquals("张三", row.getString("user"));
        assertEquals("log_" + today + ".txt", row.getString("file"));
    }

    @Test
    public void uploadStatusTileListsTheScansWaitingForUpload() throws Exception {
        TestSupport.login("1001", "123456");
        // A scan with state 1 saved straight into the local database is what the upload-status
        // screen is expected to list.
        ScanHistory scan = new ScanHistory();
        scan.setUid("TH-T7");
        scan.setPickno("P-T7");
        scan.setDuid("1");
        scan.setCbarcode("B-T7");
        scan.setState(1);
        x.getDb(DBUtil.getDbConfig(app)).save(scan);
        ActivityUploadStatusList status = Robolectric.buildActivity(ActivityUploadStatusList.class, tap(menu(), 2)).setup().get();
        // The record line joins uid, pickno, duid and cbarcode with slashes: TH-T7/P-T7/1/B-T7.
        row(((PullToRefreshListView) status.findViewById(R.id.pull_refresh_list)).getRefreshableView(),
                R.id.field_record_info, "TH-T7/P-T7/1/B-T7");
    }

    @Test
    public void syncScreenRefreshesDestinationsAndProductTypes() throws Exception {
        TestSupport.login("1001", "123456");
        ActivitySyncBaseData sync = Robolectric.buildActivity(ActivitySyncBaseData.class).setup().get();
        sync.findViewById(R.id.btn_save).performClick();
        // A successful sync finishes the screen, so isFinishing is the condition waited for.
        TestSupport.idle(sync::isFinishing);
        assertLocalBaseData();
    }

    @Test
    public void aRefusedSyncOnTheSyncScreenLeavesTheDataOld() throws Exception {
        TestSupport.login("1001", "123456");
        SPUtil.saveConfig(app, "SHARE_TOKEN", "expired", 5, true);  // the session has timed out
        SPUtil.setLastSyncDate(app, "2020-01-01 08:00:00");
        ActivitySyncBaseData sync = Robolectric.buildActivity(ActivitySyncBaseData.class).setup().get();
        sync.findViewById(R.id.btn_save).performClick();
        // settle lets the refused reply and its dialog come through before the assertions run.
        TestSupport.settle();
        assertEquals("登陆超时", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(sync.isFinishing());  // the screen stays under its message
        // The last sync date is unchanged, so the refused sync did not mark the data as fresh.
        assertEquals("2020-01-01 08:00:00", SPUtil.getLastSyncDate(app));
    }

    @Test
    public void backBeforeTheSyncFailsShowsNoDialog() throws Exception {
        TestSupport.login("1001", "123456");
        SPUtil.setServer(app, true, "http://127.0.0.1:9", "http://127.0.0.1:9");  // no server answers
        ActivitySyncBaseData sync = Robolectric.buildActivity(ActivitySyncBaseData.class).setup().get();
        sync.findViewById(R.id.btn_save).performClick();
        // Back is pressed right after the click, before the request to the unreachable port can
        // fail.
        sync.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.settle();
        // After back, the failing request must not pop a dialog over a closing screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mainScreenStartsTheBackgroundSyncWhenTheDataIsOld() throws Exception {
        TestSupport.login("1001", "123456");
        SPUtil.setLastSyncDate(app, "2020-01-01 08:00:00");
        // With the sync date set in 2020, creating ActivityMain starts the background service.
        Robolectric.buildActivity(ActivityMain.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SyncBaseDataService.class.getName(), service.getComponent().getClassName());

        // The service is built with the intent ActivityMain sent; startCommand(0, 1) passes flags
        // 0 and start id 1.
        Robolectric.buildService(SyncBaseDataService.class, service).create().startCommand(0, 1);
        // A successful sync rewrites the last sync date, so the test waits until it no longer
        // starts with 2020.
        TestSupport.idle(() -> !SPUtil.getLastSyncDate(app).startsWith("2020"));
        assertLocalBaseData();
    }

    @Test
    public void aRefusedBackgroundSyncLeavesTheDataOld() throws Exception {
        TestSupport.login("1001", "123456");
        SPUtil.saveConfig(app, "SHARE_TOKEN", "expired", 5, true);  // the session has timed out
        SPUtil.setLastSyncDate(app, "2020-01-01 08:00:00");
        // HttpTask's static HTTP_EXECUTOR is read by reflection so its completed-task count can
        // show when the requests have been answered.
        ThreadPoolExecutor http = ((PriorityExecutor) ReflectionHelpers.getStaticField(HttpTask.class, "HTTP_EXECUTOR"))
                .getThreadPoolExecutor();
        long answered = http.getCompletedTaskCount() + 2;  // GetFdest and GetPassGet
        Robolectric.buildService(SyncBaseDataService.class).create().startCommand(0, 1);
        // A refused sync leaves nothing else visible to wait for, so the test waits until both
        // requests have completed.
        TestSupport.idle(() -> http.getCompletedTaskCount() >= answered);
        TestSupport.settle();
        assertEquals("2020-01-01 08:00:00", SPUtil.getLastSyncDate(app));
    }

    /**
     * The local xUtils tables must hold as many Dest and PassGet rows as the server store's dest
     * and pass_get tables.
     */
    private void assertLocalBaseData() throws Exception {
        DbManager db = x.getDb(DBUtil.getDbConfig(app));
        assertEquals(TestSupport.store().table("dest").size(), db.selector(Dest.class).count());
        assertEquals(TestSupport.store().table("pass_get").size(), db.selector(PassGet.class).count());
    }

    /** Logs the user in, opens the main screen on a tab and returns its list. */
    private ListView tab(String user, int tab) throws Exception {
        TestSupport.login(user, "123456");
        // Marking the data as synced now keeps ActivityMain from starting SyncBaseDataService,
        // unlike the old date used in the sync tests.
        SPUtil.setLastSyncDate(app, DateUtil.getNow());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(tab).performClick();
        // The tab's list view appears only after the tab's content has loaded, so the helper waits
        // for pull_refresh_list before reading it.
        TestSupport.idle(() -> main.findViewById(R.id.pull_refresh_list) != null);
        return ((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** The position of the row whose view id shows text, once the list has it. */
    private static int row(ListView list, int id, String text) {
        // The list fills asynchronously; find is run again after the wait to return the position
        // it found.
        TestSupport.idle(() -> find(list, id, text) >= 0);
        return find(list, id, text);
    }

    private static int find(ListView list, int id, String text) {
        // Header and footer views are skipped, and each row is freshly inflated with a null
        // convertView; -1 means no row shows the text.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (text.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private GridView menu() {
        SPUtil.setLastSyncDate(app, DateUtil.getNow());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The home fragment sits in contentLayout, and its gridView1 holds the menu tiles.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        return home.getView().findViewById(R.id.gridView1);
    }

    private static View cell(GridView menu, int i) {
        return menu.getAdapter().getView(i, null, menu);
    }

    private Intent tap(GridView menu, int i) {
        // The tile's position is passed as its id too; the intent it starts is popped from the
        // application's queue.
        menu.performItemClick(cell(menu, i), i, i);
        return shadowOf(app).getNextStartedActivity();
    }
}
