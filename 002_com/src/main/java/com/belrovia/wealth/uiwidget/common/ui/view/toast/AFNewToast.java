/*
 * Shows a short message to the user in one of three ways, chosen by API level, and can finish the
 * calling Activity afterwards. showToastWithSuper and its overloads pick the display: above N an
 * AFPPWToast popup, from API 21 to 24 a SuperToast when checkOpPermitted allows the overlay op
 * (otherwise the popup), and at API 20 and below an AFSysToast. checkOp reads the app-op mode by
 * reflection. makeToast separately builds an unshown platform Toast.
 */
package com.belrovia.wealth.uiwidget.common.ui.view.toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stockcommon.R;

import java.lang.reflect.Method;

/**
 * make a toast can show message and icon
 */
public class AFNewToast {

    private static final String TAG = "AFNewToast";

    //toast's type const
    public static final int TOAST_SYSTEM_ERROR = 1;
    public static final int TOAST_NETWORK_UNAVAILABLE = 2;
    public static final int TOAST_NETWORK_WEAK = 3;
    public static final int TOAST_SUCCESS = 4;
    public static final int TOAST_FAIL = 5;
    public static final int TOAST_ALERT = 6;

    public static int TOAST_TEXT = 0;

    /*
        检查是否开启 toast 显示权限
     */

    public static int checkOp(Context c, int op) {
        // Reads the app-op mode by reflection on the app ops service. It calls checkOp(int, int,
        // String) with the given op, the calling uid from Binder and this package name. Below
        // KitKat the service is not queried at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Object manager = c.getSystemService(Context.APP_OPS_SERVICE);
            Class clz = manager.getClass();
            try {
                Class[] cc = new Class[3];
                cc[0] = int.class;
                cc[1] = int.class;
                cc[2] = String.class;
                Method method = clz.getDeclaredMethod("checkOp", cc);
                Object[] o = new Object[3];
                o[0] = op;
                o[1] = Binder.getCallingUid();
                o[2] = c.getPackageName();
                // The reflected call returns a boxed Integer, which is unboxed here as the mode.
                return (Integer) method.invoke(manager, o);
            } catch (Throwable e) {
                // Any failure, such as the method not being found, falls through to the -1 result.
                e.getMessage();
            }
        }
        // the mode could not be read
        return -1;

    }

    /**
     * True only when the mode equals MODE_ALLOWED. The -1 from checkOp never matches, so
     * pre-KitKat devices and reflection failures count as not permitted.
     */
    public static boolean checkOpPermitted(Context c, int op) {
        boolean mIsBackground = false;
        if (checkOp(c, op) == AppOpsManager.MODE_ALLOWED) {
            mIsBackground = true;
        }
        return mIsBackground;
    }

    /**
     * Builds a centered platform Toast without showing it. Flag 0 uses the line layout and flags 1
     * to 6 (the TOAST_ constants) use the dialog layout. Any other flag returns null, so callers
     * must check for null.
     */
    public static Toast makeToast(Context ctx, String text, int flag, int duration) {
        Toast toast = new Toast(ctx);
        toast.setDuration(duration);
        View v;
        if (flag == 0) {
            v = LayoutInflater.from(ctx).inflate(R.layout.af_loading_line, null);//toast view
        } else if (flag > 0 && flag <= 6) {
            v = LayoutInflater.from(ctx).inflate(R.layout.af_loading_dialog, null);//toast view
        } else {
            return null;
        }
        TextView tv = (TextView) v.findViewById(R.id.af_loading_new_text);//set text
        tv.setText(text);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * The resource overloads resolve the string first. The String overloads without a type pass
     * type 0, so on the system path the plain line layout is shown. Example:
     * showToastWithSuper(ctx, "Done") ends as type 0, duration 0.
     */
    public static boolean showToastWithSuper(Context context, int resId) {
        return showToastWithSuper(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static boolean showToastWithSuper(Context context, int resId, int duration) {
        return showToastWithSuper(context, context.getString(resId), duration);
    }

    public static boolean showToastWithSuper(Context context, String text) {
        return showToastWithSuper(context, text, 0, 0);
    }

    public static boolean showToastWithSuper(Context context, String text, int duration) {
        return showToastWithSuper(context, text, 0, duration);
    }

    /**
     * Only the system-toast branch uses type and duration. The popup branches always pass type 0
     * and time themselves, and the SuperToast branch derives its own duration.
     */
    public static boolean showToastWithSuper(Context context, String text, int type, int duration) {
        boolean mIsBackground = true;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                new AFPPWToast(context, text, 0).show(false);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                // op code of SYSTEM_ALERT_WINDOW
                if (checkOpPermitted(context, 24)) {
                    // Display time grows with text length: a 20-character message stays 2000 ms, a
                    // 10-character one 1500 ms.
                    new SuperToast(context)
                            .setText(text)
                            .setTextColor(Color.WHITE)
                            .setColor(Color.parseColor("#b3000000"))
                            .setWidth(-2) //wrap content
                            .setGravity(Gravity.CENTER) //Show SuperToast at center of its parent
                            .setAnimations(1)
                            .setFrame(1)
                            .setTextSize(14)
                            .setDuration(text.length() > 15 ? 2000 : 1500).show();
                } else {
                    new AFPPWToast(context, text, 0).show(false);
                }
            } else {
                new AFSysToast(context, text, type, duration).show();
            }
        } catch (Throwable e) {
            e.getMessage();
            // Returns false only when one of the branches threw; otherwise true.
            mIsBackground = false;
        }

        return mIsBackground;

    }

    /**
     * Shows the same toast and then finishes the Activity context. The popup branches return early
     * because the popup itself finishes the activity after dismissal. The SuperToast and system
     * toast branches fall through to an immediate finish.
     */
    public static boolean showToastWithSuperBeforeFinish(Context context, String text) {
        boolean mIsBackground = true;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                // the popup finishes the activity itself after it is dismissed
                new AFPPWToast(context, text, 0).show(true);
                return mIsBackground;
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                // op code of SYSTEM_ALERT_WINDOW
                if (checkOpPermitted(context, 24)) {
                    new SuperToast(context)
                            .setText(text)
                            .setTextColor(Color.WHITE)
                            .setColor(Color.parseColor("#b3000000"))
                            .setWidth(-2) //wrap content
                            .setGravity(Gravity.CENTER) //Show SuperToast at center of its parent
                            .setAnimations(1)
                            .setFrame(1)
                            .setTextSize(14)
                            .setDuration(text.length() > 15 ? 2000 : 1500).show();
                } else {
                    new AFPPWToast(context, text, 0).show(true);
                    return mIsBackground;
                }
            } else {
                new AFSysToast(context, text, 0, 0).show();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().debug(TAG, e.getMessage());
            mIsBackground = false;
            // A display failure returns before finishing, so the activity stays open.
            return mIsBackground;
        }
        try {
            // Non-Activity contexts are not finished, yet the method still returns true.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().debug(TAG, e.getMessage());
            mIsBackground = false;
        }
        return mIsBackground;
    }

}
