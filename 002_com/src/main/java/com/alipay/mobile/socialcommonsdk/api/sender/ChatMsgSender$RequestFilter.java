/*
 * Predicate that cancelAll uses to select the active requests to cancel.
 */
package com.alipay.mobile.socialcommonsdk.api.sender;

import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;

public interface ChatMsgSender$RequestFilter {
    boolean apply(IRequest iRequest);
}
