/*
 * Wraps the Bluetooth connection manager as one shared instance that connects over RFCOMM with a
 * fixed service UUID, tracks connected devices, and passes connection events and received messages
 * to a YunOSBLECallback. Outgoing messages get a 16-byte header of four little-endian ints, then
 * the message bytes. A header with zero length is sent as soon as a connection comes up. Set the
 * callback before connecting, because every state change and receive calls it without a null
 * check.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BTAlipayDataManager extends BTManager {
    private static final String TAG = "BTCommonDataManager";

    private static BTAlipayDataManager mInstance = null;
    private final String MY_UUID_SECURE = "8ce255c0-200a-11e0-ac64-0800200c9a67";

    List<BluetoothDevice> mDevices = new ArrayList<BluetoothDevice>();
    private YunOSBLECallback mBLECallback;

    private BTAlipayDataManager(Context context) {
        super(context);
    }

    /**
     * The class lock makes concurrent first calls build only one instance, and only the first
     * call's context is kept.
     */
    public static final BTAlipayDataManager getInstance(Context context) {
        synchronized (BTAlipayDataManager.class) {
            if (mInstance == null) {
                mInstance = new BTAlipayDataManager(context);
            }
            return mInstance;
        }
    }

    private void sendHeader(int clientID, int tid) {
        // header magic
        sendInt(21930);
        // don't use
        sendInt(0);
        // JSON data length
        sendInt(clientID);
        sendInt(tid);
    }

    /**
     * Writes the int low byte first, so 1000 becomes E8 03 00 00, the order that readInt on the
     * receiving side expects.
     */
    private void sendInt(int i) {
        byte[] bs = new byte[4];
        bs[0] = (byte) ((i & 0x000000FF) >> 0);
        bs[1] = (byte) ((i & 0x0000FF00) >> 8);
        bs[2] = (byte) ((i & 0x00FF0000) >> 16);
        bs[3] = (byte) ((i & 0xFF000000) >> 24);
        write(bs);
    }

    public void connect(BluetoothDevice device) {
        super.connect(device, MY_UUID_SECURE, true);
    }

    public void connect(String address) {
        super.connect(address, MY_UUID_SECURE, true);
    }

    public void disconnected() {
        super.stop();
    }

    public List<BluetoothDevice> getConnectedBLEDevices() {
        return mDevices;
    }

    public boolean isConnected() {
        return mDevices.size() != 0;
    }

    protected void onConnectionStateChange(int toState, BluetoothDevice device) {
        if (toState == STATE_CONNECTING) {
            mBLECallback.onConnecting(device);
        } else if (toState == STATE_CONNECTED) {
            // mState is already CONNECTED when this runs, so write accepts the header. The device
            // is listed only after the header is sent.
            sendHeader(0, 1000);
            mDevices.add(device);
            mBLECallback.onConnected(device);
        } else if (toState == STATE_DISCONNECTED || toState == STATE_CONNECTFAIL) {
            mDevices.remove(device);
            mBLECallback.onDisconnected(device);
        }
    }

    protected void onRecvData(int clientId, String msg, int tid) {
        new StringBuilder("onRecvData clientId=").append(clientId).append(", msg=").append(msg)
                .append(", tid=").append(tid);
        mBLECallback.onReadDataFromDevice(msg);
    }

    public void sendMessage(String msg) {
        // Text that is not JSON keeps tid 1000, while JSON without a tid field gets 0 from optInt.
        int tid = 1000;
        try {
            JSONObject jO = new JSONObject(msg);
            tid = jO.optInt("tid");
        } catch (JSONException e) {
        }
        byte[] buf = msg.getBytes();
        // The byte length goes in the third header int, the field the reader takes as the content
        // length.
        sendHeader(buf.length, tid);
        write(buf);
    }

    public void setYunOSBLECallback(YunOSBLECallback yunosBLECallback) {
        mBLECallback = yunosBLECallback;
    }
}
