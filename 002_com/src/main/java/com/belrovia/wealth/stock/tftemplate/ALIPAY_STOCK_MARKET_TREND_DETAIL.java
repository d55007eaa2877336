/*
 * Builds a two-cell template from literals and wraps it for rendering, following the same steps as
 * the other builders in this package. It fills the LegoTemplateModel and appends each
 * LegoCellModel, with one LegoCellItemModel, to the cells list in position order. It then sets the
 * model on a LegoTemplateResult that is passed to the TransformerTemplateToRenderModel
 * constructor. Each call allocates a new object tree and shares no state.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ALIPAY_STOCK_MARKET_TREND_DETAIL {

    public static TransformerTemplateToRenderModel buildMarketTrendDetailTemplate() {
        LegoTemplateResult templateResult = new LegoTemplateResult();
        LegoTemplateModel templateModel = new LegoTemplateModel();
        templateModel = new LegoTemplateModel();
        templateModel.templateName = "alipay_stock_market_trend_detail";
        templateModel.legoTemplateID = "177";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        // templateUTName is "market_mri_hs", the same value MARKET_MRI_HS sets, while this
        // template's name and its legoTemplateID "177" differ from that one.
        templateModel.templateUTName = "market_mri_hs";

        ArrayList<LegoCellModel> cells = new ArrayList<>();
        templateModel.cells = cells;
        templateModel.lastModified = 1512630667000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";
        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "519";
            // The pid is templateId_position_cellId, so cell 519 at position 1 of template 177
            // gives "177_1_519".
            cellModel.pid = "177_1_519";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "519";
                itemModel.pid = "177_1_519";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MARKET_TREND_DETAIL_MINUTE";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                // Both items in this template set autoRefresh to true.
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                // Both items carry the same five request parameters. They differ from the trend
                // items in MARKET_MRI_HS only in isInMarketTrendDetail, which is "true" here and
                // "false" there.
                itemModel.requestPara.put("StockType", "MRI");
                itemModel.requestPara.put("isInMarketTrendDetail", "true");
                itemModel.requestPara.put("stockCode", "1A0001.SH");
                itemModel.requestPara.put("MarketType", "SH");
                // This method does not substitute the braced placeholder in the action URL. Its
                // templateScene value is the same string as this class's name.
                itemModel.requestPara.put("marketTrendDetailActionURL", "alipays://platformapi/startapp?appId={AFWStockAlipayAPPId}&actionType=marketTrend&templateScene=ALIPAY_STOCK_MARKET_TREND_DETAIL");
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "520";
            cellModel.pid = "177_2_520";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            // The second cell gets margin 20 where the first has 0; both cells are SINGLE and
            // neither is sticky.
            cellModel.margin = "20";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "520";
                itemModel.pid = "177_2_520";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MARKET_TREND_DETAIL_NEWS";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = true;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                itemModel.requestPara.put("StockType", "MRI");
                itemModel.requestPara.put("isInMarketTrendDetail", "true");
                itemModel.requestPara.put("stockCode", "1A0001.SH");
                itemModel.requestPara.put("MarketType", "SH");
                itemModel.requestPara.put("marketTrendDetailActionURL", "alipays://platformapi/startapp?appId={AFWStockAlipayAPPId}&actionType=marketTrend&templateScene=ALIPAY_STOCK_MARKET_TREND_DETAIL");
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }
        // The finished model is set on the result before wrapping, and the wrapper takes the
        // result object.
        templateResult.templateModel = templateModel;
        return new TransformerTemplateToRenderModel(templateResult);
    }
}
