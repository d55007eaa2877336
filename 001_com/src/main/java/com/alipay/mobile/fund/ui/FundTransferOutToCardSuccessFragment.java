/*
 * Shows the final state of a card transfer-out once its views are bound. It first sets result code
 * 13 on the hosting activity. It then reads the host's transfer-state map and copies the apply and
 * arrive entries' status descriptions and time points into four text views. Last, it turns the
 * title bar into a single complete button with no back button. The underscore subclass inflates
 * the layout, binds the fields and calls setupResultViews, so these fields are only valid after
 * that call.
 */
package com.alipay.mobile.fund.ui;

import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.androidannotations.annotations.AlipayMicroService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Map;

/**
 * The resName ties this fragment to the fund_transfer_out_success layout; its underscore subclass
 * inflates that same layout when the parent returns no view.
 */
@EFragment(resName="fund_transfer_out_success")
public class FundTransferOutToCardSuccessFragment
  extends FundTransferOutBaseFragment
{
  /**
   * The four views are filled in pairs: success1/success2 take the apply entry's status and time,
   * success3/success4 take the arrive entry's.
   */
  @ViewById(resName="fund_transfer_out_success3")
  protected TextView arriveStatusView;
  @ViewById(resName="fund_transfer_out_success4")
  protected TextView arriveTimeView;
  @ViewById(resName="fund_transfer_out_success1")
  protected TextView applyStatusView;
  @ViewById(resName="fund_transfer_out_success2")
  protected TextView applyTimeView;
  /**
   * Filled by the underscore subclass through the micro-service registry before setupResultViews
   * runs.
   */
  @AlipayMicroService
  SchemeService schemeService;

  public FundTransferOutToCardSuccessFragment()
  {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @AfterViews
  protected final void setupResultViews()
  {
    BaseFragmentActivity localBaseFragmentActivity = getBaseActivity();
    // When the fragment has no base activity, the method exits before setting the result or
    // touching the title bar.
    if (localBaseFragmentActivity == null) {
      return;
    }
    // Set before the state map is read, so the result is in place even if reading the states
    // throws below.
    localBaseFragmentActivity.setResult(13);
    // Any failure while reading or casting the map entries, or a missing text view, is logged and
    // swallowed, so the title-bar setup after the block still runs.
    try
    {
      Map localMap = host.getTransferStates();
      if (localMap != null)
      {
        // Each key is handled independently. A map with only the arrive entry fills just
        // success3/success4 and leaves the apply views as laid out.
        if (localMap.get("transfer_out_apply") != null)
        {
          // Every value is cast to FundTransferStateInfo; an entry of another type throws
          // ClassCastException, which the catch below logs.
          LoggerFactory.getTraceLogger().debug("fund-transefer-out-card-success", "转出结果显示:TRANSFER_OUT_APPLY=" + localMap.get("transfer_out_apply") + ":" + ((FundTransferStateInfo)localMap.get("transfer_out_apply")).longTimePoint);
          this.applyStatusView.setText(((FundTransferStateInfo)localMap.get("transfer_out_apply")).statDesc);
          this.applyTimeView.setText(((FundTransferStateInfo)localMap.get("transfer_out_apply")).longTimePoint);
        }
        if (localMap.get("transfer_out_arrive_time") != null)
        {
          LoggerFactory.getTraceLogger().debug("fund-transefer-out-card-success", "transfer out result:TRANSFER_OUT_ARRIVE_TIME=" + localMap.get("transfer_out_arrive_time") + ":" + ((FundTransferStateInfo)localMap.get("transfer_out_arrive_time")).longTimePoint);
          this.arriveStatusView.setText(((FundTransferStateInfo)localMap.get("transfer_out_arrive_time")).statDesc);
          this.arriveTimeView.setText(((FundTransferStateInfo)localMap.get("transfer_out_arrive_time")).longTimePoint);
        }
      }
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("fund-transefer-out-card-success", localException);
    }
    // The title bar is looked up on the activity, not the fragment, and is used without a null
    // check.
    APTitleBar localAPTitleBar = (APTitleBar)localBaseFragmentActivity.findViewById(R.id.titleBar);
    localAPTitleBar.setGenericButtonVisiable(true);
    localAPTitleBar.setGenericButtonText(localBaseFragmentActivity.getString(R.string.complete));
    localAPTitleBar.hideBackButton();
    // With the back button hidden, this complete button is the exit the title bar offers; its
    // listener receives both this fragment and the activity.
    localAPTitleBar.setGenericButtonListener(new SuccessConfirmClickListener2(this, localBaseFragmentActivity));
  }
}
