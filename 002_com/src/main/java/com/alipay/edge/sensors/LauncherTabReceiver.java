/*
 * Receives launcher tab-change broadcasts and hands each one to a background task. onReceive does
 * not handle the intent itself: it builds an AspectJ join point and passes a closure to the aspect
 * center, which runs handleIntent when it proceeds. handleIntent drops intents that have no action
 * and schedules a TabChangedTask on the task schedule service under the "SensorCollect" group.
 */
package com.alipay.edge.sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LauncherTabReceiver extends BroadcastReceiver {

    // Body of onReceive, invoked through the aspect closure
    static final void handleIntent(LauncherTabReceiver receiver, Intent intent) {
        // A null intent or action ends here, so TabChangedTask always gets a non-null action.
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // The page switch happens later, inside TabChangedTask.run, and not on the thread that
        // delivered the broadcast.
        taskScheduleService.parallelExecute(new TabChangedTask(receiver, action, intent), "SensorCollect");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(receivePoint, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // The slot order must match what the closure reads: the receiver at 0 and the intent at 2,
        // with the join point last.
        Object[] state = new Object[]{this, context, intent, joinPoint};
        center.doAspect(new KCartSensorEntry$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static {
        // Static part for the onReceive execution; it is built once and reused by every makeJP
        // call in onReceive.
        Factory factory = new Factory("KCartSensorEntry.java", LauncherTabReceiver.class);
        receivePoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1",
                "onReceive",
                "com.alipay.edge.sensors.KCartSensorEntry$1",
                "android.content.Context:android.content.Intent",
                "context:intent",
                "",
                "void"),
                77);
    }

    private static final JoinPoint.StaticPart receivePoint;
}
