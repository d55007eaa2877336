package com.alipay.mobile.socialchatsdk.chat.util;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.securityassistant.common.service.facade.flow.OnResultCallback;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthResultPB;

final class ReportTokenCallback implements OnResultCallback {
    final SecurityReportHelper helper;

    ReportTokenCallback(SecurityReportHelper helper) {
        this.helper = helper;
    }

    /**
     * dismissProgress runs before the log and the rethrow, so it still happens when the exception
     * propagates to the caller.
     */
    public final void onException(RpcException exception) {
        SecurityReportHelper.dismissProgress(this.helper);
        SocialLogger.info("SocialSdk_Sdk", "获取举报 token 异常");
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * On success the url is stored before openReportPage runs; on failure errorMsg is shown on
     * whichever activity is set, baseActivity first. dismissProgress runs in both cases.
     */
    public final void onResult(FlowAuthResultPB result) {
        if (result.success) {
            this.helper.url = result.url;
            SocialLogger.info("SocialSdk_Sdk", "获取举报 token url 成功，跳转到H5举报页面");
            SecurityReportHelper.openReportPage(this.helper);
        } else if (this.helper.baseActivity != null) {
            this.helper.baseActivity.toast(result.errorMsg, 0);
        } else if (this.helper.baseFragmentActivity != null) {
            this.helper.baseFragmentActivity.toast(result.errorMsg, 0);
        }
        SecurityReportHelper.dismissProgress(this.helper);
    }
}
