/*
 * Builds a four-cell page template entirely from literals and wraps it for rendering. The single
 * static method fills a LegoTemplateModel field by field and appends LegoCellModel entries to its
 * cells list; that append order is the only thing that positions the cells. It gives each cell one
 * or more LegoCellItemModel entries, then sets the model on a LegoTemplateResult and passes that
 * to the TransformerTemplateToRenderModel constructor. Each call allocates a fresh object tree and
 * keeps no state between calls.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ALIPAY_STOCKDETAIL_MRI_USI {

    /**
     * Takes no input and has no branches, so the result depends only on the literals below.
     */
    public static TransformerTemplateToRenderModel buildStockDetailTemplate() {
        LegoTemplateResult templateResult = new LegoTemplateResult();
        LegoTemplateModel templateModel = new LegoTemplateModel();
        templateModel = new LegoTemplateModel();
        // The template id "191" set just below is repeated as the first segment of every pid in
        // this method, so changing it means changing each pid as well.
        templateModel.templateName = "lego_stock_detail_mri_usa_20180202_alipay";
        templateModel.legoTemplateID = "191";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "mri_us";

        ArrayList<LegoCellModel> cells = new ArrayList<>();
        // The list is attached to the model before it is filled. This works because the model
        // holds this same reference, so every later cells.add shows up in templateModel.cells.
        templateModel.cells = cells;
        templateModel.lastModified = 1517563001000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";
        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "499";
            // A pid is built as templateId_position_cellId: template 191, first position, cell 499
            // gives "191_1_499". A SINGLE cell's one item repeats the cell's id and pid.
            cellModel.pid = "191_1_499";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "499";
                itemModel.pid = "191_1_499";
                itemModel.scm = "";
                itemModel.type = "STOCK_DETAIL";
                itemModel.clientResourceID = "STOCK_DETAIL_INFO_CARD";
                itemModel.name = "";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                // Each item gets its own empty map even when nothing is put into it, so
                // requestPara is never null on an item built here.
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                // The Q-style entries travel as a pair. showList holds seven comma-separated keys
                // in one order, and showValue is a JSON object with the same seven keys, in a
                // different order, each mapped to a label.
                itemModel.requestPara.put("showList", "Q.1,Q.2,Q.16,Q.3,Q.4,Q.8,Q.9");
                itemModel.requestPara.put("showValue", "{\"Q.1\":\"\u4eca\u5f00\",\"Q.2\":\"\u6628\u6536\",\"Q.3\":\"\u6700\u9ad8\",\"Q.4\":\"\u6700\u4f4e\",\"Q.9\":\"52\u5468\u4f4e\",\"Q.16\":\"\u6210\u4ea4\u91cf\",\"Q.8\":\"52\u5468\u9ad8\"}");
                // The sdk pair follows the same pattern with named keys. sdkShowList has eight
                // entries, from open to low52W, and each one has a label in this JSON object.
                // Adding a key to one string but not the other breaks that one-to-one match.
                itemModel.requestPara.put("sdkShowValue", "{\"open\":\"\u4eca\u5f00\",\"low52W\":\"52\u5468\u4f4e\",\"volume\":\"\u6210\u4ea4\u91cf\",\"lastClose\":\"\u6628\u6536\",\"high\":\"\u6700\u9ad8\",\"high52W\":\"52\u5468\u9ad8\",\"low\":\"\u6700\u4f4e\",\"amplitude\":\"\u632f\u5e45\"}");
                itemModel.requestPara.put("sdkShowList", "open,lastClose,volume,amplitude,high,low,high52W,low52W");
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }

        {
            LegoCellModel cellModel = new LegoCellModel();
            cellModel.cellId = "523";
            // Second position, cell 523, so the pid is "191_2_523". Unlike its neighbours, this
            // item has type LEGO and no request parameters, and its margin of 10 sits between the
            // zero margins of cells 499 and 424.
            cellModel.pid = "191_2_523";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "10";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "523";
                itemModel.pid = "191_2_523";
                itemModel.scm = "";
                itemModel.type = "LEGO";
                itemModel.clientResourceID = "STOCK_DETAIL_EVENTBAR_CARD";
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
            cellModel.cellId = "424";
            cellModel.pid = "191_3_424";
            cellModel.scm = "";
            // This is the only TAB cell. It carries four items instead of one, and its items have
            // their own ids, 420 to 423, which differ from the cell id 424.
            cellModel.type = "TAB";
            cellModel.margin = "0";
            cellModel.showSize = -1;
            cellModel.sticky = false;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "420";
                // Tab item pids extend the cell pid with a one-based tab index: "191_3_424" plus
                // "_1" gives "191_3_424_1", and the fourth tab ends in "_4".
                itemModel.pid = "191_3_424_1";
                itemModel.scm = "";
                itemModel.type = "STOCK_DETAIL";
                itemModel.clientResourceID = "STOCK_DETAIL_MINUTE_CHART_CARD";
                // Unlike the SINGLE items, each tab item has a non-empty name written as Unicode
                // escapes. The four are added in the order 1 to 4 that their pid suffixes state.
                itemModel.name = "\u5206\u65f6";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "421";
                itemModel.pid = "191_3_424_2";
                itemModel.scm = "";
                itemModel.type = "STOCK_DETAIL";
                itemModel.clientResourceID = "STOCK_DETAIL_DAY_KLINE_CARD";
                itemModel.name = "\u65e5K";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "422";
                itemModel.pid = "191_3_424_3";
                itemModel.scm = "";
                itemModel.type = "STOCK_DETAIL";
                itemModel.clientResourceID = "STOCK_DETAIL_WEEK_KLINE_CARD";
                itemModel.name = "\u5468K";
                itemModel.hasRedPoint = false;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "423";
                itemModel.pid = "191_3_424_4";
                itemModel.scm = "";
                itemModel.type = "STOCK_DETAIL";
                itemModel.clientResourceID = "STOCK_DETAIL_MON_KLINE_CARD";
                itemModel.name = "\u6708K";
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
            cellModel.cellId = "426";
            cellModel.pid = "191_4_426";
            cellModel.scm = "";
            cellModel.type = "SINGLE";
            cellModel.margin = "20";
            cellModel.showSize = -1;
            // Cell 426 is the only sticky cell in this template and has the largest margin, 20.
            cellModel.sticky = true;
            cellModel.model = new ArrayList<>();
            {
                LegoCellItemModel itemModel = new LegoCellItemModel();
                itemModel.cellId = "426";
                itemModel.pid = "191_4_426";
                itemModel.scm = "";
                itemModel.type = "STOCK_DETAIL";
                itemModel.clientResourceID = "STOCK_DETAIL_NEWS_CARD";
                itemModel.name = "\u8981\u95fb";
                // The news item is the only one in this template with hasRedPoint true; every
                // other item leaves it false.
                itemModel.hasRedPoint = true;
                itemModel.autoRefresh = false;
                itemModel.requestPara = new HashMap<>();
                itemModel.appId = "";
                itemModel.appPath = "";
                cellModel.model.add(itemModel);
            }
            cells.add(cellModel);
        }
        // The result receives the model only after all four cells are attached, and the wrapper is
        // built from the result rather than from the bare template model.
        templateResult.templateModel = templateModel;
        return new TransformerTemplateToRenderModel(templateResult);
    }
}
