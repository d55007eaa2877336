package com.alipay.secuprod.biz.service.gw.market.model.lego;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 投资品种模型 
 */
public class StockIndexModel extends ToString implements Serializable {
    
    /**
     * 指数id
     */
    public String stockId;
    /**
     * 显示指数
     */
    public String index;
    /**
     * 显示指数名称
     */
    public String name;
    /**
     * 代码
     */
    public String symbol;
    /**
     * 投资品种类型
     */
    public String type;
    /**
     * 涨跌信息
     */
    public String changeAmount;

    /**
     * 市场描述
     */
    public String market;
    /**
     * 涨跌幅描述
     */
    public String priceChangeRatio;
    /**
     * 跳转链接
     */
    public String url;

    /**
     * 状态：IncreaseColor   DecreaseColor  
     */
    public String priceChangeRatioState;
}
