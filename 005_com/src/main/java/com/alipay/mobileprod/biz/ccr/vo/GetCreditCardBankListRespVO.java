package com.alipay.mobileprod.biz.ccr.vo;

import com.alipay.mobileprod.core.model.ccr.BaseRespVO;

import java.io.Serializable;

/**
 * Result of the credit card gateway operation that returns it: the result status and memo of
 * BaseRespVO.
 */
public class GetCreditCardBankListRespVO extends BaseRespVO implements Serializable {
}
