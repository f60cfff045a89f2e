/*
 * Drives the stock screens (stock in, stock out and its detail, counting, moving, returns, the 马牌
 * tag stock-in and maintenance stock-out) under Robolectric. It checks the screens' fields and the
 * stock rows in TestSupport.store() afterwards. Tests first pick the spinners a screen needs, scan
 * locations and goods, then wait for a field or row to change before asserting. The static helpers
 * here are shared with the other warehouse test classes. waitFor advances the main looper until a
 * condition holds, pick and scan act as the user and the handheld scanner, and scanLocation first
 * waits for a screen's location rules.
 */
package com.evlevia.hlystaff.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityWarehouseHome;
import com.evlevia.hlystaff.ActivityWarehouseMStockOut;
import com.evlevia.hlystaff.ActivityWarehouseMove;
import com.evlevia.hlystaff.ActivityWarehouseReturn;
import com.evlevia.hlystaff.ActivityWarehouseStockCheck;
import com.evlevia.hlystaff.ActivityWarehouseStockCheckDetail;
import com.evlevia.hlystaff.ActivityWarehouseStockIn;
import com.evlevia.hlystaff.ActivityWarehouseStockInMapai;
import com.evlevia.hlystaff.ActivityWarehouseStockOut;
import com.evlevia.hlystaff.ActivityWarehouseStockOutDetail;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.model.StockCheck;
import com.evlevia.hlystaff.model.StockCheckDetail;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Warehouse stock jobs: stock in, out, count, move and return, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseStockTest {

    /**
     * No printer is paired here. The tests that print pair one themselves before opening their
     * screen.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.login("1001", "123456");
    }

    @Test
    public void stockInPutsAScannedTyreIntoTheScannedLocation() {
        // opened from its tile on the warehouse home, as a user does
        ActivityWarehouseHome home = Robolectric.buildActivity(ActivityWarehouseHome.class).setup().get();
        GridView tiles = home.findViewById(R.id.gridView1);
        // getView supplies the tile's view for the click, and position 1 is the stock-in tile that
        // the next line checks.
        tiles.performItemClick(tiles.getAdapter().getView(1, null, tiles), 1, 1);
        // The screen is built from the intent the tap started, so it gets whatever extras the home
        // screen put on it.
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWarehouseStockIn.class.getName(), tile.getComponent().getClassName());
        ActivityWarehouseStockIn a = Robolectric.buildActivity(ActivityWarehouseStockIn.class, tile).setup().get();
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        // scanLocation waits for the location rules, so CS-A01-03 is read as a location rather
        // than as goods.
        scanLocation(a, R.id.field_barcode, "CS-A01-03");
        scan(a, R.id.field_barcode, "82406010003");
        // The count goes from 0 to 1 once the scanned tyre is stored. The store row then shows it
        // 在库 at the scanned location.
        waitFor(() -> "1".equals(text(a, R.id.field_currentpcs)));

        JSONObject st = stock("82406010003");
        assertEquals("在库", st.getString("state"));
        assertEquals("CS-A01-03", st.getString("partname"));
    }

    /**
     * An unknown barcode must bring up a dialog naming it and leave field_currentpcs at 0.
     */
    @Test
    public void stockInRefusesABarcodeTheWarehouseDoesNotKnow() {
        ActivityWarehouseStockIn a = Robolectric.buildActivity(ActivityWarehouseStockIn.class).setup().get();
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        scanLocation(a, R.id.field_barcode, "CS-A01-03");
        scan(a, R.id.field_barcode, "82406019999");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertTrue(shownMessage().contains("82406019999"));
        assertEquals("0", text(a, R.id.field_currentpcs));
    }

    /**
     * With chk_delete checked, scanning a stored tyre takes it out again: its state goes back to
     * 待入库 and its partname becomes empty.
     */
    @Test
    public void stockInDeleteModeTakesTheTyreBackOut() {
        ActivityWarehouseStockIn a = Robolectric.buildActivity(ActivityWarehouseStockIn.class).setup().get();
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        ((CheckBox) a.findViewById(R.id.chk_delete)).setChecked(true);
        scanLocation(a, R.id.field_barcode, "CS-A01-02");
        scan(a, R.id.field_barcode, "82406010004");
        waitFor(() -> "待入库".equals(stock("82406010004").getString("state")));

        assertEquals("", stock("82406010004").getString("partname"));
    }

    @Test
    public void stockOutShipsATyreFromItsLocationAndPrintsItsLabels() throws Exception {
        // The printer is paired before withPrinter saves its MAC and waits for the connection.
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        ActivityWarehouseStockOut a = WarehouseLabelsTest.withPrinter(ActivityWarehouseStockOut.class);
        ((CheckBox) a.findViewById(R.id.chk_print)).setChecked(true);
        pick(a, R.id.spinner_area, "普利司通");
        pick(a, R.id.spinner_awbno, "7750034252");
        ListView lines = list(a);
        // Both the waybill's single line and the Lay_number view must appear before the location
        // scan.
        waitFor(() -> items(lines).size() == 1 && a.findViewById(R.id.Lay_number).isShown());
        scanLocation(a, R.id.field_barcode, "CS-B01-01");
        // The location must show in field_partname before the tyre is scanned, so the tyre ships
        // from CS-B01-01.
        waitFor(() -> "CS-B01-01".equals(text(a, R.id.field_partname)));
        scan(a, R.id.field_barcode, "82406010005");
        waitFor(() -> "1".equals(text(a, R.id.field_outpcs)));

        assertEquals("已出库", stock("82406010005").getString("state"));
        // 序号：1-2 marks piece 1 of the waybill's 2. The line's number reads 1/2 below.
        assertTrue(out.text().contains("运单号：7750034252   序号：1-2(深圳网点)"));
        assertTrue(out.text().contains("唯一标识码: 82406010005"));

        waitFor(() -> "1/2".equals(((Stock) items(lines).get(0)).getNumber()));
        // Position 1 is the waybill's line after the header. The tap starts the detail screen,
        // whose intent is taken next.
        lines.performItemClick(lines.getAdapter().getView(1, null, lines), 1, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        ActivityWarehouseStockOutDetail d = Robolectric.buildActivity(ActivityWarehouseStockOutDetail.class, detail)
                .setup().get();
        waitFor(() -> "1".equals(text(d, R.id.field_count)));
        // The detail grid lists the one barcode shipped so far.
        assertEquals("82406010005", ((GridView) d.findViewById(R.id.gridview1)).getAdapter().getItem(0));

        // the session has timed out and the user goes back before the barcodes arrive (the
        // stand-in, held here, answers after that): the closed screen shows no dialog
        SPUtil.saveConfig(RuntimeEnvironment.getApplication(), "SHARE_TOKEN", "expired", SPUtil.STRING_TYPE, true);
        // The lock is released only after the screen has gone back, so the reply arrives at a
        // closed screen.
        synchronized (TestSupport.store()) {
            ActivityWarehouseStockOutDetail left = Robolectric.buildActivity(ActivityWarehouseStockOutDetail.class,
                    detail).setup().get();
            left.findViewById(R.id.btn_back).performClick();
        }
        // settle lets the held work finish before checking that no dialog was raised.
        TestSupport.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Counts one tyre at CS-A01-01: the row's number becomes 1 while its count reads 2, and the
     * detail lists two rows, the first 成功. Saving, once confirmed, empties the location's
     * stock_counts rows and sets the number back to 0.
     */
    @Test
    public void stockCheckCountsALocationAndResetsTheCount() {
        ActivityWarehouseStockCheck a = Robolectric.buildActivity(ActivityWarehouseStockCheck.class).setup().get();
        pick(a, R.id.spinner_house, "长沙轮胎仓");
        scanLocation(a, R.id.field_barcode, "CS-A01-01");
        ListView rows = list(a);
        waitFor(() -> items(rows).size() == 1);
        scan(a, R.id.field_barcode, "82406010001");
        waitFor(() -> "1".equals(((StockCheck) items(rows).get(0)).getNumber()));
        assertEquals("2", ((StockCheck) items(rows).get(0)).getCount());

        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 0);
        ActivityWarehouseStockCheckDetail d = Robolectric.buildActivity(ActivityWarehouseStockCheckDetail.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView detail = list(d);
        waitFor(() -> items(detail).size() == 2);
        assertEquals("成功", ((StockCheckDetail) items(detail).get(0)).getSuccess());

        a.findViewById(R.id.btn_save).performClick();
        // Save only asks for confirmation. The reset runs after the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> TestSupport.store().where("stock_counts", "containercode", "CS-A01-01").isEmpty());
        waitFor(() -> "0".equals(((StockCheck) items(rows).get(0)).getNumber()));
    }

    /**
     * Goods are scanned first and the destination last. Save then moves the listed tyre to
     * CS-B01-01.
     */
    @Test
    public void moveTakesScannedTyresToTheScannedLocation() {
        ActivityWarehouseMove a = Robolectric.buildActivity(ActivityWarehouseMove.class).setup().get();
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        scan(a, R.id.field_barcode, "82406010006");
        waitFor(() -> items(list(a)).size() == 1);
        scanLocation(a, R.id.field_barcode, "CS-B01-01");
        assertEquals("CS-B01-01", text(a, R.id.field_partname));
        a.findViewById(R.id.btn_save).performClick();

        waitFor(() -> "CS-B01-01".equals(stock("82406010006").getString("partname")));
    }

    /**
     * A scan adds the tyre and a delete-mode scan of the same code removes it. A second scan adds
     * it back, and save puts the shipped tyre 在库 at CS-B01-01.
     */
    @Test
    public void returnPutsAShippedTyreBackInStockAfterADeleteModeRemoval() {
        ActivityWarehouseReturn a = Robolectric.buildActivity(ActivityWarehouseReturn.class).setup().get();
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        ListView rows = list(a);
        scan(a, R.id.field_barcode, "82406010007");
        waitFor(() -> items(rows).size() == 1);
        a.findViewById(R.id.rdo_type_delete).performClick();
        scan(a, R.id.field_barcode, "82406010007");
        // Checked without waiting, so the delete-mode removal is expected before scan returns.
        assertEquals(0, items(rows).size());
        a.findViewById(R.id.rdo_type_scan).performClick();
        scan(a, R.id.field_barcode, "82406010007");
        waitFor(() -> items(rows).size() == 1);
        a.findViewById(R.id.btn_save).performClick();

        waitFor(() -> "在库".equals(stock("82406010007").getString("state")));
        assertEquals("CS-B01-01", stock("82406010007").getString("partname"));
    }

    /**
     * The scanned tag holds two parts split by a semicolon. The stock row is found by the first
     * part, CTR2406000123, and gets the picked location and area.
     */
    @Test
    public void stockInMapaiPostsATagScanToTheWms() {
        ActivityWarehouseStockInMapai a = Robolectric.buildActivity(ActivityWarehouseStockInMapai.class).setup().get();
        pick(a, R.id.spinner_area, "马牌");
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        pick(a, R.id.spinner_source, "马牌（中国）");
        scanLocation(a, R.id.field_barcode, "CS-A01-02");
        scan(a, R.id.field_barcode, "CTR2406000123;CC6 225/45R17");
        waitFor(() -> "1".equals(text(a, R.id.field_currentpcs)));

        JSONObject st = stock("CTR2406000123");
        assertEquals("CS-A01-02", st.getString("partname"));
        assertEquals("马牌", st.getString("area"));
    }

    @Test
    public void mStockOutShipsCheckedMaintenanceGoodsAndPrintsTheirLabel() throws Exception {
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        // The caller pairs the printer before this helper runs, because the helper opens the
        // screen through withPrinter.
        ActivityWarehouseMStockOut a = mStockOutForWaybill7750034260();
        scan(a, R.id.field_barcode, "M2406010001");
        // the screen keeps the checked item's id for the save in a field that it does not show
        waitFor(() -> !"".equals(ReflectionHelpers.getField(a, "ProductStockListID")));
        // Read by field name through reflection, so renaming that field in the screen breaks this
        // test.
        String picked = ReflectionHelpers.getField(a, "ProductStockListID");
        // The out_picks row under the kept id holds the barcode just scanned.
        assertEquals("M2406010001", TestSupport.store().find("out_picks", "id", picked).getString("barcode"));
        ((EditText) a.findViewById(R.id.field_number)).setText("1");
        a.findViewById(R.id.btn_save).performClick();
        waitFor(() -> out.text().contains("运单号：7750034260"));

        assertEquals("已出库", stock("M2406010001").getString("state"));
        assertEquals("1", stock("M2406010001").getString("outcargonum"));
        // The printed barcode is the waybill number followed by 001.
        assertTrue(out.text().contains("条码号:7750034260001"));
    }

    /** Opens the maintenance stock-out on 壳牌/7750034260/HX7 5W-40/CS-B01-02, waiting for its product and receiver. */
    private static ActivityWarehouseMStockOut mStockOutForWaybill7750034260() {
        // Both callers pair the printer first, since withPrinter waits for the screen to connect
        // to it.
        ActivityWarehouseMStockOut a = WarehouseLabelsTest.withPrinter(ActivityWarehouseMStockOut.class);
        pick(a, R.id.spinner_area, "壳牌");
        pick(a, R.id.spinner_awbno, "7750034260");
        pick(a, R.id.spinner_model, "HX7 5W-40");
        pick(a, R.id.spinner_cargothree, "CS-B01-02");
        // Waits for both the product name and a non-empty receiver, so the screen is ready for
        // scans.
        waitFor(() -> "壳牌喜力HX7机油".equals(text(a, R.id.field_name)) && !text(a, R.id.field_toname).isEmpty());
        return a;
    }

    /**
     * The first scan is accepted and the second refused with a dialog. Saving after that must
     * leave the first item 在库, so nothing ships.
     */
    @Test
    public void mStockOutShipsNothingWhenTheLastScanWasRefused() throws Exception {
        PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        ActivityWarehouseMStockOut a = mStockOutForWaybill7750034260();
        scan(a, R.id.field_barcode, "M2406010002");
        waitFor(() -> "M2406010002".equals(text(a, R.id.field_barcodeS)));
        scan(a, R.id.field_barcode, "M2406019999");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((EditText) a.findViewById(R.id.field_number)).setText("1");
        a.findViewById(R.id.btn_save).performClick();
        // settle instead of waitFor, because the test expects nothing to change.
        TestSupport.settle();

        assertEquals("在库", stock("M2406010002").getString("state"));
    }

    /**
     * Tests treat a null result as the row having been deleted.
     */
    static JSONObject stock(String barcode) {
        return TestSupport.store().find("stock", "barcode", barcode);
    }

    /**
     * The inner ListView of the pull-to-refresh list. Its adapter includes the header row.
     */
    static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** The rows a list shows, without its header and footer views. */
    static List<Object> items(ListView lv) {
        // Index 0 here is the first data row, while performItemClick positions count the header.
        // That is why tests tap position 1 for it.
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i) != null) {
                rows.add(lv.getAdapter().getItem(i));
            }
        }
        return rows;
    }

    /**
     * The cast covers buttons and edit fields too, since both extend TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String shownMessage() {
        // Reads whatever dialog was shown last, which may be older than the current step. Callers
        // wait for a dialog first.
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Runs the main looper, its clock moving on (screens post delayed messages), until done holds. */
    public static void waitFor(BooleanSupplier done) {
        // At most 2000 rounds of 20 ms looper time, i.e. 40 s on the looper's clock, with 5 ms of
        // real sleep per round.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives other threads time to answer between rounds of the looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On a timeout, the message includes the last dialog's text, which usually tells why the
        // screen stopped.
        assertTrue("still waiting; last dialog: " + (ShadowAlertDialog.getLatestAlertDialog() == null ? "none"
                : shownMessage()), done.getAsBoolean());
    }

    /** Waits until the spinner offers item, then selects it. */
    public static void pick(Activity a, int id, String item) {
        Spinner s = a.findViewById(id);
        // Spinners can fill after the screen starts, so the item's position is looked up only once
        // it is offered.
        waitFor(() -> position(s, item) >= 0);
        s.setSelection(position(s, item));
        // The selection is confirmed through the looper, since selection callbacks run on it.
        waitFor(() -> item.equals(String.valueOf(s.getSelectedItem())));
    }

    private static int position(Spinner s, String item) {
        // Items are matched by their String.valueOf text, and the first match wins.
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(String.valueOf(s.getItemAtPosition(i)))) {
                return i;
            }
        }
        // -1 keeps pick's waitFor waiting until the item appears.
        return -1;
    }

    /**
     * Scans a location code once the screen has its location rules (loaded as it resumes), as a
     * user who waits for the screen does; before that, a screen takes the code for goods.
     */
    public static void scanLocation(Activity a, int id, String code) {
        // Every screen passed here must have a List field named partCodeRules. Otherwise the
        // reflection fails before scanning.
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(a, "partCodeRules")).isEmpty());
        scan(a, id, code);
    }

    /** The handheld scanner: the code, then Enter, into the field. */
    public static void scan(Activity a, int id, String code) {
        TestSupport.scan(a.findViewById(id), code);
    }
}
