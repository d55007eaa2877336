/*
 * Starts the dynamic-release check at most once per process; the static trigged flag makes every
 * later call log and return.
 */
package com.alipay.mobile.quinox.splash;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class HotPatchUtil {

    private static boolean trigged = false;

    public static void trigDynamicRelease(Context context, boolean isRetryContext) {
        if (trigged) {
            LoggerFactory.getTraceLogger().info("HotPatchUtil", "trigDynamicRelease already, just return.");
            return;
        }

        LoggerFactory.getTraceLogger().info("HotPatchUtil", "trigDynamicRelease");
        // trigged is set only after this call returns, so a throwing call leaves it false and a
        // later call tries again.
        HotPatchUtils.trigDynamicRelease(context, true, true, isRetryContext, StartTiming.WHEN_START);
        trigged = true;
    }
}
