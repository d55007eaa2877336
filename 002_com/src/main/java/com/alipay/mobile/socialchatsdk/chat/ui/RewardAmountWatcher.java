/*
 * Checks the reward amount as it is typed. After the base money checker runs, it parses the
 * formatted amount and stores it on the activity. It then sets the submit button, the over-limit
 * label and the pending flag.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.util.TLMoneyChecker;
import com.alipay.mobile.socialchatsdk.chat.util.Util;

final class RewardAmountWatcher extends TLMoneyChecker
{
  final SocialRewardActivity activity;

  RewardAmountWatcher(SocialRewardActivity paramSocialRewardActivity, EditText paramEditText)
  {
    super(paramEditText);
    this.activity = paramSocialRewardActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    super.afterTextChanged(paramEditable);
    String str1 = getAmountStr();
    if (!TextUtils.isEmpty(str1))
    {
      // d stays 0.0 when formatCurrency returns an empty string, so the amount becomes "0.0" and
      // falls into the below-minimum branch.
      double d = 0.0D;
      String str2 = Util.formatCurrency(str1);
      if (!TextUtils.isEmpty(str2))
        d = Double.parseDouble(str2);
      this.activity.amount = String.valueOf(d);
      // The limit check comes first and is the only branch that sets pending. For example, if
      // formatCurrency yields "250.00" and maxAmount is 200, d is 250.0, submit is disabled and
      // the tip is shown.
      if (d > this.activity.maxAmount)
      {
        this.activity.pending = true;
        this.activity.amountLabel.setVisibility(View.VISIBLE);
        this.activity.submitButton.setEnabled(false);
        APTextView localAPTextView = this.activity.amountLabel;
        String str3 = this.activity.getResources().getString(R.string.social_reward_out_max);
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = String.valueOf(this.activity.maxAmount);
        localAPTextView.setText(String.format(str3, arrayOfObject));
        return;
      }
      // Amounts under one cent, such as 0.001, disable submit and hide the tip.
      if (d < 0.01D)
      {
        this.activity.submitButton.setEnabled(false);
        this.activity.amountLabel.setVisibility(View.GONE);
        this.activity.pending = false;
        return;
      }
      this.activity.pending = false;
      this.activity.amountLabel.setVisibility(View.GONE);
      this.activity.submitButton.setEnabled(true);
      return;
    }
    // An empty field clears the stored amount and disables submit, but leaves the tip visibility
    // and pending unchanged.
    this.activity.amount = "";
    this.activity.submitButton.setEnabled(false);
  }
}
