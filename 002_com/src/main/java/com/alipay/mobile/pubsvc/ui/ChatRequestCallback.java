/*
 * Result listener for chat requests sent from PPChatActivity. onCodeResult drops null results and
 * results that reach a finishing activity. Otherwise it closes the progress dialog and, for
 * click-event results, passes a non-200 list result's message to showError. RPC failures go to
 * showRequestError, and onResult shows a generic error for any object it receives.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ResultListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;
import com.alipay.publiccore.client.result.ListMessageResult;

final class ChatRequestCallback implements ResultListener {
    final PPChatActivity activity;

    ChatRequestCallback(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void onCodeResult(int pRequestType, Object pResult) {
        if (!this.activity.isFinishing() && pResult != null) {
            this.activity.dismissProgressDialog();
            // Only REQUEST_CLICK_EVENT is examined; a code-200 result or a non-list object needs
            // nothing beyond the dismissed dialog.
            switch (ChatRequestType.fromCode(pRequestType)) {
                case REQUEST_CLICK_EVENT:
                    if (pResult instanceof ListMessageResult) {
                        ListMessageResult rsp = (ListMessageResult) pResult;
                        if (rsp.resultCode != 200) {
                            this.activity.showError(rsp.resultMsg);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final void onRpcError(PagingParam pParam, RpcException e) {
        this.activity.showRequestError(pParam);
    }

    public final void onResult(Object pResult) {
        this.activity.showError(null);
    }
}
