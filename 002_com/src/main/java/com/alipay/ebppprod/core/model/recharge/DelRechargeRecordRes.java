package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

/**
 * 删除充值记录的返回VO.
 */
public class DelRechargeRecordRes extends BaseRespVO {

}
