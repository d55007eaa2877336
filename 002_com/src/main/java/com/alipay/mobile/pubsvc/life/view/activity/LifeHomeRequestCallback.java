/*
 * Result listener for requests from the life home page. Code results hide the menu progress and,
 * for click events, show a failed ListMessageResult. RPC errors go to handleRequestError with the
 * paging parameter. A plain result shows the request error with no message.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ResultListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;
import com.alipay.publiccore.client.result.ListMessageResult;

final class LifeHomeRequestCallback implements ResultListener {

    final LifeHomeActivity activity;

    LifeHomeRequestCallback(LifeHomeActivity lifehomeactivity) {
        activity = lifehomeactivity;
        
    }

    /**
     * Results that arrive after finishing, or with null data, are dropped before the menu progress is hidden.
     */
    public final void onCodeResult(int i, Object obj) {
        if (!activity.isFinishing() && obj != null) {
            LifeHomeActivity.hideMenuProgress(activity);
            // Only REQUEST_CLICK_EVENT results are inspected further; every other request type
            // stops once the progress is hidden.
            switch (ChatRequestType.fromCode(i)) {
            case REQUEST_CLICK_EVENT:
                if (obj instanceof ListMessageResult) {
                    ListMessageResult listmessageresult = (ListMessageResult)obj;
                    // Any result code other than 200 counts as a failure: a code of 500 shows its
                    // resultMsg, while 200 shows nothing.
                    if (listmessageresult.resultCode != 200)
                        activity.showRequestError(listmessageresult.resultMsg);
                }
                break;
            default:
                break;
            }
        }
        
    }

    /**
     * The paging parameter is shown as the request error.
     */
    public final void onRpcError(PagingParam pagingparam, RpcException rpcexception) {
        LifeHomeActivity.handleRequestError(activity, pagingparam);
    }

    public final void onResult(Object obj) {
        activity.showRequestError(null);
    }
}
