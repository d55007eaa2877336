/*
 * Request for creating a recharge order, carrying the target phone number, the chosen item, and
 * its prices as strings.
 */
package com.alipay.mobileprod.biz.flow.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

//流量充值交易
public class FlowRechargeCreateReq extends BaseReqVO implements Serializable {
  public String mobile;
  public String itemId;
  public String facePrice;
  public String promotionPrice;
  public String appId;
  public String sceneCode;
}
