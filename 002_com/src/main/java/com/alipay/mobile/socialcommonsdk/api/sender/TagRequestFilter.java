/*
 * Filter that matches active requests whose tag is the exact given object.
 */
package com.alipay.mobile.socialcommonsdk.api.sender;

import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;

final class TagRequestFilter implements ChatMsgSender$RequestFilter {
    final Object tag;
    final ChatMsgSender sender;

    TagRequestFilter(ChatMsgSender chatMsgSender, Object obj) {
        this.sender = chatMsgSender;
        this.tag = obj;
    }

    /**
     * Compares references, not equals, so only the very same tag object matches.
     */
    public final boolean apply(IRequest iRequest) {
        return iRequest.getTag() == this.tag;
    }
}
