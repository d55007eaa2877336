/*
 * Converts a stock ranking response into display items and maps its log type to tracking ids. The
 * constructor adds an optional title cell, then one RankingModel per non-null list entry in order,
 * and keeps the response's log type. getSpmId turns that type into a fixed id, and
 * getSpmIdForPosition turns it into an id prefix ending with a position.
 */
package com.belrovia.wealth.stock.stockplate.model;

import android.text.TextUtils;

import com.alipay.secuprod.biz.service.gw.mfinquotationprod.model.QuotationPlateStockInfoVo;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.result.SecuQuotationRankingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankingChildCellResult implements Serializable {
    public List items;
    /**
     * Stays null unless the response gives a non-empty log type.
     */
    public String remoteLogType;

    public RankingChildCellResult() {
        this.items = new ArrayList();
    }

    public RankingChildCellResult(SecuQuotationRankingResult secuQuotationRankingResult) {
        this.items = new ArrayList();
        if (secuQuotationRankingResult != null) {
            if (!TextUtils.isEmpty(secuQuotationRankingResult.stockRemotelogType)) {
                this.remoteLogType = secuQuotationRankingResult.stockRemotelogType;
            }
            // A title cell with viewType 0 leads the list only when the title is non-empty. The
            // ranking rows after it use viewType 1.
            if (!TextUtils.isEmpty(secuQuotationRankingResult.title)) {
                TitleModel titleModel = new TitleModel();
                titleModel.viewType = 0;
                titleModel.title = secuQuotationRankingResult.title;
                titleModel.actionUrl = secuQuotationRankingResult.moreActionUrl;
                this.items.add(titleModel);
            }
            if (secuQuotationRankingResult.list != null && secuQuotationRankingResult.list.size() > 0) {
                RankingModel rankingModel = null;
                int i = 0;
                while (i < secuQuotationRankingResult.list.size()) {
                    QuotationPlateStockInfoVo quotationPlateStockInfoVo = (QuotationPlateStockInfoVo) secuQuotationRankingResult.list.get(i);
                    // A null entry yields no model, so later items shift up and an item's index
                    // can differ from its index in the response.
                    rankingModel = quotationPlateStockInfoVo == null ? null : new RankingModel();
                    if (quotationPlateStockInfoVo != null) {
                        rankingModel.viewType = 1;
                        // Every field is copied as received, with no defaults filled in.
                        rankingModel.actionUrl = quotationPlateStockInfoVo.actionUrl;
                        rankingModel.changeRatio = quotationPlateStockInfoVo.changeRatio;
                        rankingModel.lastClose = quotationPlateStockInfoVo.lastClose;
                        rankingModel.name = quotationPlateStockInfoVo.name;
                        rankingModel.price = quotationPlateStockInfoVo.price;
                        rankingModel.stockSymbolId = quotationPlateStockInfoVo.stockSymbolId;
                        rankingModel.suspension = quotationPlateStockInfoVo.suspension;
                        rankingModel.turnoverRate = quotationPlateStockInfoVo.turnoverRate;
                        rankingModel.area = quotationPlateStockInfoVo.area;
                        rankingModel.changeRatioStatus = quotationPlateStockInfoVo.changeRatioStatus;
                        rankingModel.symbol = quotationPlateStockInfoVo.symbol;
                        rankingModel.areaWhiteColor = quotationPlateStockInfoVo.areaWhiteColor;
                        rankingModel.areaBlackColor = quotationPlateStockInfoVo.areaBlackColor;
                    }
                    if (rankingModel != null) {
                        this.items.add(rankingModel);
                    }
                    i++;
                }
            }
        }
    }

    public final String getSpmId() {
        // Works in two steps: the first switch maps the log type to a case number, and the second
        // maps that number to an id. For "HKUPStock", c is 2 and the id is
        // "SJS64.b1841.c3748.d5668".
        int c = -1;
        String str = this.remoteLogType;
        switch (str) {
            case "USStarStock":
                c = 5;
                break;
            case "HSDownStock":
                c = 1;
                break;
            case "USChineseStock":
                c = 4;
                break;
            case "HKDownStock":
                c = 3;
                break;
            case "HKUPStock":
                c = 2;
                break;
            case "HSUPStock":
                c = 0;
                break;
            // Any other type leaves c at -1.
            default:
                break;
        }
        switch (c) {
            case 0:
                return "SJS64.b1840.c3744.d5663";
            case 1:
                return "SJS64.b1840.c3745.d5664";
            case 2:
                return "SJS64.b1841.c3748.d5668";
            case 3:
                return "SJS64.b1841.c3749.d5669";
            case 4:
                return "SJS64.b1842.c3752.d5672";
            case 5:
                return "SJS64.b1842.c3753.d5673";
            // An unmatched type falls back to the same id as "HSUPStock".
            default:
                return "SJS64.b1840.c3744.d5663";
        }
    }

    /**
     * Uses the same mapping as getSpmId, but the last part is num as text. "HSDownStock" with 3
     * gives "SJS64.b1840.c3745.3", and a null num puts "null" there.
     */
    public final String getSpmIdForPosition(Integer num) {
        int c = -1;
        String str = this.remoteLogType;
        switch (str) {
            case "USStarStock":
                c = 5;
                break;
            case "HSDownStock":
                c = 1;
                break;
            case "USChineseStock":
                c = 4;
                break;
            case "HKDownStock":
                c = 3;
                break;
            case "HKUPStock":
                c = 2;
                break;
            case "HSUPStock":
                c = 0;
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                return "SJS64.b1840.c3744." + num;
            case 1:
                return "SJS64.b1840.c3745." + num;
            case 2:
                return "SJS64.b1841.c3748." + num;
            case 3:
                return "SJS64.b1841.c3749." + num;
            case 4:
                return "SJS64.b1842.c3752." + num;
            case 5:
                return "SJS64.b1842.c3753." + num;
            // Unlike getSpmId, an unmatched type here falls back to the "USStarStock" prefix.
            default:
                return "SJS64.b1842.c3753." + num;
        }
    }
}
