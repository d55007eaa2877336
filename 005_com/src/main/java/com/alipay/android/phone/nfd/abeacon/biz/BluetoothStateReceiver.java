package com.alipay.android.phone.nfd.abeacon.biz;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.nfd.abeacon.api.BluetoothListener;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;

/**
 * Tells the listener of enableBluetooth, once, that the adapter has come on.
 */
final class BluetoothStateReceiver extends BroadcastReceiver {
    final BeaconServiceImpl service;

    BluetoothStateReceiver(BeaconServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        LogUtil.log(BeaconServiceImpl.TAG, "bluetooth state:" + state);
        if (state == BluetoothAdapter.STATE_ON) {
            BluetoothListener listener = service.bluetoothListener;
            service.bluetoothListener = null;
            if (listener != null) {
                listener.onBluetoothEnabled();
            }
        }
    }
}
