/*
 * Advice attached to activity lifecycle pointcuts that reacts only after a hooked method has
 * executed on the main thread, by scheduling a PageChangeTask with the hooked object and the
 * pointcut string. Every other callback does nothing, and the around callbacks return null.
 */
package com.alipay.edge.sensors;

import android.os.Looper;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

final class PageAdvice implements Advice {

    @Override
    public void onCallBefore(String pointcut, Object target, Object[] args) {

    }

    @Override
    public void onCallAfter(String pointcut, Object target, Object[] args) {

    }

    @Override
    public void onExecutionBefore(String pointcut, Object target, Object[] args) {

    }

    @Override
    public void onExecutionAfter(String pointcut, Object target, Object[] args) {
        // Executions on any other thread are ignored; myLooper() is null on a thread without a
        // looper, so such threads also return here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (pointcut == null || target == null) {
            return;
        }
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // The pointcut string becomes the task's pageName, and PageChangeTask matches it against
        // the registered signatures.
        taskScheduleService.parallelExecute(new PageChangeTask(this, target, pointcut), "SensorCollect");
    }

    @Override
    public Pair onCallAround(String pointcut, Object target, Object[] args) {
        return null;
    }

    @Override
    public Pair onExecutionAround(String pointcut, Object target, Object[] args) {
        return null;
    }
}
