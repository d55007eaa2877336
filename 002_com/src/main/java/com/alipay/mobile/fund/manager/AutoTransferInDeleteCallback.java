/*
 * RpcCallback for the auto transfer-in rule delete. It treats the result as a CommonResult. On
 * success the listener receives the deleted rule's ID. Otherwise the error goes to
 * FundCommonUtil.handleCommonResult and the listener hears nothing.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobile.fund.util.FundCommonUtil;

public final class AutoTransferInDeleteCallback extends RpcCallback {
    final FundAutoTransferOperateListener listener;
    final String ruleId;
    final FundAutoTransferInClientManager manager;

    public AutoTransferInDeleteCallback(FundAutoTransferInClientManager fundAutoTransferInClientManager, FundAutoTransferOperateListener fundAutoTransferOperateListener, String str) {
        this.manager = fundAutoTransferInClientManager;
        this.listener = fundAutoTransferOperateListener;
        this.ruleId = str;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onResult(MicroApplication microApplication, Object obj) {
        // obj must be a CommonResult or a subclass, or the cast throws. A null obj passes the cast
        // but fails on reading success.
        CommonResult commonResult = (CommonResult) obj;
        if (commonResult.success) {
            this.listener.onSuccess(this.ruleId);
        } else {
            FundCommonUtil.handleCommonResult(commonResult, microApplication);
        }
    }
}
