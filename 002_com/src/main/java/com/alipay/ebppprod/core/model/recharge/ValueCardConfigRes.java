/*
 * Response model for the recharge configuration: inherited base response fields plus a single
 * needCertified flag.
 */
package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;

/**
 * 获取话费充值的配置
 * 
 */
public class ValueCardConfigRes extends BaseRespVO implements Serializable {

    public boolean needCertified;

}
