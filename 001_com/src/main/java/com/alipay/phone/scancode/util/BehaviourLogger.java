package com.alipay.phone.scancode.util;

import android.content.Context;

import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;

/**
 * Writes a behaviour record of the scan pages: the page opened (viewId), or the control tapped
 * (seed) on the page it was tapped from (refViewId).
 */
public class BehaviourLogger {
    public static void log(Context context, BehaviourIdEnum behaviourId, String viewId, String refViewId, String seed) {
        AlipayLogAgent.writeLog(context, behaviourId, null, refViewId, viewId, seed);
    }
}
