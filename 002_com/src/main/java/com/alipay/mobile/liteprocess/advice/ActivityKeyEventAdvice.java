/*
 * Intercepts back-key presses on activities built on the two framework base activity classes
 * through pointcut advice. register creates one shared instance and attaches it to
 * dispatchKeyEvent of both classes. matchesPointCut then limits hooking to those signatures and to
 * activity classes outside the blacklist. For a hooked call, onExecutionAround checks the key
 * event and, when the activity is its task's root, moves the task to the background and returns a
 * Pair whose first element is true.
 */
package com.alipay.mobile.liteprocess.advice;

import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;

import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.liteprocess.LiteProcessClientManager;

public class ActivityKeyEventAdvice extends AbsLiteProcessAdvice {

    static ActivityKeyEventAdvice instance;

    public static void register() {

        // Checked again inside the class lock so that concurrent callers create and register the
        // advice only once.
        if (instance == null) {

            synchronized (ActivityKeyEventAdvice.class) {

                if (instance == null) {

                    instance = new ActivityKeyEventAdvice();

                    LoggerFactory.getTraceLogger().debug("LiteProcess", "register activityKeyEventAdvice");

                    // These signature strings must match the ones checked in matchesPointCut exactly,
                    // or the advice is registered but never hooked.
                    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"boolean com.alipay.mobile.framework.app.ui.BaseActivity.dispatchKeyEvent(KeyEvent)"}, instance);
                    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"boolean com.alipay.mobile.framework.app.ui.BaseFragmentActivity.dispatchKeyEvent(KeyEvent)"}, instance);
                }
            }
        }
    }

    @Override
    protected final Pair onExecutionBefore(Object target, Object[] args) {

        return null;
    }

    @Override
    protected final boolean matchesPointCut(String methodSign, Object target) {

        boolean hookable = false;

        // Only dispatchKeyEvent of activities not in the back-key blacklist is hooked
        if (( TextUtils.equals(methodSign, "boolean com.alipay.mobile.framework.app.ui.BaseActivity.dispatchKeyEvent(KeyEvent)")
                || TextUtils.equals(methodSign, "boolean com.alipay.mobile.framework.app.ui.BaseFragmentActivity.dispatchKeyEvent(KeyEvent)") )
            && !LiteProcessClientManager.getHookBackKeyBlackList().contains(target.getClass())) {

            hookable = true;
        }
        return hookable;
    }

    @Override
    protected final Pair onExecutionAround(Object target, Object[] args) {

        // Calls without a KeyEvent as the first argument are not inspected and yield null.
        if (args != null && args.length > 0 && args[0] instanceof KeyEvent) {

            KeyEvent event = (KeyEvent) args[0];
            // Only the down action counts, so the up event of the same press does not move the
            // task a second time.
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {

                // Activities that are not the task root fall through and get null.
                if (ActivityBackAdvice.isTaskRoot(target)) {

                    ActivityBackAdvice.moveTaskToBack(target);
                    return new Pair(true, null);
                }
            }
        }

        return null;
    }
}
