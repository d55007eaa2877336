/*
 * Relays forbidden-reply RPC outcomes to an RpcCallback2 listener. Every override runs the
 * RpcSubscriber base handling, which is bound to the ActivityResponsable from construction, before
 * handing the typed response or event to the listener.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ForbiddenReplyResp;

public final class ForbiddenReplySubscriber extends RpcSubscriber {
    final RpcResultProcessors host;
    final RpcCallback2 listener;

    /**
     * The listener must be non-null, because each callback calls it without a check.
     */
    public ForbiddenReplySubscriber(RpcResultProcessors host, ActivityResponsable responsable, RpcCallback2 listener2) {
        super(responsable);
        this.host = host;
        this.listener = listener2;
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        // Cancellation is reported to the listener through onStart, after the base class has
        // handled it.
        this.listener.onStart();
    }

    @Override
    protected final void onFail(Object obj) {
        ForbiddenReplyResp forbiddenReplyResp = (ForbiddenReplyResp) obj;
        // The base failure handling runs first. The listener then receives the same response,
        // which is null if the framework passed null.
        super.onFail(forbiddenReplyResp);
        this.listener.onFail(forbiddenReplyResp);
    }

    @Override
    protected final void onSuccess(Object obj) {
        ForbiddenReplyResp forbiddenReplyResp = (ForbiddenReplyResp) obj;
        // Success follows the same order: base class, then listener.
        super.onSuccess(forbiddenReplyResp);
        this.listener.onSuccess(forbiddenReplyResp);
    }
}
