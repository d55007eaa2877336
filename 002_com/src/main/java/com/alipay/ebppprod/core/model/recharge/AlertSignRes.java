package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

/**
 * 签约服务 - 签约成功响应.
 */
public class AlertSignRes extends BaseRespVO {

}
