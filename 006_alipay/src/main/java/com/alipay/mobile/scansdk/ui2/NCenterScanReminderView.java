/*
 * Single-line tip shown in the scan frame that can later swap to a second, clickable tip. showTip
 * puts up the given or default text in a disabled state. If a second tip text is set and
 * multi-state is on, it schedules secondTipRunnable through the view's handler. After
 * secondTipDelayTime, ten seconds unless changed, that runnable replaces the text, adds a
 * background and enables clicks.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.scansdk.monitor.DensityUtil;
import com.alipay.mobile.scansdk.monitor.ElderlyScaler;

public class NCenterScanReminderView extends TextView implements View.OnClickListener {

    private static final String TAG = "NCenterScanReminderView";
    private static final long DEFAULT_DELAY_MS = 10000;

    private String sourceId;
    private boolean secondTipPending = false;
    private boolean tipVisible = false;

    private ElderlyScaler transformation;

    public NCenterScanReminderView(Context context) {
        this(context, null);
    }

    public NCenterScanReminderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, null);
    }

    public NCenterScanReminderView(Context context, @Nullable AttributeSet attrs, ElderlyScaler transformation) {
        super(context, attrs);
        this.transformation = transformation;
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Font is 14 dip, or 20 dip when the scaler reports an elderly user.
        int tipFontSize = 14;
        if (transformation != null && transformation.isOlderPeople()) {
            tipFontSize = 20;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipFontSize);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setPadding(DensityUtil.dip2px(getContext(), 20), 0, DensityUtil.dip2px(getContext(), 20), 0);

        setOnClickListener(this);
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    private String secondTipText;
    private long secondTipDelayTime = DEFAULT_DELAY_MS;

    public void setSecondTipText(String secondTipText) {
        this.secondTipText = secondTipText;
    }

    public void setSecondTipDelayTime(long secondTipDelayTime) {
        this.secondTipDelayTime = secondTipDelayTime;
    }

    public void showDefaultTip() {
        showTip(null, false);
    }

    public void showTip(String showTip, final boolean enableMultiState) {
        // Clicks stay off until the second tip appears.
        setEnabled(false);
        if (TextUtils.isEmpty(showTip)) {
            showTip = getResources().getString(UiResourceIds.string.activity_scan_tip1);
        }

        setText(showTip);
        setTextColor(Color.WHITE);
        setBackgroundResource(0);
        setVisibility(View.VISIBLE);
        setCompoundDrawables(null, null, null, null);
        // With no second tip configured, nothing is scheduled and a second tip already queued is
        // left in place.
        if (TextUtils.isEmpty(secondTipText)) {
            return;
        }

        // A pending second tip is always cancelled first, so repeated calls never stack and a call
        // with enableMultiState false only cancels.
        if (getHandler() != null) {
            getHandler().removeCallbacks(secondTipRunnable);
            if (enableMultiState) {
                getHandler().postDelayed(secondTipRunnable, secondTipDelayTime);
            }
        } else {
            // With no handler before attachment, View.post holds the work until the view is
            // attached, and the handler check is then repeated.
            this.post(new Runnable() {
                @Override
                public void run() {
                    if (getHandler() != null) {
                        getHandler().removeCallbacks(secondTipRunnable);
                        if (enableMultiState) {
                            getHandler().postDelayed(secondTipRunnable, secondTipDelayTime);
                        }
                    }
                }
            });
        }
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    private Runnable secondTipRunnable = new Runnable() {
        @Override
        public void run() {
            setText(secondTipText);
            setEnabled(true);
            setBackgroundResource(UiResourceIds.drawable.new_ui_tip_bg);
        }
    };

    @Override
    public void onClick(View v) {
    }
}
