/*
 * Receives framework aspect callbacks for the pointcuts that KCartSensorEntry registers, and acts
 * only after a hooked method has run. On the main thread it queues an AdviceExecutionTask on the
 * TaskScheduleService under the "SensorCollect" name, so page-switch work leaves the UI thread.
 * Every other hook here does nothing.
 */
package com.alipay.edge.sensors;

import android.os.Looper;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

final class KCartAdvice implements Advice {
    KCartAdvice() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onExecutionBefore(String pointCut, Object target, Object[] args) {
    }

    public final void onExecutionAfter(String pointCut, Object target, Object[] args) {
        // Callbacks on any other thread, or with a null pointcut or target, are dropped, since the
        // task needs both the signature and the object.
        if (Looper.myLooper() == Looper.getMainLooper() && pointCut != null && target != null) {
            ((TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).parallelExecute(new AdviceExecutionTask(this, target, pointCut), "SensorCollect");
        }

    }

    public final Pair<Boolean, Object> onExecutionAround(String pointCut, Object target, Object[] args) {
        return null;
    }

    public final void onCallBefore(String pointCut, Object target, Object[] args) {
    }

    public final void onCallAfter(String pointCut, Object target, Object[] args) {
    }

    public final Pair<Boolean, Object> onCallAround(String pointCut, Object target, Object[] args) {
        return null;
    }
}
