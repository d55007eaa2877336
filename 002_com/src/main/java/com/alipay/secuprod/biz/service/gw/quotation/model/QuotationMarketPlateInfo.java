package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * Sector layout row. market, orderRule, operationType, layoutType and dataType are codes held as
 * strings, so an absent value is null, not the documented market default of -1.
 */
public class QuotationMarketPlateInfo extends ToString implements Serializable {

    /**
     * plateId 板块ID
     */
    public String plateId;

    /**
     * subPlateId 二级板块ID
     */
    public String subPlateId;

    /**
     * market 所在市场，-1	全部市场（适用于自选股）1	深圳市场	2	上海市场	3	港股市场	4	美股市场 5	新三板市场 默认为-1
     */
    public String market;

    /**
     * orderRule 下级股票排序规则，1：涨跌幅倒序，2：涨跌幅正序，3：换手率倒序，4：换手率正序，5：量比倒序，6：量比正序，7：流入资金倒序，8：流出资金倒序
     */
    public String orderRule;

    /**
     * operationType 是否支持编辑操作，0：不可编辑，1：可编辑
     */
    public String operationType;

    /**
     * layoutType 布局类型，0：默认列表，1：滑动图表列表，2：多空图标列表 ，字典值 0=default，1=，2=
     */
    public String layoutType;

    /**
     * 板块标题
     */
    public String title;

    /**
     * dataType 数据类型，block：区块，plate:板块，stock：股票 ，字典值 1=block，2=plate
     */
    public String dataType;

    /**
     * dataJson 布局数据，根据数据类型和布局类型来决定需要解析为QuotationMarketPlateModel或MarketPlateModel（待定）
     */
    public String dataJson;

}
