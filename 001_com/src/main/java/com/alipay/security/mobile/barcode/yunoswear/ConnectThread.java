/*
 * Makes one outgoing RFCOMM connection attempt on its own thread and reports the result to the
 * BTManager. The constructor only creates the socket, secure or insecure. run stops discovery and
 * blocks in connect. It then calls connectionFailed, or hands the open socket to connected, which
 * starts the ConnectedThread.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * This thread runs while attempting to make an outgoing connection with a
 * device. It runs straight through; the connection either succeeds or fails.
 */
class ConnectThread extends Thread {
    private final BluetoothSocket mmSocket;
    private final BluetoothDevice mmDevice;
    private String mSocketType;
    final BTManager manager;

    public ConnectThread(BTManager btmanager, BluetoothDevice device, UUID uuid, boolean secure) {
        manager = btmanager;
        BluetoothSocket socket = null;
        mmDevice = device;
        mSocketType = secure ? "Secure" : "Insecure";

        try {
            if (secure) {
                socket = device.createRfcommSocketToServiceRecord(uuid);
            } else {
                socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            }
        } catch (IOException e) {
            new StringBuilder("Socket Type: ").append(mSocketType).append("create() failed");
        }
        // This is null when socket creation threw, and run then reports failure instead of trying
        // to connect.
        mmSocket = socket;
    }

    public void cancel() {
        if (mmSocket == null) {
            return;
        }
        try {
            mmSocket.close();
        } catch (IOException e) {
            new StringBuilder("close() of connect ").append(mSocketType).append(" socket failed");
        }
    }

    @Override
    public void run() {
        new StringBuilder("BEGIN mConnectThread SocketType:").append(mSocketType);
        setName((new StringBuilder("ConnectThread")).append(mSocketType).toString());
        // Discovery is stopped first because an active scan slows or disrupts the connection
        // attempt.
        manager.mAdapter.cancelDiscovery();
        if (mmSocket == null) {
            manager.connectionFailed(mmDevice);
            return;
        }
        try {
            mmSocket.connect();
        } catch (IOException e) {
            try {
                mmSocket.close();
            } catch (IOException closeException) {
                new StringBuilder("unable to close() ").append(mSocketType)
                        .append(" socket during connection failure");
            }
            manager.connectionFailed(mmDevice);
            return;
        }
        // The field is cleared first so that connected() does not call cancel on this thread,
        // which would close the socket it is about to take over.
        synchronized (manager) {
            manager.mConnectThread = null;
        }
        manager.connected(mmSocket, mmDevice, mSocketType);
    }
}
