/*
 * Result for the market plate page. It holds a tab map used inside the plate, the inserted-card
 * quotation list, the other-entrance jump info and the sort rule.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.biz.service.gw.quotation.model.QuotationOtherEntrance;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QuotationMarketPlateResult extends CommonResult implements Serializable {
    /**
     * Declared as a raw Map, so the compiler checks neither the key type nor the value type.
     */
    public Map quotationPurgeMap; // 板块内使用的页签值

    /**
     * 插卡行情信息(卡片名称、子板块ID/名称列表、行情列表)
     */
    public List quotationMarketInfo;

    /**
     * 其它入口类型：行情入口跳转信息及涨跌概览  暂无涨跌概览
     */
    public QuotationOtherEntrance quotationOtherEntrance;

    /**
     * 排序类型
     */
    public String orderRule;
}
