package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 查询充值记录的返回VO.
 */
public class QueryRechargeRecordRes extends BaseRespVO implements Serializable {

    /** 充值纪录. */
    public List               rechargeRecordList;

}
