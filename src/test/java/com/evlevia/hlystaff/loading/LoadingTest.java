/*
 * Tests the outbound, inbound, count and loading (配载) screens by seeding list rows ("peizai") and
 * piece rows ("peizai_pcs") in TestSupport.store(), then driving the real activities. Screens are
 * reached the way a user reaches them: menu tiles through open(), list rows through next() and
 * click(), and list pick screens through readList(), which passes the chosen list back as an
 * activity result. Scanner input goes through scan(), which types the code and Enter and then
 * advances the main looper past the delayed save. Each test checks both the text on screen and the
 * changed store rows, often waiting on TestSupport.idle until a condition holds.
 */
package com.evlevia.hlystaff.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.*;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** Outbound, loading (配载) and inbound jobs against the backend stand-in, as user 1001 of 长沙. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    /**
     * Runs before each test. TestSupport.start() is called before login, so the login happens
     * against a started TestSupport.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.login("1001", "123456");
    }

    @Test
    public void inboundScanFromTheHomeTile() throws Exception {
        // Two pieces, neither scanned in yet. The base data is downloaded before any screen opens.
        list("T1", "广州", "长沙", "长沙", "是", "T1A-1", "T1A-2");
        passes();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentHome home = (FragmentHome) main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        // Goes home screen tile, then inbound menu, then inbound scan screen, checking at each
        // step that the expected activity is started.
        Activity menu = open(main, (AdapterView<?>) home.getView().findViewById(R.id.gridView1), "进港操作", ActivityLeaveHomeIn.class);
        Activity scan = open(menu, (AdapterView<?>) menu.findViewById(R.id.gridView1), "进港扫描", ActivityLeaveInScan.class);

        scan.findViewById(R.id.btn_read).performClick();
        readList(scan, ActivityLeaveInScanRead.class, "T1");
        // The total reads "scanned/total": "0/2" means none of the two pieces is scanned yet.
        TestSupport.idle(() -> "0/2".equals(text(scan, R.id.field_totalpcs)));
        scan(scan, R.id.field_barcode, "T1A-1");
        TestSupport.idle(() -> "1/2".equals(text(scan, R.id.field_totalpcs)));
        assertEquals("1", piece("T1A-1").getString("inscan"));

        // A code that is on no list brings up a dialog with this title and leaves the other piece
        // unscanned.
        scan(scan, R.id.field_barcode, "T1X-9");
        assertEquals("条码不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("0", piece("T1A-2").getString("inscan"));
    }

    @Test
    public void arrivalScanOnTheGenericScreen() throws Exception {
        list("T2", "广州", "长沙", "长沙", "是", "T2A-1", "T2A-2");
        // One piece is already scanned in, so reading the list should show "1/2" from the start.
        piece("T2A-2").put("inscan", "1");
        Activity menu = Robolectric.buildActivity(ActivityLeaveHomeIn.class).setup().get();
        Activity scan = open(menu, (AdapterView<?>) menu.findViewById(R.id.gridView1), "到达", ActivityLeaveScan.class);
        assertEquals("到达", text(scan, R.id.activity_title));

        scan.findViewById(R.id.btn_read).performClick();
        readList(scan, ActivityLeaveScanRead.class, "T2");
        TestSupport.idle(() -> "1/2".equals(text(scan, R.id.field_totalpcs)));
        scan(scan, R.id.field_barcode, "T2A-1");
        TestSupport.idle(() -> "2/2".equals(text(scan, R.id.field_totalpcs)));
        assertEquals("1", piece("T2A-1").getString("inscan"));
    }

    @Test
    public void countScanReportsRepeatsAndWrongDestinations() throws Exception {
        list("T3", "广州", "长沙", "长沙", "是", "T3A-1");
        list("T3B", "广州", "深圳", "深圳", "是", "T3B-1");
        Activity menu = Robolectric.buildActivity(ActivityLeaveHomeIn.class).setup().get();
        Activity count = open(menu, (AdapterView<?>) menu.findViewById(R.id.gridView1), "点数扫描", ActivityLeaveInCountScan.class);
        Spinner pass = count.findViewById(R.id.spinner_pass);
        // Scanning starts only once the pass spinner has filled to three entries.
        TestSupport.idle(() -> pass.getCount() == 3);

        scan(count, R.id.field_scanbarcode, "T3A-1");
        // An accepted scan clears the field, ready for the next code.
        TestSupport.idle(() -> "".equals(text(count, R.id.field_scanbarcode)));
        assertEquals("T3A-1", ((TextView) row(count, 0).findViewById(R.id.field_barcode)).getText().toString());
        // The expected total is taken from the count_scans rows for 长沙 in the store, not from a
        // fixed number.
        assertEquals(String.valueOf(TestSupport.store().where("count_scans", "coname", "长沙").size()), text(count, R.id.field_totalpcs));

        assertEquals("重复扫描：T3A-1", dialogAfterScan(count, R.id.field_scanbarcode, "T3A-1"));
        // A piece bound for another station is rejected with a dialog, and no count_scans row is
        // written for it.
        assertEquals("到站错误：条码T3B-1应到深圳，不是长沙", dialogAfterScan(count, R.id.field_scanbarcode, "T3B-1"));
        assertNull(TestSupport.store().find("count_scans", "barcode", "T3B-1"));
        // the box shows the check as on; unticking it lets the piece be counted
        ((CheckBox) count.findViewById(R.id.chk_checktoarea)).setChecked(false);
        // With the destination check off, the same code that was just rejected is now stored.
        scan(count, R.id.field_scanbarcode, "T3B-1");
        TestSupport.idle(() -> TestSupport.store().find("count_scans", "barcode", "T3B-1") != null);
    }

    @Test
    public void outboundScanAgainstAManifest() throws Exception {
        list("T4", "长沙", "广州", "广州", "否", "T4A-1", "T4A-2", "T4B-1");
        // One of the three pieces is already scanned out, so reading the list should show "1/3".
        piece("T4A-1").put("outscan", "1");
        passes();
        Activity menu = Robolectric.buildActivity(ActivityLeaveHomeOut.class).setup().get();
        Activity scan = open(menu, (AdapterView<?>) menu.findViewById(R.id.gridView1), "出港扫描", ActivityLeaveOutScan.class);

        scan.findViewById(R.id.btn_read).performClick();
        readList(scan, ActivityLeaveOutScanRead.class, "T4");
        TestSupport.idle(() -> "1/3".equals(text(scan, R.id.field_totalpcs)));
        scan(scan, R.id.field_barcode, "T4A-2");
        TestSupport.idle(() -> "2/3".equals(text(scan, R.id.field_totalpcs)));
        assertEquals("1", piece("T4A-2").getString("outscan"));

        // another handheld scanned this piece out meanwhile: the stand-in answers -200
        piece("T4B-1").put("outscan", "1");
        assertEquals("重复扫描：T4B-1", dialogAfterScan(scan, R.id.field_barcode, "T4B-1"));
        // After the repeat answer the counter still moves on to "3/3".
        TestSupport.idle(() -> "3/3".equals(text(scan, R.id.field_totalpcs)));
    }

    @Test
    public void aQuickSecondScanDoesNotReplaceTheFirst() throws Exception {
        list("T13", "长沙", "广州", "广州", "否", "T13A-1", "T13B-1");
        passes();
        Activity menu = Robolectric.buildActivity(ActivityLeaveHomeOut.class).setup().get();
        Activity scan = open(menu, (AdapterView<?>) menu.findViewById(R.id.gridView1), "出港扫描", ActivityLeaveOutScan.class);
        scan.findViewById(R.id.btn_read).performClick();
        readList(scan, ActivityLeaveOutScanRead.class, "T13");
        TestSupport.idle(() -> "0/2".equals(text(scan, R.id.field_totalpcs)));

        // the second code comes within the half second before the first is saved
        TestSupport.scan(scan.findViewById(R.id.field_barcode), "T13A-1");
        scan(scan, R.id.field_barcode, "T13B-1");
        TestSupport.idle(() -> "1/2".equals(text(scan, R.id.field_totalpcs)));
        // Only one piece counts, and it is the first code, T13A-1, that ends up marked as scanned
        // out.
        assertEquals("1", piece("T13A-1").getString("outscan"));
    }

    @Test
    public void readingAListAgainCountsItOnce() throws Exception {
        list("T14", "广州", "长沙", "长沙", "是", "T14A-1", "T14A-2");
        Activity menu = Robolectric.buildActivity(ActivityLeaveHomeIn.class).setup().get();
        Activity scan = open(menu, (AdapterView<?>) menu.findViewById(R.id.gridView1), "到达", ActivityLeaveScan.class);
        // The same list is read twice. Totals and rows must stay at two pieces, not four.
        for (int i = 0; i < 2; i++) {
            scan.findViewById(R.id.btn_read).performClick();
            readList(scan, ActivityLeaveScanRead.class, "T14");
            TestSupport.settle();
        }
        assertEquals("0/2", text(scan, R.id.field_totalpcs));
        assertEquals(2, count(listView(scan)));
    }

    @Test
    public void loadingListIsStartedAndScanned() throws Exception {
        // A loose piece with no list uid, bound for 广州.
        piece("T5A-1", "", "广州");
        passes();
        Activity find = Robolectric.buildActivity(ActivityPeizai.class).setup().get();
        select(find, R.id.spinner_fdest, "广州");
        Spinner toarea = find.findViewById(R.id.spinner_toarea);
        // The to-area spinner fills once a destination is chosen. Selection continues only after
        // it has its single entry.
        TestSupport.idle(() -> toarea.getCount() == 1);
        select(find, R.id.spinner_toarea, "广州");
        select(find, R.id.spinner_passget, "汽运");
        select(find, R.id.spinner_costtype, "现付");
        find.findViewById(R.id.btn_add).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(find).getNextStartedActivityForResult().intent;
        // An empty "uid" extra opens the add screen with no list yet.
        assertEquals("", started.getStringExtra("uid"));
        Activity add = Robolectric.buildActivity(ActivityPeizaiAdd.class, started).setup().get();

        scan(add, R.id.field_barcode, "T5A-1");
        // The first scan creates the list, and its new uid then appears in field_uid.
        TestSupport.idle(() -> !text(add, R.id.field_uid).isEmpty());
        String uid = text(add, R.id.field_uid);
        JSONObject made = TestSupport.store().find("peizai", "uid", uid);
        // One joined string checks five fields of the new list. The area comes out as 长沙 although
        // no spinner above chose it.
        assertEquals("广州/汽运/现付/广州/长沙", made.getString("fdest") + "/" + made.getString("pass") + "/"
                + made.getString("costType") + "/" + made.getString("toarea") + "/" + made.getString("area"));
        assertEquals(uid, piece("T5A-1").getString("uid"));
        assertEquals("1", text(add, R.id.field_pcs));
    }

    @Test
    public void repeatScanIsRefused() throws Exception {
        list("T6", "长沙", "广州", "广州", "否", "T6A-1");
        passes();
        Activity find = Robolectric.buildActivity(ActivityPeizai.class).setup().get();
        find.findViewById(R.id.btn_search).performClick();
        TestSupport.idle(() -> count(listView(find)) > 0);
        click(listView(find), indexOf(find, "T6"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity add = Robolectric.buildActivity(ActivityPeizaiAdd.class, shadowOf(find).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("T6", text(add, R.id.field_uid));
        // The add screen first loads the list's existing piece count ("1") before the repeat scan.
        TestSupport.idle(() -> "1".equals(text(add, R.id.field_pcs)));
        scan(add, R.id.field_barcode, "T6A-1");
        TestSupport.idle(() -> "重复扫描：T6A-1".equals(ShadowToast.getTextOfLatestToast()));
        // The refused repeat adds no row to the screen's list.
        assertEquals(0, count(listView(add)));
    }

    @Test
    public void wrongDestinationIsConfirmedAndResent() throws Exception {
        list("T7", "长沙", "广州", "广州", "否");
        piece("T7A-1", "", "深圳");
        Activity add = openList("T7");
        ((CheckBox) add.findViewById(R.id.chk_audit)).setChecked(true);
        scan(add, R.id.field_barcode, "T7A-1");
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("条码T7A-1的目的站为深圳，与清单目的站广州不符，是否继续？", shadowOf(ask).getMessage().toString());
        assertEquals("", piece("T7A-1").getString("uid"));

        // Confirming sends the piece again, and it then joins T7 and counts on screen.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(() -> "T7".equals(piece("T7A-1").getString("uid")));
        TestSupport.idle(() -> "1".equals(text(add, R.id.field_pcs)));
    }

    @Test
    public void emptyScanSendsNothing() throws Exception {
        list("T8", "长沙", "广州", "广州", "否");
        Activity add = openList("T8");
        scan(add, R.id.field_barcode, "");
        TestSupport.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An empty code produces no dialog and leaves the current count at "0".
        assertEquals("0", text(add, R.id.field_currentpcs));
    }

    @Test
    public void piecesAreRebaggedAndDeletedOnTheList() throws Exception {
        list("T9", "长沙", "广州", "广州", "否");
        list("T9B", "长沙", "广州", "广州", "否", "T9B-1");
        Activity add = openList("T9");
        // In the 换袋 mode, scanning a piece from another list moves it onto T9. The 删除 mode below
        // takes it off again, leaving its uid empty.
        select(add, R.id.spinner_ctype, "换袋");
        scan(add, R.id.field_barcode, "T9B-1");
        TestSupport.idle(() -> count(listView(add)) == 1);
        assertEquals("T9B-1", ((TextView) row(add, 0).findViewById(R.id.field_barcode)).getText().toString());
        assertEquals("T9", piece("T9B-1").getString("uid"));

        select(add, R.id.spinner_ctype, "删除");
        scan(add, R.id.field_barcode, "T9B-1");
        TestSupport.idle(() -> count(listView(add)) == 0);
        assertEquals("", piece("T9B-1").getString("uid"));
    }

    @Test
    public void deleteScreenTakesPiecesOffTheirList() throws Exception {
        list("T10", "长沙", "广州", "广州", "否", "T10A-1");
        piece("T10B-1", "", "广州");
        Activity del = Robolectric.buildActivity(ActivityPeizaiDelete.class).setup().get();
        scan(del, R.id.field_barcode, "T10A-1");
        // A piece on a list is removed, and its uid becomes empty.
        TestSupport.idle(() -> "删除成功".equals(text(del, R.id.txt_result)));
        assertEquals("", piece("T10A-1").getString("uid"));

        scan(del, R.id.field_barcode, "T10B-1");
        // A piece on no list gives the failure text, which includes the server's reason.
        TestSupport.idle(() -> "删除失败，服务器返回为：\n条码T10B-1未配载".equals(text(del, R.id.txt_result)));
    }

    @Test
    public void outsourcedReceivingScansIntoTheOpenList() throws Exception {
        piece("T11A-1", "", "广州");
        piece("T11B-1", "", "广州");
        Activity out = Robolectric.buildActivity(ActivityPeizaiOutsource.class).setup().get();
        // The outsourced screen opens on list PZ0003 without any list being chosen in the test.
        TestSupport.idle(() -> "PZ0003".equals(text(out, R.id.field_uid)));
        assertEquals("顺达物流", text(out, R.id.field_toarea));

        scan(out, R.id.field_barcode, "T11A-1");
        TestSupport.idle(() -> "PZ0003".equals(piece("T11A-1").getString("uid")));
        // The expected count is read from the store's PZ0003 rows, so rows already on that list
        // are included.
        String pcs = String.valueOf(TestSupport.store().where("peizai_pcs", "uid", "PZ0003").size());
        TestSupport.idle(() -> pcs.equals(text(out, R.id.field_pcs)));
        assertEquals("", text(out, R.id.field_barcode));
        scan(out, R.id.field_barcode, "T11B-1");
        TestSupport.idle(() -> "PZ0003".equals(piece("T11B-1").getString("uid")));
    }

    @Test
    public void commitShowsTheSummaryDrillsDownAndSubmits() throws Exception {
        list("T12", "长沙", "广州", "广州", "否", "T12A-1", "T12A-2", "T12B-1");
        // Changing one piece's destination splits T12 into two destination groups: 广州 (T12A-1,
        // T12A-2) and 佛山 (T12B-1). The waybills are T12A and T12B, hence an awbno count of "2".
        piece("T12B-1").put("fdest", "佛山");
        passes();
        Activity commit = Robolectric.buildActivity(ActivityPeizaiCommit.class).setup().get();
        commit.findViewById(R.id.btn_search).performClick();
        ListView lists = listView(commit);
        TestSupport.idle(() -> count(lists) > 0);
        Activity fdest = next(commit, lists, indexOf(commit, "T12"), ActivityPeizaiCommitFdest.class);
        TestSupport.idle(() -> "3".equals(text(fdest, R.id.field_pcs)));
        assertEquals("2", text(fdest, R.id.field_awbnocount));
        ListView byFdest = listView(fdest);
        TestSupport.idle(() -> count(byFdest) == 2);
        // The first destination row leads to one waybill whose detail shows two pieces. That fits
        // the 广州 group, with T12A-2 as its second row.
        Activity awbno = next(fdest, byFdest, 0, ActivityPeizaiCommitAwbno.class);
        ListView byAwbno = listView(awbno);
        TestSupport.idle(() -> count(byAwbno) == 1);
        Activity detail = next(awbno, byAwbno, 0, ActivityPeizaiCommitDetail.class);
        ListView pieces = listView(detail);
        TestSupport.idle(() -> count(pieces) == 2);
        assertEquals("2", text(detail, R.id.field_pcs));
        assertEquals("T12A-2", ((TextView) row(detail, 1).findViewById(R.id.field_cbarcode)).getText().toString());

        // The first save sets the list's state to 是 and shows a success dialog. A second save is
        // answered with a toast saying the list is already submitted.
        fdest.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> "是".equals(TestSupport.store().find("peizai", "uid", "T12").getString("state")));
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        fdest.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> "配载单T12已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void summaryScreensLeftBeforeAFailedLoadShowNoDialog() throws Exception {
        list("T15", "长沙", "广州", "广州", "否", "T15A-1");
        passes();
        Activity commit = Robolectric.buildActivity(ActivityPeizaiCommit.class).setup().get();
        commit.findViewById(R.id.btn_search).performClick();
        ListView lists = listView(commit);
        TestSupport.idle(() -> count(lists) > 0);
        Activity fdest = next(commit, lists, indexOf(commit, "T15"), ActivityPeizaiCommitFdest.class);
        ListView byFdest = listView(fdest);
        TestSupport.idle(() -> count(byFdest) == 1);
        click(byFdest, 0);
        // The awbno screen's intent is captured before the summary row is tapped again for a new
        // fdest intent. Each getNextStartedActivityForResult call takes the next recorded start.
        Intent toAwbno = shadowOf(fdest).getNextStartedActivityForResult().intent;
        click(lists, indexOf(commit, "T15"));
        Intent toFdest = shadowOf(commit).getNextStartedActivityForResult().intent;
        // the login has run out at the server, which answers only after the user has gone back (it waits for its store)
        SPUtil.saveConfig(RuntimeEnvironment.getApplication(), "SHARE_TOKEN", "", SPUtil.STRING_TYPE, true);
        // While this thread holds the store's monitor, both screens are built, start their loads
        // and are backed out of. Their answers can arrive only after the block, when no screen is
        // left to show a dialog.
        synchronized (TestSupport.store()) {
            Robolectric.buildActivity(ActivityPeizaiCommitAwbno.class, toAwbno).setup().get().findViewById(R.id.btn_back).performClick();
            Robolectric.buildActivity(ActivityPeizaiCommitFdest.class, toFdest).setup().get().findViewById(R.id.btn_back).performClick();
        }
        TestSupport.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---- helpers

    /** A list with its pieces; each piece's waybill is its code before "-". */
    private static void list(String uid, String area, String toarea, String fdest, String state, String... pieces) {
        // The list's indate is one minute (60_000 ms) before now, in the same format the screens
        // send.
        String indate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 60_000));
        TestSupport.store().table("peizai").add(new JSONObject().fluentPut("uid", uid).fluentPut("fdest", fdest)
                .fluentPut("pass", "汽运").fluentPut("costType", "普通").fluentPut("toarea", toarea).fluentPut("area", area)
                .fluentPut("state", state).fluentPut("inuser", "张三").fluentPut("types", "自营").fluentPut("bagcount", "0")
                .fluentPut("indate", indate));
        // Each piece takes the list's uid and destination.
        for (String code : pieces) {
            piece(code, uid, fdest);
        }
    }

    private static void piece(String code, String uid, String fdest) {
        // The waybill is the code before the first "-": "T4A-2" gives "T4A", and a code without
        // "-" is kept whole. Both scan flags start at "0".
        TestSupport.store().table("peizai_pcs").add(new JSONObject().fluentPut("cbarcode", code).fluentPut("barcode", code.split("-")[0])
                .fluentPut("uid", uid).fluentPut("pcs", "1").fluentPut("weight", "2").fluentPut("fdest", fdest).fluentPut("zfdest", "")
                .fluentPut("fdep", "长沙").fluentPut("pass", "汽运").fluentPut("outscan", "0").fluentPut("inscan", "0"));
    }

    private static JSONObject piece(String code) {
        return TestSupport.store().find("peizai_pcs", "cbarcode", code);
    }

    /** The base data, destinations and transport modes, through the app's own download. */
    private static void passes() {
        TestSupport.downloadBaseData();
    }

    /** ActivityPeizaiAdd on an open list, with the extras ActivityPeizai gives it. */
    private static Activity openList(String uid) {
        JSONObject l = TestSupport.store().find("peizai", "uid", uid);
        // The stored fields are copied under the extra names the add screen reads: pass becomes
        // "passget", costType becomes "costtype".
        Intent i = new Intent().putExtra("uid", uid).putExtra("fdest", l.getString("fdest")).putExtra("passget", l.getString("pass"))
                .putExtra("costtype", l.getString("costType")).putExtra("toarea", l.getString("toarea"))
                .putExtra("indate", l.getString("indate")).putExtra("area", l.getString("area"));
        // setClass gives the intent its component, so the activity built from it is
        // ActivityPeizaiAdd.
        return Robolectric.buildActivity(ActivityPeizaiAdd.class, i.setClass(RuntimeEnvironment.getApplication(), ActivityPeizaiAdd.class))
                .setup().get();
    }

    /** Taps the menu tile showing label and starts the screen it opens. */
    private static Activity open(Activity from, AdapterView<?> grid, String label, Class<? extends Activity> expected) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built with a null convertView only to read its label. The click then
            // uses i as both position and id.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (label.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                Intent started = shadowOf(from).getNextStartedActivity();
                // Fails if the tile opens a different screen than expected.
                assertEquals(expected.getName(), started.getComponent().getClassName());
                return Robolectric.buildActivity(expected, started).setup().get();
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** Taps a row of a list screen and starts the screen it opens for a result. */
    private static Activity next(Activity from, ListView lv, int index, Class<? extends Activity> expected) {
        click(lv, index);
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Runs the read screen that scan opened, picks list uid there and hands its result back. */
    private static void readList(Activity scan, Class<? extends Activity> readClass, String uid) {
        // The read screen must be the one the scan screen started for a result, and it must be of
        // readClass.
        Intent started = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(readClass.getName(), started.getComponent().getClassName());
        Activity read = Robolectric.buildActivity(readClass, started).setup().get();
        ((EditText) read.findViewById(R.id.field_uid)).setText(uid);
        read.findViewById(R.id.btn_search).performClick();
        ListView lv = listView(read);
        // The search for uid must give exactly one row, which is then picked before OK.
        TestSupport.idle(() -> count(lv) == 1);
        click(lv, 0);
        read.findViewById(R.id.btn_ok).performClick();
        ShadowActivity shadow = shadowOf(read);
        // Robolectric does not deliver results by itself, so the read screen's result code and
        // intent are handed back to the scan screen here.
        shadowOf(scan).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    private static ListView listView(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** The number of data rows a list screen shows. */
    private static int count(ListView lv) {
        // Data rows only: adapter count minus headers and footers, e.g. 4 - 1 - 0 = 3.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The view of data row index, past the list's headers. */
    private static View row(Activity a, int index) {
        ListView lv = listView(a);
        return lv.getAdapter().getView(index + lv.getHeaderViewsCount(), null, lv);
    }

    /** The index of the row showing list uid. */
    private static int indexOf(Activity a, String uid) {
        for (int i = 0; i < count(listView(a)); i++) {
            if (uid.equals(((TextView) row(a, i).findViewById(R.id.field_uid)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + uid);
    }

    private static void click(ListView lv, int index) {
        // A data index is shifted past the headers. The click then passes the adapter's own item
        // id for that position.
        int pos = index + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getItemIdAtPosition(pos));
    }

    private static void select(Activity a, int spinner, String value) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            // Entries are compared with equals, so value must match the spinner's item object.
            // Idling the looper lets the selection's callbacks run before the next step.
            if (value.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails if no entry matches value.
        throw new AssertionError("no " + value);
    }

    /** The handheld scanner: the code, then Enter, into the field; a scan's delayed save runs. */
    private static void scan(Activity a, int field, String code) {
        TestSupport.scan(a.findViewById(field), code);
        // 600 ms covers the half-second delay before a scan is saved, so the save has run before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Scans, waits for the dialog the screen answers with and returns its message. */
    private static String dialogAfterScan(Activity a, int field, String code) {
        // The last dialog is remembered so that the wait ends only when a different dialog
        // appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        scan(a, field, code);
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's text as a String. The view must exist in the activity and be a
        // TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
