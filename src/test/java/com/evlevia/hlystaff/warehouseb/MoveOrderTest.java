/*
 * Runs the WMS move-order screens. On the outbound detail, scanning a tag marks it 移库中 and can
 * print a transport label. On the inbound detail, scanning a location and then a tag stores it
 * there. open drives a list screen to the chosen order and returns the intent its tap starts, so
 * each detail screen is built with the extras the list supplies. line waits for the detail's
 * single line. Assertions read that line's counters and the move_orders and stock rows in
 * TestSupport.store().
 */
package com.evlevia.hlystaff.warehouseb;

import static com.evlevia.hlystaff.warehouseb.WarehouseBTest.dialogMessage;
import static com.evlevia.hlystaff.warehouseb.WarehouseBTest.items;
import static com.evlevia.hlystaff.warehouseb.WarehouseBTest.list;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.pick;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.scan;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.scanLocation;
import static com.evlevia.hlystaff.warehouseb.WarehouseBTest.stock;
import static com.evlevia.hlystaff.warehouseb.WarehouseBTest.text;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.evlevia.hlystaff.ActivityWarehouseMoveBill;
import com.evlevia.hlystaff.ActivityWarehouseMoveBillDetail;
import com.evlevia.hlystaff.ActivityWarehouseMoveBillDetailIn;
import com.evlevia.hlystaff.ActivityWarehouseMoveBillIn;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.MoveBill;
import com.evlevia.hlystaff.model.MoveBillDetail;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Move orders on the WMS: scanning out of the old warehouse, then into a location of the new one. */
@RunWith(RobolectricTestRunner.class)
public class MoveOrderTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.login("1001", "123456");
    }

    /** Lists the move orders of house on the list screen and opens moveNo's detail as a tap does. */
    private static Intent open(Class<? extends Activity> screen, String moveNo) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        // Always lists the orders of 长沙轮胎仓, for both the outbound and the inbound list.
        pick(a, R.id.spinner_depotname, "长沙轮胎仓");
        a.findViewById(R.id.btn_search).performClick();
        ListView bills = list(a);
        // row gives -1 until the order is listed, and a found order is at 1 or later, so > 0 means
        // it is shown.
        waitFor(() -> row(bills, moveNo) > 0);
        bills.performItemClick(null, row(bills, moveNo), 0);
        return shadowOf(a).getNextStartedActivity();
    }

    private static int row(ListView bills, String moveNo) {
        for (int i = 0; i < items(bills).size(); i++) {
            if (moveNo.equals(((MoveBill) items(bills).get(i)).getMoveNo())) {
                // Adding 1 turns an index among the data rows into a tap position past the header
                // row.
                return i + 1;
            }
        }
        return -1;
    }

    private static MoveBillDetail line(Activity a) {
        // Each call waits for exactly one row, so every detail used here has a single line.
        waitFor(() -> items(list(a)).size() == 1);
        return (MoveBillDetail) items(list(a)).get(0);
    }

    @Test
    public void outboundScanOfAMoveOrderPrintsItsTransportLabel() throws Exception {
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        // The MAC is saved before the detail screen is built from the intent, so the screen can
        // connect while it sets up.
        SPUtil.saveMacToDB(RuntimeEnvironment.getApplication(), 0, PrinterTestSupport.MAC);
        Intent detail = open(ActivityWarehouseMoveBill.class, "YK2406001");
        // The list passes the destination warehouse to the detail by name.
        assertEquals("广州轮胎仓", detail.getStringExtra("newhousename"));
        ActivityWarehouseMoveBillDetail a = Robolectric.buildActivity(ActivityWarehouseMoveBillDetail.class, detail).setup().get();
        waitFor(() -> text(a, R.id.btn_connect).startsWith("断开"));
        // scanNum is 0 before the scan and 1 after it.
        assertEquals(0, line(a).getScanNum());
        ((CheckBox) a.findViewById(R.id.chk_print)).setChecked(true);
        scan(a, R.id.field_barcode, "82406150001");
        waitFor(() -> line(a).getScanNum() == 1);

        // The transport barcode is the move number followed by 001. 序号 1-2 marks piece 1 of the
        // order's 2.
        assertTrue(out.text().contains("运输条码：YK2406001001"));
        assertTrue(out.text().contains("运单号：YK2406001   序号：1-2(广州轮胎仓)"));
        assertEquals("移库中", stock("82406150001").getString("state"));
        // The order's MoveStatus becomes 1 after its first outbound scan.
        assertEquals(1, TestSupport.store().find("move_orders", "MoveNo", "YK2406001").getIntValue("MoveStatus"));
    }

    @Test
    public void outboundScanRefusesATagThatIsNotOnTheMoveOrder() {
        // The intent is built by hand with the extras the list would supply. No printer is paired,
        // and chk_print is left as the screen sets it.
        Intent detail = new Intent().putExtra("moveno", "YK2406001").putExtra("movestatus", 0).putExtra("piece", 2)
                .putExtra("oldhousename", "长沙轮胎仓").putExtra("newhousename", "广州轮胎仓");
        ActivityWarehouseMoveBillDetail a = Robolectric.buildActivity(ActivityWarehouseMoveBillDetail.class, detail).setup().get();
        // Waits for the detail line, so the scan is checked against a loaded order.
        line(a);
        scan(a, R.id.field_barcode, "82406010001");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("条码 82406010001 不是移库单 YK2406001 待出的货", dialogMessage());
        // A refused tag keeps its 在库 state.
        assertEquals("在库", stock("82406010001").getString("state"));
    }

    @Test
    public void inboundScanPutsTheMovedTagIntoTheScannedLocation() {
        Intent detail = open(ActivityWarehouseMoveBillIn.class, "YK2406002");
        assertEquals("1", detail.getStringExtra("newhouseid"));
        ActivityWarehouseMoveBillDetailIn a = Robolectric.buildActivity(ActivityWarehouseMoveBillDetailIn.class, detail).setup().get();
        assertEquals(0, line(a).getNewPiece());
        scanLocation(a, R.id.field_barcode, "CS-B01-03");
        // Read without waiting, right after scanLocation's scan.
        assertEquals("CS-B01-03", text(a, R.id.field_containercode));
        scan(a, R.id.field_barcode, "82406150003");
        // newPiece goes from 0 to 1 as the moved tag is stored.
        waitFor(() -> line(a).getNewPiece() == 1);

        assertEquals("在库", stock("82406150003").getString("state"));
        assertEquals("CS-B01-03", stock("82406150003").getString("partname"));
        assertEquals("长沙轮胎仓", stock("82406150003").getString("depotname"));
        // The order's MoveStatus is 2 after the inbound scan.
        assertEquals(2, TestSupport.store().find("move_orders", "MoveNo", "YK2406002").getIntValue("MoveStatus"));
    }
}
