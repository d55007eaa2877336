/*
 * Shows an RPC failure on the settings screen after dismissing its progress dialog. The message is
 * the exception's own text, or a stock string when that text is blank.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.base.commonbiz.R;

final class NetworkErrorRunnable implements Runnable {

    final RpcException            exception;
    final FunctionSettingActivity activity;

    NetworkErrorRunnable(FunctionSettingActivity activity, RpcException rpcException) {
        this.activity = activity;
        this.exception = rpcException;
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
        String msg = null;
        if (StringUtils.isBlank(exception.getMsg()))
            msg = activity.getString(StringIds.FunctionSettingActivity_422);
        else {
            msg = exception.getMsg();
        }
        // A non-null setResult field makes the error a plain toast. Otherwise the flow tip view
        // shows it if that view exists. With neither, nothing more is shown.
        if (activity.setResult != null)
            activity.toast(msg, 0);
        else if (activity.flowTipView != null) {
            // Code 1002 shows the exception's message with an action labelled from flow_over_flow.
            // Any other code shows a generic network error with a retry action, so the computed
            // message goes unused there.
            if (exception.getCode() == 1002) {
                activity.flowTipView.setTips(msg);
                activity.flowTipView.resetFlowTipType(19);
                activity.flowTipView.setAction(activity.getString(StringIds.flow_over_flow), activity.clickListener);
                activity.flowTipView.setVisibility(View.VISIBLE);
            } else {
                activity.flowTipView.resetFlowTipType(16);
                activity.flowTipView.setTips(activity.getString(R.string.flow_network_error));
                activity.flowTipView.setAction(activity.getString(R.string.tryAgin), activity.clickListener);
            }
            // Both branches use activity.clickListener as the action handler, and both end with
            // the tip view visible.
            activity.flowTipView.setVisibility(View.VISIBLE);
        }
    }
}
