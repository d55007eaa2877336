/*
 * Forwards delete-reply RPC events to an RpcCallback2. Each handler runs the RpcSubscriber base
 * behaviour tied to the given ActivityResponsable first, then passes the typed response or event
 * on to the listener.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DelReplyResp;

public final class DelReplySubscriber extends RpcSubscriber {
    final RpcResultProcessors host;
    final RpcCallback2 listener;

    public DelReplySubscriber(RpcResultProcessors host, ActivityResponsable responsable, RpcCallback2 listener2) {
        super(responsable);
        this.host = host;
        this.listener = listener2;
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        // Cancellation reaches the listener as onStart, after base handling.
        this.listener.onStart();
    }

    @Override
    protected final void onFail(Object obj) {
        DelReplyResp delReplyResp = (DelReplyResp) obj;
        // The base class handles the failure before the listener receives the same response cast
        // to DelReplyResp.
        super.onFail(delReplyResp);
        this.listener.onFail(delReplyResp);
    }

    @Override
    protected final void onSuccess(Object obj) {
        DelReplyResp delReplyResp = (DelReplyResp) obj;
        // Base success handling runs first, then the listener receives the typed response.
        super.onSuccess(delReplyResp);
        this.listener.onSuccess(delReplyResp);
    }
}
