/*
 * Makes sure the agent's launch router exists, then calls showUserTipDialog(Activity) reflectively
 * on the router's runtime class, logging any failure as a warning.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

/**
 * Runnable for show user tip dialog.
 * <p>
 * mLaunchRouter.showUserTipDialog(activity);
 */
class ShowUserTipRunnable implements Runnable {
    private final AlipayLauncherActivityAgent agent;
    private final Activity activity;

    ShowUserTipRunnable(AlipayLauncherActivityAgent agent, Activity activity) {
        this.agent = agent;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Must leave agent.mLaunchRouter set; a null router makes getClass throw, and the
            // catch below only logs it.
            agent.createLaunchRouter(activity);
            // getMethod finds only public methods, inherited ones included; when none matches, the
            // NoSuchMethodException is logged and no dialog is shown.
            Method showTipDialogMethod = agent.mLaunchRouter.getClass().getMethod("showUserTipDialog", Activity.class);
            showTipDialogMethod.setAccessible(true);
            showTipDialogMethod.invoke(agent.mLaunchRouter, activity);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("AliLaunchActAgent", e);
        }
    }
}
