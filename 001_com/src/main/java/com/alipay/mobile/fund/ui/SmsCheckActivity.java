/*
 * Collects an SMS verification code and passes it to a shared check component. The underscore
 * subclass binds the views, takes the component and its listener from the shared instance, and
 * starts SMS auto-reading. When a code is read automatically, fillCheckCode writes it into the
 * input box. submit hands the entered text and this activity to the component's listener.
 * onDestroy clears the shared component instance.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APCheckCodeHorizontalView;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.OnSendCallback;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.component.SmsCheckComponent;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.AutoReadSmsCheckCode;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(resName="sms_check")
public class SmsCheckActivity
  extends BaseActivity
{
  @ViewById
  APCheckCodeHorizontalView checkCodeView;
  @ViewById(resName="confirmBtn")
  Button confirmButton;
  /**
   * Starts at 99; fillCheckCode sets it to 0 once a code is filled in automatically.
   */
  Integer checkStatus = Integer.valueOf(99);
  SmsCheckComponent component;
  SmsCheckComponent.SmsCheckListener smsCheckListener;
  AutoReadSmsCheckCode autoReadSmsCheckCode;
  /**
   * The watcher and send callback are created with this activity at construction; the subclass
   * attaches them to the input box and code view.
   */
  final TextWatcher inputTextWatcher = new SmsInputWatcher(this);
  final OnSendCallback sendCallback = new SmsSendCallback(this);
  @ViewById
  APTitleBar titleBar;
  @ViewById
  TextView warnTextView;

  public SmsCheckActivity()
  {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  /**
   * The subclass override posts this body to the UI thread, so callers on other threads may call
   * it.
   */
  @UiThread
  protected void fillCheckCode(String paramString)
  {
    // Defaults to 0, so an empty or null code puts the cursor at the start. A code like "123456"
    // puts it at position 6, after the last digit.
    int i = 0;
    try
    {
      // Set before the toast and the input update, so it is already 0 even if those steps throw.
      this.checkStatus = Integer.valueOf(0);
      toast(ResourcesUtil.getString(R.string.security_auto_input_checkcode), 1);
      this.checkCodeView.getInputBox().setText(paramString);
      APEditText localAPEditText = this.checkCodeView.getInputBox().getEtContent();
      if (!StringUtils.isEmpty(paramString)) {
        i = paramString.length();
      }
      localAPEditText.setSelection(i);
    }
    catch (Exception localException)
    {
      // Errors are logged and not rethrown; the auto-fill is simply abandoned.
      LoggerFactory.getTraceLogger().error("smscheck", localException);
    }
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Runs after the parent's onDestroy and clears the component shared with this screen.
    SmsCheckComponent.clearInstance();
  }
  
  public void submit(View paramView)
  {
    // smsCheckListener is only set when the subclass found a component; the current text of the
    // code view and this activity go to the listener.
    this.smsCheckListener.startCheck(this.checkCodeView.getText(), this);
  }
}
