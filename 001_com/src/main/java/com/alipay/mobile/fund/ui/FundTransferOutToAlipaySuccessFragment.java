/*
 * Shows the end screen after a successful transfer to balance. It sets the activity result,
 * displays the success text passed in the arguments, and turns the title bar's generic button into
 * a "complete" button that uses a SuccessConfirmClickListener.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;

@EFragment(resName="fund_transfer_out_success_normal")
public class FundTransferOutToAlipaySuccessFragment extends FundTransferOutBaseFragment
{

  @ViewById(resName="transfer_out_success_warn")
  protected TextView successWarnText;

  public FundTransferOutToAlipaySuccessFragment()
  {
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  @AfterViews
  protected final void setupViews()
  {
    BaseFragmentActivity localBaseFragmentActivity = getBaseActivity();
    // Nothing is set up without a host activity.
    if (localBaseFragmentActivity == null)
      return;
    // Result code 13 goes to whoever started the hosting activity.
    localBaseFragmentActivity.setResult(13);
    Bundle localBundle = getArguments();
    // Without arguments, the text keeps the layout's default.
    if (localBundle != null)
      this.successWarnText.setText(localBundle.getString("successNormalTxt"));
    // The title bar is looked up in the activity, not in this fragment's own view.
    APTitleBar localAPTitleBar = (APTitleBar)localBaseFragmentActivity.findViewById(R.id.titleBar);
    localAPTitleBar.setGenericButtonVisiable(true);
    localAPTitleBar.setGenericButtonText(localBaseFragmentActivity.getString(R.string.complete));
    localAPTitleBar.setGenericButtonListener(new SuccessConfirmClickListener(this, localBaseFragmentActivity));
  }
}
