package com.alipay.android.app.hardwarepay.bracelet;

import android.content.Context;

import com.alipay.android.app.util.LogUtils;

/**
 * The link of bracelet pay to the bracelet. Init answers 100, the code callers report as a
 * failure: no bracelet link is in this program, so the bracelet cannot be reached.
 */
public class BraceletPayHelper {
    public int requestInit(Context context, int requestType, String assistInfo) {
        LogUtils.record(4, "BraceletPayHelper", "init " + requestType + ": bracelet not reachable");
        return 100;
    }
}
