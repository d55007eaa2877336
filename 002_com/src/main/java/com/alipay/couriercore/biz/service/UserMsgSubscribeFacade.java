package com.alipay.couriercore.biz.service;

import com.alipay.couriercore.biz.model.MsgSubscribeResultPB;
import com.alipay.couriercore.biz.model.SubscribeQueryRequestPB;
import com.alipay.couriercore.biz.model.SubscribeStatusSyncRequestPB;

/**
 * 用户消息订阅状态变更契约
 */
public interface UserMsgSubscribeFacade {

    /**
     * 消息状态查询
     */
    MsgSubscribeResultPB queryMsgSubscribe(SubscribeQueryRequestPB subStatusQueryRequestPB);


    /**
     * 开关变更
     */
    MsgSubscribeResultPB switchChange(SubscribeStatusSyncRequestPB subscribeStatusSyncRequestPB);
}
