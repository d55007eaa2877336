/*
 * Carries the outcome of an action on a transaction counterparty: the inherited success, code,
 * description and view fields plus action type, action parameter, counterparty type and card data.
 */
package com.alipay.mobilebill.core.model.wealth;

import com.alipay.mobilebill.common.service.facade.model.ContactData;

import java.io.Serializable;

/**
 * 交易对方相关信息
 */
public class WContactActionResult extends CommonResult implements Serializable {
    /** 操作类型：标注/赎回，这里复用原有名称 **/
    public String        actionType;

    /** 业务操作参数 **/
    public String        actionParam;

    /** 交易对方ID身份类型 **/
    public String        contactType;

    /** 交易对方VCARD信息 **/
    public ContactData   contactData;
    
    public String oppositeHeadImg;
}
