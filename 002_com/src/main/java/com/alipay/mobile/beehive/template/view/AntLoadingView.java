package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading view for a pull-to-refresh list: the loading animation above a line of text. Both
 * children sit in a vertical LinearLayout, so their layout params are margin params that callers
 * may move.
 */
public class AntLoadingView extends LinearLayout {

    private ProgressBar antAnimationView;
    private TextView titleView;

    public AntLoadingView(Context context) {
        this(context, null);
    }

    public AntLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        antAnimationView = new ProgressBar(context);
        addView(antAnimationView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingText(String text) {
        titleView.setText(text);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getAntAnimationView() {
        return antAnimationView;
    }
}
