/*
 * Binds the register screen's views and moves its work between threads. onCreate makes this
 * instance's notifier current only while super.onCreate runs, then sets the layout. Each
 * setContentView overload fires that notifier, which calls onViewChanged to fill the superclass
 * view fields and then init. getCountryCode, doSendSms and doMobileRegPreVerify run the base logic
 * on BackgroundExecutor. Their after* results are posted back to the UI thread and are dropped if
 * the activity is finishing.
 */
package com.ali.user.mobile.register.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegMixRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public class AliUserRegisterAvatarActivity_ extends AliUserRegisterAvatarActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this instance. It is current only during super.onCreate, and after that it is fired
   * only by the setContentView overloads.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public final void afterCountryCode(final RegMixRes paramRegMixRes)
  {
    // Posts to the UI thread with an empty id and zero delay. The isFinishing check stops the base
    // handler from touching views once finish has begun.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        if (!isFinishing())
          AliUserRegisterAvatarActivity_.super.afterCountryCode(paramRegMixRes);
      }
    }
    , 0L);
  }

  @Override
  public final void afterMobileRegPreVerify(final RegPreVerifyRes paramRegPreVerifyRes)
  {
    // Same UI-thread handoff and finishing guard as afterCountryCode.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        if (!isFinishing())
          AliUserRegisterAvatarActivity_.super.afterMobileRegPreVerify(paramRegPreVerifyRes);
      }
    }
    , 0L);
  }

  @Override
  public final void afterSendSms(final SmsGwRes paramSmsGwRes)
  {
    // Same UI-thread handoff and finishing guard as afterCountryCode.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        if (!isFinishing())
          AliUserRegisterAvatarActivity_.super.afterSendSms(paramSmsGwRes);
      }
    }
    , 0L);
  }

  @Override
  public final void doMobileRegPreVerify(final String paramString1, final String paramString2)
  {
    // Runs the base pre-verify on a worker with empty id, zero delay and empty serial. Any
    // Throwable goes to the process default uncaught-exception handler instead of ending inside
    // this task.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          AliUserRegisterAvatarActivity_.super.doMobileRegPreVerify(paramString1, paramString2);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void doSendSms(final String paramString)
  {
    // Same background pattern as doMobileRegPreVerify, applied to the base SMS send.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          AliUserRegisterAvatarActivity_.super.doSendSms(paramString);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void getCountryCode()
  {
    // Same background pattern, applied to the base country-code fetch.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          AliUserRegisterAvatarActivity_.super.getCountryCode();
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the previous notifier. Registering this activity before
    // super.onCreate ties it to this instance's notifier, and the previous notifier is restored
    // right after.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Runs after the restore. The notify it triggers calls onViewChanged, so all fields are set
    // before init.
    setContentView(R.layout.activity_register);
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.mTvCountry = ((TextView)paramHasViews.internalFindViewById(R.id.tvCountry));
    this.mBindConfirm = ((Button)paramHasViews.internalFindViewById(R.id.bindConfirm));
    this.mPhoneInputBox = ((AUInputBox)paramHasViews.internalFindViewById(R.id.phoneInputBox));
    this.mAlipayNickInputBox = ((AUInputBox)paramHasViews.internalFindViewById(R.id.alipayNickInputBox));
    this.mRegisterScrollView = paramHasViews.internalFindViewById(R.id.register_scrollview);
    this.mLoginPwdInputBox = ((AUInputBox)paramHasViews.internalFindViewById(R.id.loginPasswordInput));
    this.mProtocol = ((TextView)paramHasViews.internalFindViewById(R.id.taobao_protocol));
    this.mRegisterView = paramHasViews.internalFindViewById(R.id.aliuser_register);
    // Reuses the view found at register_scrollview, so that view must be an APScrollView or this
    // cast throws ClassCastException.
    this.mScrollView = ((APScrollView)this.mRegisterScrollView);
    this.mRegionLayout = paramHasViews.internalFindViewById(R.id.regionLayout);
    this.mAvatarView = ((ImageView)paramHasViews.internalFindViewById(R.id.userAvatar));
    this.mRegisterPasswordError = ((TextView)paramHasViews.internalFindViewById(R.id.registerPasswordError));
    this.mRegisterTitle = ((APTitleBar)paramHasViews.internalFindViewById(R.id.register_title));
    // Comes last because init depends on the fields bound above.
    init();
  }

  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifies only after the layout is installed, so the lookups find the views. Each further
    // setContentView call reruns the bindings and init.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    // Unchecked cast: a wrong type fails with ClassCastException at the caller's assignment, not
    // here.
    return (T) findViewById(paramInt);
  }
}
