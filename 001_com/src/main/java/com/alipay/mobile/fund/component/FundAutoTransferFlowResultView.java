/*
 * Two-step progress display for an auto-transfer result, with an icon, a title and an optional tip
 * for each step, joined by a line image. showNormal, showSuccess and showFail each fill titles and
 * tips through bindFlowInfo and then set the title colors and three icons for their state. Normal
 * uses gray titles and waiting icons, success uses blue titles and finished icons, and failure
 * keeps step one blue with a red second step. The view fields are assigned by
 * FundAutoTransferFlowResultView_ after inflation, so these methods work only after that.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.ui.R;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.AutoTransferResultInfo;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

/**
 * 转入和转出流程的共同 view
 */
@EViewGroup(resName = "fund_auto_transfer_flow_result_view")
public class FundAutoTransferFlowResultView extends APRelativeLayout {

    /**
     * Static, so every instance shares the same three colors.
     */
    private static final int normalTextColor = Color.parseColor("#333333");
    private static final int blueColor = Color.parseColor("#00AAFF");
    private static final int redColor = Color.parseColor("#ec1b3e");

    @ViewById
    ImageView flowOne;

    @ViewById
    ImageView flowLine;

    @ViewById
    ImageView flowTwo;

    @ViewById
    TextView flowOneTitle;// 上次申请

    @ViewById
    TextView flowTwoTitle;// 生效转换

    @ViewById
    TextView flowOneTip;

    @ViewById
    TextView flowTwoTip;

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

    /*
     * 设置默认流程的上、中、下的图标 @drawableFlowOne 默认的第一个流程图标 @drawableFlowLine 默认的第二个流程图标 @drawableFlowTwo 默认的第三个流程图标
     */
    private void setFlowImages(int drawableFlowOne, int drawableFlowLine, int drawableFlowTwo) {
        // Callers pass drawables from two different R classes; the ids are used as given.
        flowOne.setImageResource(drawableFlowOne);
        flowLine.setImageResource(drawableFlowLine);
        flowTwo.setImageResource(drawableFlowTwo);
    }

    private void bindFlowInfo(AutoTransferResultInfo infoOne, AutoTransferResultInfo infoTwo) {
        // These locals hide the ImageView fields of the same names, so within this method flowOne
        // and flowTwo mean the data, not the icons.
        AutoTransferResultInfo flowOne = infoOne;
        AutoTransferResultInfo flowTwo = infoTwo;
        // A null step clears its title and tip text but leaves the tip's visibility as an earlier
        // call set it.
        if (flowOne == null) {
            flowOneTitle.setText("");
            flowOneTip.setText("");
        } else {
            flowOneTitle.setText(flowOne.lastExecuteView);
            String oneStr = flowOne.applyDay;
            // A blank applyDay hides the tip with GONE so it takes no space.
            if (StringUtils.isNotBlank(oneStr)) {
                flowOneTip.setVisibility(View.VISIBLE);
                flowOneTip.setText(oneStr);
            } else {
                flowOneTip.setVisibility(View.GONE);
            }
        }
        if (flowTwo == null) {
            flowTwoTitle.setText("");
            flowTwoTip.setText("");
        } else {
            flowTwoTitle.setText(flowTwo.lastExecuteView);
            String twoStr = flowTwo.applyDay;
            if (StringUtils.isNotBlank(twoStr)) {
                flowTwoTip.setVisibility(View.VISIBLE);
                flowTwoTip.setText(twoStr);
            } else {
                flowTwoTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理中的状态，最后一步骤未开始的状态
     * 
     * @param infoOne
     *            第一步骤状态信息
     * @param infoTwo
     *            最后一步骤状态信息
     */
    public void showNormal(AutoTransferResultInfo infoOne, AutoTransferResultInfo infoTwo) {
        bindFlowInfo(infoOne, infoTwo);
        flowOneTitle.setTextColor(normalTextColor);
        flowTwoTitle.setTextColor(normalTextColor);
        // All three icons here come from the fund R class.
        setFlowImages(com.alipay.android.phone.wealth.fund.R.drawable.info_wait_large_gray,
                com.alipay.android.phone.wealth.fund.R.drawable.gray_gray,
                com.alipay.android.phone.wealth.fund.R.drawable.profit_begin);
    }

    /**
     * 成功状态，第一步骤，最后一步骤都开始的状态
     * 
     * @param infoOne
     *            第一步骤状态信息
     * @param infoTwo
     *            最后一步骤状态信息
     */
    public void showSuccess(AutoTransferResultInfo infoOne, AutoTransferResultInfo infoTwo) {
        bindFlowInfo(infoOne, infoTwo);
        flowOneTitle.setTextColor(blueColor);
        flowTwoTitle.setTextColor(blueColor);
        // The first icon comes from the imported ui R class and the other two from the fund R
        // class.
        setFlowImages(R.drawable.info_ok_large, com.alipay.android.phone.wealth.fund.R.drawable.green_green,
                com.alipay.android.phone.wealth.fund.R.drawable.profit_finish);
    }

    /**
     * 失败状态，第一步骤成功，最后一步骤失败的状态
     * 
     * @param infoOne
     *            第一步骤状态信息
     * @param infoTwo
     *            最后一步骤状态信息
     */
    public void showFail(AutoTransferResultInfo infoOne, AutoTransferResultInfo infoTwo) {
        bindFlowInfo(infoOne, infoTwo);
        flowOneTitle.setTextColor(blueColor);
        flowTwoTitle.setTextColor(redColor);
        // The failure icon for the second step also comes from the ui R class.
        setFlowImages(R.drawable.info_ok_large, com.alipay.android.phone.wealth.fund.R.drawable.green_red,
                R.drawable.info_fail_large);
    }

}
