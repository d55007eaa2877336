/*
 * Stand-in for the pay engine's bracelet screen (the engine's bracelet pay channel and the link to
 * the bracelet are not rebuilt). It holds the state that the screen's receivers read and change:
 * the device lists and their adapter, the dialogs, the pay's protocol, trade and result code. No
 * bracelet can be reached: the screen closes as it opens, and a scan finds no device.
 */
package com.alipay.android.app.hardwarepay.bracelet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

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
        finish();
    }

    /** No bracelet link here: no scan starts, so no device is added to the lists. */
    void startScan() {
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
