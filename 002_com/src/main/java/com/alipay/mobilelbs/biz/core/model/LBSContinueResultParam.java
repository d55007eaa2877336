/*
 * Collects the counters, timing and location text of one continuous-location session and turns
 * them into a LBSContinueLocationLog record. The constructor fills every field with 0, "F" or
 * empty text, so a log built before all results arrive still carries defined values.
 * initContinueLocationLog then copies the fields across, choosing between plain and encrypted
 * location text by a switch flag and the encryption result.
 */
package com.alipay.mobilelbs.biz.core.model;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.encrypt.Wrapper;
import com.alipay.mobilelbs.biz.core.log.LBSContinueLocationLog;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;

import java.io.Serializable;

public class LBSContinueResultParam implements Serializable {
    public long mStartTime;
    public long mEndTime;
    public long mSucCount;
    public long mFailCount;
    public long mTotalCount;
    public long mErrorAccount;
    public String isH5;
    public String mBizType;
    public String mErrorCode;
    /**
     * Location list held as one string; the log gets it either as is or only in encrypted form,
     * never both.
     */
    public String mLocationListStr;
    public String mLocatingInterval;
    public String isLocationSuccess;

    public LBSContinueResultParam() {
        this.mStartTime = 0;
        this.mEndTime = 0;
        this.mSucCount = 0;
        this.mFailCount = 0;
        this.mTotalCount = 0;
        this.mErrorAccount = 0;
        this.isH5 = "F";
        this.mBizType = "";
        this.mErrorCode = "";
        this.isLocationSuccess = "F";
        this.mLocationListStr = "";
        this.mLocatingInterval = "";
    }

    public LBSContinueLocationLog initContinueLocationLog() {
        LBSContinueLocationLog logFile = new LBSContinueLocationLog();
        logFile.bizType = mBizType;
        logFile.locatingInterval = mLocatingInterval;
        logFile.isLocationSuccess = isLocationSuccess;

        // Plain locations are logged when the switch is on or encryption yields nothing
        boolean usePlainLocation = LBSSwitchConfig.getGpsSwitchPermissionCheckFlag() == 1;

        if (!usePlainLocation) {
            // Only the whole list string is encrypted. When this yields text, locations is blanked
            // so the plain list does not appear next to the encrypted one.
            String encryptedLocation = Wrapper.miscEncrypt(mLocationListStr);
            if (!TextUtils.isEmpty(encryptedLocation)) {
                logFile.locations = "";
                logFile.encryptLocation = encryptedLocation;
            } else {
                usePlainLocation = true;
            }
        }

        if (usePlainLocation) {
            logFile.locations = mLocationListStr;
            logFile.encryptLocation = "";
        }

        // Timestamps are written as decimal strings of the raw long values, so an unset time shows
        // as "0".
        logFile.start_timestamp = String.valueOf(mStartTime);
        logFile.end_timestamp = String.valueOf(mEndTime);
        logFile.errorcode = mErrorCode;
        logFile.isH5 = isH5;
        logFile.totalAccount = mTotalCount;
        logFile.successAccount = mSucCount;
        logFile.failAccount = mFailCount;
        logFile.dataErrorAccount = mErrorAccount;
        return logFile;
    }

}
