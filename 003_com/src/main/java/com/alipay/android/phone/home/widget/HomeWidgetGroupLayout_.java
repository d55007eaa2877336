/*
 * Subclass of HomeWidgetGroupLayout wired to the AndroidAnnotations HasViews and
 * OnViewChangedNotifier API. Its build factories construct an instance and run onFinishInflate,
 * which fires the view-changed notification once. processShowGuide hands a LayoutUpdateTask to the
 * BackgroundExecutor instead of doing the work on the calling thread.
 */
package com.alipay.android.phone.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeWidgetGroupLayout_ extends HomeWidgetGroupLayout
  implements HasViews
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public HomeWidgetGroupLayout_(Context context)
  {
    super(context);

    initNotifier();
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  public HomeWidgetGroupLayout_(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    initNotifier();
  }

  public HomeWidgetGroupLayout_(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);

    initNotifier();
  }

  /**
   * Swaps this instance's notifier in and immediately restores the previous one, so the global
   * notifier ends unchanged and nothing is registered in between.
   */
  private void initNotifier() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static HomeWidgetGroupLayout build(Context context) {
    HomeWidgetGroupLayout_ instance = new HomeWidgetGroupLayout_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static HomeWidgetGroupLayout build(Context context, AttributeSet attrs) {
    HomeWidgetGroupLayout_ instance = new HomeWidgetGroupLayout_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static HomeWidgetGroupLayout build(Context context, AttributeSet attrs, int defStyle) {
    HomeWidgetGroupLayout_ instance = new HomeWidgetGroupLayout_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    // The inflated flag limits the notification to the first call, for example when build calls
    // this and a later call follows; the superclass method still runs every time.
    if (!this.inflated) {
      this.inflated = true;
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public final void processShowGuide()
  {
    // The guide work leaves the caller's thread and runs on the BackgroundExecutor with this
    // layout passed to the task.
    BackgroundExecutor.execute(new LayoutUpdateTask(this, "", ""));
  }
}
