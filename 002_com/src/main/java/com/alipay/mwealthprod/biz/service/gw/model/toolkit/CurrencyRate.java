package com.alipay.mwealthprod.biz.service.gw.model.toolkit;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 货币汇率
 */
public class CurrencyRate extends ToString implements Serializable {

    /**
     * 3位货币代码
     */
    public String     currencyCode;

    /**
     * icon
     */
    public String     iconUrl;

    /**
     * 汇率信息
     */
    public String     rate;

    /**
     * 货币名称
     */
    public String     currencyName;

    /**
     * 排序
     */
    public int        sortWeight;

}
