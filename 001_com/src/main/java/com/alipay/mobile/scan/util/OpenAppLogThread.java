/*
 * Sends one "openPage" behavior event recording that the scan app was opened, on its own thread.
 * The constructor stores the launch bundle and open time. run adds the bundle's source ID and the
 * open time, formatted to the minute, when a bundle is present.
 */
package com.alipay.mobile.scan.util;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.text.SimpleDateFormat;
import java.util.Date;

final class OpenAppLogThread extends Thread {

    final Bundle bundle;

    final long openTime;

    OpenAppLogThread(Bundle bundle, long openTime)
    {
        this.bundle = bundle;
        this.openTime = openTime;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-open-scan-app");
        behavor.setSeedID("scan.osa");
        behavor.setAppID("10000007");
        if(bundle != null)
        {
            behavor.setParam1(bundle.getString("sourceId"));
            Date date = new Date(openTime);
            // The formatter is built inside run, so no SimpleDateFormat is shared across threads.
            // Seconds and milliseconds are dropped, and the default time zone applies.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            behavor.setParam2(simpledateformat.format(date));
        }
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
