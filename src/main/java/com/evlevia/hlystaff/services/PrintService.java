/*
 * Bound service that manages a Bluetooth label printer through slot 0 of
 * DeviceConnFactoryManager's shared array. onCreate reads the saved MAC address for slot 0; when
 * there is none it shows a toast and returns before the receiver is registered or anything is
 * scheduled. Otherwise it builds the slot, registers a receiver for connection-state, detach,
 * Bluetooth-disconnect and USB-permission broadcasts, and 500 ms later posts message 1, which
 * toggles the port. Clients bind through MyBinder, may set a Callback for raw state codes and send
 * TSC label commands with printTSC. mHandler turns disconnects into port closes and reconnect()
 * requests into toggles.
 */
package com.evlevia.hlystaff.services;

import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.SPUtil;
import com.printer.command.LabelCommand;

import java.util.Random;
import java.util.Vector;

public class PrintService extends Service {

    private static final String DEBUG_TAG = "PrintService";
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 0x11;
    private ThreadPool threadPool;
    private String usbName;
    private PendingIntent mPermissionIntent;
    private UsbManager usbManager;
    /**
     * Indexed by printer id; the code reads a slot after calling Build.build() with the same id,
     * relying on that call to fill it.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Slot id of the label printer; it matches the index 0 hard-coded throughout the handler and
     * printTSC(LabelCommand).
     */
    public final static int printer_lbl = 0;
    private final Random generator = new Random();

    /**
     * Gets the raw state int from each action_connect_state broadcast before any toast is shown,
     * or -1 when that extra is absent.
     */
    public interface Callback {
        void onStatusChange(int i);
    }

    private Callback callback;

    /**
     * Set to printer_lbl in onCreate and passed as arg1 of message 1, which the handler does not
     * read.
     */
    private int mPrinterId = 0;

    public class MyBinder extends Binder {
        public PrintService getService() {
            return PrintService.this;
        }
    }

    /**
     * A single binder per service instance, so every bound client gets this same PrintService.
     */
    private MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("xqd", "BindService -> onBind, Thread: " + Thread.currentThread().getName());
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i("xqd", "BindService -> onUnbind, from:" + intent.getStringExtra("from"));
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("xqd", "BindService -> onCreate, Thread: " + Thread.currentThread().getName());

        usbManager = (UsbManager) getSystemService(USB_SERVICE);

        threadFactoryBuilder = new ThreadFactoryBuilder("PrintService");

        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        mPrinterId = printer_lbl;

        String mac_adress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        // An empty MAC means no printer is configured; the early return also skips
        // registerReceiver, which is why onDestroy catches the unregister failure.
        if (mac_adress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build();
        build.setId(printer_lbl);
        build.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
        build.setMacAddress(mac_adress);
        build.build();


        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("com.android.example.USB_PERMISSION");
        registerReceiver(receiver, filter);
        Message message = new Message();
        Message message1 = new Message();
        message1.what = 1;
        message1.arg1 = mPrinterId;
        // Posts the first connection toggle half a second after creation; since slot 0 was just
        // built, it normally takes the open branch.
        mHandler.sendMessageDelayed(message1, 500);

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "action_connect_state":
                    // A missing extra yields -1, which matches none of the cases below and so only
                    // reaches the callback.
                    int state = intent.getIntExtra("state", -1);
                    if (callback != null) {
                        callback.onStatusChange(state);
                    }
                    switch (state) {
                        case 144:// 已断开
                            Utils.toast(PrintService.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:// 连接中
                            Utils.toast(PrintService.this, getString(R.string.connecting));
                            break;
                        case 1152:// 已连接
                            Utils.toast(PrintService.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576:// 连接失败
                            Utils.toast(PrintService.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // Any USB detach or Bluetooth ACL disconnect, whichever device it concerns,
                    // closes slot 0's port through message 7.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                // The permission result is only logged; execution then runs on into the default
                // branch, which does nothing.
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                // 用户已授予此应用访问权限
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                default:
                    break;
            }
        }
    };


    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the service
     * (the main thread) and handleMessage runs there.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 7:// 设备断开后关闭端口
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                    }
                    break;
                case 1:// 切换连接状态
                    // Returning true marks the message as handled when there is no slot to toggle.
                    if (deviceConnFactoryManagers[0] == null) {
                        return true;
                    }
                    // Toggle: a connected port is closed inline, while openPort is handed to the
                    // thread pool so it runs off the main thread.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));

                    }
                    break;
                // Message 10 builds slot 0 from the saved MAC when it is empty; with no saved MAC
                // it returns false and changes nothing.
                case 10:
                    if (deviceConnFactoryManagers[0] == null) {
                        String mac_adress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        if (mac_adress.equals("")) {
                            return false;
                        }

                        DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build();
                        build.setId(printer_lbl);
                        build.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
                        build.setMacAddress(mac_adress);
                        build.build();
                    }

                    deviceConnFactoryManagers[0].getConnState();
                    break;
            }
            return false;
        }
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start commands do nothing, and the system will not recreate the service after killing
        // it; its work comes through binding.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Drops a pending delayed toggle, so message 1 posted in onCreate cannot reopen a port
        // after the service is destroyed.
        mHandler.removeMessages(1);
        try {
            // Failures while closing ports are caught, so unregistering the receiver below still
            // runs.
            DeviceConnFactoryManager.closeAllPort();
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        try {

            if (receiver != null) {
                // unregisterReceiver throws IllegalArgumentException when onCreate returned early
                // and never registered; that case is only logged.
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        super.onDestroy();
    }

    public void setCallback(Callback c) {
        callback = c;
    }

    /**
     * Sends the command's byte vector straight to the slot-0 printer; the slot must have been
     * built first.
     */
    public void printTSC(LabelCommand command) {
        Vector<Byte> datas = command.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }

    /**
     * printid indexes the shared array directly, so it must be a valid slot whose manager has been
     * built.
     */
    public void printTSC(int printid, LabelCommand command) {
        Vector<Byte> datas = command.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printid].sendDataImmediately(datas);
    }

    /**
     * Posts message 1 with no delay: a connected slot 0 is closed, a disconnected one is opened on
     * the pool.
     */
    public void reconnect() {
        Message message = new Message();
        Message message1 = new Message();
        message1.what = 1;
        message1.arg1 = mPrinterId;
        mHandler.sendMessage(message1);
    }

    /**
     * Builds the slot from the saved MAC when it is empty, then reports true only when a manager
     * exists and says it is connected; with no saved MAC it returns false.
     */
    public boolean queryStatus(int printid) {
        if (deviceConnFactoryManagers[printid] == null) {
            String mac_adress = SPUtil.readMacFromDB(getApplicationContext(), printid);
            if (!mac_adress.equals("")) {
                DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build();
                build.setId(printid);
                build.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
                build.setMacAddress(mac_adress);
                build.build();
            }
        }

        return deviceConnFactoryManagers[printid] != null && deviceConnFactoryManagers[printid].getConnState();
    }


    /**
     * Toggles slot 0 like message 1, but both the open and the close run on the thread pool; it
     * returns without change when no MAC is saved.
     */
    void connectOrDisConnectToDevice(boolean isOpen) {

        String mac_adress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (mac_adress.equals("")) {
            return;
        }

        if (deviceConnFactoryManagers[0] == null) {
            DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build();
            build.setId(printer_lbl);
            build.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
            build.setMacAddress(mac_adress);
            build.build();
        }

        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }
}
