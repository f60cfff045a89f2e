/*
 * Lets the user switch a stored Bluetooth-scale flag on or off, and lists nearby Bluetooth
 * devices. onCreate fills the shared bluetoothDevices list with already-bonded devices and gives
 * that list to ScaleAdapter. It then registers one receiver for both device-found and
 * discovery-finished broadcasts. onClick_Search starts a scan, and each found device that is not
 * bonded is appended to the same list, so bonded entries come first. Each row is a map with keys
 * "img", "titel" and "info" holding an icon resource, the device name and the address.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.evlevia.hlystaff.adapter.ScaleAdapter;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ActivitySettingScale extends Activity {


    private ListView listview;
    private BluetoothAdapter mBluetoothAdapter;
    private ScaleAdapter arrayAdapter;
    /**
     * Backing list shared with arrayAdapter; rows are added to it in place, so the adapter has to
     * be told after each later change.
     */
    private List<Map<String, Object>> bluetoothDevices = new ArrayList<>();
    private ToggleButton tgb_blth;
    private BluetoothDevice selectDevice;

    private final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    private final String NAME = "Bluetooth_Socket";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting_scale);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        listview = (ListView) findViewById(R.id.listview);
        arrayAdapter = new ScaleAdapter(ActivitySettingScale.this, bluetoothDevices);
        listview.setAdapter(arrayAdapter);
        // The toggle's starting state is read from "SHARE_USE_BLTH_SCALE" and defaults to false
        // when nothing has been saved yet.
        boolean b = SPUtil.readBoolean(ActivitySettingScale.this, "SHARE_USE_BLTH_SCALE", false);
        tgb_blth = (ToggleButton) findViewById(R.id.tgb_blth);
        tgb_blth.setChecked(b);
        tgb_blth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs after the toggle has already flipped, so isChecked gives the new state and
                // the stored value matches what is shown.
                SPUtil.saveConfig(ActivitySettingScale.this, "SHARE_USE_BLTH_SCALE", tgb_blth.isChecked(), 2, true);
            }
        });
        Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
        if (devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                Map<String, Object> temp = new HashMap<String, Object>();
                temp.put("img", R.mipmap.ic_printer);
                temp.put("titel", device.getName());
                temp.put("info", device.getAddress());
                bluetoothDevices.add(temp);
            }
        }
        // The same receiver is registered under two filters, so onReceive has to check the action
        // to tell the broadcasts apart.
        IntentFilter filter1 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter1);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(receiver, filter);

    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are already in the list
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    Map<String, Object> temp = new HashMap<String, Object>();
                    temp.put("img", R.mipmap.ic_printer);
                    temp.put("titel", device.getName());
                    temp.put("info", device.getAddress());
                    bluetoothDevices.add(temp);
                    // The list was changed in place, so the adapter must be notified before the
                    // new row can appear.
                    arrayAdapter.notifyDataSetChanged();

                }
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {

            }
        }

    };


    /**
     * Cancels any scan already running so that each press starts a new one; results arrive through
     * the receiver, and earlier rows are not cleared, so repeated searches keep appending.
     */
    public void onClick_Search(View view) {
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }
}
