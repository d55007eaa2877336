package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The antui loading view: a spinning wheel with the current progress in percent under it.
 */
public class AULoadingView extends AULinearLayout {
    private final ProgressBar progressBar;
    private final TextView progressText;

    public AULoadingView(Context context) {
        this(context, null);
    }

    public AULoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.progressBar = new ProgressBar(context);
        this.progressBar.setIndeterminate(true);
        addView(this.progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.progressText = new TextView(context);
        this.progressText.setTextColor(Color.WHITE);
        this.progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.progressText.setGravity(Gravity.CENTER);
        addView(this.progressText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setCurrentProgress(0);
    }

    /**
     * The progress in percent; values outside 0..100 are held to that range.
     */
    public void setCurrentProgress(int progress) {
        this.progressText.setText(Math.max(0, Math.min(100, progress)) + "%");
    }
}
