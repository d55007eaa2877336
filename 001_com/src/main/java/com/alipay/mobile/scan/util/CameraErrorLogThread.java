/*
 * Sends one behavior event reporting a camera open error, on its own thread so the caller does not
 * wait on logging. The constructor only stores the map. run builds a Behavor with fixed case, seed
 * and app IDs, copies three map values into its first three params and hands it to the behavior
 * logger.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

final class CameraErrorLogThread extends Thread {

    final Map params;

    CameraErrorLogThread(Map map)
    {
        params = map;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SCAN-Preview-Camera-Error");
        behavor.setSeedID("camera-open-error");
        behavor.setAppID("10000007");
        // A null map still sends the event, only without the three params.
        if(params != null)
        {
            behavor.setParam1((String)params.get("camera-open"));
            behavor.setParam2((String)params.get("view-accelerate"));
            behavor.setParam3((String)params.get("activity-accelerate"));
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
