/*
 * Shows the outcome of the last automatic transfer: an icon for the state, plus a title and an
 * optional tip taken from an AutoTransferResultInfo. Each show method sets one icon and then
 * shares setResultView for the text. The view fields are bound by FundAutoTransferResultView_, so
 * the show methods may only be called after that.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.ui.R;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.AutoTransferResultInfo;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

@EViewGroup(resName="fund_auto_transfer_result_view")
public class FundAutoTransferResultView extends APFrameLayout
{

  @ViewById
  ImageView icon;

  @ViewById
  TextView tip;

  @ViewById
  RelativeLayout resultView;

  @ViewById
  TextView title;

  public FundAutoTransferResultView(Context context)
  {
    super(context);
  }

  public FundAutoTransferResultView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  private void setResultView(AutoTransferResultInfo lastExecutionResult)
  {
    // A null result changes only the icon; the title and tip keep whatever they showed before.
    if (lastExecutionResult != null)
    {
      this.title.setText(lastExecutionResult.lastExecuteView);
      // A blank applyDay hides the tip with GONE, so no empty line is left under the title.
      if (StringUtils.isNotBlank(lastExecutionResult.applyDay))
      {
        this.tip.setText(lastExecutionResult.applyDay);
        this.tip.setVisibility(View.VISIBLE);
      }
      else
      {
        this.tip.setVisibility(View.GONE);
      }
    }
  }

  public FundAutoTransferResultView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void showProccess(AutoTransferResultInfo lastExecutionResult)
  {
    // The wait, fail and ok icons come from com.alipay.mobile.ui.R, while showNormal takes its
    // gray wait icon from the fund module's own R.
    this.icon.setImageResource(R.drawable.info_wait_large);
    setResultView(lastExecutionResult);
  }

  public void showNormal(AutoTransferResultInfo lastExecutionResult)
  {
    // Differs from showProccess only in the icon; the text handling is identical.
    this.icon.setImageResource(com.alipay.android.phone.wealth.fund.R.drawable.info_wait_large_gray);
    setResultView(lastExecutionResult);
  }

  public void showFail(AutoTransferResultInfo lastExecutionResult)
  {
    this.icon.setImageResource(R.drawable.info_fail_large);
    setResultView(lastExecutionResult);
  }

  public void showSuccess(AutoTransferResultInfo lastExecutionResult)
  {
    this.icon.setImageResource(R.drawable.info_ok_large);
    setResultView(lastExecutionResult);
  }
}
