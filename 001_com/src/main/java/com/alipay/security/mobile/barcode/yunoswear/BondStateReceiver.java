/*
 * Waits for a pairing started by BTManager.connect to finish, then repeats that connect request
 * for the now-bonded device. The manager registers this receiver and stores the request in
 * mConnectRequestInfo. When the matching device reports bonded, the receiver reissues the connect,
 * unregisters itself and clears the request.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;

class BondStateReceiver extends BroadcastReceiver {
    final BTManager manager;

    BondStateReceiver(BTManager btmanager) {
        manager = btmanager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceiveBody(this, context, intent, null);
    }

    /**
     * The body takes the receiver as an explicit argument, and onReceive passes null for the join
     * point.
     */
    static final void onReceiveBody(BondStateReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
        final BTManager manager = receiver.manager;
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
                -1);
            int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
            new StringBuilder("device name=").append(device.getName()).append(", device address=")
                    .append(device.getAddress()).append(", bondState=").append(bondState)
                    .append(", previousBondState=").append(previousBondState);
            // Other bond states, and broadcasts for other devices, are ignored and leave the
            // receiver registered for later broadcasts.
            if (bondState == BluetoothDevice.BOND_BONDED
                    && manager.mConnectRequestInfo!=null
                    && device.getAddress().equals(manager.mConnectRequestInfo.device.getAddress())) {
                // The device is now bonded, so this call goes down the branch that starts a
                // ConnectThread instead of pairing again.
                manager.connect(manager.mConnectRequestInfo.device, manager.mConnectRequestInfo.uuid,
                        manager.mConnectRequestInfo.secure);
                manager.mContext.unregisterReceiver(receiver);
                manager.mConnectRequestInfo = null;
            }
        }
    }
}
