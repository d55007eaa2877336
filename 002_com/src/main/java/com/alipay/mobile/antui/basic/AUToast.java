package com.alipay.mobile.antui.basic;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * Toasts of the antui widgets: a dark rounded box with an optional icon above the text. The
 * "super" toasts are drawn inside the activity's own window, so they show even where the system
 * toasts are turned off.
 */
public class AUToast {

    private static final long SHORT_DELAY = 2000;
    private static final long LONG_DELAY = 3500;

    /**
     * The app-ops mode of this app for the operation (e.g. 11, posting notifications), or
     * AppOpsManager.MODE_ALLOWED where the platform cannot tell.
     */
    public static int checkOp(Context context, int op) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) checkOp.invoke(appOps, op, Process.myUid(), context.getPackageName());
        } catch (Exception e) {
            return AppOpsManager.MODE_ALLOWED;
        }
    }

    public static Toast makeToast(Context context, int textId, int duration) {
        return makeToast(context, 0, context.getResources().getText(textId), duration);
    }

    public static Toast makeToast(Context context, int drawableId, int textId, int duration) {
        return makeToast(context, drawableId, context.getResources().getText(textId), duration);
    }

    /**
     * A toast showing the text, below the icon when drawableId is not 0.
     */
    public static Toast makeToast(Context context, int drawableId, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        toast.setView(createView(context, drawableId, text));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Shows the text (and icon) inside the activity's window for the toast duration.
     */
    public static void showToastWithSuper(Activity activity, int drawableId, CharSequence text, int duration) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final View view = createView(activity, drawableId, text);
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(view);
            }
        }, duration == Toast.LENGTH_LONG ? LONG_DELAY : SHORT_DELAY);
    }

    /**
     * A short super toast in an activity, returned so that the caller may dismiss it sooner; a
     * system toast for any other context, and null returned.
     */
    public static AUToastPopupWindow showSuperToast(Context context, int drawableId, CharSequence text) {
        if (context instanceof Activity) {
            final AUToastPopupWindow popupWindow = new AUToastPopupWindow(createView(context, drawableId, text));
            popupWindow.show((Activity) context);
            popupWindow.getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, SHORT_DELAY);
            return popupWindow;
        }
        makeToast(context, drawableId, text, Toast.LENGTH_SHORT).show();
        return null;
    }

    private static View createView(Context context, int drawableId, CharSequence text) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackgroundDrawable(background);
        if (drawableId != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(drawableId);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconParams.bottomMargin = (int) (8 * density);
            layout.addView(icon, iconParams);
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
