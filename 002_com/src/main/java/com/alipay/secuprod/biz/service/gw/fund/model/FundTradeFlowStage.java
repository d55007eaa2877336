/*
 * One named step of a trade flow with the time it runs, kept as text.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundTradeFlowStage extends ToString implements Serializable {

    /** 节点名称 */
    public String name;

    /**
     * 节点执行时间
     */
    public String period;

}
