package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

/**
 * 电子券查询条件.
 */
public class QueryEcardReq extends BaseReqVO implements Serializable{

	/** 充值手机号码. */
    public String mobile;
    
    /** 应用ID. */
    public String appId;
    
    /** 第三方流水号. */
    public String sourceId;
    
    /** 场景码 */
    public String sceneCode;
}
