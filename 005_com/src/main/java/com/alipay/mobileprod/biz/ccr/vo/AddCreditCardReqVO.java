package com.alipay.mobileprod.biz.ccr.vo;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * Request of the credit card gateway operation that takes it (CreditCardService, DeductSignService).
 */
public class AddCreditCardReqVO extends BaseReqVO implements Serializable {
}
