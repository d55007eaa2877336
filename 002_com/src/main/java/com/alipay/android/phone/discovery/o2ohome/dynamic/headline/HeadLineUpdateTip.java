/*
 * Shows a message bar that slides in from above and hides itself after three seconds. It stops on
 * the same local pause broadcasts as HeadLineTip, and it listens only while attached to a window.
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
  private ObjectAnimator animator;
  private TextView textView;

  public HeadLineUpdateTip(Context context) {
    super(context);
    init(context);
  }
  public HeadLineUpdateTip(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private Runnable hideTask = new Runnable() {
    @Override
    public void run() {
      hide();
    }
  };

  final void hide() {
    if (getVisibility() != GONE) {
      setVisibility(GONE);
      // Ending the animator snaps it to its final position, so a tip hidden mid-slide is not left
      // partway.
      animator.end();
    }
  }

  public void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.kb_headline_refresh_tip, this);
    textView = (TextView) findViewById(R.id.tipText);
    animator = ObjectAnimator.ofFloat(this, "Y", -200f, 0f);
    animator.setDuration(1400);
  }

  public static final String PAUSE_ACTION = "HeadLineTip.removeTip";
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      stop();
    }
  };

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
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    stop();
  }

  public void showTip(String msg) {
    // The text is always replaced, but a tip that is already showing keeps its original
    // three-second timer.
    textView.setText(msg);
    if (getVisibility() != VISIBLE) {
      animator.start();
      setVisibility(VISIBLE);
      postDelayed(hideTask, 3000);
    }
  }

  public void stop() {
    hide();
    // Removing the pending task as well means a later showTip starts a fresh timer instead of
    // being cut short by an old one.
    removeCallbacks(hideTask);
  }
}
