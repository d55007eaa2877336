/*
 * Maps the cell type tags of a market plate template to the child cell views that the Transformer
 * engine renders. The constructor lists every supported child tag, and initChildCell turns a tag
 * into a new cell, passing the template name to the cells that differ by market. The group list
 * stays empty and initGroupCell returns null, so the only group cells this factory creates are the
 * empty ones from initEmptyGroupCell.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.content.Context;

import com.belrovia.wealth.stock.stockdetail.view.emptyview.GroupEmptyCell;
import com.belrovia.wealth.stock.stockplate.cell.AntPlateChildCell;
import com.belrovia.wealth.stock.stockplate.cell.IndexChildCell;
import com.belrovia.wealth.stock.stockplate.cell.IndexDescChildCell;
import com.belrovia.wealth.stock.stockplate.cell.MarketTrendChartChildCell;
import com.belrovia.wealth.stock.stockplate.cell.MarketTrendInfoChildCell;
import com.belrovia.wealth.stock.stockplate.cell.PlateChildCell;
import com.belrovia.wealth.stock.stockplate.cell.RankingChildCell;
import com.belrovia.wealth.stock.stockplate.cell.ToolBoxChildCell;
import com.belrovia.wealth.transformer.cellinterface.ChildCell;
import com.belrovia.wealth.transformer.cellinterface.GroupCell;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerCellFactory;

import java.util.ArrayList;

public class StockPlateCellFatory extends TransformerCellFactory {

    /**
     * Template name from PlateFragment's model, passed on to the cells that depend on the market.
     */
    private String templateName;
    private ArrayList groupCells;
    private ArrayList childCells;

    public StockPlateCellFatory(String templateName) {
        this.templateName = templateName;

        //子控件支持的type
        childCells = new ArrayList();


        // Left empty, so no group tags are declared as supported.
        groupCells = new ArrayList();

        //index 顶部简介
        childCells.add("STOCK_MAKRET_TOP_DESC");
        //index 指数信息
        childCells.add("STOCK_MAKRET_INDEX_CARD");
        //index 工具箱
        childCells.add("STOCK_MAKRET_SELECT_UTILS");
        //index 市场行情信息
        childCells.add("STOCK_MARKET_TREND_MINUTE");
        // Minute chart and news share the market trend section, each with its own tag.
        childCells.add("STOCK_MARKET_TREND_NEWS");
        //index 板块
        childCells.add("STOCK_MAKRET_PLATE_CARD");
        //index 涨跌幅排行榜
        childCells.add("STOCK_MAKRET_RANKING_UP_CARD");
        childCells.add("STOCK_MAKRET_RANKING_DOWN_CARD");
        //index 特色板块
        childCells.add("STOCK_MAKRET_TESEPLATE_CARD");
    }

    @Override
    public Object getFactoryParam() {
        // No factory parameter is kept, and setFactoryParam ignores its argument.
        return null;
    }

    @Override
    public ArrayList getSupportedChildCellList() {
        return childCells;
    }

    @Override
    public ArrayList getSupportedGroupCellList() {
        return groupCells;
    }

    @Override
    public ChildCell initChildCell(Context context, String tag, Object params) {
        ChildCell childCell = null;
        // A null or unknown tag yields null. Both ranking tags map to the same RankingChildCell
        // class.
        if (tag != null) {
            if (tag.equals("STOCK_MAKRET_TOP_DESC")) {
                childCell = new IndexDescChildCell();
            } else if (tag.equals("STOCK_MAKRET_INDEX_CARD")) {
                childCell = new IndexChildCell(templateName);
            } else if (tag.equals("STOCK_MAKRET_SELECT_UTILS")) {
                childCell = new ToolBoxChildCell(templateName);
            } else if (tag.equals("STOCK_MAKRET_PLATE_CARD")) {
                childCell = new PlateChildCell(templateName);
            } else if (tag.equals("STOCK_MAKRET_RANKING_UP_CARD") || tag.equals("STOCK_MAKRET_RANKING_DOWN_CARD")) {
                childCell = new RankingChildCell();
            } else if(tag.equals("STOCK_MAKRET_TESEPLATE_CARD")) {
                //index 特色板块
                childCell = new AntPlateChildCell(templateName);
            }else if ("STOCK_MARKET_TREND_MINUTE".equals(tag)) {
                childCell = new MarketTrendChartChildCell(templateName, true);
            } else if ("STOCK_MARKET_TREND_NEWS".equals(tag)) {
                childCell = new MarketTrendInfoChildCell(templateName, false);
            }
        }
        return childCell;
    }

    @Override
    public GroupCell initEmptyGroupCell(int itemType) {
        // Empty group cells are built for any item type passed in.
        return new GroupEmptyCell(itemType);
    }

    @Override
    public GroupCell initGroupCell(Context context, String type, Object params) {
        return null;
    }

    @Override
    public void setFactoryParam(Object param) {

    }
}
