/*
 * Connects to a single Bluetooth device through AliAuthProfile to learn which GATT services it
 * offers. init builds the profile for a device and connect starts the link. waitForConnected polls
 * the static status written by the connection callbacks, isMatchUUIDs compares the services, and
 * disconnect closes and drops the profile. All instance methods lock on the one shared instance.
 */
package com.alipay.security.mobile.bracelet.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.alipay.security.mobile.module.bracelet.lib.core.IConnectionStateChangeCallback;
import com.alipay.security.mobile.module.bracelet.lib.profile.AliAuthProfile;

import java.util.List;

public class BraceletUUIDDetector {
    /**
     * Written by the connection callbacks: 0 after init or disconnect, 2 once connected, -1 after
     * a failure, which also raises the failure count. Both are volatile so the polling thread sees
     * the changes.
     */
    static volatile int sFailedTimes = 0;
    public static volatile int sConnectedStatus = 0;
    private Context mContext;

    private BluetoothDevice mDevice;

    protected AliAuthProfile mPeripheral = null;

    private static BraceletUUIDDetector connector;

    private BraceletUUIDDetector(Context context) {
        mContext = context;
    }

    /**
     * Keeps the context from the first call only; later contexts are ignored.
     */
    public static BraceletUUIDDetector getInstance(Context context) {
        synchronized (BraceletUUIDDetector.class) {
            if (connector == null) {
                connector = new BraceletUUIDDetector(context);
            }
            return connector;
        }
    }

    public void connect() {
        synchronized (this) {
            sFailedTimes = 0;
            if (mPeripheral != null) {
                mPeripheral.connect(true);
            }
        }
    }

    public void disconnect() {
        synchronized (this) {
            if (mPeripheral != null) {
                try {
                    mPeripheral.close();
                } catch (Exception e) {
                }
                mPeripheral = null;
            }
        }
    }

    public void init(BluetoothDevice device) {
        synchronized (this) {
            // A null device leaves all state untouched. Otherwise any previous profile is closed
            // before the new one replaces it.
            if (device != null) {
                mDevice = device;

                if (mPeripheral != null) {
                    disconnect();
                }

                sFailedTimes = 0;
                sConnectedStatus = 0;

                mPeripheral = new AliAuthProfile(mContext, mDevice, new IConnectionStateChangeCallback() {
                    @Override
                    public void onDisconnected(BluetoothDevice device) {
                        sConnectedStatus = 0;
                    }

                    @Override
                    public void onConnected(BluetoothDevice device) {
                        // Service discovery is requested before the status turns 2, so waiters
                        // wake only after discovery has started.
                        mPeripheral.discoverServices();
                        sConnectedStatus = 2;
                    }

                    @Override
                    public void onConnectionFailed(BluetoothDevice device) {
                        sConnectedStatus = -1;
                        ++sFailedTimes;
                    }
                });
            }
        }
    }

    public boolean isMatchUUIDs(List listUUIDs) {
        synchronized (this) {
            // A null or empty expected list matches anything; otherwise a service matches when its
            // UUID equals one in the list. init must come first, since mPeripheral is read
            // directly.
            if (listUUIDs == null || listUUIDs.size() == 0) {
                return true;
            }

            List<BluetoothGattService> listServices = mPeripheral.getServices();
            if (listServices != null && listServices.size() != 0) {
                for (BluetoothGattService object : listServices) {
                    if (object.getUuid() == null) {
                        continue;
                    }

                    if (listUUIDs.contains(object.getUuid())) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Polls every 20 ms while holding this object's lock, so other methods wait for it to return,
     * while the callbacks, which touch only static fields, still run. It stops early if the
     * adapter is off or after 10 failures. For a timeout of 8000 it sleeps at most 401 times,
     * about 8 s.
     */
    public boolean waitForConnected(int timeout) {
        synchronized (this) {
            int timeLeft = 0;

            while (sConnectedStatus != 2 && timeLeft <= timeout) {
                //不可用
                BluetoothAdapter adapter = null;
                try {
                    adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null && !adapter.isEnabled()) {
                        return false;
                    }
                } catch (Throwable th) {
                }

                if (sConnectedStatus == -1 && sFailedTimes >= 10) {
                    return false;
                }

                try {
                    Thread.sleep(20);
                    timeLeft += 20;
                } catch (Exception e) {
                }
            }

            return sConnectedStatus == 2;
        }
    }
}
