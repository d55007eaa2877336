package com.belrovia.wealth.stock.portfolio.widget;

/**
 * 弹窗单条数据
 */
public class PortfolioOperationPopItemModel {
    /**
     * 此条目对应的市场类型，必填。
     * 市场类型定义：0：全部。1：沪深。2：港股。3：美股。
     */
    public int type;

    /**
     * 必填。这个类型在弹窗中显示的名称，不要带括号。
     */
    public String marketName;

    /**
     * 必填。这个类型里有多少支股票。
     */
    public int total;

    /**
     * 可选。当前的弹窗条目是否被选中。
     */
    public boolean isClicked;
}
