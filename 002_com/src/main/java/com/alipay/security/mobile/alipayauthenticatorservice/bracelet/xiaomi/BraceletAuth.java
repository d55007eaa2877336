/*
 * Frames one bracelet operation: the constructor reads the timeout and initialises the connector
 * for the device, and doAuth connects, checks that the adapter still marks an authentication
 * running, runs the subclass's doTransaction and then disconnects. Failures come back as a result
 * Bundle built from getReponseType() and a numeric code instead of an exception, and progress goes
 * out as local status broadcasts.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.message.BraceletMessage;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.LocalBroadcastManager;

public abstract class BraceletAuth {
    protected static final String TAG = BraceletAuth.class.getName();
    public static final int BRACELET_DEFAULT_TIMEOUT = 15000;
    protected static final int APPID = 0x20001;
    protected Context mContext;
    protected String mFacetId;
    protected BluetoothDevice mDevice;
    protected int mTimeout = BRACELET_DEFAULT_TIMEOUT;
    protected Bundle mMessage;

    public BraceletAuth(Context context, Bundle message, BluetoothDevice device) {
        mContext = context;
        mMessage = message;
        mDevice = device;
        mFacetId = mContext.getPackageName();
        if (mMessage != null) {
            // A request without KEY_TIME_OUT keeps the 15000 ms default.
            mTimeout = mMessage.getInt("KEY_TIME_OUT", BRACELET_DEFAULT_TIMEOUT);
        }

        // Runs inside the base constructor, before any subclass constructor body, so an override
        // must not rely on subclass fields.
        initialPeripheral();
    }

    protected abstract Bundle doTransaction();

    /**
     * Final so that every path ends in disconnectBracelet; a null message or context gives code
     * 101, a null device code 125, and any Throwable from the transaction code 101.
     */
    public final Bundle doAuth() {
        Bundle authResult = null;

        if (mMessage == null || mContext == null) {
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }

        if (mDevice == null) {
            return BraceletDataUtil.constructResultBundle(getReponseType(), 125);
        }
        
        try {
            // The isAuthing check comes after the connection wait, so a finishAuth that arrived
            // during the wait stops the transaction.
            if (connectToBracelet()
                    && BraceletAdapter.getInstance(mContext).isAuthing()) {
                sendStatusChangeBroadcast(BraceletMessage.StatusCode.STATUS_CONNECTED);
                authResult = doTransaction();
            } else {
                // Reports the connector's last known status instead of a fixed one; the error is
                // 113, or 128 when sDeviceBluetoothType is 0.
                sendStatusChangeBroadcast(BraceletConnector.sConnectedStatus);
                int error = 113;
                if (BraceletConnectorAdapter.sDeviceBluetoothType == 0) {
                    error = 128;
                }
                authResult = BraceletDataUtil.constructResultBundle(getReponseType(), error);
            }
        }catch (Throwable e){
            AuthenticatorLOG.error(TAG, e);
            authResult = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
        disconnectBracelet();
        return authResult;
    }
    
    protected void initialPeripheral() {
        BraceletConnectorAdapter.getInstance(mContext).init(mDevice);
    }

    protected abstract int getReponseType();

    /**
     * Starts the connection and then blocks up to mTimeout milliseconds for it to complete.
     */
    protected boolean connectToBracelet() {
        BraceletConnectorAdapter.getInstance(mContext).connect();
        return BraceletConnectorAdapter.getInstance(mContext).waitForConnected(mTimeout);

    }

    /**
     * Disconnect failures are swallowed so doAuth still returns its result.
     */
    protected void disconnectBracelet() {
        try {
            BraceletConnectorAdapter.getInstance(mContext).disconnect();
        }catch (Throwable e) {
    
        }
    }

    protected void sendStatusChangeBroadcast(int status) {
        Intent intent = new Intent();
        intent.setAction(BraceletMessage.ACTION_BRACELET_STATUS_CHANGED);
        intent.putExtra(BraceletMessage.EXTRA_BRACELET_STATUS, status);
        LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(intent);
    }
}
