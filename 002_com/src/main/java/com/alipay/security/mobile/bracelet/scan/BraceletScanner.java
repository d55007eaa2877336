/*
 * Finds nearby wearables over Bluetooth and sorts them into bracelets or watches by UUID. A lazily
 * created singleton wraps a ScanCallback. Its results are filtered through isMatchType with the
 * type set by startScan and then handed to the one registered listener. A separate static path,
 * getConnectedDevice, lists devices already connected over GATT. It keeps only those whose
 * services, read by briefly connecting through the shared BraceletUUIDDetector, carry the expected
 * UUIDs, and a static lock makes those probes run one at a time.
 */
package com.alipay.security.mobile.bracelet.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CompatUtils;
import com.alipay.security.mobile.wearable.config.WearableConfigUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 手环扫描
 *
 */
public class BraceletScanner {

    /**
     * 扫描结果的回调接口
     *
     */
    public interface IDeviceFoundListener {
        /**
         * 发现了一个手环
         */
        public void onDeviceFound(BluetoothDevice device, int rssi);
    }

    /**
     * 小米手环FEE0 UUID
     */
    public static final UUID XIAOMI_UUID_ALL = Utils.UUID16("FEE0");

    /**
     * 小米手环FEE1 UUID
     */
    public static final UUID XIAOMI_UUID_SERVICE = Utils.UUID16("FEE1");

    /**
     * 普通手环的扫描
     * 通用手环指：非小米的手环，非小米手环服务
     */
    public static final UUID COMMON_UUID_SERVICE = Utils.UUID16("FEC1");

    /**
     * Wear Device Service
     */
    public static final UUID WATCH_UUID_SERVICE = Utils.UUID16("FEC2");


    // 运行时相关参数
    private ScanCallback mInnerScanner;
    /**
     * Only one listener is kept; addListener replaces it.
     */
    IDeviceFoundListener mListener = null;

    // 0: 全部, 1: 手环, 2: 手表
    int mWearableType = 0;

    private static BraceletScanner scanner;

    private BraceletScanner() {
        mInnerScanner = new ScanCallback(new IDeviceFoundCallback() {

            @Override
            public void onDeviceFound(BluetoothDevice device, int rssi, List listUUIDs) {
                synchronized (this) {
                    // Each found device passes through isMatchType with the current mWearableType
                    // before the listener sees it.
                    if (!isMatchType(device, mWearableType, listUUIDs)) {
                        return;
                    }

                    if (mListener != null) {
                        mListener.onDeviceFound(device, rssi);
                    }
                }
            }
        });
    }

    /**
     * 获取手环扫描器
     */
    public static BraceletScanner getScanner() {
        synchronized (BraceletScanner.class) {
            // Returns null below API 18 and never creates the instance there, so every caller must
            // check for null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return null;
            }

            if (scanner == null) {
                scanner = new BraceletScanner();
            }
            return scanner;
        }
    }

    /**
     * Checks the advertised UUIDs first, then the device's service UUIDs fetched by reflection
     * through getUuids. Any of the three bracelet UUIDs counts, and errors are logged and give
     * false.
     */
    private static boolean isBracelet(BluetoothDevice device, List listUUIDs) {
        boolean isBracelet = false;
        try {
            // 检查广播的UUID
            if (listUUIDs != null) {
                Iterator<UUID> iterator = listUUIDs.iterator();
                while (iterator.hasNext()) {
                    UUID parcelUuid = iterator.next();
                    if (parcelUuid.equals(XIAOMI_UUID_ALL)) {
                        return true;
                    } else if (parcelUuid.equals(XIAOMI_UUID_SERVICE)) {
                        return true;
                    } else if (parcelUuid.equals(COMMON_UUID_SERVICE)) {
                        // 支持普通手环匹配
                        return true;
                    }
                }
            }

            // 检查服务的UUID
            Method method = CompatUtils.getMethod(BluetoothDevice.class, "getUuids");
            ParcelUuid[] uuids = (ParcelUuid[])CompatUtils.invoke(device, null, method);
            if (uuids != null) {
                for (ParcelUuid uuid : uuids) {
                    UUID parcelUuid = uuid.getUuid();
                    if (parcelUuid.equals(XIAOMI_UUID_ALL)) {
                        isBracelet = true;
                        break;
                    } else if (parcelUuid.equals(XIAOMI_UUID_SERVICE)) {
                        isBracelet = true;
                        break;
                    } else if (parcelUuid.equals(COMMON_UUID_SERVICE)) {
                        // 支持普通手环匹配
                        isBracelet = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            AuthenticatorLOG.error(e);
        }
        return isBracelet;
    }

    /**
     * A watch is recognised first by its address through WearableConfigUtil's config, then by the
     * watch UUID among the advertised or service UUIDs.
     */
    private static boolean isWatch(BluetoothDevice device, List listUUIDs) {
        boolean isWatch = false;
        try {
            String deviceAddr = device.getAddress();
            if(deviceAddr != null && WearableConfigUtil.getConfig().isWatch(deviceAddr)) {
                return true;
            }

            // 检查设备广播的UUID
            if (listUUIDs != null) {
                Iterator<UUID> iterator = listUUIDs.iterator();
                while (iterator.hasNext()) {
                    UUID parcelUuid = iterator.next();
                    if (parcelUuid.equals(WATCH_UUID_SERVICE)) {
                        return true;
                    }
                }
            }

            // 检查设备服务的UUID
            Method method = CompatUtils.getMethod(BluetoothDevice.class, "getUuids");
            ParcelUuid[] uuids = (ParcelUuid[])CompatUtils.invoke(device, null, method);
            if(uuids != null) {
                for(ParcelUuid uuid : uuids) {
                    if(uuid.getUuid().equals(WATCH_UUID_SERVICE)) {
                        isWatch = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            AuthenticatorLOG.error(e);
        }

        return isWatch;
    }

    /**
     * Type 1 accepts bracelets, type 2 watches, and any other value either one; in that case
     * isBracelet runs first and isWatch runs only if it fails.
     */
    static boolean isMatchType(BluetoothDevice device, int type, List listUUIDs) {
        boolean matched = false;
        switch (type) {
            case 1:
                matched = isBracelet(device, listUUIDs);
                break;
            case 2:
                matched = isWatch(device, listUUIDs);
                break;
            default:
                matched = isBracelet(device, listUUIDs) || isWatch(device, listUUIDs);
                break;
        }

        return matched;
    }
    /**
     * Serialises the connect probes, which all share the one BraceletUUIDDetector instance and its
     * single peripheral.
     */
    private static Object mConnectedDeviceLock = new Object();

    private static boolean isSupportWithConnecting(Context context, BluetoothDevice device, int type) {
        synchronized (mConnectedDeviceLock) {
            List<UUID> listUUIDs = new ArrayList<UUID>();
            // Type 2 expects the watch UUID. Any other type, 0 included, expects only the three
            // bracelet UUIDs, so unlike isMatchType, type 0 never matches a watch-only device
            // here.
            if (type == 2) {
                listUUIDs.add(WATCH_UUID_SERVICE);
            } else {
                listUUIDs.add(XIAOMI_UUID_ALL);
                listUUIDs.add(XIAOMI_UUID_SERVICE);
                listUUIDs.add(COMMON_UUID_SERVICE);
            }
            BraceletUUIDDetector instance = BraceletUUIDDetector.getInstance(context);

            boolean isBracelet = false;
            try {
                instance.init(device);
                instance.connect();
                // Blocks for up to about 8 seconds. The match is checked whatever the wait
                // returned, and any exception leaves the result false.
                instance.waitForConnected(8000);
                isBracelet = instance.isMatchUUIDs(listUUIDs);
            } catch (Exception e) {
            }

            // Disconnect always runs after the probe, so the next device starts from a closed
            // peripheral.
            try {
                instance.disconnect();
            } catch (Exception e) {
            }

            return isBracelet;
        }
    }

    /**
     * Resolves BluetoothManager, Context.BLUETOOTH_SERVICE and BluetoothProfile.GATT by
     * reflection, asks for the GATT-connected devices and probes each in turn, so the call can
     * take roughly 8 seconds per device. The nested lock in isSupportWithConnecting is the same
     * monitor and simply re-enters. Any failure returns the devices matched so far, and the list
     * is never null.
     */
    public static List getConnectedDevice(Context context, int type) {
        synchronized (mConnectedDeviceLock) {
            List<BluetoothDevice> listDevices = new ArrayList<BluetoothDevice>();
            try {
                Class<?> mBluetoothManager = CompatUtils.getClass("android.bluetooth.BluetoothManager");

                Class<?> mBluetoothProfile = CompatUtils.getClass("android.bluetooth.BluetoothProfile");
                Field field_Service = Context.class.getField("BLUETOOTH_SERVICE");
                String serviceKey = (String) field_Service.get(null);
                Field field_Profile = mBluetoothProfile.getField("GATT");
                int profile = field_Profile.getInt(null);

                Method method = CompatUtils.getMethod(mBluetoothManager, "getConnectedDevices", new Class[] {int.class});
                Object bluetoothManager = context.getSystemService(serviceKey);
                List<BluetoothDevice> devices = (List<BluetoothDevice>) CompatUtils.invoke(bluetoothManager, null, method, new Object[] {profile});

                for (BluetoothDevice device : devices) {
                    if (isSupportWithConnecting(context, device, type)) {
                        listDevices.add(device);
                    }
                }
            } catch (Throwable t) {
            }
            return listDevices;
        }
    }

    public void addListener(IDeviceFoundListener listener) {
        // A null listener is ignored and the previous one is kept.
        if(listener != null) {
            mListener = listener;
        }
    }

    /**
     * Stops any running scan first, ignoring errors, then sets the type before starting, so
     * callbacks from the new scan filter with it; the UUID array passed is empty.
     */
    public void startScan(Context context, int type) {
        try {
            mInnerScanner.stopScan();
        } catch (Throwable e) {
        }

        mWearableType = type;
        mInnerScanner.startScan(context, new UUID[0]);
    }

    /**
     * Unlike startScan, errors from stopping are not caught here.
     */
    public void stopScan() {
        mInnerScanner.stopScan();
    }

}
