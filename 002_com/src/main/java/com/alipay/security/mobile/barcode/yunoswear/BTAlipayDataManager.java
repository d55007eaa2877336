/*
 * Singleton layer over BTManager that connects to a device with a fixed service UUID, frames
 * outgoing messages and relays connection changes and received text to a YunOSBLECallback. Every
 * message is preceded by four little-endian ints: a constant marker, zero, the payload length and
 * a tid. onConnectionStateChange maintains mDevices, and isConnected only checks whether that list
 * is empty. Each event calls the callback directly, so setYunOSBLECallback must run before a
 * connection starts.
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
    private static BTAlipayDataManager mInstance;
    private YunOSBLECallback mBLECallback;
    /**
     * A device is added on state 2 and removed on 3 or 4; a device reaching state 2 twice is
     * listed twice until removed twice.
     */
    List mDevices;
    private final String MY_UUID_SECURE = "8ce255c0-200a-11e0-ac64-0800200c9a67";

    /**
     * The context is used only by the first call; later calls return the existing instance and
     * ignore it.
     */
    public static final BTAlipayDataManager getInstance(Context context) {
        synchronized (BTAlipayDataManager.class) {
            if (mInstance == null) {
                mInstance = new BTAlipayDataManager(context);
            }
        }
        return mInstance;
    }

    private BTAlipayDataManager(Context context) {
        super(context);
        mDevices = new ArrayList();
    }

    /**
     * Sixteen header bytes: marker, zero, then i and j in that order.
     */
    private void sendHeader(int i, int j) {
        sendInt(21930);
        sendInt(0);
        sendInt(i);
        sendInt(j);
    }

    // little-endian encoding of the int
    private void sendInt(int i) {
        // For 1000 (0x000003E8) the bytes are E8, 03, 00, 00. The top byte's shift sign-extends,
        // but the cast keeps only the low eight bits, so negative ints encode correctly too.
        byte bytes[] = new byte[4];
        bytes[3] = (byte) (( 0xff000000 & i) >> 24);
        bytes[2] = (byte) ((0xff0000 & i) >> 16);
        bytes[1] = (byte) ((0xff00 & i) >> 8);
        bytes[0] = (byte) (( i & 0xff) >> 0);
        write(bytes);
    }

    public void connect(BluetoothDevice bluetoothDevice) {
        super.connect(bluetoothDevice, MY_UUID_SECURE, true);
    }

    public void connect(String s) {
        super.connect(s, MY_UUID_SECURE, true);
    }

    public void disconnected() {
        super.stop();
    }

    public List getConnectedBLEDevices() {
        return mDevices;
    }

    /**
     * True while at least one device has connected and not yet disconnected.
     */
    public boolean isConnected() {
        return mDevices.size() != 0;
    }

    @Override
    protected void onConnectionStateChange(int state, BluetoothDevice device) {
        if (state == 1) {
            mBLECallback.onConnecting(device);
        }else if(state == 2){
            int i = 0;
            // On connect, sends a header with length 0 and tid 1000 and no payload.
            sendHeader(i, 1000);
            mDevices.add(device);
            mBLECallback.onConnected(device);
        }else{
            // Any state other than 1 to 4 is ignored.
            if (state == 3 || state == 4) {
                mDevices.remove(device);
                mBLECallback.onDisconnected(device);
            }
        }
    }

    @Override
    protected void onRecvData(int clientId, String msg, int tid) {
        new StringBuilder("onRecvData clientId=").append(clientId).append(", msg=")
                .append(msg).append(", tid=").append(tid);
        // Only msg reaches the callback; clientId and tid are dropped.
        mBLECallback.onReadDataFromDevice(msg);
    }

    public void sendMessage(String message) {
        int tid;
        // For a JSON object, tid comes from its top-level "tid", and optInt gives 0 if that is
        // missing or not numeric. 1000 is used only when the text does not parse as an object.
        // Example: {"tid":7} sends a header with length 9 and tid 7, then the 9 bytes.
        try {
            JSONObject jsonObject = new JSONObject(message);
            tid = jsonObject.optInt("tid");
        } catch (JSONException e) {
            tid = 1000;
        }
        byte bytes[] = message.getBytes();
        // Length counts encoded bytes, not chars, so the header matches the payload written next.
        int len = bytes.length;
        sendHeader(len, tid);
        write(bytes);
    }

    public void setYunOSBLECallback(YunOSBLECallback bleCallback) {
        mBLECallback = bleCallback;
    }
}
