/*
 * Decides when to write a global coverage log and writes it. Under a class-wide lock it compares
 * today's date and the strategy's current user tag with the values kept in the DynamicReleaseTools
 * shared preferences, updating them as it goes. When a report is due, the log holds the user tag,
 * the hotpatch version if set and not "0", and every applied dynamic resource entry returned by
 * the database helper.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 打印覆盖率日志：立即上报，或每天一次，或 user_tag 变化时上报
 *
 */
public final class CoverageMonitor {
    /**
     * SimpleDateFormat keeps mutable state; this shared instance is only used inside the
     * synchronized block below.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static void monitorCoverage2(Context context, boolean immediately) {
        // The lock makes the read, compare and write of the stored date and tag atomic across
        // threads in this process, so two concurrent calls on one day report only once.
        synchronized (CoverageMonitor.class) {
            TraceLogger.i("DynamicRelease", "monitorCoverage(immediately=" + immediately + ")");

            boolean monitor = false;

            String currentDate = dateFormat.format(new Date());
            String currentUserTag = StrategyFactory.getInstance(context).getUserTag();

            // 若是立即上报，则直接打印日志
            // 若不是立即上传，1，检查当天是否已上报，否则，不打印日志，2,检查 user_tag 是否相同，不相同，立即上报
            final SharedPreferences sp = context.getSharedPreferences("DynamicReleaseTools",
                Context.MODE_PRIVATE);
            if (immediately) {
                monitor = true;
                // An immediate report also stamps today's date, so a later non-immediate call on
                // the same day reports only if the user tag has changed.
                sp.edit().putString("monitor_coverage", currentDate).commit();
            } else {
                // Any mismatch triggers a report, including the empty default on first run; for
                // example a date stored yesterday differs from today's string.
                if (!StringUtil.equals(currentDate,
                    sp.getString("monitor_coverage", ""))) {
                    monitor = true;
                    sp.edit().putString("monitor_coverage", currentDate).commit();
                }

                String user_tag = sp.getString("user_tag", null);
                // A null current tag never triggers a report or overwrites the stored tag, while a
                // first non-null tag with nothing stored does both.
                if (null != currentUserTag && !currentUserTag.equals(user_tag)) {
                    monitor = true;
                    sp.edit().putString("user_tag", currentUserTag).commit();
                }
            }

            if (monitor) {
                Map<String, String> customInfo = new HashMap<String, String>(16);
                customInfo.put("Coverage", "Start");
                customInfo.put("user_tag", currentUserTag);

                String hotpathVersion = LoggerFactory.getLogContext().getHotpatchVersion();
                // Empty and "0" versions are left out of the log.
                if (!TextUtils.isEmpty(hotpathVersion) && !TextUtils.equals("0", hotpathVersion)) {
                    customInfo.put(DynamicResourceBizType.HOTPATCH.name(), hotpathVersion);
                }

                Map<String, String> appliedSet = DynamicReleaseDatabaseHelper.getInstance(context)
                    .queryAppliedDynamicResourceItem();
                if (null != appliedSet && !appliedSet.isEmpty()) {
                    // Applied entries are merged last, so a key equal to "Coverage", "user_tag" or
                    // the hotpatch key would replace that value.
                    customInfo.putAll(appliedSet);
                }

                DynamicReleaseBehaveLogger.writeCoverageLog(customInfo, true, "global", null);
            }

        }

    }

}
