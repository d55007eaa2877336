/*
 * Request model for applying a phone card: base request fields plus public product id, card number
 * and card password strings.
 */
package com.alipay.ebppprod.core.model.valuecard.dto;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

public class ApplyPhoneCardReq extends BaseReqVO implements Serializable {

    /** 产品码 */
    public String productId;
    /** 卡号 */
    public String phoneCardNo;
    /** 密码 */
    public String phoneCardPassword;
}
