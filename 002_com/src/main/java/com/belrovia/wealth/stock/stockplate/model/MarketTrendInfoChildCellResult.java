/*
 * Turns a market-trend response into display rows and chart markers. Each trend entry becomes one
 * MarketTrendInfoModel in items, in response order. A MTDotModel is added to dots only when the
 * entry has a time and at least one related sector or stock. So dots can be shorter than items,
 * and their indices need not match.
 */
package com.belrovia.wealth.stock.stockplate.model;

import com.alipay.finscbff.stock.marketTrend.MarketTrendItemPB;
import com.alipay.finscbff.stock.marketTrend.MarketTrendResultPB;
import com.alipay.finscbff.stock.marketTrend.RelateItemPB;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketTrendInfoChildCellResult implements Serializable {
    /**
     * This Date and the formatter are reused by each buildModel call instead of being created per
     * entry.
     */
    private Date date = new Date();
    public List dots;
    public List items;
    /**
     * Formats in the default time zone, so a local time of 9:05 shows as "09:05".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public MarketTrendInfoChildCellResult() {
        this.items = new ArrayList();
        this.dots = new ArrayList();
    }

    public MarketTrendInfoChildCellResult(MarketTrendResultPB marketTrendResultPB) {
        this.items = new ArrayList();
        this.dots = new ArrayList();
        // A null response, or a null or empty list, leaves both lists empty.
        if (marketTrendResultPB != null && marketTrendResultPB.marketTrendList != null && marketTrendResultPB.marketTrendList.size() > 0) {
            int i = 0;
            MarketTrendInfoModel marketTrendInfoModel;
            while (true) {
                int current = i;
                if (current < marketTrendResultPB.marketTrendList.size()) {
                    marketTrendInfoModel = buildModel(marketTrendResultPB.marketTrendList.get(current));
                    this.items.add(marketTrendInfoModel);
                    i = current + 1;
                } else {
                    return;
                }
            }
        }
    }

    private MarketTrendInfoModel buildModel(MarketTrendItemPB marketTrendItemPB) {
        int i = 0;
        MarketTrendInfoModel marketTrendInfoModel = new MarketTrendInfoModel();
        // Every row built here gets type 1. Null content and a null time both become empty
        // strings.
        marketTrendInfoModel.type = 1;
        if (marketTrendItemPB.content != null) {
            marketTrendInfoModel.content = marketTrendItemPB.content;
        } else {
            marketTrendInfoModel.content = "";
        }
        if (marketTrendItemPB.yiDongTime != null) {
            this.date.setTime(marketTrendItemPB.yiDongTime.longValue());
            marketTrendInfoModel.time = this.timeFormat.format(this.date);
        } else {
            marketTrendInfoModel.time = "";
        }
        marketTrendInfoModel.relateItems = new ArrayList();
        // Sectors are added before stocks. So whenever a sector is present, the first related
        // item, and thus the dot, comes from a sector.
        if (marketTrendItemPB.relateSector != null) {
            i = 0;
            while (true) {
                int temp = i;
                if (temp >= marketTrendItemPB.relateSector.size()) {
                    break;
                }
                marketTrendInfoModel.relateItems.add(new MTRelateItemModel(marketTrendItemPB.relateSector.get(temp), true));
                i = temp + 1;
            }
        }
        if (marketTrendItemPB.relateStock != null) {
            i = 0;
            while (true) {
                int temp1 = i;
                if (temp1 >= marketTrendItemPB.relateStock.size()) {
                    break;
                }
                marketTrendInfoModel.relateItems.add(new MTRelateItemModel(marketTrendItemPB.relateStock.get(temp1), false));
                i = temp1 + 1;
            }
        }
        if (!(marketTrendInfoModel.relateItems == null || marketTrendInfoModel.relateItems.isEmpty())) {
            MTRelateItemModel mTRelateItemModel = (MTRelateItemModel) marketTrendInfoModel.relateItems.get(0);
            if (marketTrendItemPB.yiDongTime != null) {
                MTDotModel mTDotModel = new MTDotModel();
                // The dot keeps the raw millisecond time, not the formatted string.
                mTDotModel.time = marketTrendItemPB.yiDongTime.longValue();
                String str = mTRelateItemModel.name;
                // Names longer than seven characters are cut to their first seven, so a
                // ten-character name keeps characters 0 to 6.
                if (str.length() > 7) {
                    str = str.substring(0, 7);
                }
                mTDotModel.name = str;
                mTDotModel.changeState = mTRelateItemModel.changeState.intValue();
                // flag carries isSector, so it is true when the dot's item is a sector.
                mTDotModel.flag = mTRelateItemModel.isSector;
                this.dots.add(mTDotModel);
            }
        }
        return marketTrendInfoModel;
    }
}
