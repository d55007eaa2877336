package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

/**
 * 查询充值记录的请求VO.
 */
public class QueryRechargeRecordReq extends BaseReqVO implements Serializable {

    /** 用户查询的 记录条数. */
    public int                queryNumbers;

}
