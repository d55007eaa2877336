package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * Result of MobileRechargeService.create: the result status and memo of BaseRespVO.
 */
public class CreateOrderRes extends BaseRespVO implements Serializable {
}
