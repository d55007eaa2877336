/*
 * Builds a seven-cell template from literals, one item per cell, and wraps it for rendering. The
 * static method fills a LegoTemplateModel, appends each LegoCellModel to the cells list, which
 * fixes their order, and gives each cell a single LegoCellItemModel. It then puts the model in a
 * LegoTemplateResult handed to the TransformerTemplateToRenderModel constructor. Every item has
 * autoRefresh true, and only the two trend items, minute and news, send request parameters. Each
 * call allocates a new object tree and keeps no state between calls.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MARKET_MRI_HS {

    public static TransformerTemplateToRenderModel buildMarketMriHsTemplate() {
        LegoTemplateResult templateResult = new LegoTemplateResult();
        LegoTemplateModel templateModel = new LegoTemplateModel();
        templateModel = new LegoTemplateModel();
        templateModel.templateName = "\u6caa\u6df1";
        // Template id "178" is the first segment of every pid in this method. templateUTName
        // "market_mri_hs" is also the value ALIPAY_STOCK_MARKET_TREND_DETAIL sets.
        templateModel.legoTemplateID = "178";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "market_mri_hs";

        ArrayList<LegoCellModel> cells = new ArrayList<>();
        // cells is attached to the model before any add. Because the model holds this same list,
        // every cell appended below ends up in templateModel.cells.
        templateModel.cells = cells;
        templateModel.lastModified = 1512662218000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";
        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "414";
            // The pid is templateId_position_cellId, so template 178, position 1, cell 414 gives
            // "178_1_414". Positions go from 1 to 7, but the cell ids do not rise with them: 414,
            // 517, 518, 412, 516, 405, 406.
            cellModel.pid = "178_1_414";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "414";
                itemModel.pid = "178_1_414";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                // The same index-card resource id is used by MARKET_MRI_HK, where it has cell 416
                // and autoRefresh false.
                itemModel.clientResourceID = "STOCK_MAKRET_INDEX_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "517";
            cellModel.pid = "178_2_517";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "517";
                itemModel.pid = "178_2_517";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MARKET_TREND_MINUTE";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                // The minute-trend parameters are StockType "MRI", MarketType "SH" and stockCode
                // "1A0001.SH", whose ".SH" suffix matches MarketType. isInMarketTrendDetail is
                // "false" here, while ALIPAY_STOCK_MARKET_TREND_DETAIL sends the same keys with
                // "true".
                itemModel.requestPara.put("StockType", "MRI");
                itemModel.requestPara.put("isInMarketTrendDetail", "false");
                itemModel.requestPara.put("stockCode", "1A0001.SH");
                itemModel.requestPara.put("MarketType", "SH");
                // The URL's templateScene value is the name of the class in this package that
                // builds the trend detail template. This method leaves the braced appId
                // placeholder as written.
                itemModel.requestPara.put("marketTrendDetailActionURL", "alipays://platformapi/startapp?appId={AFWStockAlipayAPPId}&actionType=marketTrend&templateScene=ALIPAY_STOCK_MARKET_TREND_DETAIL");
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "518";
            cellModel.pid = "178_3_518";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            // Margins across the seven cells run 0, 0, 20, 0, 20, 20, 20, so this news cell is the
            // first with 20.
            cellModel.margin = "20";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "518";
                itemModel.pid = "178_3_518";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MARKET_TREND_NEWS";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                // The news item repeats the minute item's five parameters exactly. A change to one
                // set, such as stockCode, has to be made in both for the two items to keep
                // matching.
                itemModel.requestPara.put("StockType", "MRI");
                itemModel.requestPara.put("isInMarketTrendDetail", "false");
                itemModel.requestPara.put("stockCode", "1A0001.SH");
                itemModel.requestPara.put("MarketType", "SH");
                itemModel.requestPara.put("marketTrendDetailActionURL", "alipays://platformapi/startapp?appId={AFWStockAlipayAPPId}&actionType=marketTrend&templateScene=ALIPAY_STOCK_MARKET_TREND_DETAIL");
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "412";
            cellModel.pid = "178_4_412";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "412";
                itemModel.pid = "178_4_412";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                // From this cell on, items send no parameters; their requestPara maps stay empty
                // but are still allocated, so the field is never null.
                itemModel.clientResourceID = "STOCK_MAKRET_PLATE_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "516";
            cellModel.pid = "178_5_516";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "20";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "516";
                itemModel.pid = "178_5_516";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MAKRET_TESEPLATE_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "405";
            // The ranking-up and ranking-down cards take the last two positions, giving
            // "178_6_405" and "178_7_406". MARKET_MRI_HK also places these two resource ids last,
            // at positions 3 and 4.
            cellModel.pid = "178_6_405";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "20";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "405";
                itemModel.pid = "178_6_405";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MAKRET_RANKING_UP_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "406";
            cellModel.pid = "178_7_406";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "20";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "406";
                itemModel.pid = "178_7_406";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MAKRET_RANKING_DOWN_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }
        // The result receives the model only once all seven cells are attached, and the returned
        // wrapper is built from that result.
        templateResult.templateModel = templateModel;
        return new TransformerTemplateToRenderModel(templateResult);
    }
}
