/*
 * Manages two Bluetooth printer slots whose index is both the DeviceConnFactoryManager id and the
 * key of the saved MAC. The list rows read each slot's saved MAC and its states entry. connect
 * closes a live manager in that slot, builds a new one from the saved MAC and opens it on
 * ThreadPool. The receiver registered in onCreate turns the DEVICE_ID and STATE broadcasts into
 * states text and redraws the list. printTest sends only through a manager that is already
 * connected, and onDestroy unregisters the receiver and closes every port.
 */
package com.evlevia.hlystaff.printer;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.util.StringUtils;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer setting (打印设置, from the home menu): one row per printer slot, 0 the label printer
 * and 1 the receipt printer, which the print screens read back with SPUtil.readMacFromDB. Tapping
 * a row lists the bonded Bluetooth devices; the chosen one is saved for that slot and connected.
 * "连接" reconnects the saved printers; the print buttons print a test label or receipt.
 */
public class ConnMoreDevicesActivity extends AppCompatActivity {

    /**
     * The array index is the slot id. Its length bounds the adapter rows, the reconnect loop and
     * the receiver's id check.
     */
    private static final String[] SLOTS = {"标签打印机", "票据打印机"};
    /**
     * Status text per slot, changed only by the receiver. It starts as "未连接" for each new activity
     * instance.
     */
    private final String[] states = {"未连接", "未连接"};
    private BaseAdapter printerAdapter;
    private EditText et_print_counts;
    /**
     * A field so that the dialog's item and scan listeners, created before the dialog exists, can
     * dismiss it when tapped after show().
     */
    AlertDialog devicesDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connmoredivices);
        et_print_counts = (EditText) findViewById(R.id.et_print_counts);
        findViewById(R.id.btnConnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int slot = 0; slot < SLOTS.length; slot++) {
                    // An empty string means no printer is saved for that slot, so that slot is not
                    // connected.
                    if (!"".equals(SPUtil.readMacFromDB(getApplicationContext(), slot))) {
                        connect(slot);
                    }
                }
            }
        });
        findViewById(R.id.btnPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printTest(0);
            }
        });
        findViewById(R.id.btnPrintReceipt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printTest(1);
            }
        });

        printerAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return SLOTS.length;
            }

            @Override
            public Object getItem(int position) {
                return SLOTS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is refilled rather than inflated again.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_printer_list, parent, false);
                ((ImageView) row.findViewById(R.id.ivOperationItem)).setImageResource(R.mipmap.ic_printer);
                ((TextView) row.findViewById(R.id.tvOperationItem)).setText(SLOTS[position]);
                String mac = SPUtil.readMacFromDB(getApplicationContext(), position);
                ((TextView) row.findViewById(R.id.tvInfo)).setText("".equals(mac) ? "未设置" : mac + "  " + states[position]);
                // The per-row test button is hidden; connecting happens through a row tap or "连接".
                row.findViewById(R.id.btTestConnect).setVisibility(View.GONE);
                return row;
            }
        };
        ListView lv_printer_lists = (ListView) findViewById(R.id.lv_printer_lists);
        lv_printer_lists.setAdapter(printerAdapter);
        lv_printer_lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showBondedDevices(position);
            }
        });
        // Must stay paired with the unregisterReceiver in onDestroy.
        registerReceiver(receiver, new IntentFilter(DeviceConnFactoryManager.ACTION_CONN_STATE));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // the print screens open their own connection
        DeviceConnFactoryManager.closeAllPort();
        super.onDestroy();
    }

    /** The bonded Bluetooth devices; the one tapped becomes the slot's printer. */
    private void showBondedDevices(final int slot) {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter, or with Bluetooth off, gets a toast and no dialog.
        if (bluetooth == null || !bluetooth.isEnabled()) {
            Utils.toast(this, "请先打开蓝牙");
            return;
        }
        // Copies the bonded set into a list so that a tapped position picks the device at the same
        // index as its label in names.
        final List<BluetoothDevice> devices = new ArrayList<>(bluetooth.getBondedDevices());
        List<String> names = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            // Each label is the name, a line break, then the address; a device with no name shows
            // only its address.
            names.add((device.getName() == null ? "" : device.getName() + "\n") + device.getAddress());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_bluetooth_list, null);
        ListView lvPairedDevices = (ListView) view.findViewById(R.id.lvPairedDevices);
        lvPairedDevices.setAdapter(new ArrayAdapter<>(this, R.layout.bluetooth_device_name_item, names));
        lvPairedDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The MAC is saved before connect because connect reads the slot's address back
                // from SPUtil.
                devicesDialog.dismiss();
                SPUtil.saveMacToDB(getApplicationContext(), slot, devices.get(position).getAddress());
                connect(slot);
            }
        });
        // a printer not yet paired is paired in the system's Bluetooth settings
        view.findViewById(R.id.btBluetoothScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devicesDialog.dismiss();
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
        // The dialog is titled with the slot's name, such as "标签打印机" for slot 0.
        devicesDialog = new AlertDialog.Builder(this).setTitle(SLOTS[slot]).setView(view).create();
        devicesDialog.show();
    }

    /** Opens the slot's saved printer on the pool; the state comes back as a broadcast. */
    private void connect(int slot) {
        // The managers array is indexed by slot id, the same id given to setId below.
        DeviceConnFactoryManager old = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[slot];
        // A connected manager in the slot is closed before a new one is built for the same id.
        if (old != null && old.getConnState()) {
            old.closePort(slot);
        }
        final DeviceConnFactoryManager manager = new DeviceConnFactoryManager.Build().setId(slot)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(SPUtil.readMacFromDB(getApplicationContext(), slot)).build();
        // openPort runs on a pool thread, so the UI thread does not wait on it; its outcome
        // reaches the screen only through the receiver's broadcast.
        ThreadPool.getInstantiation().addTask(new ThreadFactoryBuilder("ConnMoreDevicesActivity").newThread(new Runnable() {
            @Override
            public void run() {
                manager.openPort();
            }
        }));
    }

    /** A test label (slot 0) or receipt (slot 1), et_print_counts copies. */
    private void printTest(int slot) {
        DeviceConnFactoryManager manager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[slot];
        // Nothing is sent unless the slot has a manager that reports itself connected; otherwise
        // the user gets a toast.
        if (manager == null || !manager.getConnState()) {
            Utils.toast(this, getString(R.string.str_cann_printer));
            return;
        }
        // The copy count is at least 1, so an entry of "0" or "-2" still prints one copy.
        int copies = Math.max(1, StringUtils.toInt(et_print_counts.getText().toString(), 1));
        String mac = SPUtil.readMacFromDB(getApplicationContext(), slot);
        if (slot == 0) {
            LabelCommand tsc = new LabelCommand();
            // The label layout is set first (size, gap, direction, reference), then the buffer is
            // cleared before the text and barcode are drawn.
            tsc.addSize(75, 50);
            tsc.addGap(2);
            tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
            tsc.addReference(0, 0);
            tsc.addCls();
            tsc.addText(20, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "打印测试");
            tsc.addText(20, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印机：" + mac);
            tsc.add1DBarcode(20, 180, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.EANBEL,
                    LabelCommand.ROTATION.ROTATION_0, 3, 6, "1234567890");
            // The label's copy count goes into the single print command.
            tsc.addPrint(1, copies);
            manager.sendDataImmediately(tsc.getCommand());
        } else {
            EscCommand esc = new EscCommand();
            // Receipt copies come from repeating the whole block; copies = 3 sends three
            // initialize, text and feed blocks in one write.
            for (int i = 0; i < copies; i++) {
                esc.addInitializePrinter();
                esc.addText("打印测试\n");
                esc.addText("打印机：" + mac + "\n");
                // Three lines are fed after each copy.
                esc.addPrintAndFeedLines((byte) 3);
            }
            manager.sendDataImmediately(esc.getCommand());
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id reads as -1, and it is dropped along with any id outside the two slots.
            int slot = intent.getIntExtra(DeviceConnFactoryManager.DEVICE_ID, -1);
            if (slot < 0 || slot >= SLOTS.length) {
                return;
            }
            // Connecting, connected and failed each get their own text; any other code, including
            // a missing state of -1, shows as disconnected.
            switch (intent.getIntExtra(DeviceConnFactoryManager.STATE, -1)) {
                case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                    states[slot] = getString(R.string.connecting);
                    break;
                case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                    states[slot] = getString(R.string.str_conn_state_connected);
                    break;
                case DeviceConnFactoryManager.CONN_STATE_FAILED:
                    states[slot] = getString(R.string.str_conn_fail);
                    break;
                default:
                    states[slot] = getString(R.string.str_conn_state_disconnect);
                    break;
            }
            // Redraws the rows so the new state text appears next to the slot's MAC.
            printerAdapter.notifyDataSetChanged();
        }
    };
}
