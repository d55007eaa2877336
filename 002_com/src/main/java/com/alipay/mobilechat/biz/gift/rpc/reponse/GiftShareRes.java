/*
 * Result of a gift share call: everything CommonResult carries, plus one public String payload
 * field.
 */
package com.alipay.mobilechat.biz.gift.rpc.reponse;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 礼物Share返回
 */
public class GiftShareRes extends CommonResult implements Serializable{
    public String                         payload;

}
