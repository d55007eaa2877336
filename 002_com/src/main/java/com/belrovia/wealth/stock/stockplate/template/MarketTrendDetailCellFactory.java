/*
 * Supplies the transformer framework with the cells for a market-trend detail page of one stock.
 * The constructor records the stock code and registers two child cell ids. The framework can read
 * those ids from getSupportedChildCellList and pass each back to initChildCell, which builds the
 * matching cell bound to that stock code. No group cells are offered: the group list stays empty
 * and initGroupCell returns null.
 */
package com.belrovia.wealth.stock.stockplate.template;

import android.content.Context;

import com.belrovia.wealth.stock.stockplate.cell.MarketTrendChartChildCell;
import com.belrovia.wealth.stock.stockplate.cell.MarketTrendInfoChildCell;
import com.belrovia.wealth.transformer.cellinterface.ChildCell;
import com.belrovia.wealth.transformer.cellinterface.GroupCell;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerCellFactory;

import java.util.ArrayList;

public class MarketTrendDetailCellFactory extends TransformerCellFactory{

    /**
     * 私有属性
     */
    private ArrayList childCellList = null;
    private ArrayList groupCellList = null;
    private String stockCode;

    private Object factoryParam;

    /**
     * The stock code given here goes into every cell this factory creates, so one factory instance
     * serves one stock.
     */
    public MarketTrendDetailCellFactory(String stockCode) {
        super();
        this.stockCode = stockCode;
        childCellList = new ArrayList();
        groupCellList = new ArrayList();

        childCellList.add("STOCK_MARKET_TREND_DETAIL_MINUTE");
        childCellList.add("STOCK_MARKET_TREND_DETAIL_NEWS");
    }


    public Object getFactoryParam() {
        return this.factoryParam;
    }


    public ArrayList getSupportedChildCellList() {
        return this.childCellList;
    }


    public ArrayList getSupportedGroupCellList() {
        return this.groupCellList;
    }


    /**
     * A null id, or any id other than the two registered in the constructor, yields null.
     */
    public ChildCell initChildCell(Context context, String childCellId, Object childCellParam) {
        BaseChildCell cell = null;
        if (childCellId != null) {
            if ("STOCK_MARKET_TREND_DETAIL_MINUTE".equals(childCellId)) {
                cell = new MarketTrendChartChildCell(stockCode, false);
            }else if ("STOCK_MARKET_TREND_DETAIL_NEWS".equals(childCellId)) {
                cell = new MarketTrendInfoChildCell(stockCode, true);
            }
        }
        return cell;
    }


    public GroupCell initGroupCell(Context context, String childCellId, Object childCellParam) {
        return null;
    }


    public void setFactoryParam(Object factoryParam) {
    }
}
