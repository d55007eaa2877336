package com.alipay.android.app.alikeyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboard;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;

/**
 * Finds the secure keyboard of a window (the window's id is the hash code of its decor view): the
 * keyboard view in the top activity's window, when that is the window.
 */
public class KeyboardManager {
    public static AlipayKeyboard getKeyboard(int windowId) {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        if (agent == null || agent.getMicroApplicationContext() == null) {
            return null;
        }
        WeakReference<Activity> top = agent.getMicroApplicationContext().getTopActivity();
        Activity activity = top == null ? null : top.get();
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView.hashCode() != windowId) {
            return null;
        }
        return findKeyboard(decorView);
    }

    private static AlipayKeyboard findKeyboard(View view) {
        if (view instanceof AlipayKeyboard) {
            return (AlipayKeyboard) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AlipayKeyboard keyboard = findKeyboard(group.getChildAt(i));
                if (keyboard != null) {
                    return keyboard;
                }
            }
        }
        return null;
    }
}
