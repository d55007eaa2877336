/*
 * Drives BLE beacon scanning through the framework's beacon sniffer service, passing it the
 * caller's scan listener. On construction it looks the service up and hands it the iBeacon UUID
 * list read from config. Callers then call switchListenStatus with START or STOP. Scanning starts
 * only when the device supports BLE, Bluetooth is on and the config flag is set, and any other
 * case stops it. The isScanning flag keeps repeated start or stop calls from reaching the service
 * while it is already in that state.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.bluetooth.BluetoothAdapter;

import com.alipay.android.phone.nfd.abeacon.api.BeaconSnifferService;
import com.alipay.android.phone.nfd.abeacon.api.DeviceScanListener;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

public class O2oHomeBeaconManager {
    public static final int START = 1;
    public static final int STOP = 2;
    private static final String TAG = "com.alipay.android.phone.discovery.o2ohome.O2oHomeBeaconManager";
    /**
     * Passed to the sniffer service each time scanning starts; the manager itself only hands it
     * on.
     */
    private final DeviceScanListener deviceScanListener;
    private boolean beaconConfigEnabled = true;
    /**
     * True while this manager has a scan running that it has not yet stopped; start and stop check
     * it so the service sees each transition once.
     */
    private boolean isScanning = false;
    /**
     * Last status given to switchListenStatus. A value of 1 (START) means scan and any other value
     * means stop; it starts at 0, so nothing scans before the first call.
     */
    private int currentStatus = 0;
    private final BeaconSnifferService beaconSnifferService;

    public O2oHomeBeaconManager(DeviceScanListener deviceScanListener) {
        this.deviceScanListener = deviceScanListener;
        LogCatLog.d(TAG, "BeaconManagerForHomeUi");
        this.beaconSnifferService = (BeaconSnifferService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(BeaconSnifferService.class.getName());
        // Must follow the service lookup above, since this returns early when the service is null.
        setWatchingIbeaconUuids();
    }

    private void setWatchingIbeaconUuids() {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService == null || this.beaconSnifferService == null) {
            return;
        }
        // A colon-separated list, for example "A : :B" splits into "A ", " ", "B"; the blank piece
        // is dropped and the rest are trimmed, giving [A, B].
        String typeString = configService.getConfig("MOBILECODEC_BEACON_IBEACON_TYPE");
        List<String> list = new ArrayList();
        if (typeString != null) {
            for (String s : typeString.split(":")) {
                if (s.trim().length() != 0) {
                    list.add(s.trim());
                }
            }
        }
        // An absent config value still sends an empty list rather than skipping the call.
        this.beaconSnifferService.setWatchingIbeaconUuids(list);
    }

    private void startScanBeacon() {
        LogCatLog.d(TAG, "startScanBeacon");
        if (!this.isScanning) {
            // Only reached through switchListenStatus after isSupportBle has confirmed the service
            // is non-null.
            this.beaconSnifferService.startScanBeacons(this.deviceScanListener);
            this.isScanning = true;
        }
    }

    private void stopScanBeacon() {
        LogCatLog.d(TAG, "stopScanBeacon");
        if (this.isScanning) {
            this.beaconSnifferService.stopScanBeacons();
            this.isScanning = false;
        }
    }

    private void switchBeaconByCurrentStatus() {
        // Compares against the literal 1, which equals START, so STOP, 0 or any other value stops
        // scanning.
        if (this.currentStatus == 1) {
            startScanBeacon();
        } else {
            stopScanBeacon();
        }
    }

    public void clearAllBeaconInfos() {
        this.beaconSnifferService.clearAllBeaconInfos();
    }

    public void clearServiceInfo(String discoveryServiceId) {
        this.beaconSnifferService.clearServiceInfo(discoveryServiceId);
    }

    public boolean isBlueToothEnabled() {
        boolean result = false;
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, which is reported as
            // disabled.
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                return false;
            }
            if (mBluetoothAdapter.isEnabled()) {
                result = true;
            }
            return result;
        } catch (SecurityException e) {
            LogCatLog.d(TAG, "SecurityException in isBlueToothEnabled");
            return false;
        }
    }

    public boolean isSupportBle() {
        LogCatLog.d(TAG, "isSupportBle, beaconSnifferService =  " + this.beaconSnifferService);
        if (this.beaconSnifferService == null || !this.beaconSnifferService.isSupportBLE()) {
            return false;
        }
        LogCatLog.d(TAG, "isSupportBle true");
        return true;
    }

    public void switchListenStatus(int status) {
        // Stored first because switchBeaconByCurrentStatus reads the field rather than taking the
        // status as an argument.
        this.currentStatus = status;
        LogCatLog.d(TAG, "switchListenStatus() " + status);
        if (isSupportBle()) {
            boolean blueToothEnabled = isBlueToothEnabled();
            if (blueToothEnabled && this.beaconConfigEnabled) {
                switchBeaconByCurrentStatus();
                return;
            }
            LogCatLog.d(TAG, "switchListenStatus beaconConfigEnabled=" + this.beaconConfigEnabled + "    isBlueToothEnabled=" + blueToothEnabled + "   stopScanBeacon!");
            // Even a START request ends up stopping any running scan when Bluetooth is off or the
            // config flag is cleared.
            stopScanBeacon();
            return;
        }
        // Without BLE support nothing is started or stopped, and the service may be null here, so
        // it is left alone.
        LogCatLog.d(TAG, "switchListenStatus BLE not supported");
    }
}
