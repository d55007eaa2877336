package com.alipay.android.launcher.guide;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells whether this user has trouble receiving collection notes: their process gets killed in the
 * background (process issue) or the note's voice is too low (volume issue). Each issue is kept with
 * the time it was last updated.
 */
public class CollectPaymentGuider {
    private static final String SP_NAME = "collect_payment_guider";
    private static final String KEY_PROCESS_ISSUE = "process_issue";
    private static final String KEY_PROCESS_ISSUE_TIME = "process_issue_update_time";
    private static final String KEY_VOLUME_ISSUE = "volume_issue";
    private static final String KEY_VOLUME_ISSUE_TIME = "volume_issue_update_time";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isProblemUserByProcessIssue(Context context) {
        return getSp(context).getBoolean(KEY_PROCESS_ISSUE, false);
    }

    public static boolean isProblemUserByVolumeIssue(Context context) {
        return getSp(context).getBoolean(KEY_VOLUME_ISSUE, false);
    }

    /**
     * 0 when the process issue was never updated.
     */
    public static long getProcessIssueUpdateTime(Context context) {
        return getSp(context).getLong(KEY_PROCESS_ISSUE_TIME, 0);
    }

    /**
     * 0 when the volume issue was never updated.
     */
    public static long getVolumeIssueUpdateTime(Context context) {
        return getSp(context).getLong(KEY_VOLUME_ISSUE_TIME, 0);
    }
}
