package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.CreateOrderReq;
import com.alipay.ebppprod.core.model.recharge.CreateOrderRes;
import com.alipay.ebppprod.core.model.recharge.DelRechargeRecordRes;
import com.alipay.ebppprod.core.model.recharge.DelRechargeRecordsReq;
import com.alipay.ebppprod.core.model.recharge.QueryEcardReq;
import com.alipay.ebppprod.core.model.recharge.QueryEcardRes;
import com.alipay.ebppprod.core.model.recharge.QueryRechargeRecordReq;
import com.alipay.ebppprod.core.model.recharge.QueryRechargeRecordRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

/**
 * 手机充值业务
 */
public interface MobileRechargeService {

  /**
   * 下单
   * @param createOrderReq
   * @return
   */
  @SignCheck
  @OperationType("alipay.virtual.recharge.mobile.createOrder")
  public CreateOrderRes create(CreateOrderReq createOrderReq);

  /**
   * 查询电子券
   * @param queryEcardReq
   * @return
   */
  public QueryEcardRes queryEcard(QueryEcardReq queryEcardReq);

  /**
   * 查询充值记录
   * @param queryRechargeRecordReq
   * @return
   */
  public QueryRechargeRecordRes queryRechargeRecords(QueryRechargeRecordReq queryRechargeRecordReq);
  
  /**
   * 删除充值记录
   * @param delRechargeRecordsReq
   * @return
   */
  public DelRechargeRecordRes delRechargeRecords(DelRechargeRecordsReq delRechargeRecordsReq); 

}
