/*
 * Shows a tip bar that slides in from above, lets the user tap to refresh the current label, and
 * hides itself after six seconds. A tap spins the loading icon and posts a refresh route message
 * carrying the label id from the last showTip call, which the presenter for that label acts on.
 * While the view is attached, local broadcasts with the pause action or the group pause action
 * stop the tip and cancel the pending hide.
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
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public class HeadLineTip extends FrameLayout {
  private ObjectAnimator animator;
  View loadingView;
  RotateAnimation rotateAnimation;
  String spmId;
  String labelId;
  /**
   * HeadLineUpdateTip uses the same string, so one broadcast with this action stops both tips.
   */
  public static final String PAUSE_ACTION = "HeadLineTip.removeTip";

  private BroadcastReceiver receiver = new BroadcastReceiver() {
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

  Runnable hideTask = new Runnable() {
    @Override
    public void run() {
      hide();
    }
  };

  final void hide() {
    // Repeated calls do nothing; only a visible tip ends its slide and clears its spin.
    if (getVisibility() != GONE) {
      setVisibility(GONE);
      animator.end();
      loadingView.clearAnimation();
    }
  }

  public void init(Context context) {
    // spmId depends on the host activity or the product id; if none match, it stays null and is
    // still passed to the tag and expose calls below.
    if (getContext() instanceof HeadlineActivity) {
      spmId = "a13.b1681.c300.d3473";
    } else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
      spmId = "a13.b42.c300.d3473";
    } else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
      spmId = "a13.b4184.c300.d3473";
    }
    LayoutInflater.from(context).inflate(R.layout.kb_headline_tip, this);
    loadingView = findViewById(R.id.loading);
    TextView textView = (TextView) findViewById(R.id.loadingText);
    textView.setText(HeadLineTipUtils.getTipText(getContext()));

    // Slides the view's Y from 200 pixels above to 0 over 1.4 seconds.
    animator = ObjectAnimator.ofFloat(this, "Y", -200f, 0f);
    animator.setDuration(1400);
    // One full turn about the view centre per second, repeating until the animation is cleared.
    rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(1000);
    rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    View tipsArea = findViewById(R.id.tipClickArea);
    SpmMonitorWrap.setViewSpmTag(spmId, tipsArea);
    SpmMonitorWrap.behaviorExpose(getContext(), spmId, null);
    tipsArea.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        SpmMonitorWrap.behaviorClick(getContext(), spmId);
        // Cancelling the hide timer keeps the tip visible after a tap until stop or hide is
        // called.
        removeCallbacks(hideTask);
        loadingView.clearAnimation();
        loadingView.startAnimation(rotateAnimation);
        RouteMsgMerchantRequest routeMsgMerchantRequest = new RouteMsgMerchantRequest();
        routeMsgMerchantRequest.setLabelId(labelId);
        routeMsgMerchantRequest.setIdentifier("refresh");
        RouteManager.getInstance().post(routeMsgMerchantRequest);
      }
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
    filter.addAction(PAUSE_ACTION);
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stopping on detach also removes the pending hide task, so it cannot run on a detached view.
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    stop();
  }

  public void showTip(String labelId) {
    this.labelId = labelId;
    // When the tip is already visible, only the label id changes; the slide and the six-second
    // timer are not restarted.
    if (getVisibility() != VISIBLE) {
      animator.start();
      setVisibility(VISIBLE);
      postDelayed(hideTask, 6000);
    }
  }

  public void stop() {
    hide();
    removeCallbacks(hideTask);
  }


}
