package com.alipay.secuprod.biz.service.gw.asset.result.v2;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 自选标的物校验接口响应DTO
 * 
 */
public class ProdOptionalDataCheckResult extends CommonResult implements Serializable {

    /**
     * 校验状态
     */
    public Boolean                 status;
}
