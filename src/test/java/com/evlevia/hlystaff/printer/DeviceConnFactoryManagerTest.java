/*
 * Tests a Bluetooth label printer connection end to end under Robolectric: each test pairs a
 * simulated printer, builds a DeviceConnFactoryManager for id 0 and opens its port, then checks
 * two things, the connect-state broadcasts collected by the receiver from setUp and the bytes that
 * reached the printer's socket. One test sends a full label and compares the exact command text.
 * Another replaces a connection while it is still connecting. A third closes the shadow socket
 * first, so the connect fails and nothing is written. Because the broadcasts arrive through the
 * main looper, each test idles that looper until the expected count is reached before asserting.
 */
package com.evlevia.hlystaff.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.printer.command.LabelCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Pair: PrinterTestSupport.pairPrinter(MAC) pairs a printer with ShadowBluetoothAdapter and returns
// the SocketBytes that its shadow Bluetooth socket writes to; the screen connects to MAC as saved.
// Read: PrinterTestSupport.idleUntil(...) while the port opens, then out.text() is what was printed.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceConnFactoryManagerTest {

    /** "state/id" of each connect-state broadcast. */
    private final List<String> states = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        // Records every action_connect_state broadcast in arrival order as "state/id", with -1 for
        // a missing extra, so the tests can compare plain strings.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getIntExtra("state", -1) + "/" + intent.getIntExtra("id", -1));
            }
        }, new IntentFilter("action_connect_state"));
    }

    /**
     * The port opens on a ThreadPool task while idleUntil keeps running the main looper that
     * delivers the broadcasts. It returns once two broadcasts have arrived, whether the connect
     * succeeded or failed, or once idleUntil gives up waiting.
     */
    private DeviceConnFactoryManager openLabelPrinter() throws InterruptedException {
        new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(PrinterTestSupport.MAC).build();
        ThreadPool.getInstantiation().addTask(new ThreadFactoryBuilder("test").newThread(
                () -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort()));
        PrinterTestSupport.idleUntil(() -> states.size() == 2);
        return DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
    }

    @Test
    public void printsLabelToPairedPrinter() throws Exception {
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        DeviceConnFactoryManager printer = openLabelPrinter();
        // A successful open on id 0 yields exactly "288/0" and then "1152/0".
        assertEquals(Arrays.asList("288/0", "1152/0"), states);
        assertTrue(printer.getConnState());

        // Builds a 75 by 50 label with text, an EAN128 barcode and a QR code. The QR line is
        // appended as a raw string with utf-8, while the other commands come from the LabelCommand
        // builders.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addCls();
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "单号：A100");
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 2, 2, "A100");
        tsc.addStrToCommand("QRCODE 0,40," + LabelCommand.EEC.LEVEL_L + ",6,A,"
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"A100\"\r\n", "utf-8");
        tsc.addPrint(1, 1);
        printer.sendDataImmediately(tsc.getCommand());

        // Shows how each builder call becomes a command. BACKWARD becomes DIRECTION 1,0,
        // SIMPLIFIED_CHINESE becomes "TSS24.BF2", READABEL.DISABLE becomes the first 0 after the
        // height, and each command ends with \r\n.
        assertEquals("SIZE 75 mm,50 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 1,0\r\nCLS\r\n"
                + "TEXT 20,280,\"TSS24.BF2\",0,1,2,\"单号：A100\"\r\n"
                + "BARCODE 20,40,\"EAN128\",80,0,0,2,2,\"A100\"\r\n"
                + "QRCODE 0,40,L,6,A,0,\"A100\"\r\nPRINT 1,1\r\n", out.text());

        // Closing all ports adds a third broadcast, "144/0", and leaves getConnState false.
        DeviceConnFactoryManager.closeAllPort();
        PrinterTestSupport.idleUntil(() -> states.size() == 3);
        assertEquals("144/0", states.get(2));
        assertFalse(printer.getConnState());
    }

    @Test
    public void aConnectionReplacedWhileConnectingIsClosedAndReportsNothing() throws Exception {
        PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build().setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(PrinterTestSupport.MAC);
        DeviceConnFactoryManager first = build.build();
        // Both builds use id 0, so the second one replaces the first before first.openPort() runs.
        build.build();  // 连接 pressed again before the first attempt got through
        first.openPort();
        // Only the first broadcast comes. The replaced connection reports no outcome, stays
        // unconnected and leaves the shared shadow socket closed.
        PrinterTestSupport.idleUntil(() -> states.size() == 1);
        assertEquals(Arrays.asList("288/0"), states);
        assertFalse(first.getConnState());
        assertFalse(PrinterTestSupport.printerSocket(PrinterTestSupport.MAC).isConnected());
    }

    @Test
    public void printerOutOfReachReportsFailure() throws Exception {
        PrinterTestSupport.SocketBytes out = PrinterTestSupport.pairPrinter(PrinterTestSupport.MAC);
        // the shadow socket refuses to connect once closed
        PrinterTestSupport.printerSocket(PrinterTestSupport.MAC).close();
        // Because the socket was closed before the open, the second broadcast is "576/0" instead
        // of "1152/0".
        DeviceConnFactoryManager printer = openLabelPrinter();
        assertEquals(Arrays.asList("288/0", "576/0"), states);
        assertFalse(printer.getConnState());

        LabelCommand tsc = new LabelCommand();
        tsc.addPrint(1, 1);
        // Sending over the failed connection writes nothing to the socket, so out stays empty.
        printer.sendDataImmediately(tsc.getCommand());
        assertEquals("", out.text());
    }
}
