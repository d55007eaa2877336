/*
 * Runs one bracelet operation as a Runnable. The constructor resolves the Bluetooth device from a
 * MAC address in the request. run picks a handler by operation type (2 register, 3 authenticate, 4
 * deregister) and hands the resulting bundle to BraceletAdapter.finishAuth. For type 3 the
 * request's update policy picks the flow: policy 2 uses the update flow, and policy 1 or any other
 * value uses the confirm flow.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import com.alipay.fido.message.AuthenticationRequest;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CommonUtils;
import com.google.gson.Gson;

/**
 * 手环认证任务执行者
 * 
 */
public class BraceletTask implements Runnable {

    public static final String BRACELET_MAC_KEY = "bracelet_device_mac";
    private Context mContext;
    private Bundle mMessage;

    /**
     * Stays null when no MAC is found or the MAC fails checkBluetoothAddress; the handlers then
     * receive a null device.
     */
    private BluetoothDevice mDevice;

    public BraceletTask(Context context, Bundle message) {
        mContext = context;
        mMessage = message;
        String mac = "";
        if (null != mMessage) {
            // operation type 2 carries the device MAC address in the extra params,
            // otherwise it comes from the request's extra params
            if (2 == mMessage
                    .getInt("KEY_OPERATIONT_TYPE")) {
                mac = mMessage.getString("KEY_EXTRA_PARAMS");
            } else {
                try {
                    String message = mMessage.getString("KEY_MESSAGE");
                    Gson gson = new Gson();
                    AuthenticationRequest request = gson.fromJson(message,
                            AuthenticationRequest.class);
                    // A null request from Gson, as for a null or empty message, leaves the MAC
                    // empty; a parse exception is logged and has the same effect.
                    if (null != request)
                        mac = request.getExtraParams();
                } catch (Exception e) {
                    AuthenticatorLOG.error("BT", e);
                }
            }
        }

        if (!CommonUtils.isBlank(mac) && BluetoothAdapter.checkBluetoothAddress(mac)) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            mDevice = adapter.getRemoteDevice(mac);
        }
    }

    public void run() {
        Bundle result = null;
        // finishAuth runs on every path. result stays null when the message or context is missing,
        // when the type is unknown, or when a type-3 request parses to null.
        if (null != mMessage && null != mContext) {
            BraceletAuth auth = null;
            int type = mMessage.getInt("KEY_OPERATIONT_TYPE");
            try {
                switch (type) {
                case 2:
                    auth = new BraceletRegister(mContext, mMessage, mDevice);
                    break;
                case 3:
                    String message = mMessage.getString("KEY_MESSAGE");
                    Gson gson = new Gson();
                    AuthenticationRequest request = gson.fromJson(message,
                            AuthenticationRequest.class);
                    if(request!=null){
                        int policy = request.getUpdatePolicy();
                        switch (policy) {
                            case 1: {
                                auth = new BraceletAuthenticateWithConfirm(mContext, mMessage, mDevice);
                                break;
                            }
                            case 2: {
                                auth = new BraceletAuthenticateWithUpdate(mContext, mMessage, mDevice);
                                break;
                            }
                            default:
                                auth = new BraceletAuthenticateWithConfirm(mContext, mMessage, mDevice);
                                break;
                        }
                    }
                    break;
                case 4:
                    // Deregistration is built without a device and returns its bundle directly, so
                    // auth stays null and doAuth is skipped.
                    result = new BraceletDeRegister(mContext, mMessage).doDeReg();
                    break;
                default:
                    break;
                }

                if (null != auth)
                    result = auth.doAuth();
            } catch (Exception e) {
                AuthenticatorLOG.error("BT", e);
                // response type is the operation type offset by 6
                result = BraceletDataUtil.constructResultBundle(type + 6, 101);
            }
        }
        BraceletAdapter adapter = BraceletAdapter.getInstance(mContext);
        adapter.finishAuth(result);
    }
}
