/*
 * Reports each pull of the second floor as a behaviour click. It is tagged click with the last
 * show type when setHasClickSecondFloor came first, and pull otherwise.
 */
package com.lorrezo.android.o2ohome.floor;

import android.content.Context;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击底部页面的统计
 */
public class FloorLogger {
    public static final String PULL_REFRESH_SPM_ID = "a13.b42.c6936";
    private boolean hasClickSecondFloor = false;
    /**
     * Show type used until setHasClickSecondFloor supplies one.
     */
    private String showType = "pic";

    public void monitorPullSecondFloor(Context context) {
        Map<String, String> bizArgs = new HashMap<String, String>();
        if (hasClickSecondFloor) {
            bizArgs.put("tag", "click");
            bizArgs.put("showtype", showType);
        } else {
            bizArgs.put("tag", "pull");
        }
        SpmMonitorWrap.behaviorClick(context, "a13.b42.c6076.d9849", bizArgs);
        // Clearing the flag after every report means one setHasClickSecondFloor call marks only
        // the next report, while showType keeps its last value.
        hasClickSecondFloor = false;
    }


    public void setHasClickSecondFloor(String showType) {
        this.hasClickSecondFloor = true;
        this.showType = showType;
    }
}
