/*
 * Success page for a transfer out to card. showResult sets the activity result, then fills four
 * text views from two FundTransferStateInfo entries in the base class's dataHolder. It also
 * replaces the title bar's back button with a single complete button. The text views and
 * schemeService are assigned by FundTransferOutToCardSuccessFragment_, which calls showResult only
 * after binding them.
 */
package com.alipay.mobile.fund.ui;

import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;

import java.util.Map;

public class FundTransferOutToCardSuccessFragment extends FundTransferOutBaseFragment {
    protected TextView transferApplyDescView;
    protected TextView arriveTimeView;
    protected TextView transferApplyTimeView;
    protected TextView arriveDescView;
    SchemeService schemeService;

    public FundTransferOutToCardSuccessFragment() {
        if (false) ClassVerifier.class.toString();
    }

    protected final void showResult() {
        // Without a base activity nothing is set or shown.
        BaseFragmentActivity activity = getBaseActivity();
        if (activity != null) {
            // The result code is set before any data is read, so it stays set even if filling the
            // views fails.
            activity.setResult(13);
            try {
                // Each key is optional; a missing one leaves its pair of views untouched. Values
                // are cast to FundTransferStateInfo. Any exception, including a wrong type or a
                // null view, is caught and logged, so the title bar setup below still runs.
                Map data = this.dataHolder.getData();
                if (data != null) {
                    if (data.get("transfer_out_apply") != null) {
                        LoggerFactory.getTraceLogger().debug("fund-transefer-out-card-success", "转出结果显示:TRANSFER_OUT_APPLY=" + data.get("transfer_out_apply") + ":" + ((FundTransferStateInfo) data.get("transfer_out_apply")).longTimePoint);
                        this.transferApplyDescView.setText(((FundTransferStateInfo) data.get("transfer_out_apply")).statDesc);
                        this.transferApplyTimeView.setText(((FundTransferStateInfo) data.get("transfer_out_apply")).longTimePoint);
                    }
                    if (data.get("transfer_out_arrive_time") != null) {
                        LoggerFactory.getTraceLogger().debug("fund-transefer-out-card-success", "transfer out result:TRANSFER_OUT_ARRIVE_TIME=" + data.get("transfer_out_arrive_time") + ":" + ((FundTransferStateInfo) data.get("transfer_out_arrive_time")).longTimePoint);
                        this.arriveDescView.setText(((FundTransferStateInfo) data.get("transfer_out_arrive_time")).statDesc);
                        this.arriveTimeView.setText(((FundTransferStateInfo) data.get("transfer_out_arrive_time")).longTimePoint);
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("fund-transefer-out-card-success", e);
            }
            // The title bar ends up with no back button and one generic button labelled complete.
            // Its clicks go to SuccessConfirmClickListener2 with this fragment and activity.
            APTitleBar titleBar = (APTitleBar) activity.findViewById(R.id.titleBar);
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(activity.getString(R.string.complete));
            titleBar.hideBackButton();
            titleBar.setGenericButtonListener(new SuccessConfirmClickListener2(this, activity));
        }
    }
}
