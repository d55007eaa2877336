// Stand-in for the beacon finder SDK's BeaconManager (com.taobao.mteam.abeacon, bundled with the
// app and not served by Maven Central). Only the members the project calls. Scans run on the
// Android Bluetooth LE scanner and report iBeacon advertisements, one batch per scan period; the
// device operations (info, token, app data, beep) need the beacons' own GATT protocol, which this
// stand-in does not have, so they are refused (false).
package com.taobao.mteam.abeacon.found;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.nfd.abeacon.api.BeaconBeepListener;
import com.alipay.android.phone.nfd.abeacon.api.BeaconOperationListener;
import com.alipay.android.phone.nfd.abeacon.api.DeviceInfoListener;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.taobao.mteam.abeacon.found.listeners.BeaconScanCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BeaconManager {
    /** Apple's company id, under which iBeacon frames travel. */
    private static final int IBEACON_COMPANY_ID = 0x004C;
    private static BeaconManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, ScanTask> tasks = new HashMap<>();
    /** Beacons heard in the running period, by id. */
    private final Map<String, BeaconInfo> heard = new LinkedHashMap<>();
    /** Beacons heard in the last finished period. */
    private final List<BeaconInfo> lastHeard = new ArrayList<>();
    private long scanPeriod = 1100L;
    private long betweenScanPeriod = 0L;
    private boolean immediateScan = false;
    private boolean scanning = false;
    private ScanCallback leCallback;

    private BeaconManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized BeaconManager getInstance(Context context) {
        if (instance == null) {
            instance = new BeaconManager(context);
        }
        return instance;
    }

    public synchronized void setScanPeriod(long scanPeriod, long betweenScanPeriod) {
        this.scanPeriod = scanPeriod;
        this.betweenScanPeriod = betweenScanPeriod;
    }

    /**
     * Starts a scan task. Beacons in excluded are never reported to it. Returns the task id, or
     * null when the scan cannot start (the callback is told why).
     */
    public synchronized String startScan(List<BeaconInfo> excluded, BeaconScanCallback callback) {
        String taskId = UUID.randomUUID().toString();
        tasks.put(taskId, new ScanTask(excluded, callback));
        Exception failure = startLeScan();
        if (failure != null) {
            tasks.remove(taskId);
            if (callback != null) {
                callback.onScanFailed(failure);
            }
            return null;
        }
        return taskId;
    }

    public synchronized boolean stopScan(String taskId) {
        boolean removed = taskId != null && tasks.remove(taskId) != null;
        stopLeScanIfIdle();
        return removed;
    }

    /**
     * The beacons of the given list heard in the last scan period (all of them for a null list).
     * Keeps scanning until stopImmediateScan, so later calls see fresh results.
     */
    public synchronized List<BeaconInfo> scanImmediately(List<BeaconInfo> beacons) {
        immediateScan = true;
        startLeScan();
        List<BeaconInfo> result = new ArrayList<>();
        for (BeaconInfo info : lastHeard) {
            if (beacons == null || beacons.contains(info)) {
                result.add(info);
            }
        }
        return result;
    }

    public synchronized boolean stopImmediateScan() {
        immediateScan = false;
        stopLeScanIfIdle();
        return true;
    }

    public boolean readBeaconInfo(BeaconInfo beaconInfo, DeviceInfoListener listener) {
        return false;
    }

    public boolean readToken(BeaconInfo beaconInfo, BeaconOperationListener listener) {
        return false;
    }

    public boolean readDeviceAppData(BeaconInfo beaconInfo, byte[] offsetLen, BeaconOperationListener listener) {
        return false;
    }

    public boolean writeDeviceAppData(BeaconInfo beaconInfo, byte[] readedKey, byte[] writedBytes, BeaconOperationListener listener) {
        return false;
    }

    public boolean startBeep(BeaconInfo beaconInfo, BeaconBeepListener listener) {
        return false;
    }

    public boolean stopBeep(BeaconInfo beaconInfo, BeaconBeepListener listener) {
        return false;
    }

    /**
     * Ends every scan; the next getInstance makes a new manager.
     */
    public void destroy() {
        synchronized (this) {
            tasks.clear();
            immediateScan = false;
            stopLeScanIfIdle();
            heard.clear();
            lastHeard.clear();
        }
        synchronized (BeaconManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private Exception startLeScan() {
        if (scanning) {
            return null;
        }
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null) {
            return new IllegalStateException("bluetooth le scanner not available");
        }
        leCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onLeResult(result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                onLeFailed(errorCode);
            }
        };
        try {
            scanner.startScan(leCallback);
        } catch (SecurityException e) {
            leCallback = null;
            return e;
        }
        scanning = true;
        handler.postDelayed(periodEnd, scanPeriod);
        return null;
    }

    private void stopLeScanIfIdle() {
        if (!scanning || !tasks.isEmpty() || immediateScan) {
            return;
        }
        handler.removeCallbacks(periodEnd);
        handler.removeCallbacks(periodStart);
        BluetoothLeScanner scanner = getScanner();
        if (scanner != null && leCallback != null) {
            try {
                scanner.stopScan(leCallback);
            } catch (SecurityException | IllegalStateException e) {
                // The adapter went off or the permission was taken back: the scan has stopped.
            }
        }
        leCallback = null;
        scanning = false;
    }

    private static BluetoothLeScanner getScanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        return adapter.getBluetoothLeScanner();
    }

    synchronized void onLeResult(ScanResult result) {
        BeaconInfo info = parseIBeacon(result);
        if (info != null) {
            heard.put(info.getBeaconID(), info);
        }
    }

    void onLeFailed(int errorCode) {
        List<ScanTask> failed;
        synchronized (this) {
            failed = new ArrayList<>(tasks.values());
        }
        Exception failure = new IllegalStateException("bluetooth le scan failed: " + errorCode);
        for (ScanTask task : failed) {
            if (task.callback != null && task.callback.onScanFailed(failure)) {
                synchronized (this) {
                    tasks.values().remove(task);
                }
            }
        }
        synchronized (this) {
            stopLeScanIfIdle();
        }
    }

    private final Runnable periodEnd = new Runnable() {
        @Override
        public void run() {
            deliverPeriod();
        }
    };

    private final Runnable periodStart = new Runnable() {
        @Override
        public void run() {
            synchronized (BeaconManager.this) {
                if (scanning) {
                    handler.postDelayed(periodEnd, scanPeriod);
                }
            }
        }
    };

    /**
     * Hands the period's beacons to every task, drops the tasks that are done, and starts the next
     * period after the pause between scans.
     */
    void deliverPeriod() {
        List<BeaconInfo> found;
        Map<String, ScanTask> current;
        synchronized (this) {
            if (!scanning) {
                return;
            }
            found = new ArrayList<>(heard.values());
            heard.clear();
            lastHeard.clear();
            lastHeard.addAll(found);
            current = new HashMap<>(tasks);
        }
        for (Map.Entry<String, ScanTask> entry : current.entrySet()) {
            ScanTask task = entry.getValue();
            List<BeaconInfo> reported = new ArrayList<>();
            for (BeaconInfo info : found) {
                if (task.excluded == null || !task.excluded.contains(info)) {
                    reported.add(info);
                }
            }
            if (task.callback != null && task.callback.onBeaconsFound(reported)) {
                synchronized (this) {
                    tasks.remove(entry.getKey());
                }
            }
        }
        synchronized (this) {
            stopLeScanIfIdle();
            if (scanning) {
                handler.postDelayed(periodStart, betweenScanPeriod);
            }
        }
    }

    /**
     * An iBeacon frame: 0x02 0x15, the 16-byte proximity UUID, major, minor (big-endian) and the
     * measured power at 1 m. The beacon id is the proximity UUID in upper case.
     */
    static BeaconInfo parseIBeacon(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        if (record == null) {
            return null;
        }
        byte[] data = record.getManufacturerSpecificData(IBEACON_COMPANY_ID);
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 2; i < 18; i++) {
            hex.append(String.format(Locale.US, "%02X", data[i] & 0xFF));
            if (i == 5 || i == 7 || i == 9 || i == 11) {
                hex.append('-');
            }
        }
        int major = ((data[18] & 0xFF) << 8) | (data[19] & 0xFF);
        int minor = ((data[20] & 0xFF) << 8) | (data[21] & 0xFF);
        int txPower = data[22];
        int rssi = result.getRssi();
        // Log-distance path loss with exponent 2: every 20 dB below the 1 m power is ten times
        // farther.
        double distance = Math.pow(10.0d, (txPower - rssi) / 20.0d);
        String name = record.getDeviceName();
        String mac = result.getDevice() == null ? null : result.getDevice().getAddress();
        BeaconInfo info = new BeaconInfo(hex.toString(), null, mac, name, distance, rssi, major, minor);
        info.setDeviceFeature("iBeacon");
        return info;
    }

    private static final class ScanTask {
        final List<BeaconInfo> excluded;
        final BeaconScanCallback callback;

        ScanTask(List<BeaconInfo> excluded, BeaconScanCallback callback) {
            this.excluded = excluded == null ? null : new ArrayList<>(excluded);
            this.callback = callback;
        }
    }
}
