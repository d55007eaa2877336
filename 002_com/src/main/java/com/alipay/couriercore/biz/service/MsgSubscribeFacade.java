/*
 * Contract for querying message subscriptions, returning one result object.
 */
package com.alipay.couriercore.biz.service;

import com.alipay.couriercore.biz.model.MsgSubscribeResutlPbRes;

/**
 * 消息订阅契约
 */
public interface MsgSubscribeFacade {

    public  MsgSubscribeResutlPbRes queryMsgSubcribe();
}
