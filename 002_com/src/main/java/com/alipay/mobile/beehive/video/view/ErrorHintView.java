/*
 * Error hint control whose whole inflated view acts as a retry target: a click reports onRestart
 * and then hides the hint without animation. setErrorHint passes new text to runOnUIThread through
 * an ErrorHintUpdater.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;

/**
 * Error hint view.
 *
 */
public class ErrorHintView extends BaseControllerView {

    TextView tvErrHint;

    public ErrorHintView(Context context) {
        super(context);
    }

    public ErrorHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_err_hint;
    }

    @Override
    protected void viewInflated(Context context, View view) {
        tvErrHint = (TextView) findViewById(R.id.tv_error_hint);
        view.setOnClickListener(new ErrorRetryClickListener(this));
    }

    public void setErrorHint(String err) {
        // A null text is accepted here and ignored by the updater, so the previous hint stays.
        runOnUIThread(new ErrorHintUpdater(this, err));
    }
}
