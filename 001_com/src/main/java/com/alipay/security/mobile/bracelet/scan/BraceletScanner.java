/*
 * Finds Bluetooth wearables, either by scanning or among already connected devices, and classifies
 * them as bracelets or watches by their service UUIDs. A single instance, available only from API
 * 18, wraps a ScanCallback. Reported devices are filtered by isMatchType against the type given to
 * startScan and passed to the one registered listener. The static getConnectedDevice instead lists
 * GATT-connected devices and confirms each one by connecting through BraceletUUIDDetector and
 * reading its services. mConnectedDeviceLock serializes those probes, so only one device is
 * checked at a time.
 */
package com.alipay.security.mobile.bracelet.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CompatUtils;
import com.alipay.security.mobile.wearable.config.WearableConfigUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 手环扫描工具类
 *
 */

public class BraceletScanner {
    /**
     * Three UUIDs identify a bracelet: the two declared here plus COMMON_UUID_SERVICE.
     * WATCH_UUID_SERVICE alone identifies a watch.
     */
    public static final UUID XIAOMI_UUID_ALL = Utils.UUID16("FEE0");
    public static final UUID XIAOMI_UUID_SERVICE = Utils.UUID16("FEE1");
    //通用手环
    public static final UUID COMMON_UUID_SERVICE = Utils.UUID16("FEC1");
    public static final UUID WATCH_UUID_SERVICE = Utils.UUID16("FEC2");
    private ScanCallback mInnerScanner;
    private static BraceletScanner scanner = null;
    /**
     * The only listener; a device matched while it is null is dropped.
     */
    IDeviceFoundListener mListener = null;
    /**
     * Set by startScan: 1 selects isBracelet, 2 selects isWatch, and any other value accepts
     * either.
     */
    int mWearableType = 0;
    /**
     * Static and shared by getConnectedDevice and isSupportWithConnecting. Java locks are
     * reentrant, so the nested synchronized block does not block its own thread.
     */
    private static Object mConnectedDeviceLock = new Object();

    /**
     * Returns null below API 18; otherwise the class lock makes sure only one instance is ever
     * created.
     */
    public static BraceletScanner getScanner() {
        synchronized (BraceletScanner.class) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // 4.3以下不支持
                return null;
            }
            if (scanner == null) {
                scanner = new BraceletScanner();
            }
            return scanner;
        }

    }

    /**
     * Checks the UUIDs reported with the scan first, then the UUIDs cached on the device, fetched
     * through getUuids by reflection. A null list or null cache just skips that source, and any
     * Throwable yields false.
     */
    private static boolean isBracelet(BluetoothDevice device, List<UUID> serviceUUIDs) {
        try {
            if (null != serviceUUIDs) {
                for (UUID uuID : serviceUUIDs) {
                    if (uuID.equals(XIAOMI_UUID_ALL) || uuID.equals(XIAOMI_UUID_SERVICE)) {
                        return true;
                    }
                    if (uuID.equals(COMMON_UUID_SERVICE)) {
                        return true;
                    }

                }
            }
            boolean found = false;
            Method method = CompatUtils.getMethod(BluetoothDevice.class, "getUuids");
            ParcelUuid[] uuids = (ParcelUuid[]) CompatUtils.invoke(device, null, method);
            if (uuids != null) {
                for (ParcelUuid puuid : uuids) {
                    if (puuid.getUuid().equals(XIAOMI_UUID_ALL) || puuid.getUuid().equals(XIAOMI_UUID_SERVICE)) {
                        found = true;
                        break;
                    }
                    if (puuid.getUuid().equals(COMMON_UUID_SERVICE)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            AuthenticatorLOG.error(e);
            return false;
        }

    }

    /**
     * Same two-source UUID check as isBracelet but for the watch UUID. It is preceded by an
     * address lookup in the wearable config, so a listed address matches without any UUID.
     */
    private static boolean isWatch(BluetoothDevice device, List<UUID> serviceUUIDs) {
        try {
            //检查是否存在白名单中-白名单备用
            String address = device.getAddress();
            if (address != null) {
                if (WearableConfigUtil.getConfig().isWatch(address)) {
                    return true;
                }
            }
            if (null != serviceUUIDs) {
                for (UUID uuID : serviceUUIDs) {
                    if (uuID.equals(WATCH_UUID_SERVICE)) {
                        return true;
                    }
                }
            }
            boolean found = false;
            Method method = CompatUtils.getMethod(BluetoothDevice.class, "getUuids");
            ParcelUuid[] uuids = (ParcelUuid[]) CompatUtils.invoke(device, null, method);
            if (uuids != null) {
                for (ParcelUuid puuid : uuids) {
                    if (puuid.getUuid().equals(WATCH_UUID_SERVICE)) {
                        found = true;
                        break;
                    }
                }
            }
            return found;
        } catch (Throwable e) {
            AuthenticatorLOG.error(e);
            return false;
        }

    }

    /**
     * Example: with type 0, a device reporting only the watch UUID fails isBracelet, then passes
     * isWatch, and so matches.
     */
    static boolean isMatchType(BluetoothDevice device, int wearableType,
                               List<UUID> serviceUUIDs) {
        switch (wearableType) {
            case 1:
                return isBracelet(device, serviceUUIDs);
            case 2:
                return isWatch(device, serviceUUIDs);
            default:
                return isBracelet(device, serviceUUIDs) || isWatch(device, serviceUUIDs);
        }
    }

    private BraceletScanner() {
        // The callback reads mWearableType and mListener each time a device is reported, so later
        // startScan or addListener calls change what is accepted and who is told.
        mInnerScanner = new ScanCallback(new IDeviceFoundCallback() {
            @Override
            public void onDeviceFound(BluetoothDevice device, int rssi, List<UUID> serviceUUIDs) {
                synchronized (this) {
                    if (BraceletScanner.isMatchType(device, mWearableType, serviceUUIDs)) {
                        if (mListener != null) {
                            mListener.onDeviceFound(device, rssi);
                        }
                    }
                }
            }
        });
    }

    public void startScan(Context context, int wearableType) {
        try {
            // Any running scan is stopped first. Errors from that stop are swallowed so the new
            // scan still starts.
            mInnerScanner.stopScan();
        } catch (Throwable t) {
        }

        // Set before starting so the first reported device is already checked against the new
        // type.
        this.mWearableType = wearableType;
        mInnerScanner.startScan(context, new UUID[]{});
    }

    public void stopScan() {
        this.mInnerScanner.stopScan();
    }

    /**
     * Returns the GATT-connected devices that pass isSupportWithConnecting. The classes, field and
     * method are looked up by name, and any failure ends in an empty list, or a partial one if it
     * happens mid-loop.
     */
    public static List<BluetoothDevice> getConnectedDevice(Context context, int wearableType) {
        synchronized (mConnectedDeviceLock) {
            List<BluetoothDevice> connectDevs = new ArrayList<BluetoothDevice>();
            try {
                Class<?> managerclass = CompatUtils
                        .getClass("android.bluetooth.BluetoothManager");
                Class<?> profileclass = CompatUtils
                        .getClass("android.bluetooth.BluetoothProfile");

                String BLUETOOTH_SERVICE = (String) Context.class
                        .getField("BLUETOOTH_SERVICE").get(null);

                int GATT = profileclass.getField("GATT").getInt(null);

                Method getConnectedDevices = CompatUtils.getMethod(
                        managerclass, "getConnectedDevices", int.class);
                // BluetoothManager
                Object manager = context.getSystemService(BLUETOOTH_SERVICE);

                // Each device is probed by a real connection that may wait about 8 seconds, all
                // while mConnectedDeviceLock is held.
                List<BluetoothDevice> list = (List<BluetoothDevice>) CompatUtils.invoke(manager,
                        null, getConnectedDevices, GATT);

                for (BluetoothDevice dev : list) {
                    if (isSupportWithConnecting(context, dev, wearableType)) {
                        connectDevs.add(dev);
                    }
                }
            } catch (Throwable t) {

            }

            return connectDevs;
        }
    }

    /**
     * Null is ignored, so an existing listener stays; a non-null listener replaces the previous
     * one.
     */
    public void addListener(IDeviceFoundListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    public interface IDeviceFoundListener {
        public void onDeviceFound(BluetoothDevice dev, int RSSI);
    }

    /**
     * Expected UUIDs depend on the type: 2 accepts only the watch UUID, and every other type,
     * including 0, accepts only the three bracelet UUIDs.
     */
    private static boolean isSupportWithConnecting(Context context, BluetoothDevice dev,
                                                   int wearableType) {
        // 连接上去,获取uuid.
        synchronized (mConnectedDeviceLock) {
            List<UUID> connectServiceUUIDs = new ArrayList<UUID>();
            if (wearableType == 2) {
                connectServiceUUIDs.add(WATCH_UUID_SERVICE);
            } else {
                connectServiceUUIDs.add(XIAOMI_UUID_ALL);
                connectServiceUUIDs.add(XIAOMI_UUID_SERVICE);
                connectServiceUUIDs.add(COMMON_UUID_SERVICE);
            }
            BraceletUUIDDetector connector = BraceletUUIDDetector.getInstance(context);
            boolean matched = false;
            try {

                connector.init(dev);
                connector.connect();
                // Whether the wait succeeds or times out, the UUID check still runs on whatever
                // services the profile reports.
                connector.waitForConnected(8000);
                matched = connector.isMatchUUIDs(connectServiceUUIDs);
            } catch (Exception e) {
            }
            // Disconnect has its own try, so the profile is closed even when connecting or
            // matching threw.
            try {
                connector.disconnect();
            } catch (Exception e) {
            }
            return matched;
        }

    }
}
