package com.alipay.mobile.aspect;

import android.util.Pair;

import java.util.List;

/**
 * Runs the advices registered with FrameworkPointCutManager around a framework call that the code
 * makes by hand: before it, around it (the first advice that answers (true, result) replaces the
 * call) and after it.
 */
public class FrameworkPointcutCall {

    public static void onCallBefore(String pointCut, Object thisPoint, Object[] args) {
        for (Advice advice : FrameworkPointCutManager.getInstance().getAdvices(pointCut)) {
            advice.onCallBefore(pointCut, thisPoint, args);
        }
    }

    public static Pair<Boolean, Object> onCallAround(String pointCut, Object thisPoint, Object[] args) {
        List<Advice> advices = FrameworkPointCutManager.getInstance().getAdvices(pointCut);
        for (Advice advice : advices) {
            Pair<Boolean, Object> result = advice.onCallAround(pointCut, thisPoint, args);
            if (result != null && result.first != null && result.first) {
                return result;
            }
        }
        return null;
    }

    public static void onCallAfter(String pointCut, Object thisPoint, Object[] args) {
        for (Advice advice : FrameworkPointCutManager.getInstance().getAdvices(pointCut)) {
            advice.onCallAfter(pointCut, thisPoint, args);
        }
    }
}
