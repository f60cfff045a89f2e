package com.evlevia.hlystaff.printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** A Bluetooth printer under Robolectric: pair it, then read what reached its socket. */
public final class PrinterTestSupport {

    public static final String MAC = "00:11:22:33:44:55";

    /**
     * What the printer's socket received. The shadow socket's own sink is a 1 KB pipe that blocks a
     * larger label, so the socket writes here instead (setOutputStream takes a PipedOutputStream).
     */
    public static class SocketBytes extends PipedOutputStream {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override
        public synchronized void write(int b) {
            bytes.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        @Override
        public void flush() {
        }

        /** The bytes as text, decoded as the label and receipt commands encode it. */
        public synchronized String text() {
            return new String(bytes.toByteArray(), Charset.forName("GB18030"));
        }
    }

    /** Pairs a printer at mac and returns what its Bluetooth socket receives from now on. */
    public static SocketBytes pairPrinter(String mac) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        SocketBytes out = new SocketBytes();
        shadowOf(printerSocket(mac)).setOutputStream(out);
        return out;
    }

    /**
     * Robolectric hands every RFCOMM request of a test the same socket, this one. Once closed it
     * stays closed (connect fails): call ShadowBluetoothDevice.reset() and pairPrinter again.
     */
    public static BluetoothSocket printerSocket(String mac) throws IOException {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** Runs the main looper until done holds: ports open on ThreadPool's thread. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
