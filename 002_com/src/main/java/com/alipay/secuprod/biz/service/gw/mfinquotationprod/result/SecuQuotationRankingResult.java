package com.alipay.secuprod.biz.service.gw.mfinquotationprod.result;

import com.alipay.secuprod.biz.service.gw.market.model.Card;

import java.io.Serializable;
import java.util.List;

/**
 * 行情头部涨跌分布
 */
public class SecuQuotationRankingResult extends Card implements Serializable {

    /**
     * 涨跌分布信息列表
     * 注：此列表由三个固定内容，分别为"涨"=红色、"平"=灰色、"跌"=绿色
     */
    public List list;

    /**
     * 更多跳转地址
     */
    public String moreActionUrl;

    /**
     * 涨跌排行标题
     */
    public String title;

    /**
     * 股票远程日志类型，点击日志上报使用
     */
    public String stockRemotelogType;
}
