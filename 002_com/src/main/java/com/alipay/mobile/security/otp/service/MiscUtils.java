/*
 * Reports the device's current serving cell as JSON and reads the Wi-Fi MAC address. getCellId
 * asks the telephony service for the network type and tries the GSM or CDMA reader to match. Each
 * reader copies the cell location and the operator's MCC and MNC into a CellIdInfo. Any failure is
 * logged and becomes a null CellIdInfo, which is still handed to fastjson.
 */
package com.alipay.mobile.security.otp.service;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.bean.CellIdInfo;

public class MiscUtils {
    public static final String TAG = "MiscUtils";
    /**
     * Network types that go to the CDMA reader; types in neither list try GSM first and then CDMA.
     */
    private static final int[] cdmaNetworkTypes = {TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A};
    private static final int[] gsmNetworkTypes = {TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_UMTS};

    private static CellIdInfo getCellIdInfo(Context context) {
        CellIdInfo cellIdInfo = null;
        try {
            // "phone" is the value of Context.TELEPHONY_SERVICE; any exception in this block,
            // including from a null manager, is logged and yields null.
            TelephonyManager telMan = (TelephonyManager) context.getSystemService("phone");
            int networkType = telMan.getNetworkType();
            LoggerFactory.getTraceLogger().info(TAG, "getCellIDInfo-->        NetworkType = " + networkType);
            int phoneType = telMan.getPhoneType();
            LoggerFactory.getTraceLogger().info(TAG, "getCellIDInfo-->        phoneType = " + phoneType);
            if (containsNetworkType(networkType, gsmNetworkTypes)) {
                cellIdInfo = getGsmCellIdInfo(telMan);
            } else if (containsNetworkType(networkType, cdmaNetworkTypes)) {
                cellIdInfo = getCdmaCellIdInfo(telMan);
            } else {
                // For other types, e.g. LTE, a location that is not a GsmCellLocation makes the
                // GSM reader's cast throw, so it returns null and the CDMA reader is tried.
                cellIdInfo = getGsmCellIdInfo(telMan);
                if (cellIdInfo == null) {
                    cellIdInfo = getCdmaCellIdInfo(telMan);
                }
            }
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().error(TAG, "getCellIDInfo exception: ", exception);
        }
        return cellIdInfo;
    }

    /**
     * Fills cid from the base station ID, lac from the network ID and mnc from the system ID. A
     * non-numeric operator code throws to the outer catch, so the whole result is null; the GSM
     * reader instead keeps the cell data.
     */
    private static CellIdInfo getCdmaCellIdInfo(TelephonyManager telephonyManager) {
        CellIdInfo cellIdInfo = null;
        try {
            CellIdInfo info1 = new CellIdInfo();
            CdmaCellLocation cdLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
            if (cdLocation == null) {
                LoggerFactory.getTraceLogger().info(TAG, "CdmaCellLocation is null!!!");
            } else {
                int nSid = cdLocation.getNetworkId();
                String str = telephonyManager.getNetworkOperator();
                int mcc = 0;
                // Operator codes shorter than 3 characters leave mcc at 0.
                if (str.length() >= 3) {
                    mcc = Integer.parseInt(str.substring(0, 3));
                }
                int nBid = cdLocation.getBaseStationId();
                int nNid = cdLocation.getSystemId();
                info1.setCid(nBid);
                info1.setMcc(mcc);
                info1.setMnc(nNid);
                info1.setLac(nSid);
                info1.setType("cdma");
                cellIdInfo = info1;
            }
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().error(TAG, "" + exception.getMessage());
        }
        return cellIdInfo;
    }

    /**
     * Linear scan of the array; an empty array gives false.
     */
    private static boolean containsNetworkType(int networkType, int[] networkTypes) {
        boolean ret = false;
        for (int type : networkTypes) {
            if (networkType == type) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Returns null when the location is missing or is not a GsmCellLocation, since the cast then
     * throws and is caught below.
     */
    private static CellIdInfo getGsmCellIdInfo(TelephonyManager telephonyManager) {
        CellIdInfo cellIdInfo = null;
        try {
            CellIdInfo info1 = new CellIdInfo();
            GsmCellLocation gsmLocation = (GsmCellLocation) telephonyManager.getCellLocation();
            if (gsmLocation == null) {
                LoggerFactory.getTraceLogger().info(TAG, "GsmCellLocation is null!!!");
            } else {
                int lac = gsmLocation.getLac();
                String str = telephonyManager.getNetworkOperator();
                int mcc = 0;
                int mnc = 0;
                // A malformed operator code is only logged; the cell info is still returned
                try {
                    if (str.length() >= 3) {
                        mcc = Integer.parseInt(str.substring(0, 3));
                    }
                    // Only two MNC digits are read: operator "310260" gives mcc 310 and mnc 26,
                    // and a 4-character code leaves mnc at 0.
                    if (str.length() >= 5) {
                        mnc = Integer.parseInt(str.substring(3, 5));
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error(TAG, "{[info=getCellGsm], [msg=" + telephonyManager.getNetworkOperator() + "]}");
                    LoggerFactory.getTraceLogger().error("StackTrace", throwable);
                }
                int cid = gsmLocation.getCid();
                info1.setCid(cid);
                info1.setMcc(mcc);
                info1.setMnc(mnc);
                info1.setLac(lac);
                info1.setType("gsm");
                cellIdInfo = info1;
            }
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().error(TAG, "" + exception.getMessage());
        }
        return cellIdInfo;
    }

    public static String getCellId(Context context) {
        // A null from getCellIdInfo is passed to the serializer too rather than skipped.
        return JSON.toJSONString(getCellIdInfo(context));
    }

    /**
     * "wifi" is the value of Context.WIFI_SERVICE; returns null when there is no connection info,
     * while a null WifiManager makes the call throw.
     */
    public static String getLocalMacAddressFromWifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService("wifi");
        String mac = null;
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
            mac = info.getMacAddress();
        }
        return mac;
    }
}
