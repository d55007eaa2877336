/*
 * A Card for a stock-detail index block, with a raw list of indices, a more-link and the counts of
 * rising, falling and flat stocks. changeRatio is an independent double that nothing here derives
 * from those three ints, so whoever fills the card must set it.
 */
package com.alipay.secuprod.biz.service.gw.market.result.lego;

import com.alipay.secuprod.biz.service.gw.market.model.Card;

import java.io.Serializable;
import java.util.List;

public class StockDetailIndexComponentResult extends Card implements Serializable {
    /**
     * 名称
     */
    public String name;

    /**
     * 标题
     */
    public String title;

    /**
     * 更多链接描述
     */
    public String moreActionDesc;

    /**
     * 更多链接
     */
    public String moreActionUrl;

    /**
     * 三大指数
     */
    public List list;

    /**
     * 涨家数
     */
    public int advanceCount;

    /**
     * 跌家数
     */
    public int declineCount;

    /**
     * 平家数
     */
    public int drawCount;

    /**
     * 家数占比，对应百分比计算后前端展示
     */
    public double changeRatio;
}
