/*
 * Declares one remote call that shares a gift message: shareMsg takes a GiftMsgShareReq, returns a
 * GiftShareRes, and is bound by OperationType to a named operation marked CheckLogin.
 */
package com.alipay.mobilechat.biz.gift.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.gift.rpc.reponse.GiftShareRes;
import com.alipay.mobilechat.biz.gift.rpc.request.GiftMsgShareReq;

public interface GiftShareRpcService {
    @CheckLogin
    @OperationType("alipay.mobilechat.gift.sendMsgJson")
    GiftShareRes shareMsg(GiftMsgShareReq giftMsgShareReq);
}
