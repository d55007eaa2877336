package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.UUID;

class BTManager {
    private static final String TAG = "BTManager";

    /**
     * Constant that indicates the current connection state
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 2; // now connected to a remote device

    /**
     * This state represent the connection is broken.
     */
    public static final int STATE_DISCONNECTED = 3;

    /**
     * This state represent the connection is failed.
     */
    public static final int STATE_CONNECTFAIL = 4;

    // Member fields
    final BluetoothAdapter mAdapter;
    ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState;
    private BroadcastReceiver mBondReceiver = new BondStateReceiver(this);
    Context mContext;

    // 记录当前正在配对的设备信息,如果需要进行自动配对,就不直接调用connect()函数,而是记录下设备信息,等ACTION_BOND_STATE_CHANGED广播过来之后再调用connect()
    ConnectRequestInfo mConnectRequestInfo;

    /**
     * Constructor.
     */
    public BTManager(Context context) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = STATE_NONE;
        mContext = context;
    }

    /**
     * Start the ConnectedThread to begin managing a Bluetooth connection
     *
     * @param socket
     *            The BluetoothSocket on which the connection was made
     * @param device
     *            The BluetoothDevice that has been connected
     */
    final void connected(BluetoothSocket socket, BluetoothDevice device, final String socketType) {
        synchronized (this) {
            // Cancel the thread that completed the connection
            if (mConnectThread != null) {
                mConnectThread.cancel();
                mConnectThread = null;
            }

            // Cancel any thread currently running a connection
            if (mConnectedThread != null) {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }

            // Start the thread to manage the connection and perform
            // transmissions
            mConnectedThread = new ConnectedThread(this, device, socket, socketType);
            mConnectedThread.start();

            setState(STATE_CONNECTED, device);
        }
    }

    /**
     * Indicate that the connection attempt failed
     *
     * @param device
     *            the device which connection is failed
     */
    final void connectionFailed(BluetoothDevice device) {
        setState(STATE_CONNECTFAIL, device);
    }

    /**
     * Indicate that the connection was lost.
     *
     * @param device
     *            the device which connection is lost
     */
    final void connectionLost(BluetoothDevice device) {
        setState(STATE_DISCONNECTED, device);
    }

    /**
     * decode the receive data
     *
     * @param inStream
     * @param length
     */
    final void decodeContent(InputStream inStream, int length, int tid) {
        // the content starts with a 2-byte client id
        if (length < 2) {
            return;
        }
        int len = length;
        byte[] chunk = new byte[Math.min(len, 4096)];
        ByteArrayOutputStream data = new ByteArrayOutputStream(chunk.length);

        while (len > 0) {
            int readSizes = 0;
            try {
                readSizes = inStream.read(chunk, 0, Math.min(len, chunk.length));
            } catch (IOException io) {
                return;
            }
            if (readSizes < 0) {
                return;
            }
            data.write(chunk, 0, readSizes);
            len -= readSizes;
        }
        readData(data.toByteArray(), tid);
    }

    /**
     * Start pairing with the device
     *
     * @param device
     */
    private void pairDevice(BluetoothDevice device) {
        try {
            Method method = device.getClass().getMethod("createBond");
            method.invoke(device);
        } catch (Exception e) {
        }
    }

    private void readData(byte[] buffer, int tid) {
        int clientId = (0x0000FF00 & (buffer[1] << 8)) | (0x000000FF & (buffer[0] << 0));
        String msg = new String(buffer, 2, buffer.length - 2, Charset.forName("UTF-8"));

        new StringBuilder("readData clientId=").append(clientId).append(",msg=").append(msg);
        onRecvData(clientId, msg, tid);
    }

    final int readInt(byte[] buffer) {
        int l1 = (0x0000FF00 & (buffer[1] << 8)) | (0x000000FF & (buffer[0] << 0));
        int h0 = (0x00FF0000 & (buffer[2] << 16)) | (0xFF000000 & (buffer[3] << 24));
        return h0 | l1;
    }

    /**
     * Set the current state of the connection
     *
     * @param state
     *            An integer defining the current connection state
     */
    private void setState(int state, BluetoothDevice device) {
        synchronized (this) {
            new StringBuilder("setState() ").append(mState).append(" -> ").append(state);
            mState = state;

            // Notify the new state
            onConnectionStateChange(state, device);
        }
    }

    /**
     * Start the ConnectThread to initiate a connection to a remote device.
     *
     * @param device
     *            The BluetoothDevice to connect
     */
    protected void connect(BluetoothDevice device, final String uuid, final boolean secure) {
        synchronized (this) {
            if (mState == STATE_CONNECTING) {
                return;
            }

            if (device.getBondState() != BluetoothDevice.BOND_BONDED) { // 如果没有配过对,需要匹配
                pairDevice(device); // 需要自动配对的开始配对
                mConnectRequestInfo = new ConnectRequestInfo(this, device, uuid, secure);
                mContext.registerReceiver(mBondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
            } else {
                new StringBuilder("connect to: ").append(device).append(", secure=").append(secure)
                        .append(", uuid=").append(uuid);

                // Cancel any thread attempting to make a connection
                if (mState == STATE_CONNECTING && mConnectThread != null) {
                    mConnectThread.cancel();
                    mConnectThread = null;
                }

                // Cancel any thread currently running a connection
                if (mConnectedThread != null) {
                    mConnectedThread.cancel();
                    mConnectedThread = null;
                }

                // Start the thread to connect with the given device
                mConnectThread = new ConnectThread(this, device, UUID.fromString(uuid), secure);
                mConnectThread.start();
                setState(STATE_CONNECTING, device);
            }
        }
    }

    protected void connect(String address, final String uuid, final boolean secure) {
        BluetoothDevice device = mAdapter.getRemoteDevice(address);
        connect(device, uuid, secure);
    }

    protected void onConnectionStateChange(int toState, BluetoothDevice device) {
        new StringBuilder("onConnectionStateChange() ").append(mState).append(" -> ").append(toState);
    }

    protected void onRecvData(int clientId, String  msg, int tid) {
        new StringBuilder("onRecvData clientId=").append(clientId).append(", msg=").append(msg);
    }

    /**
     * Stop all threads
     */
    public void stop() {
        synchronized (this) {

            if (mConnectThread != null) {
                mConnectThread.cancel();
                mConnectThread = null;
            }

            if (mConnectedThread != null) {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }

            if (mConnectRequestInfo != null) {
                try {
                    mContext.unregisterReceiver(mBondReceiver);
                } catch (IllegalArgumentException e) {
                }
                mConnectRequestInfo = null;
            }

            setState(STATE_NONE, null);
        }
    }

    /**
     * Write to the ConnectedThread in an unsynchronized manner
     *
     * @param out
     *            The bytes to write
     * @see ConnectedThread#write(byte[])
     */
    public boolean write(byte[] out) {
        // Create temporary object
        ConnectedThread r;
        // Synchronize a copy of the ConnectedThread
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return false;
            }
            r = mConnectedThread;
        }
        // Perform the write unsynchronized
        return r.write(out);
    }
}
