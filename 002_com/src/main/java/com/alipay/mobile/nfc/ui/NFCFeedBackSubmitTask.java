/*
 * Sends the activity's feedback request through an RPC proxy for UserProposalFacade and reports
 * the result by toast, closing the activity on success. It runs on the executor that
 * submitCardInfo acquires.
 */
package com.alipay.mobile.nfc.ui;

import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileapp.common.service.facade.about.UserProposalFacade;
import com.alipay.mobileapp.common.service.facade.about.UserProposalRes;

class NFCFeedBackSubmitTask implements Runnable {
    final NFCFeedBackActivity activity;

    NFCFeedBackSubmitTask(NFCFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RpcService rpcService = (RpcService) activity.findServiceByInterface(RpcService.class.getName());
        UserProposalFacade userProposalFacade = rpcService.getRpcProxy(UserProposalFacade.class);
        UserProposalRes r = userProposalFacade.saveUserProposalInfo(activity.buildProposalReq());
        // Only status 1000 or 5002 counts as success; a null response or any other status shows
        // the failure toast and leaves the form open for another try.
        if (r != null && (r.resultStatus == 1000 || r.resultStatus == 5002)) {
            activity.toast("提交成功，感谢您的反馈", 1);
            activity.finish();
        } else {
            activity.toast("提交失败，请稍候再试", 1);
        }
    }
}
