/*
 * Subclass of GestureVerifyActivity that changes which thread selected parent methods run on and
 * binds views after a layout is set. The background methods wrap their arguments in task objects
 * for BackgroundExecutor, while the result and verify methods post runnables to UiThreadExecutor
 * with zero delay. The static access$ methods lead to private super$ methods, which call the
 * parent implementation directly without that thread change. Each setContentView overload fires
 * the notifier, whose callback onViewChanged fills lockView, bottomTextView and topTextView and
 * then calls afterViews.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GestureVerifyActivity_
  extends GestureVerifyActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier owned by this instance; it is installed around super.onCreate and fired by every
   * setContentView overload.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  /**
   * Each static access$ method calls the matching super$ method, which runs the parent code on the
   * caller's own thread instead of queuing it again through the override below.
   */
  static void access$7800(GestureVerifyActivity_ paramGestureVerifyActivity_)
  {
    paramGestureVerifyActivity_.super$workInBackground();
  }

  static void access$8600(GestureVerifyActivity_ paramGestureVerifyActivity_, ResultBean paramResultBean, boolean paramBoolean)
  {
    paramGestureVerifyActivity_.super$handleResultBean(paramResultBean, paramBoolean);
  }

  static void access$8700(GestureVerifyActivity_ paramGestureVerifyActivity_, MobileSecurityResult paramMobileSecurityResult, boolean paramBoolean)
  {
    paramGestureVerifyActivity_.super$handleSecurityResult(paramMobileSecurityResult, paramBoolean);
  }

  static void access$8800(GestureVerifyActivity_ paramGestureVerifyActivity_, String paramString)
  {
    paramGestureVerifyActivity_.super$requestInBackground(paramString);
  }

  static void access$8900(GestureVerifyActivity_ paramGestureVerifyActivity_, String paramString, boolean paramBoolean)
  {
    paramGestureVerifyActivity_.super$requestInBackground(paramString, paramBoolean);
  }

  static void access$9000(GestureVerifyActivity_ paramGestureVerifyActivity_, String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    paramGestureVerifyActivity_.super$requestInBackground(paramString, paramBoolean1, paramBoolean2);
  }

  static void access$9100(GestureVerifyActivity_ paramGestureVerifyActivity_, boolean paramBoolean1, boolean paramBoolean2)
  {
    paramGestureVerifyActivity_.super$verifyForStandardUser(paramBoolean1, paramBoolean2);
  }

  static void access$9200(GestureVerifyActivity_ paramGestureVerifyActivity_, String paramString, boolean paramBoolean)
  {
    paramGestureVerifyActivity_.super$submitInBackground(paramString, paramBoolean);
  }

  /**
   * Returns at once; the parent's workInBackground runs later on a BackgroundExecutor thread.
   */
  public final void workInBackground()
  {
    BackgroundExecutor.execute(new WorkInBackgroundTask(this, "", ""));
  }

  public final void handleResultBean(ResultBean paramResultBean, boolean paramBoolean)
  {
    // The parent's handleResultBean runs on the UI thread, so a background caller can deliver a
    // result without touching views from its own thread.
    com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new HandleResultBeanRunnable(this, paramResultBean, paramBoolean), 0L);
  }

  public final void handleSecurityResult(MobileSecurityResult paramMobileSecurityResult, boolean paramBoolean)
  {
    com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new HandleSecurityResultRunnable(this, paramMobileSecurityResult, paramBoolean), 0L);
  }

  /**
   * Each requestInBackground overload uses its own task class, so the argument count decides which
   * parent overload later runs in the background.
   */
  public final void requestInBackground(String paramString)
  {
    BackgroundExecutor.execute(new RequestInBackgroundTask(this, "", "", paramString));
  }

  public final void requestInBackground(String paramString, boolean paramBoolean)
  {
    BackgroundExecutor.execute(new RequestWithFlagTask(this, "", "", paramString, paramBoolean));
  }

  public final void requestInBackground(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    BackgroundExecutor.execute(new RequestWithFlagsTask(this, "", "", paramString, paramBoolean1, paramBoolean2));
  }

  public final void verifyForStandardUser(boolean paramBoolean1, boolean paramBoolean2)
  {
    com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new VerifyStandardUserRunnable(this, paramBoolean1, paramBoolean2), 0L);
  }

  public final void submitInBackground(String paramString, boolean paramBoolean)
  {
    BackgroundExecutor.execute(new SubmitInBackgroundTask(this, "", "", paramString, paramBoolean));
  }

  public final void onCreate(Bundle paramBundle)
  {
    // This notifier replaces the current one only while super.onCreate runs, and this listener
    // registers after the swap, so this instance receives view-change events. The previous
    // notifier is restored before setContentView.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout fires notifyViewChanged, and so onViewChanged and afterViews. Code in
    // super.onCreate therefore runs before these view fields are assigned.
    setContentView(R.layout.alipay_pattern_verify);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    // findViewById gives null for an id missing from the current layout, so these fields may be
    // null; ClearErrorRunnable checks lockView before using it.
    this.lockView = ((LockView)paramHasViews.findViewById(R.id.lockView));
    this.bottomTextView = ((APTextView)paramHasViews.findViewById(R.id.bottomTextView));
    this.topTextView = ((APTextView)paramHasViews.findViewById(R.id.topTextView));
    // afterViews runs once all three fields are set, and again after every later setContentView
    // call.
    afterViews();
  }

  /**
   * Notifying after the parent call lets onViewChanged find views in the newly set hierarchy.
   */
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.notifier.notifyViewChanged(this);
  }

  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.notifier.notifyViewChanged(this);
  }

  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.notifier.notifyViewChanged(this);
  }

  private void super$workInBackground()
  {
    super.workInBackground();
  }

  private void super$handleResultBean(ResultBean paramResultBean, boolean paramBoolean)
  {
    super.handleResultBean(paramResultBean, paramBoolean);
  }

  private void super$handleSecurityResult(MobileSecurityResult paramMobileSecurityResult, boolean paramBoolean)
  {
    super.handleSecurityResult(paramMobileSecurityResult, paramBoolean);
  }

  private void super$requestInBackground(String paramString)
  {
    super.requestInBackground(paramString);
  }

  private void super$requestInBackground(String paramString, boolean paramBoolean)
  {
    super.requestInBackground(paramString, paramBoolean);
  }

  private void super$requestInBackground(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    super.requestInBackground(paramString, paramBoolean1, paramBoolean2);
  }

  private void super$verifyForStandardUser(boolean paramBoolean1, boolean paramBoolean2)
  {
    super.verifyForStandardUser(paramBoolean1, paramBoolean2);
  }

  private void super$submitInBackground(String paramString, boolean paramBoolean)
  {
    super.submitInBackground(paramString, paramBoolean);
  }
}
