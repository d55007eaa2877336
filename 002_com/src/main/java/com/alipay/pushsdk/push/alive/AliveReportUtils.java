/*
 * Records when the push service started and later reports how long it has been alive.
 * saveServiceStartTime stores SystemClock.elapsedRealtime() under "serviceStartTime" in the
 * private "AliveReport" preferences. getAliveTimeBundle reads that value back and returns the
 * elapsed difference as a string under "PushAliveTime". It returns null when there is no
 * application context or no saved start. Both methods use the same elapsed-since-boot clock.
 */
package com.alipay.pushsdk.push.alive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 计算推送服务的保活时间
 * 
 */
public class AliveReportUtils
{
    public static Bundle getAliveTimeBundle()
    {
        Bundle bundle = null;
        Context activityContext = LoggerFactory.getLogContext().getApplicationContext();
        if (activityContext != null)
        {
            SharedPreferences sp = activityContext.getSharedPreferences("AliveReport", Context.MODE_PRIVATE);
            long serviceStartTime = sp.getLong("serviceStartTime", 0L);
            // A missing key reads as the default 0, so no start saved means the method returns
            // null.
            if (serviceStartTime > 0)
            {
                // The value is milliseconds; a saved 5000 with the clock now at 65000 gives
                // "60000".
                String aliveTime = (SystemClock.elapsedRealtime()-serviceStartTime)+"";
                LoggerFactory.getTraceLogger().info("AliveReportUtils", "aliveTime = " + aliveTime);
                bundle = new Bundle();
                bundle.putString("PushAliveTime", aliveTime);
            }
        }
        return bundle;
    }

    public static void saveServiceStartTime(Context context)
    {
        if (context != null)
        {
            try
            {
                SharedPreferences sp = context.getSharedPreferences("AliveReport", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putLong("serviceStartTime", SystemClock.elapsedRealtime());
                // commit writes synchronously; any failure, including a thrown error, is only
                // logged.
                edit.commit();
            }
            catch (Throwable t)
            {
                LogUtil.printErr(t);
            }
        }
    }
}
