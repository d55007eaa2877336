/*
 * Shows a tip bar that slides down from above, hides itself after six seconds, and on tap spins a
 * loading icon and posts a "refresh" route message carrying the label id from the last showTip.
 * showTip starts the slide and the hide timer only when the tip is not already visible. stop hides
 * the tip and cancels that timer. While attached, the view listens through LocalBroadcastManager
 * for two pause actions, and either one calls stop; detaching unregisters the receiver and stops.
 * Exposure and click tracking use an spm id chosen by whether the hosting context is a
 * HeadlineActivity.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.HeadLineTipUtils;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

public class HeadLineTip extends FrameLayout {
    public static final String PAUSE_ACTION = "HeadLineTip.removeTip";
    View loading;
    String mLabelId;
    RotateAnimation mRotateAnimation;
    /**
     * Posted by showTip with a 6000 ms delay, so the tip hides unless stop or a click cancels it
     * first.
     */
    Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            removeTip();
        }
    };
    String mSpmId;
    private ObjectAnimator mAnimator;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stop();
        }
    };

    public HeadLineTip(Context context) {
        super(context);
        init(context);
    }

    public HeadLineTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The visibility guard makes repeated calls harmless; end() jumps Y to its final value 0, and
     * clearing the loading animation stops the endless spin.
     */
    final void removeTip() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            mAnimator.end();
            loading.clearAnimation();
        }
    }

    public void init(Context context) {
        // mSpmId must be set here, before the click view is tagged and exposure is reported below.
        if (getContext() instanceof HeadlineActivity) {
            mSpmId = "a13.b1681.c300.d3473";
        } else {
            mSpmId = "a13.b42.c300.d3473";
        }
        LayoutInflater.from(context).inflate(R.layout.kb_headline_tip, this);
        loading = findViewById(R.id.loading);
        ((TextView) findViewById(R.id.loadingText)).setText(HeadLineTipUtils.getTipText(getContext()));
        // Animates the view's Y from -200 to 0 over 1400 ms, sliding the tip down into place.
        mAnimator = ObjectAnimator.ofFloat(this, "Y", -200, 0);
        mAnimator.setDuration(1400);

        // One full turn about the icon's centre every 1000 ms, at constant speed and repeated
        // forever, until removeTip or the next click clears it.
        mRotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());

        View clickView = findViewById(R.id.tipClickArea);
        SpmMonitorWrap.setViewSpmTag(mSpmId, clickView);
        // Exposure is reported once, at construction, not on each showTip.
        SpmMonitorWrap.behaviorExpose(getContext(), mSpmId, null);
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(getContext(), mSpmId);
                // keep the tip visible and spin the loading icon while refreshing
                removeCallbacks(mStopRunnable);
                // Clearing first restarts the spin from zero if it was already running.
                loading.clearAnimation();
                loading.startAnimation(mRotateAnimation);
                RouteMsgMerchantRequest routeMsg = new RouteMsgMerchantRequest();
                // mLabelId is whatever the last showTip passed, or null if the tip was never
                // shown.
                routeMsg.setLabelId(mLabelId);
                routeMsg.setIdentifier("refresh");
                RouteManager.getInstance().post(routeMsg);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // HeadLineUpdateTip registers the same PAUSE_ACTION string, so one broadcast hides both
        // tips.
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
     * The label id is always replaced, but the timer only restarts from a hidden state: shown at 0
     * s and again at 4 s, it still hides at 6 s.
     */
    public void showTip(String labelId) {
        mLabelId = labelId;
        if (getVisibility() != VISIBLE) {
            mAnimator.start();
            setVisibility(VISIBLE);
            postDelayed(mStopRunnable, 6000);
        }
    }

    public void stop() {
        // removeTip alone leaves the timer pending, so a stale timer could hide a tip that is
        // shown again soon after.
        removeTip();
        removeCallbacks(mStopRunnable);
    }
}
