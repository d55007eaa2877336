/*
 * Keeps one static receiver registered with LocalBroadcastManager for the launcher tab-changed
 * action as a retry trigger for the first message fetch. RequestMessagesTask registers it after a
 * failed fetch. RequestMessagesTask or LogInHandlingTask unregister it once the fetch has
 * succeeded. When a tab-change broadcast with the matching "data" extra arrives, onReceive goes
 * through the aspect center to handleTabChangedIntent. That method reruns login handling with a
 * delay value of 50.
 */
package com.alipay.android.phone.messageboxstatic.biz.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tab 切换广播接收器
 */
public class TabChangedReceiver extends BroadcastReceiver {

    /**
     * Non-null while a receiver registered here is active; unregisterTabReceiver clears it so that
     * a later register call creates a fresh instance.
     */
    private static BroadcastReceiver tabReceiver;
    private static final JoinPoint.StaticPart ON_RECEIVE_STATIC_PART;

    static {
        Factory factory = new Factory("TabChangedReceiver.java", TabChangedReceiver.class);
        ON_RECEIVE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.android.phone.messageboxstatic.biz.login.TabChangedReceiver",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 24);
    }

    public static void registerTabReceiver() {
        // Calling this again while already registered does nothing, so repeated fetch failures do
        // not stack receivers.
        if (tabReceiver == null) {
            if (tabReceiver == null) {
                tabReceiver = new TabChangedReceiver();
            }
            // Register and unregister must reach the same LocalBroadcastManager, and both use the
            // application's base context.
            Context context = AlipayApplication.getInstance().getBaseContext();
            IntentFilter intentFilter = new IntentFilter("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
            LocalBroadcastManager.getInstance(context).registerReceiver(tabReceiver, intentFilter);
            LogCatLog.i("MsgBoxStatic_LogInBroadcastReceiver", "register tab changed receiver success");
        }
    }

    static final void handleTabChangedIntent(Intent intent) {
        // The action alone is not enough; the "data" extra must also equal "20000002".
        if ("com.alipay.mobile.LAUNCHER_TAB_CHANGED".equals(intent.getAction()) && "20000002".equals(intent.getStringExtra("data"))) {
            // This reuses the full login path, so the user checks and the preference flag in
            // LogInHandlingTask apply here too.
            LogInBroadcastReceiver.handleLogInEvent(50);
        }
    }

    public static void unregisterTabReceiver() {
        if (tabReceiver != null) {
            Context context = AlipayApplication.getInstance().getBaseContext();
            LocalBroadcastManager.getInstance(context).unregisterReceiver(tabReceiver);
            // Clearing the field lets registerTabReceiver register again after a later failure.
            tabReceiver = null;
            LogCatLog.i("MsgBoxStatic_LogInBroadcastReceiver", "unregister tab changed receiver success");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 经切面中心执行 handleTabChangedIntent
        JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_STATIC_PART, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        Object[] state = new Object[4];
        // TabChangedReceiverClosure reads only the intent at index 2.
        state[0] = this;
        state[1] = context;
        state[2] = intent;
        state[3] = joinPoint;
        center.doAspect(new TabChangedReceiverClosure(state).linkClosureAndJoinPoint(69648));
    }

}
