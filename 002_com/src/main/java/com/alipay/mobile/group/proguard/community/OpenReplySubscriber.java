/*
 * Forwards open-reply RPC events to an RpcCallback2. Each handler lets the RpcSubscriber base
 * class, tied to the given ActivityResponsable, act first, then passes the typed response or event
 * to the listener.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.OpenReplyResp;

public final class OpenReplySubscriber extends RpcSubscriber {
    final RpcResultProcessors host;
    final RpcCallback2 listener;

    public OpenReplySubscriber(RpcResultProcessors host, ActivityResponsable responsable, RpcCallback2 listener2) {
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
        OpenReplyResp openReplyResp = (OpenReplyResp) obj;
        // The base class sees the failure before the listener receives the response cast to
        // OpenReplyResp.
        super.onFail(openReplyResp);
        this.listener.onFail(openReplyResp);
    }

    @Override
    protected final void onSuccess(Object obj) {
        OpenReplyResp openReplyResp = (OpenReplyResp) obj;
        // Base success handling runs first, then the listener gets the typed response.
        super.onSuccess(openReplyResp);
        this.listener.onSuccess(openReplyResp);
    }
}
