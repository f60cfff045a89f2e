/*
 * Drives the site receiving screens, the generic scan station and the hand-over screen through
 * Robolectric. Results are checked in the local xUtils database, in the tables of
 * TestSupport.store(), in dialogs and toasts, in mail held by a GreenMail server and in bytes sent
 * to a paired printer socket. Each test logs in, then builds its screens either from the site home
 * activity or directly. It drives them with the open and scan helpers imported from ReceiveTest
 * and with local helpers that pick spinner entries and advance the main looper. Replies arrive
 * asynchronously, so tests wait with TestSupport.idle or settle before asserting.
 */
package com.evlevia.hlystaff.receive;

import static com.evlevia.hlystaff.receive.ReceiveTest.latestDialogTitle;
import static com.evlevia.hlystaff.receive.ReceiveTest.open;
import static com.evlevia.hlystaff.receive.ReceiveTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityCommonScan;
import com.evlevia.hlystaff.ActivitySiteHome;
import com.evlevia.hlystaff.ActivityTakeOver;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.SiteReceive;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.icegreen.greenmail.util.GreenMail;

import java.time.Duration;
import java.util.List;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

/** Site box receiving (接货扫描), the generic scan station (通用扫描) and hand-over counts (交接数量). */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {
    /**
     * The Robolectric application, used for preferences, for permission grants and to build the
     * database config.
     */
    private Application app;
    /**
     * Opened with the same DBUtil config the app uses, so rows saved here are the ones the screens
     * read, and rows the screens save can be read back by stored().
     */
    private DbManager db;

    @Before
    public void setUp() throws Exception {
        // Login comes before the database handle is taken, so every test starts with a signed-in
        // user and an open database.
        app = RuntimeEnvironment.getApplication();
        TestSupport.login("1001", "123456");
        db = x.getDb(DBUtil.getDbConfig(app));
    }

    private static String text(Activity screen, int id) {
        // The cast throws ClassCastException if the id is not a TextView; a missing id gives a
        // NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the spinner's list, then picks the entry as the user would. */
    private static void choose(Activity screen, int spinnerId, String entry) {
        // The wait is needed because spinner lists fill asynchronously; until the entry arrives,
        // position returns -1, and selecting -1 would pick nothing.
        Spinner spinner = screen.findViewById(spinnerId);
        TestSupport.idle(() -> position(spinner, entry) >= 0);
        int at = position(spinner, entry);
        spinner.setSelection(at);
        AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
        // The listener is called by hand so the screen reacts within this call, instead of after a
        // layout pass; the view passed is null and the position doubles as the id.
        listener.onItemSelected(spinner, null, at, at);
    }

    private static int position(Spinner spinner, String entry) {
        // A linear search comparing with equals against each adapter item; it returns the first
        // match or -1, and an item that is not an equal String never matches.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (entry.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private static void later(long millis) {
        // Moves the main looper's clock forward by the given time and runs the tasks that become
        // due within it, such as work the screens post with a delay after opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<SiteReceive> stored() throws Exception {
        // Ordering by boxno makes indexes predictable, e.g. JP2406101 comes at index 0, before
        // JP2406102.
        return db.selector(SiteReceive.class).orderBy("boxno").findAll();
    }

    @Test
    public void shanghaiBoxesAreScannedIntoTheDevice() throws Exception {
        Activity home = Robolectric.buildActivity(ActivitySiteHome.class).setup().get();
        Activity receive = open(open(home, "客户甲"), "上海接货");
        // The type and warehouse must be chosen before locking, because the stored rows take them
        // from these spinners.
        choose(receive, R.id.spinner_ctype, "吉普售后");
        choose(receive, R.id.spinner_ca, "二号仓");
        receive.findViewById(R.id.btn_lock).performClick();
        assertEquals("解锁", text(receive, R.id.btn_lock));

        // Of the four scans below, two are kept: JP24061 is refused as a malformed box number, and
        // the second JP2406101 is refused as a repeat, each with its own dialog title.
        View box = receive.findViewById(R.id.field_boxno);
        scan(box, "JP2406101");
        scan(box, "JP2406102");
        scan(box, "JP24061");
        assertEquals("箱号不正确", latestDialogTitle());
        scan(box, "JP2406101");
        assertEquals("重复扫描", latestDialogTitle());
        // The scans are only written to the database by this save; stored() would be empty before
        // it.
        receive.findViewById(R.id.btn_save).performClick();

        List<SiteReceive> rows = stored();
        assertEquals(2, rows.size());
        // The first row carries the locked type and warehouse and an upload flag of 0; the upload
        // test below expects that flag to become 1.
        assertEquals("JP2406101/吉普售后/二号仓/0", rows.get(0).getBoxno() + "/" + rows.get(0).getCtype() + "/"
                + rows.get(0).getCa() + "/" + rows.get(0).getUpload());
    }

    @Test
    public void shanghaiSearchUploadsAndMailsTheBoxes() throws Exception {
        // what ActivitySiteReceive stored: one box the server already has, one new
        db.save(new SiteReceive(0, "JP2405001", "", DateUtil.getNow(), "否", "吉普总装", "一号仓", "0", ""));
        db.save(new SiteReceive(0, "JP2406201", "", DateUtil.getNow(), "是", "吉普售后", "二号仓", "0", ""));
        Activity home = Robolectric.buildActivity(ActivitySiteHome.class).setup().get();
        Activity search = open(open(home, "客户甲"), "接货查询");
        // A second of looper time lets the screen's delayed start-up work run, and the mail host
        // preference must be filled before any mail can be sent.
        later(1000);
        TestSupport.idle(() -> !SPUtil.readString(app, "send_email_host").isEmpty());
        ((CheckBox) search.findViewById(R.id.chk_upload)).setChecked(true);
        // With the upload box checked, the search lists both saved rows; the count subtracts the
        // header and footer views that the pull-to-refresh list adds.
        search.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        search.findViewById(R.id.btn_upload).performClick();
        // The upload has finished once only header and footer views remain in the list.
        TestSupport.idle(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
        JSONObject uploaded = TestSupport.store().find("site_boxes", "boxno", "JP2406201");
        // The new box arrives with the logged-in user's name and its stored tno, type and
        // warehouse.
        assertEquals("张三/是/吉普售后/二号仓", uploaded.getString("inuser") + "/" + uploaded.getString("tno") + "/"
                + uploaded.getString("ctype") + "/" + uploaded.getString("ca"));
        // JP2405001 has exactly one entry in site_boxes after the upload, so it is not duplicated.
        assertEquals(1, TestSupport.store().where("site_boxes", "boxno", "JP2405001").size());
        // Every local row, including the box the store already held, ends up marked 1.
        for (SiteReceive r : stored()) {
            assertEquals("1", r.getUpload());
        }

        ((CheckBox) search.findViewById(R.id.chk_upload)).setChecked(false);
        // The search is rerun with the upload filter off before mailing, so the rows just marked 1
        // are listed for the export.
        search.findViewById(R.id.btn_search).performClick();
        search.findViewById(R.id.btn_email).performClick();
        // The address prompt's content view is an EditText; its positive button starts the export
        // and the mail.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("boss@hly.example");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the first export asks for the storage permission and goes on once the user allows it
        TestSupport.idle(() -> shadowOf(search).getLastRequestedPermission() != null);
        // The grant has to go both to the shadow application and to the activity's result
        // callback; the grant array holds two PERMISSION_GRANTED entries, in step with the
        // permissions the screen asked for.
        ShadowActivity.PermissionsRequest storage = shadowOf(search).getLastRequestedPermission();
        shadowOf(app).grantPermissions(storage.requestedPermissions);
        search.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The success toast marks the end of the background export and send.
        TestSupport.idle(() -> "发送邮件成功".equals(ShadowToast.getTextOfLatestToast()));

        // The GreenMail instance is kept in the store's smtp table; the loop keeps the last
        // message whose first recipient is the typed address, so mails to others are skipped.
        GreenMail smtp = (GreenMail) TestSupport.store().table("smtp").get(0).get("server");
        MimeMessage mail = null;
        for (MimeMessage m : smtp.getReceivedMessages()) {
            mail = "boss@hly.example".equals(m.getAllRecipients()[0].toString()) ? m : mail;
        }
        assertNotNull(mail);
        assertEquals("接货扫描", mail.getSubject());
        assertEquals("jiehuo@hly.example", mail.getFrom()[0].toString());
        // The attachment is the second body part, an Excel workbook read with jxl. Row 0 holds the
        // headers. Rows 1 and 2 hold JP2405001 and JP2406201, with columns 0 to 2 giving box, type
        // and warehouse.
        Sheet sheet = Workbook.getWorkbook(((Multipart) mail.getContent()).getBodyPart(1).getInputStream()).getSheet(0);
        assertEquals("箱号", sheet.getCell(0, 0).getContents());
        assertEquals("JP2405001 吉普总装 一号仓", sheet.getCell(0, 1).getContents() + " " + sheet.getCell(1, 1).getContents()
                + " " + sheet.getCell(2, 1).getContents());
        assertEquals("JP2406201", sheet.getCell(0, 2).getContents());
    }

    @Test
    public void shanghaiMailWithoutAnAddressIsReportedAsNotSent() throws Exception {
        // Storage permissions are granted up front, so the export runs without the permission
        // request that the previous test answers by hand.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(ActivitySiteHome.class).setup().get();
        Activity search = open(open(home, "客户甲"), "接货查询");
        later(1000);
        TestSupport.idle(() -> !SPUtil.readString(app, "send_email_host").isEmpty());
        search.findViewById(R.id.btn_search).performClick();
        search.findViewById(R.id.btn_email).performClick();
        // the user confirms the address dialog without typing an address
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits for any toast and then requires the failure text, so an empty address
        // must be reported, not silently dropped.
        TestSupport.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发送邮件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shanghaiUploadPressedTwiceSendsEachBoxOnce() throws Exception {
        db.save(new SiteReceive(0, "JP2406301", "", DateUtil.getNow(), "否", "吉普售后", "二号仓", "0", ""));
        db.save(new SiteReceive(0, "JP2406302", "", DateUtil.getNow(), "否", "吉普售后", "二号仓", "0", ""));
        Activity home = Robolectric.buildActivity(ActivitySiteHome.class).setup().get();
        Activity search = open(open(home, "客户甲"), "接货查询");
        ((CheckBox) search.findViewById(R.id.chk_upload)).setChecked(true);
        search.findViewById(R.id.btn_search).performClick();
        // The two taps come with nothing run between them, so the second arrives while the first
        // upload is still pending.
        search.findViewById(R.id.btn_upload).performClick();
        search.findViewById(R.id.btn_upload).performClick();
        TestSupport.settle();

        // No error dialog may appear, every row must be marked 1, and each box must have exactly
        // one entry in site_boxes.
        assertNull(latestDialogTitle());
        for (SiteReceive r : stored()) {
            assertEquals("1", r.getUpload());
        }
        assertEquals(1, TestSupport.store().where("site_boxes", "boxno", "JP2406301").size());
        assertEquals(1, TestSupport.store().where("site_boxes", "boxno", "JP2406302").size());
    }

    @Test
    public void langfangBoxesGoStraightToTheServer() throws Exception {
        Activity home = Robolectric.buildActivity(ActivitySiteHome.class).setup().get();
        // This receive screen has no save step; each scan goes straight into the lf_boxes table.
        Activity receive = open(open(home, "客户乙"), "廊坊接货");
        choose(receive, R.id.spinner_ctype, "吉普总装");
        choose(receive, R.id.spinner_ca, "一号仓");
        receive.findViewById(R.id.btn_lock).performClick();
        View box = receive.findViewById(R.id.field_boxno);
        scan(box, "LF24069001");
        // The scan's reply is asynchronous. The stored cargo and mincargo come from the two
        // spinners, and tno is 否.
        TestSupport.idle(() -> TestSupport.store().find("lf_boxes", "boxno", "LF24069001") != null);
        JSONObject saved = TestSupport.store().find("lf_boxes", "boxno", "LF24069001");
        assertEquals("吉普总装/一号仓/否", saved.getString("cargo") + "/" + saved.getString("mincargo") + "/" + saved.getString("tno"));

        // A repeat scan of a box already in lf_boxes is refused: the dialog title is the generic
        // failure text and the message names the repeated box.
        scan(box, "LF24069001");
        TestSupport.idle(() -> "获取数据失败".equals(latestDialogTitle()));
        assertEquals("重复扫描：LF24069001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((CheckBox) receive.findViewById(R.id.chk_delete)).setChecked(true);
        // With the delete box checked, the same scan removes the box from lf_boxes instead of
        // adding it.
        scan(box, "LF24069001");
        TestSupport.idle(() -> TestSupport.store().find("lf_boxes", "boxno", "LF24069001") == null);
    }

    @Test
    public void langfangLeftBeforeARefusedBoxShowsNoDialog() throws Exception {
        Activity home = Robolectric.buildActivity(ActivitySiteHome.class).setup().get();
        Activity receive = open(open(home, "客户乙"), "廊坊接货");
        choose(receive, R.id.spinner_ctype, "吉普总装");
        choose(receive, R.id.spinner_ca, "一号仓");
        receive.findViewById(R.id.btn_lock).performClick();
        // Settling here clears the replies to the spinner choices and the lock, so only the scan's
        // reply is left pending.
        TestSupport.settle();
        synchronized (TestSupport.store()) { // the server answers only after the user has gone back
            scan(receive.findViewById(R.id.field_boxno), "LF24050001");
            receive.onBackPressed();
        }
        // Once the block is left, the reply reaches a finishing activity, which must show no
        // dialog at all.
        TestSupport.settle();
        assertTrue(receive.isFinishing());
        assertNull(latestDialogTitle());
    }

    @Test
    public void langfangSearchListsTheServersBoxes() throws Exception {
        Activity home = Robolectric.buildActivity(ActivitySiteHome.class).setup().get();
        Activity search = open(open(home, "客户乙"), "接货查询");
        ((TextView) search.findViewById(R.id.txt_date_from)).setText("24年05月20日");
        ((TextView) search.findViewById(R.id.txt_date_to)).setText("24年05月21日");
        // The dates are typed in the same text form the date fields show; this one-day range
        // yields LF24050001 as its first data row.
        search.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        TestSupport.idle(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first data row sits at index getHeaderViewsCount(); getView builds it fresh because
        // no convertView is passed.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("LF24050001", ((TextView) row.findViewById(R.id.field_boxno)).getText().toString());

        ((TextView) search.findViewById(R.id.txt_date_to)).setText("24年05月31日");
        // After widening the end date and searching again, the list still holds exactly one box,
        // so the second search replaces the rows instead of appending to them.
        search.findViewById(R.id.btn_search).performClick();
        TestSupport.settle();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void commonScanSavesEachScanAndPrintsItsReceipt() throws Exception {
        // The paired socket records every byte sent to the printer. Its MAC is saved under index
        // 1, and the station's connect button uses that entry.
        PrinterTestSupport.SocketBytes printer = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        SPUtil.saveMacToDB(app, 1, PrinterTestSupport.MAC);
        Activity station = Robolectric.buildActivity(ActivityCommonScan.class).setup().get();
        View code = station.findViewById(R.id.field_scanbarcode);
        later(1000);
        // A scan made before any department is chosen is refused with a dialog.
        scan(code, "TY24069001");
        TestSupport.idle(() -> "请先选择部门！！".equals(latestDialogTitle()));

        choose(station, R.id.spinner_area, "长沙仓");
        choose(station, R.id.spinner_product_class, "轮胎");
        choose(station, R.id.spinner_product_name, "215/60R17");
        ((CheckBox) station.findViewById(R.id.chk_check)).setChecked(true);
        station.findViewById(R.id.btn_connect).performClick();
        // Connecting is asynchronous; the caption turning to 断开 shows that the link is up.
        TestSupport.idle(() -> text(station, R.id.btn_connect).equals("断开"));
        ((CheckBox) station.findViewById(R.id.chk_print)).setChecked(true);
        // The count is read before the scan, and the wait is for exactly one more, e.g. 0 becomes
        // 1.
        int before = Integer.parseInt(text(station, R.id.field_currentpcs));
        scan(code, "TY24069001");
        TestSupport.idle(() -> text(station, R.id.field_currentpcs).equals(String.valueOf(before + 1)));

        JSONObject saved = TestSupport.store().find("pda_scans", "scanbracode", "TY24069001");
        assertEquals("长沙仓/轮胎/215/60R17/张三", saved.getString("mergearea") + "/" + saved.getString("type") + "/"
                + saved.getString("name") + "/" + saved.getString("inuser"));
        // The total shown equals the number of pda_scans rows for this user, so rows from earlier
        // scans count as well.
        assertEquals(String.valueOf(TestSupport.store().where("pda_scans", "inuser", "张三").size()), text(station, R.id.field_totalpcs));
        // The printed bytes, read as text, must contain the barcode; the text itself serves as the
        // failure message.
        assertTrue(printer.text(), printer.text().contains("TY24069001"));

        ((CheckBox) station.findViewById(R.id.chk_print)).setChecked(false);
        scan(code, "TY24069001");
        // With printing off, a repeat scan is refused with a title that carries a numeric suffix.
        // The table still holds a single row for the barcode.
        TestSupport.idle(() -> "获取数据失败994".equals(latestDialogTitle()));
        assertEquals("重复扫描：TY24069001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, TestSupport.store().where("pda_scans", "scanbracode", "TY24069001").size());
    }

    @Test
    public void commonScanAsksForTheClassAgainAfterTheAreaChanges() throws Exception {
        Activity station = Robolectric.buildActivity(ActivityCommonScan.class).setup().get();
        choose(station, R.id.spinner_area, "长沙仓");
        choose(station, R.id.spinner_product_class, "轮胎");
        choose(station, R.id.spinner_product_name, "215/60R17");
        choose(station, R.id.spinner_area, "广州仓");
        // Changing the area reloads the class list. Waiting for an entry from the new area's list
        // shows that the reload happened, after which the earlier class choice no longer counts.
        TestSupport.idle(() -> position(station.findViewById(R.id.spinner_product_class), "蓄电池") >= 0);
        scan(station.findViewById(R.id.field_scanbarcode), "TY24069002");
        TestSupport.idle(() -> "请先选择产品分类！！".equals(latestDialogTitle()));
        // The refused scan must leave no row behind.
        assertNull(TestSupport.store().find("pda_scans", "scanbracode", "TY24069002"));
    }

    @Test
    public void takeOverRecordsAHandOverCount() throws Exception {
        Activity takeOver = Robolectric.buildActivity(ActivityTakeOver.class).setup().get();
        takeOver.findViewById(R.id.btn_save).performClick();
        // Saving without a warehouse chosen is refused with a dialog.
        TestSupport.idle(() -> "请先选择仓库！！".equals(latestDialogTitle()));
        choose(takeOver, R.id.spinner_cargo, "中转场");
        ((TextView) takeOver.findViewById(R.id.field_barcode)).setText("8");
        takeOver.findViewById(R.id.btn_save).performClick();
        // The hand-over row appears only once the save's reply has been handled.
        TestSupport.idle(() -> TestSupport.store().find("takeovers", "cargo", "中转场") != null);

        int total = 0;
        // The expected total sums pcs over every hand-over row of this user, because the total
        // field shows the user's running total, not only this save.
        for (JSONObject t : TestSupport.store().where("takeovers", "inuser", "张三")) {
            total += t.getIntValue("pcs");
        }
        String expected = String.valueOf(total);
        // The total field is refreshed after the save's reply, hence the wait; the captured copy,
        // expected, is compared on each check.
        TestSupport.idle(() -> text(takeOver, R.id.field_totalpcs).equals(expected));
        assertEquals("8", TestSupport.store().find("takeovers", "cargo", "中转场").getString("pcs"));
    }
}
