/*
 * Covers the maintenance-product label, stock-in and count screens, oil receipts against an
 * inbound bill, purchase orders billed into waybills, pick-up order confirmation and the home
 * screen's transfer tile. Checks use screen fields and rows in TestSupport.store(). Spinner, scan
 * and wait steps come from WarehouseStockTest, while stock, text, list and items are kept as local
 * copies alongside dialogMessage. Printing tests pair a printer, save its MAC and wait for the
 * connect button to read 断开 before acting.
 */
package com.evlevia.hlystaff.warehouseb;

import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.pick;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.scan;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.scanLocation;
import static com.evlevia.hlystaff.warehouse.WarehouseStockTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityWarehouseHome;
import com.evlevia.hlystaff.ActivityWarehouseMBarcode;
import com.evlevia.hlystaff.ActivityWarehouseMStockIn;
import com.evlevia.hlystaff.ActivityWarehouseMoveStockOut;
import com.evlevia.hlystaff.ActivityWarehouseOilIn;
import com.evlevia.hlystaff.ActivityWarehouseTCOrder;
import com.evlevia.hlystaff.ActivityWarehouseTCOrderDetail;
import com.evlevia.hlystaff.ActivityWarehouseTakeGoodsConfirm;
import com.evlevia.hlystaff.Activity_warehose_inventory;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.TCOrder;
import com.evlevia.hlystaff.model.WarehouseOilIn;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Maintenance products, oil receipts, purchase orders, pick-up confirmation and the transfer tile. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseBTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.login("1001", "123456");
    }

    @Test
    public void maintenanceLabelIsMadeForTheChosenModelAndPrinted() throws Exception {
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        SPUtil.saveMacToDB(RuntimeEnvironment.getApplication(), 0, PrinterTestSupport.MAC);
        ActivityWarehouseMBarcode a = Robolectric.buildActivity(ActivityWarehouseMBarcode.class).setup().get();
        waitFor(() -> text(a, R.id.btn_connect).startsWith("断开"));
        // btn_search is pressed before the picks; each pick then waits for its spinner to offer
        // the item.
        a.findViewById(R.id.btn_search).performClick();
        pick(a, R.id.spinner_area, "美孚");
        pick(a, R.id.spinner_inorderno, "YH2406001");
        pick(a, R.id.spinner_model, "速霸燃油宝");
        waitFor(() -> "美孚速霸燃油系统清洁剂".equals(text(a, R.id.field_name)));
        a.findViewById(R.id.btn_print).performClick();
        // The barcode is made while printing, so the test first waits for its marker to reach the
        // printer.
        waitFor(() -> out.text().contains("条码："));

        // The new barcode is unknown in advance, so it is read back from the label: M followed by
        // ten digits after 条码：.
        Matcher m = Pattern.compile("条码：(M\\d{10})").matcher(out.text());
        assertTrue(m.find());
        JSONObject st = stock(m.group(1));
        assertEquals("待入库", st.getString("state"));
        // The stock row is tied to pid 302, whose inbound line now has 1 label.
        assertEquals("302", st.getString("pid"));
        assertEquals(1, TestSupport.store().find("inbound_lines", "pid", "302").getIntValue("labelled"));
        assertTrue(out.text().contains("型号:速霸燃油宝"));
        assertTrue(out.text().contains("周期:20240420 单位:瓶"));
    }

    /**
     * Printing with nothing chosen must raise the 产品名称不能为空! dialog and print no barcode.
     */
    @Test
    public void maintenanceLabelPrintedBeforeAnyChoiceAsksForTheProduct() throws Exception {
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        SPUtil.saveMacToDB(RuntimeEnvironment.getApplication(), 0, PrinterTestSupport.MAC);
        ActivityWarehouseMBarcode a = Robolectric.buildActivity(ActivityWarehouseMBarcode.class).setup().get();
        waitFor(() -> text(a, R.id.btn_connect).startsWith("断开"));
        a.findViewById(R.id.btn_print).performClick();

        // Read without waiting, so the dialog is expected during the click itself.
        assertTrue(dialogMessage().startsWith("产品名称不能为空!"));
        assertFalse(out.text().contains("条码："));
    }

    @Test
    public void maintenanceStockInStoresTheScannedProductInTheScannedLocation() {
        ActivityWarehouseMStockIn a = Robolectric.buildActivity(ActivityWarehouseMStockIn.class).setup().get();
        pick(a, R.id.spinner_area, "美孚");
        pick(a, R.id.spinner_depotname, "长沙养护品仓");
        scanLocation(a, R.id.field_barcode, "YH-A01-01");
        assertEquals("YH-A01-01", text(a, R.id.field_partname));
        scan(a, R.id.field_barcode, "M2406150001");
        waitFor(() -> "美孚1号全合成机油".equals(text(a, R.id.field_name)));
        ((EditText) a.findViewById(R.id.field_number)).setText("10");
        a.findViewById(R.id.btn_save).performClick();
        // Save asks for confirmation first. The stock row changes only after the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "在库".equals(stock("M2406150001").getString("state")));

        assertEquals("YH-A01-01", stock("M2406150001").getString("partname"));
        // The stored number is the 10 typed into field_number.
        assertEquals("10", stock("M2406150001").getString("number"));
        // The name field empties after the save.
        waitFor(() -> text(a, R.id.field_name).isEmpty());
    }

    @Test
    public void maintenanceCountRecordsTheCountedQuantityOfALocation() {
        ActivityWarehouseHome home = Robolectric.buildActivity(ActivityWarehouseHome.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an undeclared screen throws, as on a device
        // The tile is found by its label rather than by its position in the grid.
        Intent tile = TestSupport.tapTile(home, home.findViewById(R.id.gridView1), "养护品盘点");
        Activity_warehose_inventory a = (Activity_warehose_inventory) TestSupport.open(tile);
        pick(a, R.id.spinner_house, "长沙养护品仓");
        scanLocation(a, R.id.field_barcode, "YH-A01-02");
        waitFor(() -> "YH-A01-02".equals(text(a, R.id.field_partname)));
        scan(a, R.id.field_barcode, "M2406150002");
        // The location holds 12 of the product and 11 are typed as counted. The stock_counts row
        // keeps both, 12 as stocknum and 11 as scannum.
        waitFor(() -> "12".equals(text(a, R.id.field_number)));
        ((EditText) a.findViewById(R.id.field_Pnumber)).setText("11");
        a.findViewById(R.id.btn_save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> TestSupport.store().find("stock_counts", "barcode", "M2406150002") != null);

        JSONObject count = TestSupport.store().find("stock_counts", "barcode", "M2406150002");
        assertEquals("YH-A01-02", count.getString("containercode"));
        assertEquals("12", count.getString("stocknum"));
        assertEquals("11", count.getString("scannum"));
    }

    /**
     * One scanned drum lowers the first line's number from 24 to 23 and raises its inbound line's
     * received count to 1.
     */
    @Test
    public void oilReceiptCountsTheScannedDrumAgainstTheInboundBill() {
        ActivityWarehouseOilIn a = Robolectric.buildActivity(ActivityWarehouseOilIn.class).setup().get();
        pick(a, R.id.spinner_area, "长城润滑油");
        pick(a, R.id.spinner_uid, "YP2406001");
        ListView bill = list(a);
        waitFor(() -> items(bill).size() == 2);
        // The row's number is read as a field, not through a getter.
        assertEquals("24", ((WarehouseOilIn) items(bill).get(0)).number);
        scan(a, R.id.field_barcode, "6901234500018");
        waitFor(() -> "23".equals(((WarehouseOilIn) items(bill).get(0)).number));

        assertEquals(1, TestSupport.store().find("inbound_lines", "pid", "401").getIntValue("received"));
    }

    @Test
    public void purchaseOrderOfTheAreaIsBilledIntoAWaybill() {
        ActivityWarehouseTCOrder a = Robolectric.buildActivity(ActivityWarehouseTCOrder.class).setup().get();
        // No pick is made here: the test waits for 广汽丰田 to be selected on its own.
        waitFor(() -> "广汽丰田".equals(String.valueOf(((Spinner) a.findViewById(R.id.spinner_area)).getSelectedItem())));
        ((CheckBox) a.findViewById(R.id.chk_state)).setChecked(true);
        a.findViewById(R.id.btn_search).performClick();
        ListView orders = list(a);
        waitFor(() -> items(orders).size() == 2);
        assertEquals("2", text(a, R.id.field_currentpcs));
        assertEquals("DL24060001", ((TCOrder) items(orders).get(0)).getFpno());
        // Position 1 is the first order, DL24060001.
        orders.performItemClick(null, 1, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        ActivityWarehouseTCOrderDetail d = Robolectric.buildActivity(ActivityWarehouseTCOrderDetail.class, open).setup().get();
        assertEquals("长沙广汽丰田星沙店", text(d, R.id.field_guestname));
        d.findViewById(R.id.btn_save).performClick();
        // The order is fetched once and read again inside waitFor, so the wait needs the store to
        // update this same object.
        JSONObject order = TestSupport.store().find("tc_orders", "Fpno", "DL24060001");
        waitFor(() -> "已开单".equals(order.getString("State")));

        // The waybill number is 88 followed by eight digits, ten characters in all.
        assertTrue(order.getString("Awbno").matches("88\\d{8}"));
    }

    /**
     * The scanned order shows as 未确认 with one item. Save turns it to 已确认 and sets PurchaserStatus
     * to 1.
     */
    @Test
    public void pickUpOrderIsShownByItsNumberAndConfirmed() {
        ActivityWarehouseTakeGoodsConfirm a = Robolectric.buildActivity(ActivityWarehouseTakeGoodsConfirm.class).setup().get();
        scan(a, R.id.field_barcode, "TH2406001");
        waitFor(() -> "TH2406001".equals(text(a, R.id.field_orderno)));
        assertEquals("未确认", text(a, R.id.field_purchaserstatus));
        assertEquals("长沙驰加汽车服务中心", text(a, R.id.field_purchaserunit));
        assertEquals(1, items(list(a)).size());
        a.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "已确认".equals(text(a, R.id.field_purchaserstatus)));

        assertEquals(1, TestSupport.store().find("takegoods_orders", "OrderNO", "TH2406001").getIntValue("PurchaserStatus"));
    }

    /**
     * After an unknown order is refused, save still confirms the order shown before, TH2406002.
     */
    @Test
    public void pickUpConfirmGoesToTheShownOrderAfterARefusedScan() {
        ActivityWarehouseTakeGoodsConfirm a = Robolectric.buildActivity(ActivityWarehouseTakeGoodsConfirm.class).setup().get();
        scan(a, R.id.field_barcode, "TH2406002");
        waitFor(() -> "TH2406002".equals(text(a, R.id.field_orderno)));
        scan(a, R.id.field_barcode, "TH2499999");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        a.findViewById(R.id.btn_save).performClick();
        // settle lets the save finish, since there is no field to wait on here.
        TestSupport.settle();

        assertEquals(1, TestSupport.store().find("takegoods_orders", "OrderNO", "TH2406002").getIntValue("PurchaserStatus"));
    }

    /**
     * An unknown order number brings up a dialog naming it and leaves the order field empty.
     */
    @Test
    public void unknownPickUpOrderNumberIsRefused() {
        ActivityWarehouseTakeGoodsConfirm a = Robolectric.buildActivity(ActivityWarehouseTakeGoodsConfirm.class).setup().get();
        scan(a, R.id.field_barcode, "TH2499999");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("提货单 TH2499999 不存在", dialogMessage());
        assertEquals("", text(a, R.id.field_orderno));
    }

    @Test
    public void transferTileOpensItsScreen() {
        ActivityWarehouseHome home = Robolectric.buildActivity(ActivityWarehouseHome.class).setup().get();
        GridView menu = home.findViewById(R.id.gridView1);
        // Position 8 is the transfer tile, whose started screen is checked next.
        menu.performItemClick(menu.getAdapter().getView(8, null, menu), 8, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWarehouseMoveStockOut.class.getName(), open.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(ActivityWarehouseMoveStockOut.class, open).setup().get();
        // isShown needs the view and all its parents visible, so this shows the screen's layout is
        // up.
        assertTrue(a.findViewById(R.id.field_barcode).isShown());
    }

    static JSONObject stock(String barcode) {
        return TestSupport.store().find("stock", "barcode", barcode);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** The rows of a list's adapter (the pull-to-refresh list wraps it with a header row). */
    static List<Object> items(ListView l) {
        // Nulls from the header positions are skipped, so index 0 is the first data row while tap
        // positions start at 1.
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (l.getAdapter().getItem(i) != null) {
                rows.add(l.getAdapter().getItem(i));
            }
        }
        return rows;
    }
}
