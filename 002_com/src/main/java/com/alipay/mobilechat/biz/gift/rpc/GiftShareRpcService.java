package com.alipay.mobilechat.biz.gift.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.gift.rpc.reponse.GiftShareRes;
import com.alipay.mobilechat.biz.gift.rpc.request.GiftMsgShareReq;

/**
 * <p/>
 * Title: Gift Message sending service.<br>
 * Description: Gift Message sending service.<br>
 */
public interface GiftShareRpcService {
    /**
     * Gift Message sending.
     * 
     * @param giftMsgShareReq
     * @return
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.gift.sendMsgJson")
    public GiftShareRes shareMsg(GiftMsgShareReq giftMsgShareReq);
}
