package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

/**
 * 删除充值记录的请求VO.
 */
public class DelRechargeRecordsReq extends BaseReqVO {

}
