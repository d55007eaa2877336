/*
 * Declares one remote call that takes a PullSessionChatReq and returns a PullSessionChatResult
 * from the pb package.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.pb.PullSessionChatReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PullSessionChatResult;

public interface ChatMessageQueryRpcService {
    PullSessionChatResult pullChatSessionResult(PullSessionChatReq pullSessionChatReq);
}
