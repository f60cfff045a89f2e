/*
 * Exercises the near-site order screens through Robolectric: opening an outbound order from a
 * pickup number, registering and handing back delivery notes, listing their history, and creating
 * a move bill and then scanning against it. Screens are opened through TaishiTest.open, which
 * walks the home menu, and filled with the shared select and scan helpers. Results are read from
 * the screens' private listOrder lists by reflection, from dialog messages, and from the tables of
 * TestSupport.store(). Replies are asynchronous, so each test waits with TestSupport.idle before
 * asserting.
 */
package com.evlevia.hlystaff.taishi;

import static com.evlevia.hlystaff.taishi.TaishiTest.dialog;
import static com.evlevia.hlystaff.taishi.TaishiTest.open;
import static com.evlevia.hlystaff.taishi.TaishiTest.qr;
import static com.evlevia.hlystaff.taishi.TaishiTest.rulesLoaded;
import static com.evlevia.hlystaff.TestSupport.scan;
import static com.evlevia.hlystaff.taishi.TaishiTest.select;
import static com.evlevia.hlystaff.taishi.TaishiTest.spinner;
import static com.evlevia.hlystaff.taishi.TaishiTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityTaishiDeliveryOrderSign;
import com.evlevia.hlystaff.ActivityTaishiDeliveryOrderSignList;
import com.evlevia.hlystaff.ActivityTaishiMoveBill;
import com.evlevia.hlystaff.ActivityTaishiMoveBillAdd;
import com.evlevia.hlystaff.ActivityTaishiMoveBillScan;
import com.evlevia.hlystaff.ActivityTaishiOrderAdd;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.DeliveryOrder;
import com.evlevia.hlystaff.model.TaishiMoveOrder;
import com.evlevia.hlystaff.model.TaishiMoveOrderDetail;
import com.evlevia.hlystaff.model.TaishiOrderDetail;
import com.evlevia.hlystaff.model.TaishiStock;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Near-site orders: partner pickup orders (WMS), delivery notes and their history, move bills. */
@RunWith(RobolectricTestRunner.class)
public class TaishiOrdersTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in; the operator name checked in the saved records comes from
        // this login.
        TestSupport.login("1001", "123456");
    }

    @Test
    public void orderAddShowsThePartnerOrderWithItsStockAndImportsIt() {
        ActivityTaishiOrderAdd screen = open(ActivityTaishiOrderAdd.class, "出库开单");
        scan(screen.findViewById(R.id.field_scanbarcode), "TK25061501");
        // The take number is filled only after the scan's reply arrives, hence the wait before
        // reading the status.
        TestSupport.idle(() -> text(screen, R.id.field_takeno).equals("TK25061501"));
        assertEquals("未开单", text(screen, R.id.field_orderstatus));
        // listOrder is private, so reflection reads the order lines; the first line shows a stock
        // of 2.
        List<TaishiOrderDetail> lines = ReflectionHelpers.getField(screen, "listOrder");
        assertEquals(2, lines.get(0).getStock());

        screen.findViewById(R.id.btn_save).performClick();
        // Saving switches the status to 已开单, and afterwards the save button is disabled.
        TestSupport.idle(() -> text(screen, R.id.field_orderstatus).equals("已开单"));
        assertFalse(screen.findViewById(R.id.btn_save).isEnabled());
        // One save writes both the order, stamped with the operator's name, and an outbound line
        // whose number matches the stock of 2.
        assertEquals("张三", TestSupport.store().find("gtmc_orders", "TakeNo", "TK25061501").getString("oPName"));
        JSONObject out = TestSupport.store().find("outbound_lines", "awbno", "TK25061501");
        assertEquals("861500R03000", out.getString("goodscode"));
        assertEquals(2, out.getIntValue("number"));
    }

    @Test
    public void orderAddShowsTheWmsRefusalOfAnUnknownTakeNumber() {
        ActivityTaishiOrderAdd screen = open(ActivityTaishiOrderAdd.class, "出库开单");
        scan(screen.findViewById(R.id.field_scanbarcode), "TK00000000");
        // The refusal text becomes the dialog message, and the take number field stays empty.
        assertEquals("提货单 TK00000000 不存在", dialog());
        assertEquals("", text(screen, R.id.field_takeno));
    }

    @Test
    public void dispatchRegistersTheNoteWithItsCrewAndASecondRegistrationIsRefused() {
        // Both screens are filled with the same note before either one saves, so the second save
        // meets a note that the first has already registered.
        ActivityTaishiDeliveryOrderSign first = fill(open(ActivityTaishiDeliveryOrderSign.class, "派单登记"));
        ActivityTaishiDeliveryOrderSign second = fill(open(ActivityTaishiDeliveryOrderSign.class, "派单登记"));

        first.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功，请点击\"确定\"返回", dialog());
        // After registration the note has status 1; the hand-back test below expects 2 once a note
        // is closed.
        JSONObject note = TestSupport.store().find("delivery_notes", "deliveryNo", "DN2506159001");
        assertEquals(1, note.getIntValue("status"));
        assertEquals("张三", note.getString("pdInuser"));
        assertEquals("宁波福尔达", note.getString("factoryName"));
        // The crew is stored as an array of objects whose name comes from the scanned name/phone
        // pair.
        assertEquals("王五", note.getJSONArray("groupUser").getJSONObject(0).getString("name"));

        // Resetting drops the earlier dialog, so dialog() waits for a new one instead of returning
        // the old message.
        ShadowAlertDialog.reset();
        second.findViewById(R.id.btn_save).performClick();
        assertTrue(dialog().startsWith("出货单 DN2506159001 已于"));
        // The refusal also plays the repeat-scan sound.
        assertTrue(TaishiTest.played(second, R.raw.chongfusaomiao));

        ShadowAlertDialog.reset();
        second.findViewById(R.id.btn_save).performClick(); // tapped again: still a registration, not a hand-back
        assertTrue(dialog().startsWith("出货单 DN2506159001 已于"));
        assertEquals(1, note.getIntValue("status"));
    }

    /** Scans a new delivery note's fields as the user does. */
    private static ActivityTaishiDeliveryOrderSign fill(ActivityTaishiDeliveryOrderSign screen) {
        // A count above 1 shows that the area list has loaded, and the supplier is picked only
        // after that.
        TestSupport.idle(() -> spinner(screen, R.id.spinner_area).getCount() > 1);
        select(screen, R.id.spinner_supplier, "宁波福尔达");
        scan(screen.findViewById(R.id.field_delivery_no), "DN2506159001");
        scan(screen.findViewById(R.id.field_orderno), "GT2506159001");
        scan(screen.findViewById(R.id.field_route), "南沙一线");
        scan(screen.findViewById(R.id.field_total), "2");
        scan(screen.findViewById(R.id.field_usercode), "王五/13900000001");
        // A crew scan in name/phone form is appended to the crew field with a trailing newline.
        assertEquals("王五/13900000001\n", text(screen, R.id.field_groupuser));
        return screen;
    }

    @Test
    public void handBackLoadsTheDispatchedNoteAndClosesIt() {
        ActivityTaishiDeliveryOrderSign screen = open(ActivityTaishiDeliveryOrderSign.class, "派单登记");
        TestSupport.idle(() -> spinner(screen, R.id.spinner_area).getCount() > 1);
        scan(screen.findViewById(R.id.field_delivery_no), "DN2506150001");
        // Scanning an already dispatched note loads its status, dispatch time and crew, all from
        // the stored note.
        TestSupport.idle(() -> text(screen, R.id.field_status).equals("已派单"));
        assertEquals("2025-06-15 09:00:00", text(screen, R.id.field_paidate));
        // Loaded crew lines are separated by CRLF, unlike the single newline that a fresh crew
        // scan adds.
        assertEquals("王五/13900000001\r\n赵六/13900000002", text(screen, R.id.field_groupuser));

        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功，请点击\"确定\"返回", dialog());
        JSONObject note = TestSupport.store().find("delivery_notes", "deliveryNo", "DN2506150001");
        // Saving a loaded dispatched note closes it, with status 2 and a non-empty return time.
        assertEquals(2, note.getIntValue("status"));
        assertFalse(note.getString("reIndate").isEmpty());
    }

    @Test
    public void historyListsTheNotesOfTheScannedNumber() {
        ActivityTaishiDeliveryOrderSignList screen = open(ActivityTaishiDeliveryOrderSignList.class, "派单历史");
        select(screen, R.id.spinner_supplier, "宁波福尔达");
        // Only a prefix of the note numbers is scanned; the search for the chosen supplier returns
        // the single matching note.
        scan(screen.findViewById(R.id.field_barcode), "DN250614");
        screen.findViewById(R.id.btn_search).performClick();
        List<DeliveryOrder> rows = ReflectionHelpers.getField(screen, "listOrder");
        // rows is the screen's own list, so the wait sees it fill in as the reply arrives.
        TestSupport.idle(() -> rows.size() == 1);
        assertEquals("DN2506140001", rows.get(0).getDeliveryNo());
        assertEquals(150, rows.get(0).getUsedMinutes());
        assertEquals(2, rows.get(0).getStatus());
    }

    @Test
    public void moveBillAddsABillFromTheWmsStockAndTheBillScanChecksItsNumber() {
        ActivityTaishiMoveBill bills = Robolectric.buildActivity(ActivityTaishiMoveBill.class).setup().get();
        bills.findViewById(R.id.btn_add).performClick();
        // Robolectric does not launch the started activity, so the add screen is built from the
        // captured intent.
        Intent add = shadowOf(bills).getNextStartedActivity();
        ActivityTaishiMoveBillAdd screen = Robolectric.buildActivity(ActivityTaishiMoveBillAdd.class, add).setup().get();
        select(screen, R.id.spinner_area, "广汽丰田");
        select(screen, R.id.spinner_supplier, "电装天电子");
        // The goods scan is made only once partCodeRules is filled.
        TestSupport.idle(() -> rulesLoaded(screen));
        scan(screen.findViewById(R.id.field_goodscode), qr("861400R02000", "DT2506150201"));
        List<TaishiStock> rows = ReflectionHelpers.getField(screen, "listOrder");
        TestSupport.idle(() -> rows.size() == 1);
        assertEquals("JDWB0101", rows.get(0).getContainerCode());
        assertEquals(2, rows.get(0).getStockNum());

        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Index 1 is taken as the first data row; its plus button sets one piece to move.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_num_add).performClick();
        // The table list is read again inside the wait, so the new bill shows up at index before.
        List<JSONObject> saved = TestSupport.store().table("move_bills");
        int before = saved.size();
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> saved.size() == before + 1);
        JSONObject bill = saved.get(before);
        // A single plus tap gives a MoveNum of 1.
        assertEquals(1, bill.getIntValue("MoveNum"));
        assertEquals("JDWB0101", bill.getJSONArray("MoveGoodsList").getJSONObject(0).getString("ContainerCode"));

        ActivityTaishiMoveBill listScreen = Robolectric.buildActivity(ActivityTaishiMoveBill.class).setup().get();
        List<TaishiMoveOrder> listed = ReflectionHelpers.getField(listScreen, "listOrder");
        // A fresh list screen lists every bill in the table in the same order, so the new bill
        // sits at index before.
        TestSupport.idle(() -> listed.size() == saved.size());
        assertEquals(bill.getIntValue("MoveNo"), listed.get(before).getMoveNo());
        ListView billRows = ((PullToRefreshListView) listScreen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The header count is added to reach the new bill's row; the click starts the scan screen,
        // which is built from the captured intent.
        billRows.performItemClick(null, billRows.getHeaderViewsCount() + before, 0);
        Activity scanScreen = Robolectric.buildActivity(ActivityTaishiMoveBillScan.class,
                shadowOf(listScreen).getNextStartedActivity()).setup().get();
        List<TaishiMoveOrderDetail> lines = ReflectionHelpers.getField(scanScreen, "listOrder");
        TestSupport.idle(() -> lines.size() == 1);
        assertEquals("JDWB0101", lines.get(0).getContainerCode());
        assertEquals(1, lines.get(0).getPiece());

        EditText code = scanScreen.findViewById(R.id.field_goodscode);
        ShadowAlertDialog.reset();
        scan(code, "861400R02000");
        // A scan made before a supplier is chosen is refused.
        assertEquals("请先选择供应商！！", dialog());
        select(scanScreen, R.id.spinner_supplier, "电装天电子");
        ShadowAlertDialog.reset();
        scan(code, "DT2506150201");
        // A bare serial is refused as a label from another maker; the composite label is accepted,
        // and its goods code is shown.
        assertEquals("该标签不是电装天的，如有问题请联系管理员", dialog());
        scan(code, qr("861400R02000", "DT2506150201"));
        assertEquals("861400R02000", text(scanScreen, R.id.field_scanresult));

        ShadowAlertDialog.reset();
        // A bill number that does not exist, passed as the moveBillNo extra, is reported in a
        // dialog as soon as the screen opens.
        Robolectric.buildActivity(ActivityTaishiMoveBillScan.class, new Intent().putExtra("moveBillNo", "99")).setup();
        assertEquals("移库单 99 不存在", dialog());
    }
}
