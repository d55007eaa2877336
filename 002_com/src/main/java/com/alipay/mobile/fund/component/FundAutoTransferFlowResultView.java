/*
 * Shows a two-step auto-transfer result: step one comes from pushInfo and step two from fundInfo.
 * Each step has a title, an optional tip and an icon, and a line image joins the two icons. Each
 * show method binds both infos through bindResults, then sets the title colours and the three
 * images for a normal, success or fail state. The child views are assigned by
 * FundAutoTransferFlowResultView_ after its layout is inflated, so the show methods need that to
 * have happened first.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.AutoTransferResultInfo;

public class FundAutoTransferFlowResultView extends APRelativeLayout {
    TextView flowOneTip;
    TextView flowTwoTitle;
    ImageView flowOne;
    TextView flowTwoTip;
    ImageView flowTwo;
    TextView flowOneTitle;
    ImageView flowLine;
    /**
     * Title colours: default for the normal state, accent for a finished step, and fail for step
     * two in showFail.
     */
    private static final int defaultColor = Color.parseColor("#333333");
    private static final int accentColor = Color.parseColor("#00AAFF");
    private static final int failColor = Color.parseColor("#ec1b3e");

    public FundAutoTransferFlowResultView(Context context) {
        super(context);
    }

    public FundAutoTransferFlowResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundAutoTransferFlowResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void setFlowImages(int oneImageResId, int lineImageResId, int twoImageResId) {
        flowOne.setImageResource(oneImageResId);
        flowLine.setImageResource(lineImageResId);
        flowTwo.setImageResource(twoImageResId);
    }

    /**
     * A null info clears that step's title and tip text but leaves the tip's visibility as it was.
     * A non-null info shows lastExecuteView as the title. It shows applyDay as the tip only when
     * applyDay is not blank; otherwise the tip is gone.
     */
    private void bindResults(AutoTransferResultInfo pushInfo, AutoTransferResultInfo fundInfo) {
        String tip;

        if (pushInfo == null) {
            flowOneTitle.setText("");
            flowOneTip.setText("");
        } else {
            flowOneTitle.setText(pushInfo.lastExecuteView);
            tip = pushInfo.applyDay;
            if (StringUtils.isNotBlank(tip)) {
                flowOneTip.setVisibility(View.VISIBLE);
                flowOneTip.setText(tip);
            } else {
                flowOneTip.setVisibility(View.GONE);
            }
        }
        if (fundInfo == null) {
            flowTwoTitle.setText("");
            flowTwoTip.setText("");
        } else {
            flowTwoTitle.setText(fundInfo.lastExecuteView);
            tip = fundInfo.applyDay;
            if (StringUtils.isNotBlank(tip)) {
                flowTwoTip.setVisibility(View.VISIBLE);
                flowTwoTip.setText(tip);
            } else {
                flowTwoTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Step one is shown as done and step two as failed.
     */
    public void showFail(AutoTransferResultInfo pushInfo, AutoTransferResultInfo fundInfo) {
        bindResults(pushInfo, fundInfo);
        flowOneTitle.setTextColor(accentColor);
        flowTwoTitle.setTextColor(failColor);
        setFlowImages(com.alipay.mobile.ui.R.drawable.info_ok_large, R.drawable.green_red, com.alipay.mobile.ui.R.drawable.info_fail_large);
    }

    /**
     * Both steps are shown in the waiting style with default title colours.
     */
    public void showNormal(AutoTransferResultInfo pushInfo, AutoTransferResultInfo fundInfo) {
        bindResults(pushInfo, fundInfo);
        flowOneTitle.setTextColor(defaultColor);
        flowTwoTitle.setTextColor(defaultColor);
        setFlowImages(R.drawable.info_wait_large_gray, R.drawable.gray_gray, R.drawable.profit_begin);
    }

    /**
     * Both steps are shown as finished with accent titles.
     */
    public void showSuccess(AutoTransferResultInfo pushInfo, AutoTransferResultInfo fundInfo) {
        bindResults(pushInfo, fundInfo);
        flowOneTitle.setTextColor(accentColor);
        flowTwoTitle.setTextColor(accentColor);
        setFlowImages(com.alipay.mobile.ui.R.drawable.info_ok_large, R.drawable.green_green, R.drawable.profit_finish);
    }
}
