package com.alipay.secuprod.biz.service.gw.mfinquotationprod.result;

import com.alipay.secuprod.biz.service.gw.market.model.Card;

import java.io.Serializable;
import java.util.List;

/**
 * 股票行业涨跌排行
 */
public class SecuQuotationPlateRankingResult extends Card implements Serializable {
    /**
     * 股票行业涨跌排行标题
     */
    public String title;

    /**
     * 股票行业涨跌排行名称
     * 行业名称
     */
    public String name;

    /**
     * 板块Id
     */
    public String plateId;

    /**
     * 更多跳转地址
     */
    public String moreActionUrl;

    /**
     * 股票行业涨跌排行列表
     */
    public List list;
}
