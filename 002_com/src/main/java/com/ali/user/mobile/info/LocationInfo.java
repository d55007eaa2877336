/*
 * Reads mobile network identifiers and serving-cell data from the TelephonyManager fetched at
 * construction, returning each as a string. Each of the four getters first checks a runtime
 * permission against AliUserInit's application context: READ_PHONE_STATE for the subscriber-id
 * prefixes, and ACCESS_COARSE_LOCATION for cell data. A getter returns the empty string when the
 * permission is denied, when the data is absent or too short, or when an exception occurs;
 * exceptions are logged first.
 */
package com.ali.user.mobile.info;

import android.Manifest;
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

    /**
     * Shared instance created by getInstance. The constructor is also public, so other separate
     * instances can exist.
     */
    private static LocationInfo sInstance;
    private final TelephonyManager telephonyManager;

    /**
     * Looks up the telephony service once; every getter reads through this reference.
     */
    public LocationInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Only the context passed on the first call is used. Once the instance exists, later contexts
     * are ignored.
     */
    public static LocationInfo getInstance(Context context) {
        synchronized (LocationInfo.class) {
            if (sInstance == null) {
                sInstance = new LocationInfo(context);
            }
        }
        return sInstance;
    }

    /**
     * Does nothing; all setup happens in the constructor.
     */
    public void init(Context context) {
        //do nothing
    }

    public String getMcc() {
        try {
            // The check runs against AliUserInit's application context, not the constructor's.
            if(ContextCompat.checkSelfPermission(AliUserInit.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // Returns the first three characters of the subscriber id, or "" when it is shorter than
            // three characters.
            String subscriberId = telephonyManager.getSubscriberId();
            if (subscriberId != null && subscriberId.length() >= 3) {
                return subscriberId.substring(0, 3);
            }
        } catch (Exception e) {
            AliUserLog.e("LocationInfo", "", e);
        }
        return "";
    }

    /**
     * Takes characters 3 and 4 of the subscriber id. For an id beginning ABCDE this gives DE, and
     * ids shorter than five characters give the empty string.
     */
    public String getMnc() {
        try {
            if(ContextCompat.checkSelfPermission(AliUserInit.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            String subscriberId = telephonyManager.getSubscriberId();
            if (subscriberId != null && subscriberId.length() >= 5) {
                return subscriberId.substring(3, 5);
            }
        } catch (Exception e) {
            AliUserLog.e("LocationInfo", "", e);
        }
        return "";
    }

    /**
     * For a GSM cell it returns the location area code. For a CDMA cell it returns
     * getBaseStationLongitude() converted with String.valueOf.
     */
    public String getTelLac() {
        try {
            if(ContextCompat.checkSelfPermission(AliUserInit.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            CellLocation cellLocation = telephonyManager.getCellLocation();
            // A null location, or any CellLocation subtype other than GSM or CDMA, gives the empty
            // string.
            if (cellLocation == null) {
                return "";
            } else if (cellLocation instanceof GsmCellLocation) {

                GsmCellLocation gsm = (GsmCellLocation)cellLocation;
                return String.valueOf(gsm.getLac());

            } else if (cellLocation instanceof CdmaCellLocation){

                CdmaCellLocation cdma = (CdmaCellLocation)cellLocation;
                return String.valueOf(cdma.getBaseStationLongitude());

            }else{

                return "";

            }
        } catch (Exception e) {
            AliUserLog.e("LocationInfo", "", e);
            return "";
        }
    }

    public String getCellId() {
        try {
            if(ContextCompat.checkSelfPermission(AliUserInit.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // GSM cells report the cell id, CDMA cells the base station id.
            CellLocation cellLocation = telephonyManager.getCellLocation();
            // The null and unknown-subtype cases mirror getTelLac and also return the empty
            // string.
            if (cellLocation == null) {
                return "";
            } else {
                if (cellLocation instanceof GsmCellLocation) {

                    GsmCellLocation gsm = (GsmCellLocation)cellLocation;
                    // The integer id is turned into text as is, so a value the platform uses to
                    // mean unknown is passed on unchanged.
                    return String.valueOf(gsm.getCid());

                }else if (cellLocation instanceof CdmaCellLocation){

                    CdmaCellLocation cdma = (CdmaCellLocation)cellLocation;
                    return String.valueOf(cdma.getBaseStationId());

                }else{
                    return "";
                }
            }
        } catch (Exception e) {
            AliUserLog.e("LocationInfo", "", e);
            return "";
        }
    }
}
