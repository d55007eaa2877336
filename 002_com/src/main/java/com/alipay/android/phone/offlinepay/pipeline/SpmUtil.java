/*
 * Thin wrappers that report an exposure or a click to SpmTracker under the fixed biz code. Each
 * attaches the local time in milliseconds plus the caller's tag and text.
 */
package com.alipay.android.phone.offlinepay.pipeline;

import android.content.Context;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

public class SpmUtil {

    // 默认BIZCODE
    public static final String BIZCODE_OFFLINEPAY = "TRAFFIC";

    // 曝光
    public static final void exposure(Context acitvity, String tag, String text,
                                      String spmId) {
        Map<String, String> map = new HashMap<String, String>(3);
        // The timestamp is sent as a decimal string of System.currentTimeMillis, taken when the
        // event is built.
        map.put("localtimestamp", System.currentTimeMillis() + "");
        map.put("tag", tag);
        map.put("text", text);

        SpmTracker.expose(acitvity, spmId, BIZCODE_OFFLINEPAY, 2, map);
    }

    // 点击
    public static final void click(Context acitvity, String tag, String text, String spmId) {
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("localtimestamp", System.currentTimeMillis() + "");
        map.put("tag", tag);
        map.put("text", text);

        // The map is built the same way as in exposure, so both events carry the same three
        // fields.
        SpmTracker.click(acitvity, spmId, BIZCODE_OFFLINEPAY, 2, map);
    }

}
