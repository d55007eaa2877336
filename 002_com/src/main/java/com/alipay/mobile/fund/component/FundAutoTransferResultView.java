/*
 * Shows the state of an auto-transfer result as a status icon plus a title and an optional tip
 * taken from AutoTransferResultInfo. Each of the four show methods sets its own icon and then
 * calls setResultView for the text, so the icon changes even when the info is null.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.ui.R;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.AutoTransferResultInfo;

public class FundAutoTransferResultView
  extends APFrameLayout
{
  ImageView icon;
  RelativeLayout resultView;
  TextView title;
  TextView tip;
  
  public FundAutoTransferResultView(Context paramContext)
  {
    super(paramContext);
  }
  
  public FundAutoTransferResultView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public FundAutoTransferResultView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * A null info leaves title and tip as they were. The tip is shown (0, VISIBLE) only when
   * applyDay is not blank; otherwise it is set to 8 (GONE) and takes no space.
   */
  private void setResultView(AutoTransferResultInfo paramAutoTransferResultInfo)
  {
    if (paramAutoTransferResultInfo != null)
    {
      this.title.setText(paramAutoTransferResultInfo.lastExecuteView);
      if (StringUtils.isNotBlank(paramAutoTransferResultInfo.applyDay))
      {
        this.tip.setText(paramAutoTransferResultInfo.applyDay);
        this.tip.setVisibility(0);
      }
      else
      {
        this.tip.setVisibility(8);
      }
    }
  }
  
  public void showFail(AutoTransferResultInfo paramAutoTransferResultInfo)
  {
    this.icon.setImageResource(R.drawable.info_fail_large);
    setResultView(paramAutoTransferResultInfo);
  }
  
  public void showNormal(AutoTransferResultInfo paramAutoTransferResultInfo)
  {
    // Unlike the other three states, this icon comes from the fund module's resources rather than
    // com.alipay.mobile.ui.R.
    this.icon.setImageResource(com.alipay.android.phone.wealth.fund.R.drawable.info_wait_large_gray);
    setResultView(paramAutoTransferResultInfo);
  }
  
  public void showProccess(AutoTransferResultInfo paramAutoTransferResultInfo)
  {
    this.icon.setImageResource(R.drawable.info_wait_large);
    setResultView(paramAutoTransferResultInfo);
  }
  
  public void showSuccess(AutoTransferResultInfo paramAutoTransferResultInfo)
  {
    this.icon.setImageResource(R.drawable.info_ok_large);
    setResultView(paramAutoTransferResultInfo);
  }
}
