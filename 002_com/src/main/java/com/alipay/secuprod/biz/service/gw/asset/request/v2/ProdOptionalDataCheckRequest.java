package com.alipay.secuprod.biz.service.gw.asset.request.v2;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 自选标的物校验接口请求DTO
 *
 */
public class ProdOptionalDataCheckRequest extends ToString implements Serializable {

    /**
     * 数据id
     */
    public String  dataId;

    /**
     * 数据类型
     */
    public Integer dataType;
}
