/*
 * Query request shared by both product-query operations, keyed by phone number plus app and scene
 * codes.
 */
package com.alipay.mobileprod.biz.flow.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

//流量充值查询
public class FlowRechargeQueryReq extends BaseReqVO implements Serializable {
  public String mobile;
  public String appId;
  public String sceneCode;
}
