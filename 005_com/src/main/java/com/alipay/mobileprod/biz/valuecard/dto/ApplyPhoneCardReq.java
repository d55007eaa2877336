/*
 * Request carrying a product id, a card number and a card password as public Strings, all null
 * until set.
 */
package com.alipay.mobileprod.biz.valuecard.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class ApplyPhoneCardReq extends BaseReqVO implements Serializable {
    public String productId;    //产品ID
    public String phoneCardPassword; //手机卡密码
    public String phoneCardNo;  //手机卡号码
}
