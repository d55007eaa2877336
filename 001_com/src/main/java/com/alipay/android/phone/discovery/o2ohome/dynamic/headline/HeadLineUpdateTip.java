/*
 * Shows a text tip that slides down from above and hides itself after three seconds. showTip
 * always replaces the text, but starts the slide and the timer only when the tip is hidden. While
 * attached, the view stops on either of the same two local broadcasts that HeadLineTip uses.
 * Detaching unregisters the receiver and stops.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;

public class HeadLineUpdateTip extends FrameLayout {
    public static final String PAUSE_ACTION = "HeadLineTip.removeTip";
    private ObjectAnimator mAnimator;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stop();
        }
    };
    /**
     * Posted by showTip with a 3000 ms delay; stop cancels it.
     */
    private Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            removeTip();
        }
    };
    private TextView tipText;

    public HeadLineUpdateTip(Context context) {
        super(context);
        init(context);
    }

    public HeadLineUpdateTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Guarded so repeated calls do nothing; end() leaves Y at its final value 0.
     */
    final void removeTip() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            mAnimator.end();
        }
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.kb_headline_refresh_tip, this);
        tipText = (TextView) findViewById(R.id.tipText);
        // Slides Y from -200 to 0 over 1400 ms.
        mAnimator = ObjectAnimator.ofFloat(this, "Y", -200, 0);
        mAnimator.setDuration(1400);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
        intentFilter.addAction(PAUSE_ACTION);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        stop();
    }

    /**
     * Text shown at 0 s and replaced at 2 s still hides at 3 s, because the timer is not restarted
     * while visible.
     */
    public void showTip(String text) {
        tipText.setText(text);
        if (getVisibility() != VISIBLE) {
            mAnimator.start();
            setVisibility(VISIBLE);
            postDelayed(mStopRunnable, 3000);
        }
    }

    public void stop() {
        removeTip();
        // Cancelling prevents a pending hide from catching a tip shown again later.
        removeCallbacks(mStopRunnable);
    }
}
