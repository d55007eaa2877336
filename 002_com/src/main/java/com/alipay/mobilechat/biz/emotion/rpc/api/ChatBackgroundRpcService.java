/*
 * Declares a single paged query that takes the start index and page size as plain ints and answers
 * with ChatBackgroundResp.
 */
package com.alipay.mobilechat.biz.emotion.rpc.api;

import com.alipay.mobilechat.biz.emotion.rpc.response.ChatBackgroundResp;

public interface ChatBackgroundRpcService {

    /**
     * 分页查询聊天背景图
     */
    public ChatBackgroundResp queryAllChatBG(int startIndex, int pageSize);
}
