package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.biz.service.coupon.requst.GiftMessageDeleteRequest;
import com.alipay.mobilepromo.biz.service.coupon.requst.GiftMessageQueryRequst;
import com.alipay.mobilepromo.biz.service.coupon.result.GiftMessageDeleteResult;
import com.alipay.mobilepromo.biz.service.coupon.result.GiftMessageQueryResult;
import com.alipay.mobilepromo.biz.service.coupon.result.GiftMessageSumResult;

/**
 * 礼金消息列表服务
 *
 */
public interface GiftMessageQueryService {

    /**Запрос списка полученных сообщений о подарках*/
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.giftMessage.query.receivelist")
    public GiftMessageQueryResult queryGiftReceiveMessage(GiftMessageQueryRequst req);

    /**Запрос списка отправленных сообщений о подарках*/
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.giftMessage.query.sendlist")
    public GiftMessageQueryResult queryGiftSendMessage(GiftMessageQueryRequst req);

    /**Удалить информацию*/
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.giftMessage.query.deleteFromList")
    public GiftMessageDeleteResult deleteFromList(GiftMessageDeleteRequest req);

    /**Запрос информации об общем количестве*/
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.giftMessage.query.querySumInfo")
    public GiftMessageSumResult querySumInfo();
}
