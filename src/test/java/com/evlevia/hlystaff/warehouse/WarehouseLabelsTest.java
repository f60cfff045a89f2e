/*
 * Drives the label-printing screens under Robolectric and checks two things: the text a paired
 * printer receives, and the rows TestSupport.store() holds afterwards. Before each test, setUp
 * starts TestSupport, logs in as 1001 and pairs a printer whose received bytes collect in out.
 * withPrinter then saves that printer's MAC and opens a screen once its connect button reads 断开.
 * The spinner, scan, list and wait helpers come from WarehouseStockTest, so every step runs the
 * main looper until the screen has caught up instead of asserting at once. Tests count and read
 * labels by splitting the printed text on each label's marker, such as 入库编码：.
 */
package com.evlevia.hlystaff.warehouse;

import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.items;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.pick;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.scan;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.shownMessage;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.stock;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.text;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityWarehouseMaintainBarcode;
import com.evlevia.hlystaff.ActivityWarehousePrintLabel;
import com.evlevia.hlystaff.ActivityWarehousePrintLoc;
import com.evlevia.hlystaff.ActivityWarehouseReBarcode;
import com.evlevia.hlystaff.Activitybindingsbarcode;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.Stock_maintainbarcode;
import com.evlevia.hlystaff.model.StoreLocation;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Warehouse label jobs: storage labels, reprints, location labels and tyre binding. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseLabelsTest {
    /**
     * Reassigned by setUp before each test. Tests search its text or split it on a label marker,
     * where N labels give N+1 pieces.
     */
    private PrinterTestSupport.SocketBytes out;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.login("1001", "123456");
        out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
    }

    /** Starts a printing screen with the paired printer saved, and waits until it is connected. */
    static <T extends Activity> T withPrinter(Class<T> screen) {
        // The MAC is saved before the screen is built, so the screen can find it while it sets up.
        SPUtil.saveMacToDB(org.robolectric.RuntimeEnvironment.getApplication(), 0, PrinterTestSupport.MAC);
        T a = Robolectric.buildActivity(screen).setup().get();
        // waitFor ends in an assertion, so a printer that never connects fails the test here
        // rather than at the first print.
        waitFor(() -> text(a, R.id.btn_connect).startsWith("断开"));
        return a;
    }

    /**
     * Makes two labels for the PS4 line, deletes the newest, reprints the other and then deletes
     * it too. After each step it checks the line's labelled count and the stock rows.
     */
    @Test
    public void printLabelMakesPrintsAndDeletesStorageLabels() {
        ActivityWarehousePrintLabel a = withPrinter(ActivityWarehousePrintLabel.class);
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_uid, "RK2406001");
        ListView bill = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The bill fills only after the uid is picked; waitFor keeps the looper running until both
        // of its lines are there.
        waitFor(() -> items(bill).size() == 2);
        bill.performItemClick(null, 2, 0); // the PS4 line, after the list's header row
        // The batch field is filled from the tapped line, which confirms the tap hit the PS4 line
        // before anything prints.
        assertEquals("2318", text(a, R.id.field_batch));
        ((EditText) a.findViewById(R.id.field_pcs)).setText("2");
        a.findViewById(R.id.btn_print).performClick();
        // Length 3 means two markers, i.e. the two labels asked for in field_pcs.
        waitFor(() -> out.text().split("入库编码：").length == 3);

        // The line is fetched once and read again after the delete below, so that later check
        // needs the store to update this same object.
        JSONObject line = TestSupport.store().find("inbound_lines", "pid", "102");
        // It reads 3 after printing 2, so the line already had 1 label before the test.
        assertEquals(3, line.getIntValue("labelled"));
        // Each label's barcode is the 11 characters after its marker. Piece 1 is the first label
        // in the output, and it is the one the delete below is expected to remove.
        String newest = out.text().split("入库编码：")[1].substring(0, 11);
        String other = out.text().split("入库编码：")[2].substring(0, 11);
        assertEquals("待入库", stock(newest).getString("state"));
        assertTrue(out.text().contains("型号:PILOT SPORT 4 OE部门"));

        // In delete mode the print button deletes the tapped printed label instead of printing.
        // Position 1 is the first row after the list's header.
        a.findViewById(R.id.rdo_type_delete).performClick();
        ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list_printed)).getRefreshableView()
                .performItemClick(null, 1, 0);
        a.findViewById(R.id.btn_print).performClick();
        // stock returns null once the row is gone. labelled then falls from 3 to 2.
        waitFor(() -> stock(newest) == null);
        assertEquals(2, line.getIntValue("labelled"));

        ListView printed = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list_printed)).getRefreshableView();
        waitFor(() -> items(printed).size() == 1);
        a.findViewById(R.id.rdo_type_reprint).performClick();
        printed.performItemClick(null, 1, 0);
        a.findViewById(R.id.btn_print).performClick();
        // Length 4 means a third marker, i.e. one reprinted label.
        waitFor(() -> out.text().split("入库编码：").length == 4);
        // A reprint repeats the surviving label's barcode rather than making a new one.
        assertEquals(other, out.text().split("入库编码：")[3].substring(0, 11));
        // No row is tapped again: the delete acts on the label still selected from the reprint.
        a.findViewById(R.id.rdo_type_delete).performClick();
        a.findViewById(R.id.btn_print).performClick();
        waitFor(() -> stock(other) == null);
    }

    /**
     * Waits for lbl_barcode to show the scanned code, so the lookup has finished before printing.
     * The label must carry both the barcode and the tyre's size.
     */
    @Test
    public void reBarcodeReprintsTheLabelOfAScannedBarcode() {
        ActivityWarehouseReBarcode a = withPrinter(ActivityWarehouseReBarcode.class);
        scan(a, R.id.field_barcode, "82406010009");
        waitFor(() -> "82406010009".equals(text(a, R.id.lbl_barcode)));
        a.findViewById(R.id.btn_print).performClick();

        assertTrue(out.text().contains("入库编码：82406010009"));
        assertTrue(out.text().contains("规格:205/55R16"));
    }

    /**
     * Prints the only location on 第2层. The label must show the location code and an area made of
     * the shelf and the level.
     */
    @Test
    public void printLocPrintsTheChosenLocationsLabel() {
        ActivityWarehousePrintLoc a = withPrinter(ActivityWarehousePrintLoc.class);
        ListView locations = secondLevelLocations(a);
        // The check on the single row's code makes sure the tap below lands on CS-A01-03 and on no
        // other location.
        waitFor(() -> items(locations).size() == 1
                && "CS-A01-03".equals(((StoreLocation) items(locations).get(0)).getContainername()));
        locations.performItemClick(null, 1, 0);
        a.findViewById(R.id.btn_print).performClick();

        assertTrue(out.text().contains("库位:CS-A01-03"));
        // The area line joins the picked shelf with the picked level in brackets: A01货架 and 第2层
        // give A01货架(第2层).
        assertTrue(out.text().contains("区域:A01货架(第2层)"));
    }

    /** Picks 长沙轮胎仓/A区/A01货架/第2层 on the location-label screen and returns its location list. */
    private static ListView secondLevelLocations(ActivityWarehousePrintLoc a) {
        // pick waits for each spinner to offer its item before selecting it, so these calls still
        // work when each spinner is filled from the choice above it.
        pick(a, R.id.spinner_house, "长沙轮胎仓");
        pick(a, R.id.spinner_area, "A区");
        pick(a, R.id.spinner_parent, "A01货架");
        pick(a, R.id.spinner_parent_small, "第2层");
        return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /**
     * A location is selected and then the level is changed. Printing must now show the 请先选择要打印的库位
     * dialog and send no 库位: text to the printer.
     */
    @Test
    public void printLocAsksForALocationAgainAfterTheShelfLevelChanges() {
        ActivityWarehousePrintLoc a = withPrinter(ActivityWarehousePrintLoc.class);
        ListView locations = secondLevelLocations(a);
        waitFor(() -> items(locations).size() == 1);
        locations.performItemClick(null, 1, 0);
        pick(a, R.id.spinner_parent_small, "第1层");
        // 第1层 lists two locations. Waiting for two shows the list was reloaded before print is
        // pressed.
        waitFor(() -> items(locations).size() == 2);
        a.findViewById(R.id.btn_print).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("请先选择要打印的库位", shownMessage());
        assertFalse(out.text().contains("库位:"));
    }

    @Test
    public void bindingsBarcodeBindsTheTyreCodeToTheStorageBarcode() {
        // Built without withPrinter, since binding prints nothing.
        Activitybindingsbarcode a = Robolectric.buildActivity(Activitybindingsbarcode.class).setup().get();
        scan(a, R.id.field_scanbarcode, "82406010008");
        // The brand filling in shows the storage barcode was looked up before the tyre code is
        // scanned.
        waitFor(() -> "米其林".equals(text(a, R.id.field_brand)));
        scan(a, R.id.field_scanbarcode, "DOT 3C9X 2324");
        // The test takes the scan field emptying as the sign that the binding was saved.
        waitFor(() -> text(a, R.id.field_barcode).isEmpty());

        // The spaces in the scanned code are gone in the stored value: "DOT 3C9X 2324" becomes
        // "DOT3C9X2324".
        assertEquals("DOT3C9X2324", stock("82406010008").getString("tyrecode"));
    }

    @Test
    public void maintainBarcodeMakesAndPrintsAStorageLabel() {
        ActivityWarehouseMaintainBarcode a = withPrinter(ActivityWarehouseMaintainBarcode.class);
        pick(a, R.id.spinner_area, "米其林");
        pick(a, R.id.spinner_uid, "RK2406001");
        ListView bill = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> items(bill).size() == 2);
        // The tap selects "no entry" (-1) in a spinner. Android then reports nothing selected, while
        // Robolectric's spinner shadow calls onItemSelected at once unless told to act as Android.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The finally block clears the property even when waitFor fails, so later tests get the
        // default spinner shadow.
        try {
            bill.performItemClick(null, 1, 0); // the P4 line
            waitFor(() -> "2324".equals(text(a, R.id.field_batch)));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        ((EditText) a.findViewById(R.id.field_pcs)).setText("2");
        a.findViewById(R.id.btn_print).performClick();
        // Splitting on the model text gives 3 pieces for two labels.
        waitFor(() -> out.text().split("型号:PRIMACY 4").length == 3);

        assertTrue(out.text().contains("周期:2324"));
        // It reads 10 after printing 2, so pid 101 held 8 labels before the test.
        assertEquals(10, TestSupport.store().find("inbound_lines", "pid", "101").getIntValue("labelled"));

        ListView printed = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list_printed)).getRefreshableView();
        // This is the second printed row. Tapping position 1 below deletes the first row, so this
        // barcode is expected to be the one left.
        String live = ((Stock_maintainbarcode) items(printed).get(1)).getBarcode();
        a.findViewById(R.id.rdo_type_delete).performClick();
        printed.performItemClick(null, 1, 0);
        a.findViewById(R.id.btn_print).performClick();
        // One row remaining shows the delete went through. The next line checks that the survivor
        // is the untapped label.
        waitFor(() -> items(printed).size() == 1);
        assertEquals(live, ((Stock_maintainbarcode) items(printed).get(0)).getBarcode());
    }
}
