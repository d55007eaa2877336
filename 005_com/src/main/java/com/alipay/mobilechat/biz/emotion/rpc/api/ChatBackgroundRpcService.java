/*
 * RPC interface with one paged query that takes page and payload integers and returns
 * ChatBackgroundResp, tagged with an operation name and CheckLogin.
 */
package com.alipay.mobilechat.biz.emotion.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.emotion.rpc.response.ChatBackgroundResp;

public interface ChatBackgroundRpcService {
    @OperationType("alipay.mobilechat.chatbackground.select")
    @CheckLogin
    ChatBackgroundResp queryAllChatBG(int page, int payload);
}
