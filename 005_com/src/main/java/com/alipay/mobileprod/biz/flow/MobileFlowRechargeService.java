/*
 * Declares the remote operations for mobile data-plan recharge. One creates a trade order from a
 * chosen item. Two query the products on offer for a phone number: one returns flat lists, the
 * other returns products grouped by face.
 */
package com.alipay.mobileprod.biz.flow;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.biz.flow.dto.FlowRechargeCreateReq;
import com.alipay.mobileprod.biz.flow.dto.FlowRechargeCreateRes;
import com.alipay.mobileprod.biz.flow.dto.FlowRechargeProductQueryRes;
import com.alipay.mobileprod.biz.flow.dto.FlowRechargeQueryReq;
import com.alipay.mobileprod.biz.flow.dto.FlowRechargeQueryRes;

/**
 * Each OperationType string names the remote operation its method is bound to. Both query methods
 * take the same request type but return different response shapes.
 */
public interface MobileFlowRechargeService {

  /**
   * 创建流量交易订单号
   */
  @OperationType("alipay.virtual.recharge.mobile.createFlow")
  FlowRechargeCreateRes flowRechargeCreate(FlowRechargeCreateReq req);

  /**
   * 查询分类产品
   */
  @OperationType("alipay.virtual.recharge.mobile.queryFlow")
  FlowRechargeQueryRes flowRechargeQuery(FlowRechargeQueryReq req);

  /**
   * 查询分类产品
   */
  @OperationType("alipay.virtual.recharge.mobile.queryFlowV901")
  FlowRechargeProductQueryRes flowRechargeQueryV901(FlowRechargeQueryReq req);
}
