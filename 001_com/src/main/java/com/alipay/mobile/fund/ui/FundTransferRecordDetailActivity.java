/*
 * Holds the views of a transfer record detail screen and two static helpers that fill it: one
 * writes a signed, formatted amount, the other builds the step flow. The helpers take the activity
 * as an argument and write straight into its view fields. Those fields are bound by the underscore
 * subclass, so the helpers must only be called after binding.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.component.FundFlowData;
import com.alipay.mobile.fund.component.FundFlowView;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundDetailTransferStateInfo;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(resName="fund_transfer_record_detail")
public class FundTransferRecordDetailActivity
  extends BaseActivity
{
  @ViewById(resName="amount")
  TextView amountView;
  @ViewById
  View contentLayout;
  @ViewById(resName="currentTotalAmount")
  TextView currentTotalAmountView;
  @ViewById(resName="flowParent")
  View flowParentView;
  @ViewById(resName="flow")
  FundFlowView flowView;
  @ViewById(resName="opTime")
  TextView opTimeView;
  @ViewById(resName="tip")
  TextView tipView;
  @ViewById(resName="title")
  TextView titleView;
  @ViewById
  APTitleBar titleBar;

  public FundTransferRecordDetailActivity()
  {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  // Shows the amount with an explicit sign
  static void showAmount(FundTransferRecordDetailActivity activity, String amount)
  {
    // amount must not be null. indexOf finds a minus sign anywhere in the string, and substring(1)
    // then drops the first character. Example: "-12.50" gives "-" plus formatMoney("12.50");
    // "12.50" gives "+" plus formatMoney("12.50").
    String text;
    if (amount.indexOf("-") != -1) {
      text = "-" + MoneyUtil.formatMoney(amount.substring(1));
    } else {
      text = "+" + MoneyUtil.formatMoney(amount);
    }
    activity.amountView.setText(text);
  }

  // Walks the steps from last to first; once a GREEN step is met, all earlier steps are GREEN too
  static void showFlowList(FundTransferRecordDetailActivity activity, List list)
  {
    // A null list hides the whole flow section. An empty list passes an empty list to the flow
    // view and leaves the section visible.
    if (list != null) {
      List<FundFlowData> flowDataList = new ArrayList<>();
      // Example with colors GREEN, GRAY, GREEN, GRAY: at i=3 the step stays GRAY, i=2 sets the
      // flag, and i=1 turns GRAY into GREEN. The result is GREEN, GREEN, GREEN, GRAY.
      boolean greenReached = false;
      for (int i = list.size() - 1; i >= 0; i--) {
        FundDetailTransferStateInfo info = (FundDetailTransferStateInfo) list.get(i);
        if ("GREEN".equals(info.statColor)) {
          greenReached = true;
        }
        if (greenReached) {
          // Overwrites statColor on the caller's objects, so the input list is changed as well as
          // the output.
          info.statColor = "GREEN";
        }
        FundFlowData data = new FundFlowData();
        data.titleText = info.mainDesc;
        data.tipText = info.secondDesc;
        // The icon name joins the state description and the possibly overwritten color with an
        // underscore, so a promoted step also gets the green icon.
        data.iconName = info.statDesc + "_" + info.statColor;
        data.colorKey = info.statColor;
        // Inserting at index 0 while walking backwards restores the original first-to-last order.
        flowDataList.add(0, data);
      }
      activity.flowView.addFlowDataList(flowDataList);
      return;
    }
    activity.flowParentView.setVisibility(View.GONE);
  }
}
