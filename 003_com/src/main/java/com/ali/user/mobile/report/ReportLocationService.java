/*
 * Gathers a device snapshot (last known position, device and app identifiers, Wi-Fi, Bluetooth,
 * network type and cell towers) and reports it over RPC once a fresh location fix arrives. A
 * caller invokes reportLocation or wait4Location, which registers a listener with
 * LBSLocationManagerProxy. On each location update the listener stores the fix in
 * lastKnownLocation and, if ReportConfig allows it, starts a worker thread. That thread calls
 * buildRequest, which reads the stored fix, sends the request, and saves the server's report
 * config and clock offset.
 */
package com.ali.user.mobile.report;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.ali.user.mobile.gw.GWUrlSetting;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.info.TidInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.facade.DeviceLocationFacade;
import com.ali.user.mobile.rpc.vo.alideviceinfo.CDMAInfoPbPB;
import com.ali.user.mobile.rpc.vo.alideviceinfo.CellTypeEnumPbPB;
import com.ali.user.mobile.rpc.vo.alideviceinfo.DeviceLocationReqPbPB;
import com.ali.user.mobile.rpc.vo.alideviceinfo.DeviceLocationResPbPB;
import com.ali.user.mobile.rpc.vo.alideviceinfo.GSMInfoPbPB;
import com.ali.user.mobile.rpc.vo.alideviceinfo.TidInfoPbPB;
import com.ali.user.mobile.rpc.vo.alideviceinfo.WifiInfoPbPB;
import com.ali.user.mobile.service.BaseBizService;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton; the RPC proxy and system managers are fetched once in the constructor
 * and reused for every report.
 */
public final class ReportLocationService extends BaseBizService<DeviceLocationFacade> {

    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static ReportLocationService        instance;
    private final TelephonyManager              telephonyManager;
    private final WifiManager                   wifiManager;
    /**
     * Not private because the anonymous listener and worker thread in wait4Location read it
     * directly.
     */
    final Context                               appContext;
    /**
     * Written from the location callback and read by buildRequest on the worker thread; stays null
     * until the first successful fix.
     */
    private LBSLocation                         lastKnownLocation;

    private ReportLocationService(Context context) {
        super(context);
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.mRpcInterface = RpcManager.getRpcFactory2(appContext,
            GWUrlSetting.getMobileGW()).getBgRpcProxy(DeviceLocationFacade.class);
        this.telephonyManager = (TelephonyManager) appContext
            .getSystemService(Context.TELEPHONY_SERVICE);
        this.wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Builds the request in one pass, with each group of fields filled by its own block. Failures
     * in the tid and Bluetooth blocks are logged and leave those fields unset, so the request is
     * still returned. Only "viewId" is read from extraInfo; other keys are ignored.
     */
    final DeviceLocationReqPbPB buildRequest(Map<String, String> extraInfo) {
        DeviceLocationReqPbPB request = new DeviceLocationReqPbPB();

        // With no fix yet, the six position fields keep their defaults rather than being filled
        // with placeholders.
        if (lastKnownLocation != null) {
            request.latitude = lastKnownLocation.getLatitude();
            request.longitude = lastKnownLocation.getLongitude();
            request.accuracy = lastKnownLocation.getAccuracy();
            request.altitude = lastKnownLocation.getAltitude();
            request.direction = lastKnownLocation.getBearing();
            request.speed = lastKnownLocation.getSpeed();
        }

        request.apdid = AppInfo.getInstance().getApdid();
        request.imei = DeviceInfo.getInstance().getIMEI();
        request.imsi = DeviceInfo.getInstance().getIMSI();
        request.extraInfos = null;
        request.wifiInfos = collectWifiInfos();
        request.os = "Android";
        request.osVersion = Build.VERSION.RELEASE;
        request.wifiConn = isWifiConnected();
        request.lbsOpen = isGpsEnabled();
        request.currentMobileOperator = telephonyManager.getSimOperator();

        ConnectivityManager conn = (ConnectivityManager) appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        String netType = null;

        // Over Wi-Fi the network type name is sent, otherwise the subtype name such as "LTE". With
        // no active network it stays null.
        if (info != null) {
            if (ConnectivityManager.TYPE_WIFI == info.getType()) {
                netType = info.getTypeName();
            } else {
                netType = info.getSubtypeName();
            }
        }

        request.accessWirelessNetType = netType;
        request.source = AppInfo.getInstance().getAppKey(appContext);
        request.queryLbs = false;

        if (extraInfo != null) {
            request.viewId = extraInfo.get("viewId");
        }

        // Filled only when AppInfo has tid data; any exception while copying it leaves
        // request.tidInfo unset.
        try {
            TidInfo tidInfo = AppInfo.getInstance().getTidInfo();
            if (tidInfo != null) {
                TidInfoPbPB tidPbObj = new TidInfoPbPB();
                tidPbObj.appPackageName = appContext.getPackageName();
                tidPbObj.deviceName = com.alipay.mobile.common.info.DeviceInfo.getInstance().getUserAgent();
                tidPbObj.productId = AppInfo.getInstance().getProductId();
                tidPbObj.productVersion = AppInfo.getInstance().getProductVersion();
                tidPbObj.vimsi = tidInfo.getVImsi();
                tidPbObj.vimei = tidInfo.getVImei();
                tidPbObj.imsi = tidInfo.getMspImsi();
                tidPbObj.imei = tidInfo.getMspImei();
                tidPbObj.tid = tidInfo.getMspTid();
                tidPbObj.clientKey = tidInfo.getMspClientKey();
                tidPbObj.utdid = DeviceInfo.getInstance().getUtDid();
                request.tidInfo = tidPbObj;
            }
        } catch (Exception t) {
            AliUserLog.e("ReportLocationService", t);
        }

        //蓝牙mac地址
        try {
            // The MAC is read only when the adapter is enabled. A device with no adapter reports
            // bluetoothOpen false. An exception leaves both fields at their defaults.
            BluetoothAdapter bluetoothMgr = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothMgr == null) {
                request.bluetoothOpen = false;
            } else if (bluetoothMgr.isEnabled()) {
                request.bluetoothOpen = true;
                request.bluetoothMac = bluetoothMgr.getAddress();
            } else {
                request.bluetoothOpen = false;
            }
        } catch (Exception e) {
            AliUserLog.w("ReportLocationService", e);
        }

        //gsmInfos
        boolean network = ContextCompat.checkSelfPermission(appContext,
            "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        // Without coarse location permission the cellConn, cellType and cell-list fields are all
        // left unset.
        if (network) {

            request.cellConn = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;

            // Only GSM and CDMA locations are handled; a null location or any other subtype leaves
            // cellType unset.
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation != null && cellLocation instanceof GsmCellLocation) {

                int mcc = -1;
                int mnc = -1;
                String offset = telephonyManager.getNetworkOperator();

                // The first three digits are the MCC and the rest the MNC, so "310260" gives mcc
                // 310 and mnc 260. Strings shorter than five characters give -1 for both. A
                // non-numeric string throws NumberFormatException out of buildRequest.
                if (TextUtils.isEmpty(offset) || offset.length() < 5) {
                    mcc = -1;
                    mnc = -1;
                } else {
                    mcc = Integer.parseInt(offset.substring(0, 3));
                    mnc = Integer.parseInt(offset.substring(3));
                }

                request.cellType = CellTypeEnumPbPB.GSM;
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;

                List<GSMInfoPbPB> gsmInfos = new LinkedList<GSMInfoPbPB>();
                GSMInfoPbPB lastGsmInfo = new GSMInfoPbPB();

                lastGsmInfo.mnc = mnc;
                lastGsmInfo.mcc = mcc;
                lastGsmInfo.cid = gsmCellLocation.getCid();
                lastGsmInfo.lac = gsmCellLocation.getLac();
                // The serving cell's signal strength is not read here, so -1 is sent in its place.
                lastGsmInfo.rssi = -1;

                gsmInfos.add(lastGsmInfo);

                List<NeighboringCellInfo> neighboringCellInfos = telephonyManager
                    .getNeighboringCellInfo();
                if (neighboringCellInfos != null && !neighboringCellInfos.isEmpty()) {
                    // 取前5个邻居基站数据
                    int count = neighboringCellInfos.size() > 5 ? 5 : neighboringCellInfos.size();

                    for (int i = 0; i < count; i++) {
                        NeighboringCellInfo cellInfo = neighboringCellInfos.get(i);
                        // Neighbours with a negative LAC or CID are dropped. They reuse the
                        // serving cell's MCC and MNC.
                        if (cellInfo == null || cellInfo.getLac() < 0 || cellInfo.getCid() < 0) {
                            continue;
                        }

                        GSMInfoPbPB gsm = new GSMInfoPbPB();
                        gsm.mnc = mnc;
                        gsm.mcc = mcc;
                        gsm.lac = cellInfo.getLac();
                        gsm.cid = cellInfo.getCid();
                        gsm.rssi = cellInfo.getRssi();

                        gsmInfos.add(gsm);
                    }
                }

                request.gsmInfos = gsmInfos;

            } else if (cellLocation != null && cellLocation instanceof CdmaCellLocation) {
                request.cellType = CellTypeEnumPbPB.CDMA;
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;

                List<CDMAInfoPbPB> cdmaInfos = new LinkedList<CDMAInfoPbPB>();
                CDMAInfoPbPB cdmaInfo = new CDMAInfoPbPB();

                cdmaInfo.bsid = cdmaCellLocation.getBaseStationId();
                cdmaInfo.nid = cdmaCellLocation.getNetworkId();
                // Only the current CDMA base station is sent; no neighbours are collected on this
                // path, and rssi is fixed at -1.
                cdmaInfo.rssi = -1;
                cdmaInfo.sid = cdmaCellLocation.getSystemId();

                cdmaInfos.add(cdmaInfo);

                request.cdmaInfos = cdmaInfos;
            }
        }

        return request;
    }

    /**
     * Checks the coarse permission rather than fine, returning false when it is not granted. It
     * also returns false if the LocationManager call throws.
     */
    private boolean isGpsEnabled() {
        if (ContextCompat.checkSelfPermission(appContext,
            "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            LocationManager lm = (LocationManager) appContext
                .getSystemService(Context.LOCATION_SERVICE);
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception t) {
            AliUserLog.e("ReportLocationService", "", t);
            return false;
        }
    }

    /**
     * Returns true whenever the WifiManager returns any connection-info object, without looking at
     * its BSSID or state. Returns false only if the call throws.
     */
    private boolean isWifiConnected() {
        try {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo != null;
        } catch (Exception e) {

            AliUserLog.w("ReportLocationService", e);
            return false;
        }
    }

    /**
     * The first entry is always the current connection or a placeholder, followed by up to five
     * scan results, so at most six entries. If an exception occurs partway, the entries added so
     * far are still returned.
     */
    private List<WifiInfoPbPB> collectWifiInfos() {
        List<WifiInfoPbPB> wifilist = new ArrayList<WifiInfoPbPB>();

        try {
            //放入当前连接的wifi,有几率为空
            WifiInfoPbPB wifiInfo = new WifiInfoPbPB();
            WifiInfo connWifi = wifiManager.getConnectionInfo();
            if (connWifi != null) {
                String bssid = connWifi.getBSSID();
                // A BSSID is accepted only if it is non-empty and contains a colon.
                if (!TextUtils.isEmpty(bssid) && bssid.indexOf(':') >= 0) {
                    wifiInfo.wifiMac = connWifi.getBSSID();
                    wifiInfo.ssid = connWifi.getSSID();
                    wifiInfo.rssi = connWifi.getRssi();
                } else {
                    // Two different placeholders tell the server apart "connection info present
                    // but no valid BSSID" from "no connection info at all".
                    wifiInfo.ssid = "no_connected_wifi_0";
                    wifiInfo.wifiMac = "no_connected_wifi_0";
                }
            } else {
                wifiInfo.ssid = "no_connected_wifi";
                wifiInfo.wifiMac = "no_connected_wifi";
            }

            wifilist.add(wifiInfo);

            List<ScanResult> scanWifis = wifiManager.getScanResults();
            if (scanWifis != null && !scanWifis.isEmpty()) {
                // Only the first five scan results are examined; entries rejected by the BSSID
                // check are skipped, not replaced.
                int count = scanWifis.size() > 5 ? 5 : scanWifis.size();
                for (int i = 0; i < count; i++) {
                    ScanResult result = scanWifis.get(i);
                    String bssid = result.BSSID;
                    if (TextUtils.isEmpty(bssid) || !(bssid.indexOf(':') >= 0)) {
                        continue;
                    }
                    WifiInfoPbPB wifi = new WifiInfoPbPB();
                    wifi.wifiMac = result.BSSID;
                    wifi.ssid = result.SSID;
                    wifi.rssi = result.level;
                    wifilist.add(wifi);
                }
            }

        } catch (Exception t) {
            AliUserLog.w("ReportLocationService", t);
        }

        return wifilist;
    }

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static ReportLocationService getInstance(Context context) {
        synchronized (ReportLocationService.class) {
            if (instance == null) {
                instance = new ReportLocationService(context);
            }
        }
        return instance;
    }

    public final LBSLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    /**
     * A null or empty string leaves the map null, so no viewId is sent. The catch covers only
     * listener registration; the report itself happens later in the callback.
     */
    public final void reportLocation(String extraInfo) {
        try {
            Map<String, String> map = null;
            if (!TextUtils.isEmpty(extraInfo)) {
                map = new HashMap<String, String>();
                map.put("viewId", extraInfo);
            }

            wait4Location(map);

        } catch (Throwable ex) {
            AliUserLog.e("ReportLocationService", ex);
        }
    }

    /**
     * The map is passed through unchanged, and only its "viewId" entry ends up in the request.
     */
    public final void reportLocation(Map<String, String> extraInfo) {
        try {
            wait4Location(extraInfo);
        } catch (Throwable ex) {
            AliUserLog.e("ReportLocationService", ex);
        }
    }

    public final void setLastKnownLocation(LBSLocation lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    /**
     * Returns once the listener is registered. The report is sent later, on a new thread, for each
     * location update the proxy delivers.
     */
    public final void wait4Location(final Map<String, String> extraInfo) {
        LBSLocationManagerProxy.getInstance().requestLocationUpdates(appContext,
            new LBSLocationListener() {
                @Override
                public void onLocationFailed(int errorCode) {
                    // Only logs; no report is sent on this path and lastKnownLocation is left
                    // unchanged.
                    AliUserLog.d("ReportLocationService", "location fail, use last known location");
                }

                @Override
                public void onLocationUpdate(LBSLocation location) {
                    AliUserLog.d("ReportLocationService", "location success");
                    // Stored before the request is built so that buildRequest picks up this fix.
                    setLastKnownLocation(location);

                    // The report goes out only when this config check passes. The response's
                    // clientReportConfig is saved under the same two keys, so the server's reply
                    // decides whether the next update is reported.
                    if (ReportConfig.getInstance(appContext).checkReportConfig(".LocationCfg",
                        "unifylogin$")) {
                        // The RPC runs on its own named thread so the location callback does not
                        // block on network I/O.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    DeviceLocationResPbPB response = mRpcInterface
                                        .reportDeviceLocationPb(buildRequest(extraInfo));
                                    ReportConfig.getInstance(appContext).setReportConfig(
                                        ".LocationCfg", "unifylogin$",
                                        response.clientReportConfig);

                                    SharedPreferences sharedPref = appContext
                                        .getSharedPreferences("deviceLock", Context.MODE_PRIVATE);
                                    // Stores server time minus local time in seconds, treating
                                    // serverTime as epoch seconds. For example, a serverTime of
                                    // "5000" with a local clock of 4990 s stores "10". A null or
                                    // non-numeric serverTime throws, which the catch below logs
                                    // after the config has already been saved.
                                    sharedPref
                                        .edit()
                                        .putString(
                                            "serverTimeDiff",
                                            String.valueOf(Long.parseLong(response.serverTime)
                                                           - System.currentTimeMillis() / 1000))
                                        .commit();

                                } catch (Exception ex) {
                                    AliUserLog.e("ReportLocationService", ex);
                                }
                            }
                        }, "Aliuser.reportDeviceLocation").start();

                    } else {
                        AliUserLog.d("ReportLocationService", "disallow report alive time");
                    }

                }
            });
    }
}
