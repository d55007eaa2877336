package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * Result of MobileRechargeService.queryEcard: the result status and memo of BaseRespVO.
 */
public class QueryEcardRes extends BaseRespVO implements Serializable {
}
