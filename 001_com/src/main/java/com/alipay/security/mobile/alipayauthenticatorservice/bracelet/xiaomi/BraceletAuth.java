/*
 * Runs one bracelet operation as a template. The constructor reads the timeout and binds the
 * connector to the given device. The final doAuth checks its inputs, connects, runs the subclass's
 * doTransaction while BraceletAdapter still reports an active session, and disconnects before
 * returning a result bundle. Status changes go out as local broadcasts of BraceletMessage codes.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.message.BraceletMessage;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.LocalBroadcastManager;

/**
 * 手环操作基类
 */
public abstract class BraceletAuth {

    protected static final int APPID = 131073;
    public static final int BRACELET_DEFAULT_TIMEOUT = 15000;
    protected static final String TAG = BraceletAuth.class.getName();

    protected Bundle mMessage;
    protected Context mContext;
    protected BluetoothDevice mDevice;
    protected int mTimeout = BRACELET_DEFAULT_TIMEOUT;
    protected String mFacetId;

    public BraceletAuth(Context context, Bundle message, BluetoothDevice device) {
        mContext = context;
        mMessage = message;
        mDevice = device;
        mFacetId = mContext.getPackageName();
        if (mMessage != null) {
            // Falls back to 15000 when the key is absent; the value is what waitForConnected is
            // given.
            mTimeout = mMessage.getInt("KEY_TIME_OUT", BRACELET_DEFAULT_TIMEOUT);
        }
        // Runs during construction, so the connector is bound to mDevice before doAuth connects.
        initialPeripheral();
    }

    protected abstract Bundle doTransaction();

    protected void initialPeripheral() {
        BraceletConnectorAdapter.getInstance(mContext).init(mDevice);
    }

    protected boolean connectToBracelet() {
        BraceletConnectorAdapter.getInstance(mContext).connect();
        return BraceletConnectorAdapter.getInstance(mContext).waitForConnected(mTimeout);
    }

    protected void disconnectBracelet() {
        try {
            BraceletConnectorAdapter.getInstance(mContext).disconnect();
        } catch (Throwable ignore) {

        }
    }

    public final Bundle doAuth() {
        Bundle result = null;
        if (mMessage == null || mContext == null) {
            // These early returns happen before any connection: a null message or context gives
            // code 101 and a null device gives 125, so nothing needs disconnecting.
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
        if (mDevice == null) {
            return BraceletDataUtil.constructResultBundle(getReponseType(), 125);
        }
        try {
            boolean isConnected = connectToBracelet();
            // Checked after connecting because finishAuth may have ended the session during the
            // wait, in which case the transaction is skipped.
            boolean isAuthing = BraceletAdapter.getInstance(mContext).isAuthing();
            if (isConnected && isAuthing) {
                sendStatusChangeBroadcast(BraceletMessage.StatusCode.STATUS_CONNECTED);
                result = doTransaction();
            } else {
                // On this path the listener gets the connector's last reported status instead of
                // STATUS_CONNECTED, and the code is RESULT_TIMEOUT (113) unless
                // sDeviceBluetoothType is 0, which gives 128.
                sendStatusChangeBroadcast(BraceletConnector.sConnectedStatus);
                int responseCode = BraceletMessage.StatusCode.RESULT_TIMEOUT;
                if (BraceletConnectorAdapter.sDeviceBluetoothType == 0) {
                    responseCode = 128;
                }
                result = BraceletDataUtil
                        .constructResultBundle(getReponseType(), responseCode);
            }
        } catch (Throwable e) {
            AuthenticatorLOG.error(TAG, e);
            result = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
        // Reached after success, failure and caught throwables alike, since the catch does not
        // return.
        disconnectBracelet();
        return result;
    }

    protected abstract int getReponseType();

    protected void sendStatusChangeBroadcast(int stateCode) {
        Intent intent = new Intent();
        intent.setAction(BraceletMessage.ACTION_BRACELET_STATUS_CHANGED);
        intent.putExtra(BraceletMessage.EXTRA_BRACELET_STATUS, stateCode);
        LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
    }
}
