package com.belrovia.wealth.uiwidget.common.ui.view.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A toast drawn as a system alert window, so it shows even when the app's own toasts are blocked.
 * AFNewToast uses it only when the SYSTEM_ALERT_WINDOW operation is permitted. The setters return
 * this toast so they can be chained; show adds the view and removes it after the duration.
 */
public class SuperToast {
    /** Animation 1 fades the toast in and out like a system toast. */
    private static final int ANIMATIONS_FADE = 1;
    /** Frame 1 gives the toast rounded corners. */
    private static final int FRAME_STANDARD = 1;

    private final Context context;
    private final TextView textView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private int color;
    private int frame;
    private int duration = 2000;

    public SuperToast(Context context) {
        this.context = context;
        this.textView = new TextView(context);
        int padding = dpToPx(12);
        this.textView.setPadding(padding, padding / 2, padding, padding / 2);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    public SuperToast setText(String text) {
        textView.setText(text);
        return this;
    }

    public SuperToast setTextColor(int textColor) {
        textView.setTextColor(textColor);
        return this;
    }

    public SuperToast setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * A width in pixels, or a WindowManager.LayoutParams constant such as -2 for wrap content.
     */
    public SuperToast setWidth(int width) {
        params.width = width;
        return this;
    }

    public SuperToast setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public SuperToast setAnimations(int animations) {
        if (animations == ANIMATIONS_FADE) {
            params.windowAnimations = android.R.style.Animation_Toast;
        }
        return this;
    }

    public SuperToast setFrame(int frame) {
        this.frame = frame;
        return this;
    }

    /**
     * The size is in scaled pixels.
     */
    public SuperToast setTextSize(int textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    /**
     * The time in milliseconds the toast stays on screen.
     */
    public SuperToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        if (frame == FRAME_STANDARD) {
            background.setCornerRadius(dpToPx(4));
        }
        textView.setBackgroundDrawable(background);
        final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(textView, params);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (textView.getParent() != null) {
                    windowManager.removeView(textView);
                }
            }
        }, duration);
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
