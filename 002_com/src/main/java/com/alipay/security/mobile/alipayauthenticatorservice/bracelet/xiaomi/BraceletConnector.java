/*
 * Holds a single BLE connection to the bracelet through an AliAuthProfile. init builds the profile
 * with callbacks that write the shared static sConnectedStatus: 0 when reset or disconnected, 2
 * once services are discovered and the profile initializes, and -1 on a failed attempt, which also
 * raises sFailedTimes. The expected order of calls is init, then connect, then waitForConnected,
 * which polls those statics. disconnect closes and drops the profile, so getPeripheral returns
 * null until init runs again.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.security.mobile.module.bracelet.lib.core.IConnectionStateChangeCallback;
import com.alipay.security.mobile.module.bracelet.lib.profile.AliAuthProfile;

/**
 * 手环连接器
 * 
 */
public class BraceletConnector implements IBraceletConnector {

    /**
     * Created lazily under the class lock. The Context given on the first call is kept for all
     * later ones.
     */
    private static BraceletConnector connector;

    protected AliAuthProfile mPeripheral = null;

    private Context mContext;

    private BluetoothDevice mDevice;

    /**
     * Written from the connection callbacks and read by the polling loop in waitForConnected. Only
     * the value 2 counts as connected.
     */
    public static int sConnectedStatus = 0;

    public static BraceletConnector getInstance(Context context) {
        synchronized (BraceletConnector.class) {
            if (connector == null) {
                connector = new BraceletConnector(context);
            }
            return connector;
        }
    }

    /**
     * 构造方法
     */
    private BraceletConnector(Context context) {
        this.mContext = context;
    }

    /**
     * 连接手环
     */
    @Override
    public void connect() {
        synchronized (this) {
            // Clears the failure count so a new connect attempt gets its own allowance of failed
            // callbacks before waitForConnected gives up.
            sFailedTimes = 0;
            if (mPeripheral != null) {
                mPeripheral.connect(true);
            }
        }

    }

    /**
     * 关闭连接
     */
    @Override
    public void disconnect() {
        synchronized (this) {
            if (mPeripheral != null) {
                try {
                    mPeripheral.close();
                } catch (Exception e) {
                }
                // Exceptions from close are ignored so the reference is always cleared.
                mPeripheral = null;
            }
        }
    }

    /**
     * 获取与当前手环的连接
     * 
     * @return 与当前手环的连接
     */
    @Override
    public AliAuthProfile getPeripheral() {
        synchronized (this) {
            return mPeripheral;
        }
    }

    /**
     * Counts onConnectionFailed callbacks since the last connect.
     */
    static int sFailedTimes = 0;

    /**
     * 等待连接成功
     * 
     * @param timeout
     *            超时时间
     * @return true 连接成功， false连接失败
     */
    @Override
    public boolean waitForConnected(int timeout) {
        // try connecting
        int waitCounter = 0;

        // timeout is in milliseconds, and each pass sleeps 20 and adds 20. For example, a timeout
        // of 1000 allows passes at counter values 0 through 1000, which is 51 passes, unless the
        // connection succeeds, the profile is removed or an early exit fires.
        while (sConnectedStatus != 2 && waitCounter <= timeout && mPeripheral != null) {
            try {
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                    return false;
                }
            } catch (Throwable e) {
            }
            // Gives up early only when the latest callback was a failure and at least 10 failures
            // have piled up since connect.
            if (sConnectedStatus == -1 && sFailedTimes >= 10) {
                return false;
            }

            try {
                Thread.sleep(20);
                waitCounter += 20;
            } catch (Exception e) {
            }

        }

        // wait for connected
        boolean result = sConnectedStatus == 2;

        return result;
    }

    @Override
    public void init(BluetoothDevice device) {
        synchronized (this) {
            if (device == null) {
                return;
            }
            this.mDevice = device;
            if (mPeripheral != null) {
                // Any earlier profile is closed before a new one is built, and the status is reset
                // so a stale 2 from the old device is not seen.
                disconnect();
            }
            sConnectedStatus = 0;
            mPeripheral = new AliAuthProfile(mContext, mDevice, new IConnectionStateChangeCallback() {

                @Override
                public void onDisconnected(BluetoothDevice device) {
                    sConnectedStatus = 0;
                }

                @Override
                public void onConnected(BluetoothDevice device) {
                    // The status becomes 2 only when init on the profile succeeds after service
                    // discovery. Otherwise it stays at its current value.
                    mPeripheral.discoverServices();
                    if (mPeripheral.init()) {
                        sConnectedStatus = 2;
                    }
                }

                @Override
                public void onConnectionFailed(BluetoothDevice device) {
                    sConnectedStatus = -1;
                    sFailedTimes += 1;
                }
            });

        }
    }

}
