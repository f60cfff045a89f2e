/*
 * Exercises the label and receipt print screens under Robolectric. It captures the bytes sent to a
 * paired printer through PrinterTestSupport.SocketBytes and asserts on the command text, whose
 * TEXT, BARCODE and PRINT lines end in CRLF. setUp logs in. labelPrinter pairs a printer and
 * stores its MAC at slot 0, and connected then builds a print screen and waits until btn_connect
 * reads 断开. Tests feed barcodes through TestSupport.scan, wait for list rows with rows, print, and
 * check both the printed text and the rows the server store now holds. The pick-up ticket tests
 * instead read the built-in printer's output stream by reflection, decoded as GB18030.
 */
package com.evlevia.hlystaff.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.hlystaff.ActivityChangePassget;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityPickPrint;
import com.evlevia.hlystaff.ActivityPrintLabelChangsha;
import com.evlevia.hlystaff.ActivityPrintLabelSearch;
import com.evlevia.hlystaff.ActivityPrintMerge;
import com.evlevia.hlystaff.ActivityPrintMergeDelete;
import com.evlevia.hlystaff.ActivityPrintMergeSearch;
import com.evlevia.hlystaff.ActivityPrintMergeSearchDetail;
import com.evlevia.hlystaff.ActivityPrintTest;
import com.evlevia.hlystaff.ActivitySetting;
import com.evlevia.hlystaff.ActivityPrintCommon;
import com.evlevia.hlystaff.ActivityPrintCommonForArea;
import com.evlevia.hlystaff.FragmentHome;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.GuestInfo;
import com.evlevia.hlystaff.model.GuestInfoNet;
import com.evlevia.hlystaff.model.MergeAwbnoSearch;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.printer.ConnMoreDevicesActivity;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.obm.mylibrary.PrintConnect;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.x;

/** Label and receipt printing: the printer setup and each kind of print screen. */
@RunWith(RobolectricTestRunner.class)
public class PrintingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in as user 1001.
        TestSupport.login("1001", "123456");
    }

    /** Taps the home menu tile with this text and returns the intent it starts. */
    private Intent homeTile(String text) {
        // A new main screen is built each call, and tiles are matched by their shown text rather
        // than by position.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentHome home = (FragmentHome) main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        GridView grid = home.getView().findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (text.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                // The intent comes from the main activity's shadow, the activity that handled the
                // tap.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + text);
    }

    /** Pairs the label printer and saves it as printer.ConnMoreDevicesActivity does. */
    private PrinterTestSupport.SocketBytes labelPrinter() throws Exception {
        // Pairing returns the byte sink that later tests read; saving the MAC at slot 0 is what
        // the print screens look up.
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        SPUtil.saveMacToDB(app, 0, PrinterTestSupport.MAC);
        return out;
    }

    /** Starts a print screen and waits for its delayed connect (btn_connect reads 断开). */
    private <T extends Activity> T connected(Class<T> screen) throws Exception {
        // An empty intent is enough; the print screens read the printer from the saved MAC.
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        // Advancing the main looper by one second lets the delayed connect fire before polling
        // starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Button connect = activity.findViewById(R.id.btn_connect);
        PrinterTestSupport.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        assertEquals("断开", connect.getText().toString());
        return activity;
    }

    /** The list of a PullToRefreshListView once it holds rows (its loading header aside). */
    private static ListView rows(Activity activity, int rows) {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Header and footer views are subtracted, and the count must match exactly, so
        // rows(activity, 0) waits until the list is empty.
        TestSupport.idle(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
        return list;
    }

    private static void click(ListView list, int position) {
        // The position doubles as the id for the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void printerSetupSavesConnectsAndPrintsATestLabel() throws Exception {
        // Here the MAC is not saved first; picking the device in the dialog must save it at slot
        // 0.
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        Intent intent = homeTile("打印设置");
        ConnMoreDevicesActivity setup = Robolectric.buildActivity(ConnMoreDevicesActivity.class, intent).setup().get();

        ListView printers = setup.findViewById(R.id.lv_printer_lists);
        // Clicking the first printer slot opens a dialog that lists the paired devices.
        click(printers, 0);
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lvPairedDevices);
        assertEquals(PrinterTestSupport.MAC, devices.getAdapter().getItem(0));
        click(devices, 0);
        assertEquals(PrinterTestSupport.MAC, SPUtil.readMacFromDB(app, 0));

        // The slot's info text ends in 已连接 once the connection is up; only then is the test label
        // printed.
        PrinterTestSupport.idleUntil(() -> printers.getAdapter().getView(0, null, printers)
                .<TextView>findViewById(R.id.tvInfo).getText().toString().endsWith("已连接"));
        setup.findViewById(R.id.btnPrint).performClick();
        assertTrue(out.text(), out.text().contains("TEXT 20,120,\"TSS24.BF2\",0,1,1,\"打印机：" + PrinterTestSupport.MAC + "\"\r\n"));
        assertTrue(out.text(), out.text().endsWith("PRINT 1,1\r\n"));
    }
    @Test
    public void commonLabelsPrintTheWaybillsPieces() throws Exception {
        PrinterTestSupport.SocketBytes out = labelPrinter();
        Activity screen = connected(ActivityPrintCommon.class);
        // Scanning one piece of waybill 8800001 lists both of its pieces.
        TestSupport.scan(screen.findViewById(R.id.field_barcode), "880000102");
        rows(screen, 2);
        ((CheckBox) screen.findViewById(R.id.chk_all)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();

        String text = out.text();
        // Checking all prints both pieces, so the first piece's barcode 880000101 appears even
        // though 880000102 was scanned.
        assertTrue(text, text.contains("BARCODE 20,40,\"EAN128\",80,0,0,3,6,\"880000101\"\r\n"));
        assertTrue(text, text.contains("TEXT 20,280,\"TSS24.BF2\",0,1,1,\"运单号：8800001   件数: 2-2 (A)\"\r\n"));
        assertTrue(text, text.contains("TEXT 200,175,\"TSS24.BF2\",0,3,3,\"广州-1线\"\r\n"));
        assertTrue(text, text.contains("TEXT 350,100,\"TSS24.BF2\",0,1,1,\"空运/现付\"\r\n"));
        // Counting separators: two labels split into three parts, so length - 1 = 2.
        assertEquals(2, text.split("PRINT 1,1").length - 1);

        // 断开 closes the port
        Button connect = screen.findViewById(R.id.btn_connect);
        // Clicking the button while it reads 断开 closes the port, and its label returns to 连接.
        connect.performClick();
        PrinterTestSupport.idleUntil(() -> connect.getText().toString().equals("连接"));
        assertEquals("连接", connect.getText().toString());
    }

    @Test
    public void summaryOnlyWithNothingScannedAsksForARecord() throws Exception {
        labelPrinter();
        Activity screen = connected(ActivityPrintCommon.class);
        ((RadioButton) screen.findViewById(R.id.rdo_sum_only)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择要打印的记录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void printingWithNoPrinterSetShowsTheMessage() {
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] = null; // no printer left by another test
        Activity screen = Robolectric.buildActivity(ActivityPrintCommon.class, new Intent()).setup().get();
        // With slot 0 empty, creating the screen already shows the port message.
        assertEquals("请先配置好端口信息", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_print).performClick();
        // Printing with no connection shows its own toast, and connect falls back to the port
        // message.
        assertEquals("打印机未连接！！！", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_connect).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先配置好端口信息", ShadowToast.getTextOfLatestToast());
        assertEquals("连接", ((Button) screen.findViewById(R.id.btn_connect)).getText().toString());
    }

    @Test
    public void reprintAfterATypeChangePrintsTheNewType() throws Exception {
        // The local base data gives the type spinner its entries.
        TestSupport.downloadBaseData();
        PrinterTestSupport.SocketBytes out = labelPrinter();
        Activity screen = connected(ActivityChangePassget.class);
        TestSupport.scan(screen.findViewById(R.id.field_barcode), "8800002");
        ListView list = rows(screen, 3);
        // Position header + 1, id 1 picks the second data row, the piece 880000202.
        list.performItemClick(list, list.getHeaderViewsCount() + 1, 1);
        Spinner passes = screen.findViewById(R.id.spinner_passget);
        passes.setSelection(2); // 全部, 汽运, 空运 as the local table orders them
        assertEquals("空运", passes.getSelectedItem().toString());
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> out.text().contains("PRINT"));

        // Only the picked piece gets the new type; its sibling keeps a null pass.
        assertEquals("空运", TestSupport.store().find("print_pieces", "barcode", "880000202").getString("pass"));
        assertEquals(null, TestSupport.store().find("print_pieces", "barcode", "880000201").getString("pass"));
        String text = out.text();
        assertTrue(text, text.contains("TEXT 20,125,\"TSS24.BF2\",0,1,1,\"子单号：880000202 ()\"\r\n"));
        assertTrue(text, text.contains("TEXT 350,100,\"TSS24.BF2\",0,1,1,\"空运/到付\"\r\n"));
        assertTrue(text, text.contains("TEXT 150,175,\"TSS24.BF2\",0,2,2,\"深圳(东莞)\"\r\n"));
        // The reprint covers just that one piece, so one label is printed.
        assertEquals(1, text.split("PRINT 1,1").length - 1);
    }

    @Test
    public void typeChangeLeftOnAllAsksForAType() throws Exception {
        TestSupport.downloadBaseData();
        labelPrinter();
        Activity screen = connected(ActivityChangePassget.class);
        TestSupport.scan(screen.findViewById(R.id.field_barcode), "8800002");
        ListView list = rows(screen, 3);
        list.performItemClick(list, list.getHeaderViewsCount() + 1, 1);
        // The spinner defaults to 全部, which is not a real type, so saving asks for one.
        assertEquals("全部", ((Spinner) screen.findViewById(R.id.spinner_passget)).getSelectedItem().toString());
        screen.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请选择运输方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void departmentLabelsOfADayPrint() throws Exception {
        PrinterTestSupport.SocketBytes out = labelPrinter();
        Activity screen = connected(ActivityPrintCommonForArea.class);
        ((TextView) screen.findViewById(R.id.txt_date)).setText("2024-5-23");
        Spinner areas = screen.findViewById(R.id.spinner_danwei);
        // The area spinner fills asynchronously, and index 1 is chosen once both entries are
        // there.
        TestSupport.idle(() -> areas.getCount() == 2);
        areas.setSelection(1);
        screen.findViewById(R.id.btn_Search).performClick();
        ListView list = rows(screen, 2);
        // The first data row, at the header offset, is the one printed.
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        screen.findViewById(R.id.btn_print).performClick();

        String text = out.text();
        assertTrue(text, text.contains("BARCODE 20,40,\"EAN128\",80,0,0,3,6,\"880000401\"\r\n"));
        assertTrue(text, text.contains("TEXT 20,310,\"TSS24.BF2\",0,1,1,\"收货人：周八(13800000004)\"\r\n"));
        // One label, only for the selected row.
        assertEquals(1, text.split("PRINT 1,1").length - 1);
    }
    @Test
    public void customerBoxLabelsPrintTheNewWaybill() throws Exception {
        TestSupport.downloadBaseData();
        PrinterTestSupport.SocketBytes out = labelPrinter();
        Activity screen = connected(ActivityPrintLabelChangsha.class);
        Button download = screen.findViewById(R.id.btn_downloadData);
        download.performClick();
        // The button is disabled while the customer data downloads and is enabled again when it
        // has finished.
        TestSupport.idle(download::isEnabled);

        EditText search = screen.findViewById(R.id.field_search);
        // The box number is scanned first, then the customer code, which fills the guest id CS001.
        TestSupport.scan(search, "BX2405200001");
        TestSupport.scan(search, "hx01");
        assertEquals("CS001", ((TextView) screen.findViewById(R.id.field_guestid)).getText().toString());
        ((EditText) screen.findViewById(R.id.field_pcs)).setText("2");
        screen.findViewById(R.id.btn_print).performClick();
        // Two pieces plus the waybill label make three labels, so splitting on PRINT 1,1 gives
        // four parts.
        TestSupport.idle(() -> out.text().split("PRINT 1,1").length == 4);

        // The server assigns the waybill number, so it is read back from the store by the scanned
        // box number.
        JSONObject waybill = TestSupport.store().find("print_waybills", "scanbarcode", "BX2405200001");
        String awbno = waybill.getString("awbno");
        assertEquals("空运", waybill.getString("pass"));
        String text = out.text();
        assertTrue(text, text.contains("TEXT 20,125,\"TSS24.BF2\",0,1,1,\"运单标签:" + awbno + " (00001)\"\r\n"));
        // A piece barcode is the waybill number plus a two-digit piece number: piece 2 ends in 02.
        assertTrue(text, text.contains("BARCODE 20,40,\"EAN128\",80,0,0,3,6,\"" + awbno + "02\"\r\n"));
        assertTrue(text, text.contains("TEXT 20,280,\"TSS24.BF2\",0,1,1,\"运单号：" + awbno + "   件数: 2-2 (华兴)\"\r\n"));
        assertTrue(text, text.contains("TEXT 200,175,\"TSS24.BF2\",0,3,3,\"广州-1线\"\r\n"));
    }

    @Test
    public void customerBoxReprintsAPieceAndDeletesTheBox() throws Exception {
        TestSupport.downloadBaseData();
        PrinterTestSupport.SocketBytes out = labelPrinter();
        Activity screen = connected(ActivityPrintLabelChangsha.class);
        EditText search = screen.findViewById(R.id.field_search);
        ((RadioButton) screen.findViewById(R.id.rdo_reprint)).setChecked(true);
        TestSupport.scan(search, "880000702");
        // CS001 takes the summary label too (its firstbarcode "1")
        TestSupport.idle(() -> out.text().split("PRINT 1,1").length == 3);
        String text = out.text();
        assertTrue(text, text.contains("TEXT 20,125,\"TSS24.BF2\",0,1,1,\"运单标签:8800007 (90001)\"\r\n"));
        assertTrue(text, text.contains("TEXT 20,125,\"TSS24.BF2\",0,1,1,\"条码号:880000702 (90001)\"\r\n"));
        assertTrue(text, text.contains("TEXT 350,50,\"TSS24.BF2\",0,2,1,\"CS001(补)\"\r\n"));

        ((RadioButton) screen.findViewById(R.id.rdo_delete)).setChecked(true);
        // In delete mode the box number is scanned, and a confirm dialog names the waybill,
        // customer and box.
        TestSupport.scan(search, "BX2405190001");
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("运单号: 8800007, 子单号: 8800007,  客户号：CS001, 箱号：BX2405190001", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming removes the waybill, and the test also expects every piece of it to be gone.
        TestSupport.idle(() -> TestSupport.store().find("print_waybills", "awbno", "8800007") == null);
        assertTrue(TestSupport.store().where("print_pieces", "awbno", "8800007").isEmpty());
    }

    @Test
    public void mergeLabelPrintsTheNewBox() throws Exception {
        PrinterTestSupport.SocketBytes out = labelPrinter();
        Activity screen = connected(ActivityPrintMerge.class);
        // The merge screen needs the pieces scanned into its list before print builds the box
        // label.
        merge(screen, "880000301", "880000302");
        screen.findViewById(R.id.btn_print).performClick();
        TestSupport.idle(() -> out.text().contains("PRINT 1,1"));

        List<JSONObject> box = TestSupport.store().where("print_merges", "awbno", "8800003");
        // Both pieces are saved under one merge box; its generated box number is read from the
        // first row.
        assertEquals(2, box.size());
        String text = out.text();
        assertTrue(text, text.contains("TEXT 20,125,\"TSS24.BF2\",0,1,1,\"合箱号：" + box.get(0).getString("mbarcode") + "\"\r\n"));
        assertTrue(text, text.contains("TEXT 20,280,\"TSS24.BF2\",0,1,1,\"单号：8800003   加急  (华兴汽配)\"\r\n"));
        assertTrue(text, text.contains("TEXT 20,240,\"TSS24.BF2\",0,1,1,\"易碎\"\r\n"));
    }

    /** Scans the barcodes into the merge screen's list. */
    private static void merge(Activity screen, String... barcodes) {
        TextView count = screen.findViewById(R.id.field_count_barcodes);
        for (int i = 0; i < barcodes.length; i++) {
            TestSupport.scan(screen.findViewById(R.id.field_search), barcodes[i]);
            // Each scan is waited for until the counter reads (i + 1), e.g. (1) then (2), before
            // the next one goes in.
            String shown = "(" + (i + 1) + ")";
            TestSupport.idle(() -> count.getText().toString().equals(shown));
        }
    }

    @Test
    public void mergeAndMergeDeleteChangeWhatTheSearchShows() throws Exception {
        Activity merge = Robolectric.buildActivity(ActivityPrintMerge.class, new Intent()).setup().get();
        merge(merge, "880000601", "880000602", "880000603");
        // Save stores the box without printing, so this merge needs no printer.
        merge.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> TestSupport.store().where("print_merges", "awbno", "8800006").size() == 3);
        String mbarcode = TestSupport.store().find("print_merges", "awbno", "8800006").getString("mbarcode");

        Activity search = Robolectric.buildActivity(ActivityPrintMergeSearch.class, new Intent()).setup().get();
        // The box comes back as one row whose barcodes are joined with commas, newest first.
        searched(search, mbarcode, "880000603,880000602,880000601");
        ListView boxes = rows(search, 1);
        int first = boxes.getHeaderViewsCount();
        // Tapping the box opens its detail screen with the box number as an extra.
        boxes.performItemClick(boxes.getAdapter().getView(first, null, boxes), first, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(mbarcode, detail.getStringExtra("mbarcode"));
        rows(Robolectric.buildActivity(ActivityPrintMergeSearchDetail.class, detail).setup().get(), 3);

        Activity delete = Robolectric.buildActivity(ActivityPrintMergeDelete.class, new Intent()).setup().get();
        EditText field = delete.findViewById(R.id.field_mbarcode);
        TestSupport.scan(field, mbarcode);
        rows(delete, 3);
        ((RadioButton) delete.findViewById(R.id.rdo_deleteitem)).setChecked(true);
        TestSupport.scan(field, "880000602");
        rows(delete, 2);
        searched(search, mbarcode, "880000603,880000601");

        // Save deletes the whole box: the list empties, the search finds nothing and the store
        // keeps no merge rows.
        delete.findViewById(R.id.btn_save).performClick();
        rows(delete, 0);
        searched(search, mbarcode, "");
        assertTrue(TestSupport.store().where("print_merges", "awbno", "8800006").isEmpty());
    }

    /** Searches a box on the merge search screen until it shows these barcodes ("" for no box). */
    private static void searched(Activity search, String mbarcode, String barcodes) {
        // Only MergeAwbnoSearch items are read, so header items are left out, and the concatenated
        // barcodes must equal the expected string exactly, "" when no box is found.
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        TestSupport.scan(search.findViewById(R.id.field_mbarcode), mbarcode);
        TestSupport.idle(() -> {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof MergeAwbnoSearch) {
                    shown.append(((MergeAwbnoSearch) list.getAdapter().getItem(i)).getBarcode());
                }
            }
            return shown.toString().equals(barcodes);
        });
    }

    @Test
    public void printTestPrintsItsTestLabel() throws Exception {
        PrinterTestSupport.SocketBytes out = labelPrinter();
        Activity screen = connected(ActivityPrintTest.class);
        screen.findViewById(R.id.btn_print).performClick();

        String text = out.text();
        // The test screen prints a fixed box number, 987.
        assertTrue(text, text.contains("TEXT 20,125,\"TSS24.BF2\",0,1,1,\"合箱号：987\"\r\n"));
        // Its command text ends with the print, a sound and a cash-drawer command.
        assertTrue(text, text.endsWith("PRINT 1,1\r\nSOUND 2,100\r\nCASHDRAWER 1,255,255\r\n"));
    }

    @Test
    public void pickUpTicketPrintsTheRouteOnTheBuiltInPrinter() throws Exception {
        TestSupport.downloadBaseData();
        Activity screen = Robolectric.buildActivity(ActivityPickPrint.class, new Intent()).setup().get();
        // 空运 and its first cost type are chosen already
        ((EditText) screen.findViewById(R.id.txt_search)).setText("gz");
        screen.findViewById(R.id.btn_search).performClick();
        TextView no = screen.findViewById(R.id.txt_no);
        // The ticket number is filled once the search answers; print is pressed only after that.
        TestSupport.idle(() -> no.getText().length() > 0);
        screen.findViewById(R.id.btn_print).performClick();

        // The built-in printer is not a socket, so its output stream is read through the private
        // mPrintConnect field.
        Field printer = ActivityPickPrint.class.getDeclaredField("mPrintConnect");
        printer.setAccessible(true);
        // The separator line is 32 dashes long.
        String line = "--------------------------------\n";
        // The ticket holds a blank line, the indented code line, a separator, the destination, a
        // separator, then the hub with the ticket number, ending in a carriage return.
        assertEquals("\n   广州A12\n" + line + "广州(白云)\n" + line + "广州分拨 - " + no.getText() + "\r",
                ((ByteArrayOutputStream) ((PrintConnect) printer.get(screen)).os).toString("GB18030"));

        // Switching type and cost type changes the search, so sz now resolves to 宝安.
        tap(screen.findViewById(R.id.group_passget), "汽运");
        tap(screen.findViewById(R.id.group_costtype), "到付");
        ((EditText) screen.findViewById(R.id.txt_search)).setText("sz");
        screen.findViewById(R.id.btn_search).performClick();
        TextView to = screen.findViewById(R.id.txt_tofdest);
        TestSupport.idle(() -> "宝安".equals(to.getText().toString()));
    }

    @Test
    public void pickUpSearchWithNoTransportChosenAsksForOne() throws Exception {
        TestSupport.downloadBaseData();
        // a firm whose transports hold no 空运, the one the screen preselects
        x.getDb(DBUtil.getDbConfig(app)).delete(PassGet.class, WhereBuilder.b("passget", "=", "空运"));
        Activity screen = Robolectric.buildActivity(ActivityPickPrint.class, new Intent()).setup().get();
        ((EditText) screen.findViewById(R.id.txt_search)).setText("gz");
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("请选择运输方式！", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the button of the radio group that shows text. */
    private static void tap(RadioGroup group, String text) {
        // Every child showing the text is clicked; the loop does not stop at the first match.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text.equals(((RadioButton) group.getChildAt(i)).getText().toString())) {
                group.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void pickUpSettingSavesTheLabelSpace() throws Exception {
        TestSupport.downloadBaseData();
        Activity pick = Robolectric.buildActivity(ActivityPickPrint.class, new Intent()).setup().get();
        // Opening the setting finishes the pick screen, and ActivitySetting is built from the
        // intent it started.
        pick.findViewById(R.id.btn_setting).performClick();
        assertTrue(pick.isFinishing());
        ActivityController<ActivitySetting> setting = Robolectric.buildActivity(ActivitySetting.class,
                shadowOf(pick).getNextStartedActivity()).setup();
        // Scanning the value into the field finishes the setting screen.
        TestSupport.scan(setting.get().findViewById(R.id.txt_printer_label_space), "30");
        assertTrue(setting.get().isFinishing());
        setting.pause();
        // pause() runs before the read; the default 47 passed to readInt is what would come back
        // if nothing had been saved.
        assertEquals(30, (int) SPUtil.readInt(app, "printer_label_space", 47));
    }

    @Test
    public void customerSearchFindsShopsAndNetCustomers() throws Exception {
        DbManager db = x.getDb(DBUtil.getDbConfig(app));
        // The local customer tables are emptied and refilled from the store, so the counts below
        // depend only on guests and guests_net.
        db.delete(GuestInfo.class);
        db.delete(GuestInfoNet.class);
        for (JSONObject g : TestSupport.store().table("guests")) {
            db.save(g.toJavaObject(GuestInfo.class));
        }
        for (JSONObject g : TestSupport.store().table("guests_net")) {
            db.save(g.toJavaObject(GuestInfoNet.class));
        }
        Activity screen = Robolectric.buildActivity(ActivityPrintLabelSearch.class, new Intent()).setup().get();
        TextView found = screen.findViewById(R.id.field_currentpcs);
        // With no filter the shop list shows both stored shops.
        assertEquals("共 2 条", found.getText().toString());
        // Filtering on the text leaves one shop, CS002.
        TestSupport.scan(screen.findViewById(R.id.field_search), "湘江");
        assertEquals("共 1 条", found.getText().toString());
        ListView shops = rows(screen, 1);
        assertEquals("CS002", ((GuestInfo) shops.getAdapter().getItem(shops.getHeaderViewsCount())).getGuestid());

        ((EditText) screen.findViewById(R.id.field_search)).setText("");
        ((RadioButton) screen.findViewById(R.id.rdo_type_2)).setChecked(true);
        assertEquals("共 1 条", found.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pull_refresh_list_net).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pull_refresh_list).getVisibility());
    }
}
