/*
 * Handles the reply of an auto transfer-out operation once the common RPC subscriber has finished.
 * After the superclass's finish handling, a non-null CommonResult either tells the caller's
 * listener that its operation succeeded, or has the manager report the error for the application.
 * A null reply is ignored.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

final class AutoTransferOutResultSubscriber extends CommonRpcSubscriber {
    final FundAutoTransferOutClientManager.OperateCallback caller;

    AutoTransferOutResultSubscriber(FundAutoTransferOutClientManager.OperateCallback caller, MicroApplication application,
            ActivityResponsable activityResponsable) {
        super(application, activityResponsable, null);
        this.caller = caller;
    }
    
    @Override
    protected final void onFinishEnd() {
        super.onFinishEnd();
        // The RPC result is cast to CommonResult, so the runner paired with this subscriber must
        // return that type.
        CommonResult result = (CommonResult) this.getRpcResult();
        if (result != null) {
            MicroApplication application = this.application;
            FundAutoTransferOperateListener callback = this.caller.listener;
            String operation = this.caller.operation;

            if (result.success) {
                // The operation name comes from the callback object, so the listener learns which
                // operation succeeded.
                callback.onOperateSuccess(operation);
            }
            else {
                FundAutoTransferOutClientManager.reportError(result, application);
            }
        }
        
    }
}
