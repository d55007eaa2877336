/*
 * Filter that matches active requests whose id equals a given id.
 */
package com.alipay.mobile.socialcommonsdk.api.sender;

import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;

final class RequestIdFilter implements ChatMsgSender$RequestFilter {
    final String requestId;
    final ChatMsgSender sender;

    RequestIdFilter(ChatMsgSender chatMsgSender, String str) {
        this.sender = chatMsgSender;
        this.requestId = str;
    }

    /**
     * Calls equals on the stored id, so a request with a null id simply does not match. The cancel
     * method never builds this filter with an empty id.
     */
    public final boolean apply(IRequest iRequest) {
        return this.requestId.equals(iRequest.getRequestId());
    }
}
