package com.alipay.android.app.hardwarepay.bracelet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bracelet screen of bracelet pay: the lists of scanned, bound and connected bracelets, the
 * Bluetooth it needs turned on, and the pay's protocol, trade (extras "protocolVersion" and
 * "bizId") and result code. The bracelet itself cannot be reached from this program: a scan reports
 * it as unreachable and the screen closes.
 */
public class HardwareHandleActivity extends Activity {
    List<DeviceInfo2> scannedDevices;
    List<DeviceInfo2> boundDevices;
    List<DeviceInfo2> connectedDevices;
    BaseAdapter deviceAdapter;
    Dialog dialog;
    Dialog bluetoothDialog;
    BroadcastReceiver stateReceiver;
    final Object installLock = new Object();
    String protocolVersion;
    int bizId;
    int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        protocolVersion = intent.getStringExtra("protocolVersion");
        bizId = intent.getIntExtra("bizId", 0);

        scannedDevices = new ArrayList<DeviceInfo2>();
        boundDevices = new ArrayList<DeviceInfo2>();
        connectedDevices = new ArrayList<DeviceInfo2>();
        deviceAdapter = new DeviceAdapter();
        ListView list = new ListView(this);
        list.setAdapter(deviceAdapter);
        setContentView(list);

        stateReceiver = new DeviceStateReceiver(this);
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addDataScheme("package");
        registerReceiver(stateReceiver, packageFilter);

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth == null) {
            LogUtils.record(4, "HardwareHandleActivity", "no bluetooth");
            showFailure();
        } else if (bluetooth.isEnabled()) {
            startScan();
        } else {
            // The system asks to turn Bluetooth on; DeviceStateReceiver starts the scan then.
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    @Override
    protected void onDestroy() {
        if (bluetoothDialog != null && bluetoothDialog.isShowing()) {
            bluetoothDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            unregisterReceiver(stateReceiver);
        } catch (IllegalArgumentException e) {
            // DeviceStateReceiver has unregistered itself already.
        }
        super.onDestroy();
    }

    /** The scan runs on the bracelet's link, which this program does not have: unreachable. */
    void startScan() {
        LogUtils.record(4, "HardwareHandleActivity", "bracelet not reachable, no scan for trade " + bizId);
        showFailure();
    }

    private void showFailure() {
        Toast.makeText(this, getString(ResUtils.getStringId("alipaywallet_hp_hd_pay_failure")), Toast.LENGTH_SHORT).show();
        finish();
    }

    /** The scanned and the connected bracelets, by name. */
    private class DeviceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return scannedDevices.size() + connectedDevices.size();
        }

        @Override
        public DeviceInfo2 getItem(int position) {
            int scanned = scannedDevices.size();
            return position < scanned ? scannedDevices.get(position) : connectedDevices.get(position - scanned);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(HardwareHandleActivity.this);
            DeviceInfo2 device = getItem(position);
            view.setText(device.name != null ? device.name : device.address);
            return view;
        }
    }

    /** One bracelet in the screen's lists: its address, name and detail. */
    class DeviceInfo2 {
        private String address;
        private String name;
        private String detail;

        String getAddress() {
            return address;
        }

        void setAddress(String address) {
            this.address = address;
        }

        void setName(String name) {
            this.name = name;
        }

        void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
