package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MARKET_MRI_US {

    /**
     * Builds the local US market template as a new object tree on every call: the same four cards as
     * MARKET_MRI_HK (top description, index card, ranking up, ranking down). It carries no server
     * template ID, so the first template the server sends for this tab always replaces it; the cell
     * IDs are local ones, unique within this template.
     */
    public static TransformerTemplateToRenderModel buildMarketMriUsTemplate() {
        LegoTemplateResult templateResult = new LegoTemplateResult();
        LegoTemplateModel templateModel = new LegoTemplateModel();
        templateModel.templateName = "\u7f8e\u80a1";
        templateModel.legoTemplateID = "";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "market_mri_us";

        ArrayList<LegoCellModel> cells = new ArrayList<>();
        templateModel.cells = cells;
        templateModel.lastModified = 0L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";
        cells.add(buildCell("us_1", "10", "STOCK_MAKRET_TOP_DESC"));
        cells.add(buildCell("us_2", "0", "STOCK_MAKRET_INDEX_CARD"));
        cells.add(buildCell("us_3", "0", "STOCK_MAKRET_RANKING_UP_CARD"));
        cells.add(buildCell("us_4", "20", "STOCK_MAKRET_RANKING_DOWN_CARD"));
        templateResult.templateModel = templateModel;
        return new TransformerTemplateToRenderModel(templateResult);
    }

    private static LegoCellModel buildCell(String cellId, String margin, String clientResourceID) {
        LegoCellModel cellModel = new LegoCellModel();
        cellModel.cellId = cellId;
        cellModel.pid = cellId;
        cellModel.scm = "";
        cellModel.type = "SINGLE";
        cellModel.margin = margin;
        cellModel.showSize = -1;
        cellModel.sticky = false;
        cellModel.model = new ArrayList<>();
        LegoCellItemModel itemModel = new LegoCellItemModel();
        itemModel.cellId = cellId;
        itemModel.pid = cellId;
        itemModel.scm = "";
        itemModel.type = "LEGO";
        itemModel.clientResourceID = clientResourceID;
        itemModel.name = "";
        itemModel.hasRedPoint = false;
        itemModel.autoRefresh = false;
        itemModel.requestPara = new HashMap<>();
        itemModel.appId = "";
        itemModel.appPath = "";
        cellModel.model.add(itemModel);
        return cellModel;
    }
}
