/*
 * Declares a single RPC method that queries a link card, mapped to the remote operation named in
 * OperationType and marked with CheckLogin.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.pb.LinkCardReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.LinkCardResult;

public interface ChatLinkCardRpcService {
    @OperationType("alipay.mobilechat.queryLinkCard")
    @CheckLogin
    LinkCardResult queryLinkCard(LinkCardReq linkCardReq);
}
