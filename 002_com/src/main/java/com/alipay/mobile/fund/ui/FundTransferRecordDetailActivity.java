/*
 * Base activity for the transfer record detail page. It holds the view fields its subclass binds
 * and two static helpers that render a signed amount and a progress flow. Its lifecycle hooks send
 * SPM create, pause and resume events for one page id. onCreate also finishes the activity when
 * FundN2HSwitcher.tryN2HSwitch returns true.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.activityadapter.FundN2HSwitcher;
import com.alipay.mobile.fund.component.FundFlowData;
import com.alipay.mobile.fund.component.FundFlowView;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundDetailTransferStateInfo;

import java.util.ArrayList;
import java.util.List;

public class FundTransferRecordDetailActivity extends FundBaseActivity {
    View contentLayout;
    View flowParent;
    FundFlowView flow;
    TextView opTime;
    TextView amount;
    TextView currentTotalAmount;
    TextView tip;
    TextView title;
    APTitleBar titleBar;

    public FundTransferRecordDetailActivity() {
        if (false) ClassVerifier.class.toString();
    }

    /**
     * A '-' anywhere makes the amount negative, and the first character is then dropped before
     * formatting. For example "-12.5" gives "-" plus the formatted "12.5", while "12.5" gives "+"
     * plus its formatted value. A null amountText throws NullPointerException.
     */
    static void showAmount(FundTransferRecordDetailActivity activity, String amountText) {
        String signedAmount;
        if (amountText.indexOf("-") != -1) {
            signedAmount = "-" + MoneyUtil.formatMoney(amountText.substring(1));
        } else {
            signedAmount = "+" + MoneyUtil.formatMoney(amountText);
        }
        activity.amount.setText(signedAmount);
    }

    /**
     * A null list hides the flow section (GONE) instead of drawing it. An empty list adds an empty
     * flow.
     */
    static void showFlowList(FundTransferRecordDetailActivity activity, List stateList) {
        if (stateList != null) {
            List<FundFlowData> flowDataList = new ArrayList<>();
            boolean reachedGreen = false;
            // The loop walks backward so a green step can spread to earlier steps, and it inserts
            // at index 0 so the output keeps input order. For example, colors [GREY, GREEN, GREY]
            // produce [GREEN, GREEN, GREY].
            for (int index = stateList.size() - 1; index >= 0; index--) {
                FundDetailTransferStateInfo info = (FundDetailTransferStateInfo) stateList.get(index);
                // Once a step is green, every earlier step is shown green as well.
                if ("GREEN".equals(info.statColor)) {
                    reachedGreen = true;
                }
                if (reachedGreen) {
                    // The input objects are changed in place, so the caller's list also holds the
                    // new colors.
                    info.statColor = "GREEN";
                }
                FundFlowData data = new FundFlowData();
                data.mainDesc = info.mainDesc;
                data.secondDesc = info.secondDesc;
                // statId joins the description with the possibly updated color, so the same step
                // gets a different id once it turns green.
                data.statId = info.statDesc + "_" + info.statColor;
                data.statColor = info.statColor;
                flowDataList.add(0, data);
            }
            activity.flow.addFlowDataList(flowDataList);
        } else {
            activity.flowParent.setVisibility(8);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end this method, so the page-create event is still sent after a
        // switch.
        if (FundN2HSwitcher.tryN2HSwitch(this)) {
            finish();
        }
        FundSpmTracker.trackPageCreate("a124.b3596");
    }

    @Override
    protected void onPause() {
        super.onPause();
        FundSpmTracker.trackPagePause("a124.b3596");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FundSpmTracker.trackPageResume("a124.b3596");
    }
}
