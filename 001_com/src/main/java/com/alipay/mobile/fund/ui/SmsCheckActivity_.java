/*
 * Binds the SMS check screen and starts its verification flow. onCreate registers this object on
 * its own notifier while the parent's onCreate runs, then sets the sms_check layout. The
 * setContentView overrides fire the notifier, so onViewChanged runs at once. It binds four views
 * and takes the shared SmsCheckComponent, finishing immediately if there is none. It then wires
 * the confirm button, the send callback and the input watcher. It shows a warning that contains
 * the masked mobile number, starts the code view's timer and SMS auto-reading, and schedules the
 * keyboard to open.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APCheckCodeHorizontalView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.component.SmsCheckComponent;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.AutoReadSmsCheckCode;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.Timer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SmsCheckActivity_ extends SmsCheckActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this activity and fired by each setContentView overload.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  public SmsCheckActivity_()
  {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Posts the parent's fill to the UI thread with zero delay, so the auto-read callback can call
   * it from any thread.
   */
  @Override
  public final void fillCheckCode(final String paramString)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        SmsCheckActivity_.super.fillCheckCode(paramString);
      }
    }
    , 0L);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // The previous notifier is restored after the parent's onCreate, so only listeners registered
    // meanwhile attach to this activity.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Triggers onViewChanged synchronously through the overridden setContentView.
    setContentView(R.layout.sms_check);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    this.confirmButton = ((Button)paramHasViews.internalFindViewById(R.id.confirmBtn));
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.titleBar));
    this.checkCodeView = ((APCheckCodeHorizontalView)paramHasViews.internalFindViewById(R.id.checkCodeView));
    this.warnTextView = ((TextView)paramHasViews.internalFindViewById(R.id.warnTextView));
    SmsCheckComponent smsCheckComponent = SmsCheckComponent.getInstance();
    // With no shared component the activity finishes before any listener or SMS reading is set up,
    // and component and smsCheckListener stay null.
    if (smsCheckComponent == null)
    {
      finish();
      return;
    }
    this.component = smsCheckComponent;
    this.smsCheckListener = smsCheckComponent.listener;
    this.confirmButton.setOnClickListener(new SmsSubmitClickListener(this));
    // The confirm button starts disabled.
    this.confirmButton.setEnabled(false);
    this.checkCodeView.setOnSendCallback(this.sendCallback);
    this.checkCodeView.getInputBox().getEtContent().addTextChangedListener(this.inputTextWatcher);
    // The SMS reader is bound to the top running micro-application, cast to ActivityApplication,
    // and reports through SmsAutoReadCallback.
    this.autoReadSmsCheckCode = new AutoReadSmsCheckCode((ActivityApplication)AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), new SmsAutoReadCallback(this));
    String str1 = ResourcesUtil.getString(R.string.fund_transfer_out_send_sms_warn1).toString();
    String str2 = this.component.hiddenMobile;
    String str3 = ResourcesUtil.getString(R.string.fund_transfer_out_send_sms_warn2).toString();
    // The warning text is warn1, then the component's masked mobile number, then warn2.
    this.warnTextView.setText(str1 + str2 + str3);
    this.checkCodeView.scheduleTimer();
    // The pattern captures a run of 4 to 6 digits, for example "123456" from a message body.
    // Reading starts from the current time and is limited to the one sender number listed.
    this.autoReadSmsCheckCode.readsms("(\\d{4,6})", 1, System.currentTimeMillis(), 60, "", new String[] { "95188" });
    // A new Timer is created for each run and opens the keyboard through ShowKeyboardTask after
    // 500 ms, on the timer's own thread.
    new Timer().schedule(new ShowKeyboardTask(this), 500L);
  }

  /**
   * Each overload notifies after the parent sets the content, so calling any of them rebinds the
   * views and restarts the whole flow above.
   */
  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Unchecked cast; a view of the wrong type fails at the assignment in onViewChanged.
   */
  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
