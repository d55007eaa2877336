/*
 * Builds a fixed stock-detail page layout as a tree of template, cell and item objects and returns
 * it wrapped for rendering, with more quote fields and more sections than the default template.
 * All objects are created fresh inside the one static method, so each call returns its own new
 * tree. The tree has five cells, added in this order: a quote info card with twelve fields, an
 * event bar, a four-tab chart cell, a news cell shown on its own, and a three-tab cell for
 * profile, finance and shareholder items. A cell is added to the template only after all of its
 * items are in it, and that order is what fixes the page order.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ALIPAY_STOCKDETAIL_ES_HK {
    /**
     * Takes no input and reads no outside state, so every call returns an equal layout.
     */
    public static TransformerTemplateToRenderModel createEsHkTemplate() {
        
        LegoTemplateResult legoTemplateResult = new LegoTemplateResult();
        new LegoTemplateModel();
        LegoTemplateModel legoTemplateModel = new LegoTemplateModel();
        // The ID "186" is the prefix of every pid below, so a change here means changing each pid
        // too.
        legoTemplateModel.templateName = "lego_stock_detail_es_hk_20180202_alipay";
        legoTemplateModel.legoTemplateID = "186";
        legoTemplateModel.legoTemplateVersion = "";
        legoTemplateModel.type = "LEGO";
        legoTemplateModel.clientTemplateId = "";
        legoTemplateModel.templateUTName = "es_hk";
        legoTemplateModel.cells = new ArrayList<LegoCellModel>();
        legoTemplateModel.lastModified = 1517562962000L;
        legoTemplateModel.scm = "lego";
        legoTemplateModel.mtrAbtest = "lego";

        LegoCellModel legoCellModel1 = new LegoCellModel();
        legoCellModel1.cellId = "450";
        // As in every cell here, the pid is templateID_position_cellId: "186", position 1 and cell
        // "450" give "186_1_450".
        legoCellModel1.pid = "186_1_450";
        legoCellModel1.scm = "";
        legoCellModel1.type = "SINGLE";
        legoCellModel1.margin = "0";
        legoCellModel1.showSize = -1;
        legoCellModel1.sticky = false;
        legoCellModel1.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel1 = new LegoCellItemModel();
        legoCellItemModel1.cellId = "450";
        legoCellItemModel1.pid = "186_1_450";
        legoCellItemModel1.scm = "";
        legoCellItemModel1.type = "STOCK_DETAIL";
        legoCellItemModel1.clientResourceID = "STOCK_DETAIL_INFO_CARD";
        legoCellItemModel1.name = "";
        legoCellItemModel1.hasRedPoint = false;
        legoCellItemModel1.autoRefresh = false;
        legoCellItemModel1.requestPara = new HashMap<String, String>();
        legoCellItemModel1.appId = "";
        legoCellItemModel1.appPath = "";
        // The order of this list sets the display order. Each code must also appear as a key in
        // showValue, and that map assigns the labels for this template only: here Q.9 is labelled
        // 成交量, while the default template labels Q.9 成交额.
        legoCellItemModel1.requestPara.put("showList", "Q.1,Q.2,Q.9,F.2,Q.3,Q.4,Q.8,Q.10,F.8,Q.11,Q.12,Q.5");
        // The JSON is built from joined string literals, each ending in a comma except the last,
        // so the joined text stays a single valid object. A piece added without its comma would
        // break parsing of the whole value.
        legoCellItemModel1.requestPara.put("showValue", "{\"Q.1\":\"今开\",\"Q.2\":\"昨收\",\"F.8\":\"市盈率\",\"Q.12\":\"52周低\"," +
                                                        "\"Q.3\":\"最高\",\"Q.11\":\"52周高\",\"Q.4\":\"最低\",\"Q.10\":\"成交额\"," +
                                                        "\"Q.9\":\"成交量\",\"F.2\":\"市值\",\"Q.5\":\"换手率\",\"Q.8\":\"振幅\"}");
        // This map gives the same twelve labels as showValue, but keys them by the SDK field names
        // used in sdkShowList.
        legoCellItemModel1.requestPara.put("sdkShowValue", "{\"amount\":\"成交额\",\"open\":\"今开\",\"peRatioTTM\":\"市盈率\"," +
                "\"low52W\":\"52周低\",\"volume\":\"成交量\",\"tunoverRate\":\"换手率\",\"marketCapTotal\":\"市值\"," +
                "\"lastClose\":\"昨收\",\"high\":\"最高\",\"high52W\":\"52周高\",\"low\":\"最低\",\"amplitude\":\"振幅\"}");
        // Positions match showList one for one: entry 4 is F.2 there and marketCapTotal here, and
        // both are labelled 市值.
        legoCellItemModel1.requestPara.put("sdkShowList", "open,lastClose,volume,marketCapTotal,high,low,amplitude,amount," +
                "peRatioTTM,high52W,low52W,tunoverRate");

        legoCellModel1.model.add(legoCellItemModel1);
        legoTemplateModel.cells.add(legoCellModel1);

        //event cell
        LegoCellModel legoCellModel2 = new LegoCellModel();
        // This cell sits at position 2, which moves the chart cell to position 3 and the news cell
        // to position 4 in their pids.
        legoCellModel2.cellId = "523";
        legoCellModel2.pid = "186_2_523";
        legoCellModel2.scm = "";
        legoCellModel2.type = "SINGLE";
        legoCellModel2.margin = "10";
        legoCellModel2.showSize = -1;
        legoCellModel2.sticky = false;
        legoCellModel2.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel2 = new LegoCellItemModel();
        legoCellItemModel2.cellId = "523";
        legoCellItemModel2.pid = "186_2_523";
        legoCellItemModel2.scm = "";
        // This is the only item in either template whose type is "LEGO" rather than
        // "STOCK_DETAIL".
        legoCellItemModel2.type = "LEGO";
        legoCellItemModel2.clientResourceID = "STOCK_DETAIL_EVENTBAR_CARD";
        legoCellItemModel2.name = "";
        legoCellItemModel2.hasRedPoint = false;
        legoCellItemModel2.autoRefresh = false;
        legoCellItemModel2.requestPara = new HashMap<String, String>();
        legoCellItemModel2.appId = "";
        legoCellItemModel2.appPath = "";

        legoCellModel2.model.add(legoCellItemModel2);
        legoTemplateModel.cells.add(legoCellModel2);

        LegoCellModel legoCellModel3 = new LegoCellModel();
        // The chart tabs reuse the default template's cell and item IDs (cell 424, items 420 to
        // 423), but their pids change to the "186_3_424" prefix because of the new template ID and
        // the new position.
        legoCellModel3.cellId = "424";
        legoCellModel3.pid = "186_3_424";
        legoCellModel3.scm = "";
        legoCellModel3.type = "TAB";
        legoCellModel3.margin = "0";
        legoCellModel3.showSize = -1;
        legoCellModel3.sticky = false;
        legoCellModel3.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel21 = new LegoCellItemModel();
        legoCellItemModel21.cellId = "420";
        // The tab pid is the cell pid plus the 1-based tab index, so "186_3_424" plus tab 1 gives
        // "186_3_424_1".
        legoCellItemModel21.pid = "186_3_424_1";
        legoCellItemModel21.scm = "";
        legoCellItemModel21.type = "STOCK_DETAIL";
        legoCellItemModel21.clientResourceID = "STOCK_DETAIL_MINUTE_CHART_CARD";
        legoCellItemModel21.name = "分时";
        legoCellItemModel21.hasRedPoint = false;
        legoCellItemModel21.autoRefresh = false;
        legoCellItemModel21.requestPara = new HashMap<String, String>();
        legoCellItemModel21.appId = "";
        legoCellItemModel21.appPath = "";

        legoCellModel3.model.add(legoCellItemModel21);

        LegoCellItemModel legoCellItemModel22 = new LegoCellItemModel();
        legoCellItemModel22.cellId = "421";
        legoCellItemModel22.pid = "186_3_424_2";
        legoCellItemModel22.scm = "";
        legoCellItemModel22.type = "STOCK_DETAIL";
        legoCellItemModel22.clientResourceID = "STOCK_DETAIL_DAY_KLINE_CARD";
        legoCellItemModel22.name = "日K";
        legoCellItemModel22.hasRedPoint = false;
        legoCellItemModel22.autoRefresh = false;
        legoCellItemModel22.requestPara = new HashMap<String, String>();
        legoCellItemModel22.appId = "";
        legoCellItemModel22.appPath = "";

        legoCellModel3.model.add(legoCellItemModel22);

        LegoCellItemModel legoCellItemModel23 = new LegoCellItemModel();
        legoCellItemModel23.cellId = "422";
        legoCellItemModel23.pid = "186_3_424_3";
        legoCellItemModel23.scm = "";
        legoCellItemModel23.type = "STOCK_DETAIL";
        legoCellItemModel23.clientResourceID = "STOCK_DETAIL_WEEK_KLINE_CARD";
        legoCellItemModel23.name = "周K";
        legoCellItemModel23.hasRedPoint = false;
        legoCellItemModel23.autoRefresh = false;
        legoCellItemModel23.requestPara = new HashMap<String, String>();
        legoCellItemModel23.appId = "";
        legoCellItemModel23.appPath = "";

        legoCellModel3.model.add(legoCellItemModel23);

        LegoCellItemModel legoCellItemModel24 = new LegoCellItemModel();
        legoCellItemModel24.cellId = "423";
        legoCellItemModel24.pid = "186_3_424_4";
        legoCellItemModel24.scm = "";
        legoCellItemModel24.type = "STOCK_DETAIL";
        legoCellItemModel24.clientResourceID = "STOCK_DETAIL_MON_KLINE_CARD";
        legoCellItemModel24.name = "月K";
        legoCellItemModel24.hasRedPoint = false;
        legoCellItemModel24.autoRefresh = false;
        legoCellItemModel24.requestPara = new HashMap<String, String>();
        legoCellItemModel24.appId = "";
        legoCellItemModel24.appPath = "";

        legoCellModel3.model.add(legoCellItemModel24);
        legoTemplateModel.cells.add(legoCellModel3);

        LegoCellModel legoCellModel4 = new LegoCellModel();
        // News is a SINGLE cell here, with one item that shares the cell's cellId 446 and pid
        // "186_4_446", not one tab among others.
        legoCellModel4.cellId = "446";
        legoCellModel4.pid = "186_4_446";
        legoCellModel4.scm = "";
        legoCellModel4.type = "SINGLE";
        legoCellModel4.margin = "20";
        legoCellModel4.showSize = -1;
        // Only this cell and the last one are sticky, and both have a margin of "20".
        legoCellModel4.sticky = true;
        legoCellModel4.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel4 = new LegoCellItemModel();
        legoCellItemModel4.cellId = "446";
        legoCellItemModel4.pid = "186_4_446";
        legoCellItemModel4.scm = "";
        legoCellItemModel4.type = "STOCK_DETAIL";
        legoCellItemModel4.clientResourceID = "STOCK_DETAIL_NEWS_CARD";
        legoCellItemModel4.name = "要闻";
        // As in the default template, only the news item carries hasRedPoint true. Here there is
        // no bulletin item for the flag to go on.
        legoCellItemModel4.hasRedPoint = true;
        legoCellItemModel4.autoRefresh = false;
        legoCellItemModel4.requestPara = new HashMap<String, String>();
        legoCellItemModel4.appId = "";
        legoCellItemModel4.appPath = "";

        legoCellModel4.model.add(legoCellItemModel4);

        legoTemplateModel.cells.add(legoCellModel4);


        //tab cell
        LegoCellModel legoCellModel5 = new LegoCellModel();
        // The three items in this TAB cell have cellIds 432, 433 and 435, all of them different
        // from the cell's 441, and pids "186_5_441_1" to "186_5_441_3".
        legoCellModel5.cellId = "441";
        legoCellModel5.pid = "186_5_441";
        legoCellModel5.scm = "";
        legoCellModel5.type = "TAB";
        legoCellModel5.margin = "20";
        legoCellModel5.showSize = -1;
        legoCellModel5.sticky = true;
        legoCellModel5.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel5 = new LegoCellItemModel();
        legoCellItemModel5.cellId = "432";
        legoCellItemModel5.pid = "186_5_441_1";
        legoCellItemModel5.scm = "";
        legoCellItemModel5.type = "STOCK_DETAIL";
        legoCellItemModel5.clientResourceID = "STOCK_DETAIL_MATERIA_VIEW_CARD";
        legoCellItemModel5.name = "简况";
        legoCellItemModel5.hasRedPoint = false;
        legoCellItemModel5.autoRefresh = false;
        // Parameterless items still get an empty map, so no item in this tree has a null
        // requestPara.
        legoCellItemModel5.requestPara = new HashMap<String, String>();
        legoCellItemModel5.appId = "";
        legoCellItemModel5.appPath = "";

        legoCellModel5.model.add(legoCellItemModel5);

        LegoCellItemModel legoCellItemModel6 = new LegoCellItemModel();
        legoCellItemModel6.cellId = "433";
        legoCellItemModel6.pid = "186_5_441_2";
        legoCellItemModel6.scm = "";
        legoCellItemModel6.type = "STOCK_DETAIL";
        legoCellItemModel6.clientResourceID = "STOCK_DETAIL_FINANCE_VIEW_CARD";
        legoCellItemModel6.name = "财务";
        legoCellItemModel6.hasRedPoint = false;
        legoCellItemModel6.autoRefresh = false;
        legoCellItemModel6.requestPara = new HashMap<String, String>();
        legoCellItemModel6.appId = "";
        legoCellItemModel6.appPath = "";

        legoCellModel5.model.add(legoCellItemModel6);

        LegoCellItemModel legoCellItemModel7 = new LegoCellItemModel();
        legoCellItemModel7.cellId = "435";
        legoCellItemModel7.pid = "186_5_441_3";
        legoCellItemModel7.scm = "";
        legoCellItemModel7.type = "STOCK_DETAIL";
        legoCellItemModel7.clientResourceID = "STOCK_DETAIL_SHARE_HOLDER_CARD";
        legoCellItemModel7.name = "权益";
        legoCellItemModel7.hasRedPoint = false;
        legoCellItemModel7.autoRefresh = false;
        legoCellItemModel7.requestPara = new HashMap<String, String>();
        legoCellItemModel7.appId = "";
        legoCellItemModel7.appPath = "";
        // The third tab goes into the cell before the cell goes into the template, so the tab is
        // included when the cell is added.
        legoCellModel5.model.add(legoCellItemModel7);

        legoTemplateModel.cells.add(legoCellModel5);

        // Setting the template on the result is the last step before wrapping, so the wrapper only
        // ever sees the complete five-cell tree.
        legoTemplateResult.templateModel = legoTemplateModel;
        return new TransformerTemplateToRenderModel(legoTemplateResult);
    }
}
