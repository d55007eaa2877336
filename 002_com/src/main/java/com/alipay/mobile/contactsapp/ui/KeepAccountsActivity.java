/*
 * A form for recording a group expense: an amount box with a money formatter and
 * AmountInputWatcher, and a note box with EmptyCheckTextWatcher. updateConfirmButton enables the
 * confirm button only while both hasAmount and hasHint are true. onClick rejects a zero amount;
 * otherwise it hides the keyboards, shows a progress dialog and runs the add-expenditure RPC. The
 * RPC gets the group id from the "group_id" extra, the amount text as typed and the trimmed note,
 * and KeepAccountsRpcCallback receives the result.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.FundManagerRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.common.NetworkService;
import com.alipay.mobile.contactsapp.utils.Utils;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

public class KeepAccountsActivity extends SocialBaseFragmentActivity
  implements View.OnClickListener
{
  double amount;
  /**
   * Boxed flags that updateConfirmButton unboxes. They start false, so the confirm button starts
   * disabled once a watcher first calls updateConfirmButton.
   */
  Boolean hasAmount = Boolean.valueOf(false);
  Boolean hasHint = Boolean.valueOf(false);
  private APInputBox amountInput;
  APButton confirmButton;
  Context context;
  private String groupId;
  private APInputBox hintInput;
  private KeepAccountsRpcCallback expenditureCallback;
  private TextWatcher amountWatcher;

  // 金额和提示都已输入时才可点击完成按钮
  static void updateConfirmButton(KeepAccountsActivity activity)
  {
    if (activity.hasAmount && activity.hasHint)
      activity.confirmButton.setEnabled(true);
    else
      activity.confirmButton.setEnabled(false);
  }

  @Override
  public void finish()
  {
    super.finish();
  }

  @Override
  public void onBackPressed()
  {
    finish();
  }

  public void onClick(View v)
  {
	// 输入的金额
    String amount = this.amountInput.getInputedText();
    // 输入的提示
    String hint = this.hintInput.getUbbStr().trim();
    
    // Amounts whose numeric value is zero, such as "0" or "0.00", are rejected here. The watcher
    // keeps the parsed amount in the field.
    if (this.amount == 0.0D)
      toast(getString(R.string.cannot_be_zero), 1);
    else
    {
      // Both keyboards are hidden before the progress dialog appears, so neither stays over it.
      Utils.hideKeyboard(this.context, this.amountInput);
      Utils.hideKeyboard(this.context, this.hintInput);
      KeyBoardUtil.hideKeyBoard(this, this.amountInput);
      ((BaseFragmentActivity)this.context).showProgressDialog("发送中");
      this.expenditureCallback = new KeepAccountsRpcCallback(this, (byte)0);
      // 调用接口
      NetworkService.doAsyncJob(true, FundManagerRpcTaskCenter.getInstance().getAddExpenditureJob(this.groupId, amount, hint), this.expenditureCallback);
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.keep_accounts_layout);
    // 输入金额
    this.amountInput = ((APInputBox)findViewById(R.id.entry_group_mount));
    this.amountInput.setTextFormatter(new APMoneyFormatter());
    // The watcher is attached to the inner EditText, not the APInputBox, so it sees every edit.
    this.amountWatcher = new AmountInputWatcher(this, this.amountInput.getEtContent());
    this.amountInput.getEtContent().addTextChangedListener(this.amountWatcher);
    
    // 输入提示
    this.hintInput = ((APInputBox)findViewById(R.id.entry_group_mount_hint));
    this.hintInput.getEtContent().addTextChangedListener(new EmptyCheckTextWatcher(this));
    
    // 完成按钮
    this.confirmButton = ((APButton)findViewById(R.id.buttom_button));
    this.confirmButton.setOnClickListener(this);
    Intent localIntent = getIntent();
    if (localIntent != null)
    {
      Bundle localBundle = localIntent.getExtras();
      // The key "group_id" matches the extra GroupFundManagerActivity puts when it starts this
      // screen.
      if (localBundle != null)
        this.groupId = localBundle.getString("group_id");
      else
        onBackPressed();
    }
    this.context = this;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
