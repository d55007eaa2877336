package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Records the status of one release run ("Start", "Finish", "Fail") as a Behavor entry under the
 * biz code "dynamicrelease", with the release code as param1 and the status as param2. A non-null
 * e attaches its stack trace and turns the trace line from info into warn.
 */
public class DynamicReleaseLogger {
    public static final String TAG = "DynamicReleaseLogger";

    public static void logStatus(String releaseCode, String status, Throwable e) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(DynamicReleaseBehaveLogger.BIZ_CODE);
        behavor.setSeedID("DynamicRelease");
        behavor.setParam1(releaseCode);
        behavor.setParam2(status);
        behavor.setLoggerLevel(2);
        String msg = "logStatus(" + releaseCode + "," + status + ")";
        if (e == null) {
            LoggerFactory.getTraceLogger().info(TAG, msg);
        } else {
            behavor.addExtParam("exception", Log.getStackTraceString(e));
            behavor.addExtParam("error", e.getMessage());
            LoggerFactory.getTraceLogger().warn(TAG, msg, e);
        }
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }
}
