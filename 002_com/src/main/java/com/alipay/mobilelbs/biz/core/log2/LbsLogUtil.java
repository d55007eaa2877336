/*
 * Builds short text values that describe the device environment and location results for logging.
 * updateEnvironmentInfo refreshes a set of static fields at most once per five seconds: Wi-Fi
 * SSID, BSSID and RSSI, a cell summary, the network type and a network QoS level. The plain
 * getters return those cached values, so they give the initial defaults until the first refresh.
 * The other methods format fields of an AMapLocation, read the MCC, or report location power use
 * to the monitor. Failures are logged and turned into marker strings instead of being thrown.
 * Calls to the Wi-Fi SSID/BSSID and network-operator getters are first described to
 * LbsAspect.monitorPermission through join points.
 */
package com.alipay.mobilelbs.biz.core.log2;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.BatteryID;
import com.alipay.mobile.common.logging.api.monitor.BatteryModel;
import com.alipay.mobile.common.transport.monitor.networkqos.AlipayQosService;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobilelbs.biz.aspect.LbsAspect;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationQualityReport;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LbsLogUtil {
    /**
     * Static descriptors of the getter calls, built once in the static block and turned into a
     * join point on each call.
     */
    private static final JoinPoint.StaticPart GET_SSID_CALL;
    private static final JoinPoint.StaticPart GET_BSSID_CALL;
    private static final JoinPoint.StaticPart GET_NETWORK_OPERATOR_CALL;
    private static final long UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(5);
    /**
     * Starting at 0 makes the first updateEnvironmentInfo call always refresh.
     */
    private static long lastUpdateTime = 0;
    private static String ssid = "";
    private static String bssid = "";
    private static String rssi = "";
    /**
     * Holds "d|d" until the first refresh. After that it holds one of the queryCellInfoState
     * results.
     */
    private static String cellInfoState = "d|d";
    /**
     * Stays -1 until a QoS read succeeds, and keeps its last value when a later read fails.
     */
    private static int qosLevel = -1;
    private static String sdkVersion = "";
    private static String networkType = "";

    static {
        Factory factory = new Factory("LBSLogUtil.java", LbsLogUtil.class);
        GET_SSID_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSSID", "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"), 57);
        GET_BSSID_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "getBSSID", "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"), 58);
        GET_NETWORK_OPERATOR_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "getNetworkOperator", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 116);
    }

    /**
     * Returns "" for null, the numeric location type as text, or "exception" if the getter throws.
     */
    public static String getLocationTypeString(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "";
        }
        try {
            return String.valueOf(aMapLocation.getLocationType());
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSLogUtil", th);
            return "exception";
        }
    }

    /**
     * The absolute difference also gates refreshes after the clock moves backwards. For example,
     * with the last update at 10000, a call at 13000 (3000 < 5000) does nothing, while a call at
     * 15000 refreshes.
     */
    public static void updateEnvironmentInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - lastUpdateTime) >= UPDATE_INTERVAL) {
            LoggerFactory.getTraceLogger().info("LBSLogUtil", "updateEnvironmentInfo, start");
            lastUpdateTime = currentTimeMillis;
            // Stays "invalid" for any network code other than 1 to 4.
            String networkTypeName = "invalid";
            WifiInfo wifiInfo = getWifiInfo();
            if (wifiInfo != null) {
                // the permission aspect is told about each call before it is made
                JoinPoint ssidPoint = Factory.makeJP(GET_SSID_CALL, null, wifiInfo);
                LbsAspect.aspectOf();
                LbsAspect.monitorPermission(ssidPoint);
                ssid = wifiInfo.getSSID();
                JoinPoint bssidPoint = Factory.makeJP(GET_BSSID_CALL, null, wifiInfo);
                LbsAspect.aspectOf();
                LbsAspect.monitorPermission(bssidPoint);
                bssid = wifiInfo.getBSSID();
                // The RSSI getter is read without a join point.
                rssi = String.valueOf(wifiInfo.getRssi());
            } else {
                // Clears the Wi-Fi values whenever getWifiInfo gives null, which happens with no
                // context, missing permissions, no manager or an exception.
                ssid = "";
                bssid = "";
                rssi = "";
            }
            cellInfoState = queryCellInfoState();
            switch (NetworkUtils.getNetworkType(LauncherApplicationAgent.getInstance().getApplicationContext())) {
                case 1:
                    networkTypeName = "2G";
                    break;
                case 2:
                    networkTypeName = "3G";
                    break;
                case 3:
                    networkTypeName = "wifi";
                    break;
                case 4:
                    networkTypeName = "4G";
                    break;
            }
            networkType = networkTypeName;
            // A QoS failure is only logged; the other fields are already updated by this point.
            try {
                LoggerFactory.getTraceLogger().info("LBSLogUtil", "updateEnvironmentInfo, mark amnet");
                qosLevel = AlipayQosService.getInstance().getQosLevel();
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("LBSLogUtil", "updateEnvironmentInfo, amnet: " + th);
            }
            long endTime = System.currentTimeMillis();
            // The time is stamped again at the end, so the five-second gap is counted from the end
            // of a slow refresh.
            lastUpdateTime = endTime;
            LoggerFactory.getTraceLogger().info("LBSLogUtil", "updateEnvironmentInfo, cost: " + Math.abs(endTime - currentTimeMillis));
        }
    }

    /**
     * Only a request asks the monitor whether the consumer is accepted; a removal counts as
     * accepted. When accepted, a battery record with all arguments is noted. The method returns
     * the accept decision.
     */
    public static boolean notePowerConsume(String className, boolean isRequest, boolean isOnce, long overTime, long cacheTime, String bizType, boolean gpsEnable, boolean needSpeed, String h5Flag, AMapLocationClientOption option) {
        boolean accepted;
        try {
            LoggerFactory.getTraceLogger().info("LBSLogUtil", "notePowerConsume, bizType=" + bizType + ",classname=" + className);
            // An empty biz type falls back to the class name as the consumer key.
            String consumer = TextUtils.isEmpty(bizType) ? className : bizType;
            accepted = true;
            if (isRequest) {
                accepted = MonitorFactory.getMonitorContext().isPowerConsumeAccept(BatteryID.LOCATION, consumer);
            }
            if (accepted) {
                BatteryModel obtain = BatteryModel.obtain(BatteryID.LOCATION, 0, consumer);
                obtain.putParam("from", "LBS");
                obtain.putParam("method", isRequest ? "request" : "remove");
                obtain.putParam("mode", isOnce ? "once" : "continius");
                obtain.putParam("overTime", String.valueOf(overTime));
                obtain.putParam("cacheTime", String.valueOf(cacheTime));
                obtain.putParam("bizType", bizType);
                obtain.putParam("gpsEnable", gpsEnable ? "T" : "F");
                obtain.putParam("needSpeed", needSpeed ? "T" : "F");
                obtain.putParam("h5Flag", h5Flag);
                // A null option is recorded as the text "null".
                obtain.putParam("option", String.valueOf(option));
                MonitorFactory.getMonitorContext().notePowerConsume(obtain);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSLogUtil", th);
            // Any failure, including one after the monitor refused, reports true.
            accepted = true;
        }
        return accepted;
    }

    /**
     * Returns the first three characters of the network operator, for example "31026" gives "310".
     * It returns "-1" when there is no context, "-2" when there is no telephony service and "-3"
     * when the operator is empty. An exception gives "-4"; a one- or two-character operator also
     * ends there, because substring throws.
     */
    public static String getMcc() {
        String str;
        try {
            Context applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
            if (applicationContext == null) {
                LoggerFactory.getTraceLogger().error("LBSLogUtil", "getMcc context == null");
                str = "-1";
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService("phone");
                if (telephonyManager == null) {
                    LoggerFactory.getTraceLogger().error("LBSLogUtil", "getMcc telephonyManager == null");
                    str = "-2";
                } else {
                    JoinPoint operatorPoint = Factory.makeJP(GET_NETWORK_OPERATOR_CALL, null, telephonyManager);
                    LbsAspect.aspectOf();
                    LbsAspect.monitorPermission(operatorPoint);
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (TextUtils.isEmpty(networkOperator)) {
                        LoggerFactory.getTraceLogger().error("LBSLogUtil", "getMcc operator == null");
                        str = "-3";
                    } else {
                        str = networkOperator.substring(0, 3);
                        LoggerFactory.getTraceLogger().error("LBSLogUtil", "getMcc mcc=" + str);
                    }
                }
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSLogUtil", th);
            str = "-4";
        }
        return str;
    }

    /**
     * Returns "" for a null location, "-1" when there is no quality report, and otherwise the GPS
     * status as text.
     */
    public static String getGpsStatus(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "";
        }
        AMapLocationQualityReport locationQualityReport = aMapLocation.getLocationQualityReport();
        if (locationQualityReport == null) {
            return "-1";
        }
        return String.valueOf(locationQualityReport.getGPSStatus());
    }

    /**
     * Returns "T" while the app runs in the background and "F" otherwise.
     */
    public static String isInBackground() {
        return !ActivityHelper.isBackgroundRunning() ? "F" : "T";
    }

    /**
     * Returns "" for a null location or null detail, and "exception" on failure. One "#"-separated
     * part is returned as is, and with two parts the second is returned whole. With more parts the
     * first is dropped, empty parts are skipped and the rest are shortened. For example,
     * "a#bcdefg#hi##jklm" gives "bcde_hi_jklm". Trailing empty parts vanish in split, so "#"
     * yields an empty array and "".
     */
    public static String getLocationDetailSummary(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "";
        }
        try {
            String locationDetail = aMapLocation.getLocationDetail();
            if (locationDetail != null) {
                String[] parts = locationDetail.split("#");
                if (parts.length == 0) {
                    return "";
                }
                if (parts.length == 1) {
                    return parts[0];
                }
                if (parts.length == 2) {
                    return parts[1];
                }
                // join the first four characters of every later part with "_"
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 1; i < parts.length; i++) {
                    String str = parts[i];
                    // Empty parts add neither text nor a separator.
                    if (str.length() != 0) {
                        if (str.length() < 4) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append("_");
                            }
                            stringBuilder.append(str);
                        } else {
                            String substring = str.substring(0, 4);
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append("_");
                            }
                            stringBuilder.append(substring);
                        }
                    }
                }
                return stringBuilder.toString();
            }
            return "";
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSLogUtil", th);
            return "exception";
        }
    }

    /**
     * Creates a location client only while the cache is empty. If that fails the empty string is
     * returned, so the next call tries again.
     */
    public static String getLbsSdkVersion() {
        if (!TextUtils.isEmpty(sdkVersion)) {
            LoggerFactory.getTraceLogger().error("LBSLogUtil", "getLBSSdkVersion = " + sdkVersion);
        } else {
            try {
                sdkVersion = new AMapLocationClient(LauncherApplicationAgent.getInstance().getApplicationContext()).getVersion();
                LoggerFactory.getTraceLogger().error("LBSLogUtil", "getLBSSdkVersion = " + sdkVersion);
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("LBSLogUtil", th);
            }
        }
        return sdkVersion;
    }

    public static String getSsid() {
        return ssid;
    }

    public static String getBssid() {
        return bssid;
    }

    public static String getRssi() {
        return rssi;
    }

    public static String getCellInfoState() {
        return cellInfoState;
    }

    public static String getQosLevel2() {
        return String.valueOf(qosLevel);
    }

    public static String getNetworkType() {
        return networkType;
    }

    /**
     * Returns null when there is no context, a permission is missing, the Wi-Fi service is absent
     * or an exception occurs.
     */
    private static WifiInfo getWifiInfo() {
        try {
            Context applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
            if (applicationContext == null) {
                LoggerFactory.getTraceLogger().error("LBSLogUtil", "getWifiInfo context == null");
                return null;
            }
            if (hasAuthoritiesOnLarger23(applicationContext, "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET")) {
                WifiManager wifiManager = (WifiManager) applicationContext.getSystemService("wifi");
                if (wifiManager == null) {
                    LoggerFactory.getTraceLogger().error("LBSLogUtil", "getWifiInfo wifiManager == null");
                    return null;
                }
                return wifiManager.getConnectionInfo();
            }
            return null;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSLogUtil", th);
            return null;
        }
    }

    /**
     * An empty permission list fails. Below API 23 it passes without checking. Otherwise every
     * permission must be granted, since -1 is the denied result of checkSelfPermission.
     */
    private static boolean hasAuthoritiesOnLarger23(Context context, String... permissions) {
        if (permissions.length == 0) {
            LoggerFactory.getTraceLogger().info("LBSLogUtil", "hasAuthoritiesOnLarger23, str == null");
            return false;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(context, str) == -1) {
                    LoggerFactory.getTraceLogger().error("LBSLogUtil", "does't has " + str);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Yields "n|n" with no context and "p|p" when permissions are missing; coarse location is also
     * required here. It yields "t|t" with no telephony service and "e|e" on an exception.
     * Otherwise it gives "<1 if a cell location exists, else 0>|<neighbour count>", for example
     * "1|3".
     */
    private static String queryCellInfoState() {
        String str = "n|n";
        try {
            Context applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
            if (applicationContext == null) {
                LoggerFactory.getTraceLogger().error("LBSLogUtil", "getCellInfoState context == null");
                str = "n|n";
            } else if (hasAuthoritiesOnLarger23(applicationContext, "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET", "android.permission.ACCESS_COARSE_LOCATION")) {
                TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService("phone");
                if (telephonyManager == null) {
                    LoggerFactory.getTraceLogger().error("LBSLogUtil", "getCellInfoState telephonyManager == null");
                    str = "t|t";
                } else {
                    int hasCellLocation;
                    Object cellLocation = telephonyManager.getCellLocation();
                    if (cellLocation != null) {
                        hasCellLocation = 1;
                    } else {
                        hasCellLocation = 0;
                    }
                    List neighboringCellInfo = telephonyManager.getNeighboringCellInfo();
                    // A null and an empty neighbour list both count as 0.
                    int size = (neighboringCellInfo == null || neighboringCellInfo.size() <= 0) ? 0 : neighboringCellInfo.size();
                    str = hasCellLocation + "|" + size;
                    LoggerFactory.getTraceLogger().info("LBSLogUtil", "getCellInfoState: " + str);
                }
            } else {
                str = "p|p";
            }
            return str;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSLogUtil", th);
            return "e|e";
        }
    }
}
