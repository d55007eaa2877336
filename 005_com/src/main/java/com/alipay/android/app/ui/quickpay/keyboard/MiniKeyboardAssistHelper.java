/*
 * Chooses between a custom in-app keyboard and the system input method for an Activity, and hands
 * the actual showing and hiding to a new MiniKeyboardUtil on each call. When showing, two SDK
 * channel types and landscape orientation get the system keyboard instead, and nothing happens
 * while MarqueeManager reports it is running. Visibility is judged by looking for the
 * keyboard_view view under the content root.
 */
package com.alipay.android.app.ui.quickpay.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.ui.quickpay.util.MarqueeManager;
import com.alipay.android.app.ui.quickpay.util.UIPropUtil;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;

/**
 * 统一管理keyboard的show/hide等事件
 * 
 * 
 */
public class MiniKeyboardAssistHelper {

    /**
     * Sets which layer the keyboard is placed relative to. It is passed unchanged to
     * MiniKeyboardUtil, and hideKeyboardIfVisible passes null.
     */
    public enum MainLayouShowLevel {
        PRE, // 在最前面显示等级
        PARENT, // 挨着父显示等级
        BACKGROUND
    }

    /**
     * 隐藏键盘
     * 
     * @param context
     * @param mainLayouShowLevel
     */
    public static void hideKeyboard(Activity context, MainLayouShowLevel mainLayouShowLevel) {

        new StringBuilder("安全键盘隐藏[MainLayouShowLevel:").append(mainLayouShowLevel).append("]");
        LogUtils.logTrace();
        if (null == context) {
            return;
        }

        // 隐藏系统输入法
        UIPropUtil.hideSystemKeyboard(context.getWindow().getDecorView().getWindowToken(), context);

        // 这些渠道不使用安全键盘
        if (TextUtils.equals(GlobalConstant.SDK_TYPE, "AliChannelInfo")
                || TextUtils.equals(GlobalConstant.SDK_TYPE, "WeiboChannelInfo")) {
            return;
        }

        // A MiniKeyboardUtil is created and released for each hide. Any Throwable is only logged,
        // so hiding never raises an error to the caller.
        try {
            MiniKeyboardUtil um = new MiniKeyboardUtil(context);
            um.hideKeyboard(context, mainLayouShowLevel);
            um.release();
        } catch (Throwable e) {
            LogUtils.printException(e);
        }

    }

    /**
     * 根据类型不同，显示键盘
     * 
     * @param keyboardType {@link MiniKeyboardType }
     * @param context
     * @param currentEditText
     * @param keyListener
     * @param iskeyboardOverlay 是否为全屏
     * @param mainLayouShowLevel {@link MainLayouShowLevel} 相对于哪一层显示键盘
     */
    public static void showKeyboard(MiniKeyboardType keyboardType, final Activity context, final EditText currentEditText,
            KeyListener keyListener, boolean iskeyboardOverlay, MainLayouShowLevel mainLayouShowLevel) {

        new StringBuilder("安全键盘显示[MiniKeyboardType:").append(keyboardType).append("][MainLayouShowLevel:")
                .append(mainLayouShowLevel).append("][fullScreen:").append(iskeyboardOverlay).append("]");
        LogUtils.logTrace();
        if (null == context) {
            return;
        }

        // While a marquee is running the call returns early, leaving both the system and the
        // custom keyboard as they are.
        if (MarqueeManager.getInstance().isRunning()) {
            return;
        }

        // 这些渠道不使用安全键盘，改用系统输入法
        if (TextUtils.equals(GlobalConstant.SDK_TYPE, "AliChannelInfo")
                || TextUtils.equals(GlobalConstant.SDK_TYPE, "WeiboChannelInfo")) {
            UIPropUtil.enableSystemKeyboard(currentEditText);
            return;
        }

        // 防止横屏幕出现键盘
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
            UIPropUtil.enableSystemKeyboard(currentEditText);
            return;
        }

        // The system keyboard is turned off before the custom one is shown. The catch turns it
        // back on, so a failure still leaves the field with the system keyboard.
        UIPropUtil.disableSystemKeyboard(currentEditText);

        try {
            MiniKeyboardUtil um = new MiniKeyboardUtil(context);
            um.showKeyboard(keyboardType, currentEditText, keyListener, iskeyboardOverlay, mainLayouShowLevel);
        } catch (Throwable e) {
            UIPropUtil.enableSystemKeyboard(currentEditText);
            LogUtils.printException(e);
        }

    }

    /**
     * Returns true only when a view with resource id keyboard_view exists under
     * android.R.id.content and is VISIBLE. A null activity, a missing root or a missing view all
     * give false.
     */
    public static boolean isKeyboardVisible(Activity activity) {
        boolean v = false;
        if (activity != null) {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            if (root != null) {
                View welcomeV = root.findViewById(ResUtils.getId("keyboard_view"));
                if (null != welcomeV && welcomeV.getVisibility() == View.VISIBLE) {
                    v = true;
                }
            }
        }
        return v;
    }

    /**
     * The custom keyboard is hidden only when it is visible, but the system input method is hidden
     * for every non-null activity.
     */
    public static void hideKeyboardIfVisible(Activity activity) {
        if (activity == null) {
            return;
        }

        if (isKeyboardVisible(activity)) {
            hideKeyboard(activity, null);
        }
        UIPropUtil.hideSystemKeyboard(activity.getWindow().getDecorView().getWindowToken(), activity);
    }
}
