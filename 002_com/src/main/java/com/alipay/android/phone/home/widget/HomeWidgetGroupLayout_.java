/*
 * Extends HomeWidgetGroupLayout with AndroidAnnotations view wiring and moves processShowGuide off
 * the calling thread. Every constructor runs init_, which briefly installs this view's own change
 * notifier. onFinishInflate then fires that notifier once before the parent's own finish logic.
 * The static build methods create the view in code and call onFinishInflate themselves, so views
 * made without XML inflation get the same one-time setup. processShowGuide hands the parent
 * implementation to BackgroundExecutor instead of running it in place.
 */
package com.alipay.android.phone.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeWidgetGroupLayout_ extends HomeWidgetGroupLayout
  implements HasViews
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public HomeWidgetGroupLayout_(Context paramContext)
  {
    super(paramContext);
    init_();
  }

  public HomeWidgetGroupLayout_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }

  public HomeWidgetGroupLayout_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init_();
  }

  /**
   * Installs this view's notifier as the current one and at once restores the notifier it
   * replaced, so any global notifier state is left as it was before construction.
   */
  private void init_()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  /**
   * A view built in code is never inflated from XML, so onFinishInflate is called here by hand to
   * run the same one-time setup.
   */
  public static HomeWidgetGroupLayout build(Context paramContext)
  {
    HomeWidgetGroupLayout_ localHomeWidgetGroupLayout_ = new HomeWidgetGroupLayout_(paramContext);
    localHomeWidgetGroupLayout_.onFinishInflate();
    return localHomeWidgetGroupLayout_;
  }

  public static HomeWidgetGroupLayout build(Context paramContext, AttributeSet paramAttributeSet)
  {
    HomeWidgetGroupLayout_ localHomeWidgetGroupLayout_ = new HomeWidgetGroupLayout_(paramContext, paramAttributeSet);
    localHomeWidgetGroupLayout_.onFinishInflate();
    return localHomeWidgetGroupLayout_;
  }

  public static HomeWidgetGroupLayout build(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    HomeWidgetGroupLayout_ localHomeWidgetGroupLayout_ = new HomeWidgetGroupLayout_(paramContext, paramAttributeSet, paramInt);
    localHomeWidgetGroupLayout_.onFinishInflate();
    return localHomeWidgetGroupLayout_;
  }

  @Override
  public final void onFinishInflate()
  {
    // The flag makes the notification fire only once, even when onFinishInflate is called both by
    // inflation and by a build method.
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public final void processShowGuide()
  {
    // Runs the parent's processShowGuide on a background thread, so callers return at once and the
    // guide work happens later.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          HomeWidgetGroupLayout_.super.processShowGuide();
          return;
        }
        catch (Throwable localThrowable)
        {
          // Errors are passed to the thread's default uncaught-exception handler rather than being
          // lost inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
}
