package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.CloseBillReq;
import com.alipay.ebppprod.core.model.recharge.CloseBillRes;

/**
 * 账单关闭
 */
public interface MobileCloseBillService {

  /**
   * 关账
   * @param closeBillReq {@link CloseBillReq}
   * @return {@link CloseBillRes}
   */
  public CloseBillRes closeBill(CloseBillReq closeBillReq);
}
