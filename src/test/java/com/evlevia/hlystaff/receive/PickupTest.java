/*
 * Robolectric tests for the pick-up order screens, each starting logged in as 1001 with base data
 * downloaded. Orders are booked by cloning seed order 501 in the TestSupport store under a new id
 * and today's date. They are opened the way a user would: filter the pick-up list by id, tap the
 * single row, and build the detail screen from the intent it starts. The main test wires a paired
 * printer, the scale settings and a bound PrintService, then feeds a reading through the scale
 * socket and checks weights, fees, the saved order and the printed text. Other tests cover a
 * missing printer, a four-digit total, typing before the order loads, and the scale setting
 * screen.
 */
package com.evlevia.hlystaff.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityPreReceive;
import com.evlevia.hlystaff.ActivityPreReceiveDetail;
import com.evlevia.hlystaff.ActivitySettingScale;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.printer.PrinterTestSupport;
import com.evlevia.hlystaff.services.PrintService;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pick-up orders (揽收标签): list, weigh on the Bluetooth scale, cost, save and print; the scale setting. */
@RunWith(RobolectricTestRunner.class)
public class PickupTest {
    /**
     * Shared by the scale configured in the print test and the device bonded in the setting test,
     * so both compare against the same saved SHARE_SCALE_ADDRESS.
     */
    private static final String SCALE = "00:11:22:33:44:77";
    /**
     * Robolectric's application, used for SPUtil settings and for registering the service binding.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.login("1001", "123456");
        TestSupport.downloadBaseData();
    }

    /**
     * Reads a TextView under any view, such as a list row built from an adapter. The Activity
     * overload below searches the window's decor view.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A customer's order booked today, copied from the seed's first one. */
    private static void bookOrder(String id) {
        // The clone keeps seed order 501 unchanged. Setting idate to now is what makes the copy a
        // booking of today.
        JSONObject order = (JSONObject) TestSupport.store().find("pre_orders", "id", "501").clone();
        order.put("id", id);
        order.put("idate", DateUtil.getNow());
        // Added straight to the store's table, so the screens find it on their next query.
        TestSupport.store().table("pre_orders").add(order);
    }

    @Test
    public void pickUpOrderIsWeighedCostedSavedAndPrinted() throws Exception {
        bookOrder("9601");
        // pairPrinter returns a collector for the bytes the printer socket receives. Saving its
        // MAC under index 0 is how the screens find the printer.
        PrinterTestSupport.SocketBytes printer = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        SPUtil.saveMacToDB(app, 0, PrinterTestSupport.MAC);
        // what ActivitySettingScale saves
        SPUtil.saveConfig(app, "SHARE_USE_BLTH_SCALE", true, SPUtil.BOOLEAN_TYPE, true);
        SPUtil.saveConfig(app, "SHARE_SCALE_ADDRESS", SCALE, SPUtil.STRING_TYPE, true);
        // the system binds the screens to the print service
        PrintService service = Robolectric.setupService(PrintService.class);
        // The service is created here, and its binder is registered for the PrintService
        // component, so a bindService call from the screens receives this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), service.onBind(new Intent()));

        ActivityPreReceiveDetail detail = openDetail("9601");
        // Advancing the main looper 600 ms runs the screen's delayed work. The connect button then
        // switches to 断开.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.idle(() -> text(detail, R.id.btn_connect).equals("断开"));

        // Asking for a waybill number also fills the piece barcodes. With 3 pieces, the suffixes
        // 002 and 003 follow the main number, one per line.
        detail.findViewById(R.id.btn_get_awbno).performClick();
        TestSupport.idle(() -> !text(detail, R.id.field_awbno).isEmpty());
        String awbno = text(detail, R.id.field_awbno);
        assertEquals(awbno + "002\n" + awbno + "003", text(detail, R.id.field_barcode));

        // the scale sends its reading reversed, closed by "="
        Field socket = ActivityPreReceiveDetail.class.getDeclaredField("bluetoothSocket");
        // The screen's private socket is reached by reflection. The shadow's input feeder writes
        // into the stream the screen reads as scale input.
        socket.setAccessible(true);
        OutputStream scale = shadowOf((BluetoothSocket) socket.get(detail)).getInputStreamFeeder();
        // 3.2 reversed is 2.3, which must appear in fweight.
        scale.write("3.2=".getBytes());
        TestSupport.idle(() -> text(detail, R.id.field_fweight).equals("2.3"));

        // The weight button turns the 2.3 reading into a weight of 2.5. The fee button then gives
        // a total of 27, with charge 20.00 and insurance 6.00.
        detail.findViewById(R.id.btn_cal_weight).performClick();
        TestSupport.idle(() -> text(detail, R.id.field_weight).equals("2.5"));
        detail.findViewById(R.id.btn_cal_fee).performClick();
        TestSupport.idle(() -> text(detail, R.id.field_grossfee).equals("27"));
        assertEquals("20.00", text(detail, R.id.field_charge));
        assertEquals("6.00", text(detail, R.id.field_insurancefee));

        ((EditText) detail.findViewById(R.id.field_fdep)).setText("株洲");
        ((CheckBox) detail.findViewById(R.id.cbk_label)).setChecked(true);
        ((CheckBox) detail.findViewById(R.id.cbk_receipt)).setChecked(false);
        detail.findViewById(R.id.btn_print).performClick();
        // Waits until the printed text splits into four parts around PRINT 1,1, the sign that
        // printing finished.
        TestSupport.idle(() -> printer.text().split("PRINT 1,1").length == 4);

        // Printing also saved the order: state 已交运, the fetched awbno, the typed departure, both
        // weights and the total.
        JSONObject saved = TestSupport.store().find("pre_orders", "id", "9601");
        assertEquals("已交运", saved.getString("state"));
        assertEquals(awbno, saved.getString("awbno"));
        assertEquals("株洲", saved.getString("fdep"));
        assertEquals("2.3", saved.getString("fweight"));
        assertEquals("2.5", saved.getString("weight"));
        assertEquals("27", saved.getString("grossfee"));
        String labels = printer.text();
        // Each of the three codes must appear as a quoted field ending a command line.
        for (String code : new String[]{awbno, awbno + "002", awbno + "003"}) {
            assertTrue(labels, labels.contains(",\"" + code + "\"\r\n"));
        }
        assertTrue(labels, labels.contains("\"3-3\""));
        assertTrue(labels, labels.contains("\"北京\""));

        // Clearing the running flag and closing the feeder let the screen stop reading the scale
        // once the test ends.
        detail.mIsRunning = false;
        scale.close();
    }

    /** Opens the booked order id from the pick-up list, as the user taps its row. */
    private static ActivityPreReceiveDetail openDetail(String id) {
        // The total label fills after the list's first load, so the scan waits for the data to
        // arrive.
        ActivityPreReceive list = Robolectric.buildActivity(ActivityPreReceive.class).setup().get();
        TestSupport.idle(() -> !text(list, R.id.txt_totalcount).isEmpty());
        ReceiveTest.scan(list.findViewById(R.id.field_awbno), id);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Scanning the id filters the list. 共 1  记录, with its two spaces, is the exact total text
        // for one hit.
        TestSupport.idle(() -> text(list, R.id.txt_totalcount).equals("共 1  记录"));
        // Header views take the first positions, so the first order row sits at
        // getHeaderViewsCount(). The click passes that position with a view built by the adapter.
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, 0);
        // The list only records the intent to start the detail screen, so the test builds the
        // activity from it. field_pc reaching 3 shows the order's pieces have loaded.
        ActivityPreReceiveDetail detail = Robolectric.buildActivity(ActivityPreReceiveDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestSupport.idle(() -> text(detail, R.id.field_pc).equals("3"));
        return detail;
    }

    /**
     * No printer MAC is saved here. Opening the screen and tapping connect each toast for the port
     * setup, and print reports the printer as not connected.
     */
    @Test
    public void withNoPrinterSetConnectAndPrintAskForIt() {
        bookOrder("9602");
        ActivityPreReceiveDetail detail = openDetail("9602");
        assertEquals("请先配置好端口信息", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.btn_connect).performClick();
        assertEquals("请先配置好端口信息", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.btn_print).performClick();
        assertEquals("打印机未连接！！！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTotalOfAThousandOrMoreIsSavedAsAPlainNumber() {
        bookOrder("9603");
        ActivityPreReceiveDetail detail = openDetail("9603");
        detail.findViewById(R.id.btn_get_awbno).performClick();
        TestSupport.idle(() -> !text(detail, R.id.field_awbno).isEmpty());
        ((EditText) detail.findViewById(R.id.field_charge)).setText("1200");
        assertEquals("1200", text(detail, R.id.field_grossfee));
        detail.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> "已交运".equals(TestSupport.store().find("pre_orders", "id", "9603").getString("state")));
        assertEquals("1200", TestSupport.store().find("pre_orders", "id", "9603").getString("grossfee"));
    }

    @Test
    public void aFeeTypedBeforeTheOrderHasLoadedLeavesTheScreenWorking() {
        bookOrder("9604");
        ActivityPreReceiveDetail detail;
        // the stand-in answers only once it has its lock back, so the typing comes first
        synchronized (TestSupport.store()) {
            // The fee is typed while the order load is held back. Once the block ends, the screen
            // must still finish loading, with field_pc reaching 3.
            detail = Robolectric.buildActivity(ActivityPreReceiveDetail.class,
                    new Intent(app, ActivityPreReceiveDetail.class).putExtra("id", "9604")).setup().get();
            ((EditText) detail.findViewById(R.id.field_charge)).setText("12");
        }
        // Copied into an effectively final local so the lambda can read it.
        ActivityPreReceiveDetail screen = detail;
        TestSupport.idle(() -> text(screen, R.id.field_pc).equals("3"));
    }

    @Test
    public void scaleSettingSavesTheChosenDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice scale = adapter.getRemoteDevice(SCALE);
        shadowOf(scale).setName("电子秤A");
        shadowOf(adapter).setBondedDevices(Collections.singleton(scale));

        ActivitySettingScale setting = Robolectric.buildActivity(ActivitySettingScale.class).setup().get();
        setting.findViewById(R.id.tgb_blth).performClick();
        ListView devices = setting.findViewById(R.id.listview);
        // Row 0 is the only bonded device, listed once the toggle is on.
        View row = devices.getAdapter().getView(0, null, devices);
        assertEquals("电子秤A", text(row, R.id.tvOperationItem));
        row.findViewById(R.id.btTestConnect).performClick();

        // Test-connect saves the address, switches the scale on and toasts its name.
        assertEquals(SCALE, SPUtil.readString(app, "SHARE_SCALE_ADDRESS"));
        assertTrue(SPUtil.readBoolean(app, "SHARE_USE_BLTH_SCALE"));
        assertEquals("电子秤：电子秤A", ShadowToast.getTextOfLatestToast());
    }
}
