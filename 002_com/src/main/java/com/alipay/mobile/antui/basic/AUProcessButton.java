package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Button that can show that its action runs: startProcess shows a progress wheel before its text
 * and takes no taps until stopProcess.
 */
public class AUProcessButton extends LinearLayout {

    /** A filled blue button with white text. */
    public static final int STYLE_NORMAL = 0;
    /** A white button with a blue border and blue text. */
    public static final int STYLE_LIGHT = 1;

    private final ProgressBar mProgressBar;
    private final AUTextView mButtonText;

    public AUProcessButton(Context context) {
        this(context, null);
    }

    public AUProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (44 * density));
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams((int) (18 * density), (int) (18 * density));
        progressParams.rightMargin = (int) (6 * density);
        addView(mProgressBar, progressParams);
        mButtonText = new AUTextView(context);
        mButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(mButtonText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setProcessStyle(STYLE_NORMAL);
    }

    public AUTextView getButtonText() {
        return mButtonText;
    }

    public void setText(CharSequence text) {
        mButtonText.setText(text);
    }

    public void setTextColor(int color) {
        mButtonText.setTextColor(color);
    }

    public void setTextSize(int unit, float size) {
        mButtonText.setTextSize(unit, size);
    }

    public void setProcessStyle(int style) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * density);
        if (style == STYLE_LIGHT) {
            background.setColor(Color.WHITE);
            background.setStroke((int) density, 0xFF108EE9);
            mButtonText.setTextColor(0xFF108EE9);
        } else {
            background.setColor(0xFF108EE9);
            mButtonText.setTextColor(Color.WHITE);
        }
        setBackgroundDrawable(background);
    }

    public void startProcess() {
        mProgressBar.setVisibility(VISIBLE);
        setEnabled(false);
    }

    public void stopProcess() {
        mProgressBar.setVisibility(GONE);
        setEnabled(true);
    }
}
