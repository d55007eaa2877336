/*
 * Declares a single remote query that takes a LinkCardReq and returns a LinkCardResult.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.pb.LinkCardReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.LinkCardResult;

/* 聊天消息卡片
 * */
public interface ChatLinkCardRpcService {
    LinkCardResult queryLinkCard(LinkCardReq linkCardReq);
}
