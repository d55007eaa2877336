/*
 * Opens an outgoing RFCOMM connection on its own thread. The constructor creates a secure or
 * insecure socket, depending on the flag. run connects it, then either reports failure to
 * BTManager.connectionFailed or, on success, hands the socket to BTManager.connected.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

class ConnectThread extends Thread
{
    private final BluetoothDevice mmDevice;
    private final BluetoothSocket mmSocket;
    private String mSocketType;
    
    final BTManager btManager;
    
    public ConnectThread(BTManager btManager, BluetoothDevice device, UUID uuid, boolean secure)
    {
        super();
        this.btManager = btManager;
        BluetoothSocket tmp = null;
        mmDevice = device;
        mSocketType = secure ? "Secure" : "Insecure";
        try
        {
            if (secure)
            {
                tmp = device.createRfcommSocketToServiceRecord(uuid);
            }
            else
            {
                tmp = device.createInsecureRfcommSocketToServiceRecord(uuid);
            }
        }
        catch (IOException e)
        {
            new StringBuilder("Socket Type: ").append(mSocketType).append("create() failed");
        }
        // Stays null if socket creation failed; run then reports the failure instead of
        // connecting.
        mmSocket = tmp;
    }

    /**
     * Closing the socket makes a connect blocked in run throw, and run then reports
     * connectionFailed.
     */
    public void cancel() {
        try{
            mmSocket.close();
        }catch(IOException e){
            new StringBuilder("close() of connect ").append(mSocketType).append(" socket failed");
        }

    }

    public void run() {
        new StringBuilder("BEGIN mConnectThread SocketType:").append(mSocketType);
        setName((new StringBuilder()).append("ConnectThread").append(mSocketType).toString());
        // Discovery is cancelled first because an ongoing scan slows down a connection attempt.
        btManager.mAdapter.cancelDiscovery();

        if (mmSocket == null) {
            //socket creation failed
            btManager.connectionFailed(mmDevice);
            return;
        }

        try{
            mmSocket.connect();
        } catch (IOException e1){
            try {
                mmSocket.close();
            } catch (IOException e2) {
                new StringBuilder("unable to close() ").append(mSocketType).append(" socket during connection failure");
            }
            //connect fail
            btManager.connectionFailed(mmDevice);
            return;
        }
        //reset connecter
        synchronized(btManager){
            btManager.mConnectThread = null;
        }
        //start connected thread
        btManager.connected(mmSocket, mmDevice, mSocketType);

    }
}
