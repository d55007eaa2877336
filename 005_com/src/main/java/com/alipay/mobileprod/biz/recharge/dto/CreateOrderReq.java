package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * Request of MobileRechargeService.create.
 */
public class CreateOrderReq extends BaseReqVO implements Serializable {
}
