package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金操作费率信息
 */
public class FundOperatingChargeRate extends ToString implements Serializable {

    /** 操作类型 */
    public String             name;

    /** 持有期 */
    public String             period;

    /** 费比 */
    public String             ratio;

}
