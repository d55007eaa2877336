package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.FlowRechargeCreateReq;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeCreateRes;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeProductQueryRes;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeQueryReq;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeQueryRes;

/**
 * F1/F2充值
 */
public interface MobileFlowRechargeService {

  /**
   * 新版F1F2流量下单
   * @param req
   * @return
   */
  FlowRechargeCreateRes flowRechargeCreate(FlowRechargeCreateReq req);
  
  /**
   * 查询全网流量产品
   * @param req
   * @return
   */
  FlowRechargeProductQueryRes flowRechargeQueryV901(FlowRechargeQueryReq req);
  
  /**
   * 查询全网产品
   * @param req
   * @return
   */
  FlowRechargeQueryRes flowRechargeQuery(FlowRechargeQueryReq req);

}
