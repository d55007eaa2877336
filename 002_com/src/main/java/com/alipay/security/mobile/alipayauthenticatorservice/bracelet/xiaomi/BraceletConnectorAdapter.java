/*
 * Wraps both the BLE connector and the SPP connector and decides which one serves getPeripheral.
 * init picks a connector from the device's Bluetooth type and initializes both. connect starts
 * both connections. waitForConnected races them and keeps whichever connects first, disconnecting
 * the other. isFinish, set by disconnect, lets a running wait stop early. Calls should follow the
 * order init, connect, waitForConnected, and only then getPeripheral.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.spp.BraceletSPPConnector;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.module.bracelet.lib.profile.IAliAuthProfile;

/**
 * 手环连接统一适配器,负责BLE连接和SPP连接
 * 
 */
public class BraceletConnectorAdapter {
    /**
     * Holds the type of the last device passed to init, and stays unknown until then.
     */
    public static int sDeviceBluetoothType = BluetoothDevice.DEVICE_TYPE_UNKNOWN;

    private static BraceletConnectorAdapter connector;

    private IBraceletConnector mBraceletConnector;

    Context mContext;

    /**
     * Lets only one waitForConnected run at a time. connect and disconnect lock this object
     * instead, so disconnect can still set isFinish while a wait is in progress.
     */
    private Object mWaitingLock = new Object();

    /**
     * Cleared by connect and set by disconnect. waitForConnected checks it on every pass and
     * returns false once it is set.
     */
    private boolean isFinish = false;

    private BraceletConnectorAdapter(Context context) {
        this.mContext = context;
    }

    public static BraceletConnectorAdapter getInstance(Context context) {
        synchronized (BraceletConnectorAdapter.class) {
            if (connector == null) {
                connector = new BraceletConnectorAdapter(context);
            }
            return connector;
        }
    }

    /**
     * 连接手环，同时连接BLE和SPP
     */
    public void connect() {
        synchronized (this) {
            isFinish = false;
            BraceletConnector.getInstance(mContext).connect();
            BraceletSPPConnector.getInstance(mContext).connect();
        }
    }

    /**
     * 关闭连接
     */
    public void disconnect() {
        synchronized (this) {
            isFinish = true;
            BraceletConnector.getInstance(mContext).disconnect();
            BraceletSPPConnector.getInstance(mContext).disconnect();
        }
    }

    /**
     * 获取与当前手环的连接
     * 
     * @return 与当前手环的连接
     */
    public IAliAuthProfile getPeripheral() {
        synchronized (this) {
            // mBraceletConnector is assigned only by init or waitForConnected, so this must not be
            // called before one of them.
            return mBraceletConnector.getPeripheral();
        }
    }

    /**
     * 初始化连接
     * 
     * @param device
     */
    public void init(BluetoothDevice device) {
        synchronized (this) {
            if (device != null) {
                // Classic and dual-mode devices go to SPP first. Every other type, including
                // unknown, goes to BLE. waitForConnected may later switch to whichever connector
                // actually connects.
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC
                        || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    // SPP
                    mBraceletConnector = BraceletSPPConnector.getInstance(mContext);
                } else {
                    // BLE
                    mBraceletConnector = BraceletConnector.getInstance(mContext);
                    if (device.getType() == BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
                        AuthenticatorLOG.debug("bluetooth type unknown, " + device.getName() + ", "
                                + device.getAddress() + ", " + device.getBondState());
                    }
                }
                sDeviceBluetoothType = device.getType();

                // Both connectors are initialized regardless of the type chosen above, so that
                // connect can try both transports.
                BraceletConnector.getInstance(mContext).init(device);
                BraceletSPPConnector.getInstance(mContext).init(device);
            }
        }
    }

    /**
     * 等待连接成功
     * 
     * @param timeout
     *            超时时间
     * @return true 连接成功， false连接失败
     */
    public boolean waitForConnected(final int timeout) {
        synchronized (mWaitingLock) {
            // Each state is 0 while its thread is still waiting, 1 when that connector connected,
            // and -1 when it failed or timed out.
            final AtomicInteger bleState = new AtomicInteger(0);
            final AtomicInteger socketState = new AtomicInteger(0);
            // waiting for socket connection
            new Thread(new Runnable() {

                @Override
                public void run() {
                    BraceletSPPConnector mBraceletSPPConnector = BraceletSPPConnector.getInstance(mContext);
                    socketState.set(mBraceletSPPConnector.waitForConnected(timeout) ? 1 : -1);
                }
            }).start();
            // waiting for ble connection
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BraceletConnector mBraceletConnector = BraceletConnector.getInstance(mContext);
                    bleState.set(mBraceletConnector.waitForConnected(timeout) ? 1 : -1);
                }
            }).start();

            // waiting for thread completly
            int waitCounter = 0;
            // The polling loop uses the same 20 ms step as the helper threads, so it runs about
            // timeout/20+1 passes. Returning does not stop the helper threads; they end when their
            // own waits finish.
            while (waitCounter <= timeout) {
                try {
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                        return false;
                    }
                } catch (Throwable e) {
                }
                int isBLEConnected = bleState.get();
                int isSocketConnected = socketState.get();
                // stopped by disconnect()
                if (isFinish) {
                    return false;
                }
                // ble connected
                if (isBLEConnected == 1) {
                    AuthenticatorLOG.debug("connected as ble");
                    mBraceletConnector = BraceletConnector.getInstance(mContext);
                    BraceletSPPConnector.getInstance(mContext).disconnect();
                    return true;
                }

                // socket connected
                if (isSocketConnected == 1) {
                    AuthenticatorLOG.debug("connected as socket");
                    mBraceletConnector = BraceletSPPConnector.getInstance(mContext);
                    BraceletConnector.getInstance(mContext).disconnect();
                    return true;
                }

                // both failed
                if (isBLEConnected == -1 && isSocketConnected == -1) {
                    AuthenticatorLOG.debug("all is disconnected");
                    return false;
                }

                // sleep
                try {
                    Thread.sleep(20);
                    waitCounter += 20;
                } catch (Exception e) {

                }
            }
            return false;
        }
    }
}
