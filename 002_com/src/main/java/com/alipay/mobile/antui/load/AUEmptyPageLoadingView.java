package com.alipay.mobile.antui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.lottie.AULottieLayout;

/**
 * Page-sized loading shown while a page's content loads: a loading animation with a tip below it,
 * centred in the view. The children are built in code; callers set the tip and play the animation.
 */
public class AUEmptyPageLoadingView extends LinearLayout {
    private AULottieLayout lottieLayout;
    private AUTextView tipView;

    public AUEmptyPageLoadingView(Context context) {
        this(context, null);
    }

    public AUEmptyPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        initViews(context);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        lottieLayout = new AULottieLayout(context);
        addView(lottieLayout, new LayoutParams(dp(60), dp(60)));
        tipView = new AUTextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(0xFF999999);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(12);
        addView(tipView, tipParams);
    }

    public AUTextView getTipView() {
        return tipView;
    }

    public AULottieLayout getLottieLayout() {
        return lottieLayout;
    }
}
