/*
 * Builds a four-cell template from literals, one item per cell, and wraps it for rendering. The
 * single static method fills a LegoTemplateModel, appends each LegoCellModel to the cells list in
 * position order, and attaches one LegoCellItemModel to each cell. It then stores the model in a
 * LegoTemplateResult passed to the TransformerTemplateToRenderModel constructor. None of the four
 * items sends request parameters, and all of them have autoRefresh false.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MARKET_MRI_HK {

    public static TransformerTemplateToRenderModel buildMarketMriHkTemplate() {
        LegoTemplateResult templateResult = new LegoTemplateResult();
        LegoTemplateModel templateModel = new LegoTemplateModel();
        templateModel = new LegoTemplateModel();
        // templateName is given as Unicode escapes, as in MARKET_MRI_HS, while templateUTName
        // holds an ASCII name. legoTemplateID "88" is the first segment of every pid below.
        templateModel.templateName = "\u6e2f\u80a1";
        templateModel.legoTemplateID = "88";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "market_mri_hk";

        ArrayList<LegoCellModel> cells = new ArrayList<>();
        // The list is linked to the model before it is filled. Later cells.add calls land in
        // templateModel.cells because both refer to the same list.
        templateModel.cells = cells;
        templateModel.lastModified = 1494398232000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";
        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "413";
            // The pid is templateId_position_cellId: template 88, position 1, cell 413 gives
            // "88_1_413". Positions run 1 to 4 in the order the blocks appear.
            cellModel.pid = "88_1_413";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            // Only this first cell has margin 10; the middle two use 0 and the last uses 20.
            cellModel.margin = "10";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "413";
                itemModel.pid = "88_1_413";
                itemModel.scm = "";
                // This item and the three after it all use type LEGO and an empty, non-null
                // requestPara map.
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MAKRET_TOP_DESC";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "416";
            cellModel.pid = "88_2_416";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "416";
                itemModel.pid = "88_2_416";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MAKRET_INDEX_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "407";
            cellModel.pid = "88_3_407";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "407";
                itemModel.pid = "88_3_407";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                // The ranking-up and ranking-down resource ids also appear in MARKET_MRI_HS, where
                // they use cell ids 405 and 406 and autoRefresh true. Here they use ids 407 and
                // 408 and autoRefresh false.
                itemModel.clientResourceID = "STOCK_MAKRET_RANKING_UP_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "408";
            cellModel.pid = "88_4_408";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "20";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "408";
                itemModel.pid = "88_4_408";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_MAKRET_RANKING_DOWN_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }
        // The model is set on the result only after all four cells are in the list, and the
        // returned wrapper is built from that result.
        templateResult.templateModel = templateModel;
        return new TransformerTemplateToRenderModel(templateResult);
    }
}
