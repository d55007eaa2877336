/*
 * Serializable CommonResult subclass adding a single remindDbId string, null until set.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 信用卡还款提醒返回
*/
public class CcrRemindResult extends CommonResult implements Serializable {
    public String remindDbId;

}
