/*
 * Reads the serving cell's identifiers and the subscriber's country and network codes from the
 * phone's TelephonyManager, and returns each one as a string. One instance is shared through
 * getInstance, and it keeps the TelephonyManager taken from the first context passed in. Each
 * getter first checks its runtime permission against AliUserInit's application context. It returns
 * an empty string when the permission is missing, the data is absent or any exception is thrown,
 * so none of these getters returns null.
 */
package com.ali.user.mobile.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.log.AliUserLog;

public class LocationInfo {
    private static LocationInfo instance;

    private final TelephonyManager telephonyManager;

    public LocationInfo(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static LocationInfo getInstance(Context context) {
        synchronized (LocationInfo.class) {
            if (instance == null) {
                instance = new LocationInfo(context);
            }
        }
        return instance;
    }

    public void init(Context context) {

    }

    public String getCellId() {
        try {
            // Cell location needs coarse location permission; without it the method returns an
            // empty string instead of calling the telephony service.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    AliUserInit.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION"))
                return "";
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation == null) {
                return "";
            } else {
                // GSM cells report the cell id and CDMA cells the base station id, while any other
                // CellLocation subtype yields an empty string. The int is turned into text with +
                // "", so cid 12345 becomes "12345", and the platform's unknown value of -1 becomes
                // "-1".
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
                    return gsmLocation.getCid() + "";
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaLocation = (CdmaCellLocation) cellLocation;
                    return cdmaLocation.getBaseStationId() + "";
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            // A failure such as a SecurityException from the telephony service is logged with its
            // stack trace and turned into an empty string.
            AliUserLog.e("LocationInfo", "", e);
            return "";
        }
    }

    public String getMcc() {
        try {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    AliUserInit.getApplicationContext(), "android.permission.READ_PHONE_STATE"))
                return "";
            // MCC is the first three digits of the IMSI
            String subscriberId = telephonyManager.getSubscriberId();
            // A null id, which occurs for example with no SIM, or one shorter than three
            // characters gives an empty string instead of a StringIndexOutOfBoundsException.
            if (subscriberId != null && subscriberId.length() >= 3) {
                return subscriberId.substring(0, 3);
            } else {
                return "";
            }
        } catch (Exception e) {
            AliUserLog.e("LocationInfo", "", e);
            return "";
        }
    }

    public String getMnc() {
        try {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    AliUserInit.getApplicationContext(), "android.permission.READ_PHONE_STATE"))
                return "";
            String subscriberId = telephonyManager.getSubscriberId();
            // Needs at least five characters so that substring(3, 5) stays in range; the two
            // characters after the MCC are returned, so "31026..." gives "26".
            if (subscriberId != null && subscriberId.length() >= 5) {
                return subscriberId.substring(3, 5);
            } else {
                return "";
            }
        } catch (Exception e) {
            AliUserLog.e("LocationInfo", "", e);
            return "";
        }
    }

    /**
     * Uses the same permission check, null handling and type dispatch as getCellId; for GSM it
     * returns the location area code as decimal text.
     */
    public String getTelLac() {
        try {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    AliUserInit.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION"))
                return "";
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation == null) {
                return "";
            } else {
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
                    return gsmLocation.getLac() + "";
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaLocation = (CdmaCellLocation) cellLocation;
                    return cdmaLocation.getBaseStationLongitude() + "";
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            AliUserLog.e("LocationInfo", "", e);
            return "";
        }
    }
}
