/*
 * Builds a fixed stock-detail page layout as a tree of template, cell and item objects and returns
 * it wrapped for rendering. Every object is created fresh inside the one static method, so each
 * call returns a new tree, and changes made to one tree do not reach another. The tree has three
 * cells, added in this order: a quote info card, a four-tab chart cell, and a two-tab cell with
 * news and bulletin items. Each item is filled in completely before it is added to its cell, and
 * each cell is filled in before it is added to the template.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ALIPAY_STOCKDETAIL_DEFAULT {
    /**
     * Takes no input and reads no outside state, so the layout it returns is always the same.
     */
    public static TransformerTemplateToRenderModel createDefaultTemplate() {
        
        // This result object stays empty until the finished template is set on it just before the
        // return.
        LegoTemplateResult legoTemplateResult = new LegoTemplateResult();
        new LegoTemplateModel();
        LegoTemplateModel legoTemplateModel = new LegoTemplateModel();
        // These identity values reappear as the "126" prefix of every pid below, so change them
        // together.
        legoTemplateModel.templateName = "lego_stock_detail_default_alipay_10020";
        legoTemplateModel.legoTemplateID = "126";
        legoTemplateModel.legoTemplateVersion = "";
        legoTemplateModel.type = "LEGO";
        legoTemplateModel.clientTemplateId = "";
        legoTemplateModel.templateUTName = "unknown";
        // The order of the add calls below decides the cell order in this list, which is the order
        // the cells appear on the page.
        legoTemplateModel.cells = new ArrayList<LegoCellModel>();
        legoTemplateModel.lastModified = 1499754952000L;
        legoTemplateModel.scm = "lego";
        legoTemplateModel.mtrAbtest = "lego";

        // A SINGLE cell holds one item, and that item repeats the cell's own cellId and pid.
        LegoCellModel legoCellModel1 = new LegoCellModel();
        legoCellModel1.cellId = "454";
        // A cell pid is templateID_position_cellId: "126", position 1 and cell "454" give
        // "126_1_454".
        legoCellModel1.pid = "126_1_454";
        legoCellModel1.scm = "";
        legoCellModel1.type = "SINGLE";
        legoCellModel1.margin = "0";
        legoCellModel1.showSize = -1;
        legoCellModel1.sticky = false;
        legoCellModel1.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel1 = new LegoCellItemModel();
        legoCellItemModel1.cellId = "454";
        legoCellItemModel1.pid = "126_1_454";
        legoCellItemModel1.scm = "";
        legoCellItemModel1.type = "STOCK_DETAIL";
        legoCellItemModel1.clientResourceID = "STOCK_DETAIL_INFO_CARD";
        legoCellItemModel1.name = "";
        legoCellItemModel1.hasRedPoint = false;
        legoCellItemModel1.autoRefresh = false;
        // The map has to exist before the put calls below, or the first put would throw a
        // NullPointerException.
        legoCellItemModel1.requestPara = new HashMap<String, String>();
        legoCellItemModel1.appId = "";
        legoCellItemModel1.appPath = "";
        // Each code in showList is a key in the showValue JSON, and the list order sets the
        // display order: Q.1, Q.2, Q.8 come out as 今开, 昨收, 成交量.
        legoCellItemModel1.requestPara.put("showList", "Q.1,Q.2,Q.8,Q.3,Q.4,Q.9");
        legoCellItemModel1.requestPara.put("showValue", "{\"Q.1\":\"今开\",\"Q.2\":\"昨收\",\"Q.3\":\"最高\",\"Q.4\":\"最低\",\"Q.9\":\"成交额\",\"Q.8\":\"成交量\"}");
        // These two entries repeat the quote fields under SDK field names, with positions matching
        // showList one for one: the third entries are Q.8 and volume, and both carry the label
        // 成交量.
        legoCellItemModel1.requestPara.put("sdkShowValue", "{\"amount\":\"成交额\",\"open\":\"今开\",\"volume\":\"成交量\",\"lastClose\":\"昨收\",\"high\":\"最高\",\"low\":\"最低\"}");
        legoCellItemModel1.requestPara.put("sdkShowList", "open,lastClose,volume,high,low,amount");

        legoCellModel1.model.add(legoCellItemModel1);
        legoTemplateModel.cells.add(legoCellModel1);

        // In a TAB cell every item is one tab, and each item has its own cellId (420 to 423) that
        // differs from the cell's 424.
        LegoCellModel legoCellModel2 = new LegoCellModel();
        legoCellModel2.cellId = "424";
        legoCellModel2.pid = "126_2_424";
        legoCellModel2.scm = "";
        legoCellModel2.type = "TAB";
        legoCellModel2.margin = "0";
        legoCellModel2.showSize = -1;
        legoCellModel2.sticky = false;
        legoCellModel2.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel2 = new LegoCellItemModel();
        legoCellItemModel2.cellId = "420";
        // A tab item's pid is the cell pid plus "_" and the tab's 1-based index, so the first tab
        // under "126_2_424" is "126_2_424_1".
        legoCellItemModel2.pid = "126_2_424_1";
        legoCellItemModel2.scm = "";
        legoCellItemModel2.type = "STOCK_DETAIL";
        legoCellItemModel2.clientResourceID = "STOCK_DETAIL_MINUTE_CHART_CARD";
        legoCellItemModel2.name = "分时";
        legoCellItemModel2.hasRedPoint = false;
        legoCellItemModel2.autoRefresh = false;
        // Items without parameters still get an empty map, so requestPara is never null on any
        // item here.
        legoCellItemModel2.requestPara = new HashMap<String, String>();
        legoCellItemModel2.appId = "";
        legoCellItemModel2.appPath = "";

        legoCellModel2.model.add(legoCellItemModel2);

        LegoCellItemModel legoCellItemModel3 = new LegoCellItemModel();
        legoCellItemModel3.cellId = "421";
        legoCellItemModel3.pid = "126_2_424_2";
        legoCellItemModel3.scm = "";
        legoCellItemModel3.type = "STOCK_DETAIL";
        legoCellItemModel3.clientResourceID = "STOCK_DETAIL_DAY_KLINE_CARD";
        legoCellItemModel3.name = "日K";
        legoCellItemModel3.hasRedPoint = false;
        legoCellItemModel3.autoRefresh = false;
        legoCellItemModel3.requestPara = new HashMap<String, String>();
        legoCellItemModel3.appId = "";
        legoCellItemModel3.appPath = "";

        legoCellModel2.model.add(legoCellItemModel3);

        LegoCellItemModel legoCellItemModel4 = new LegoCellItemModel();
        legoCellItemModel4.cellId = "422";
        legoCellItemModel4.pid = "126_2_424_3";
        legoCellItemModel4.scm = "";
        legoCellItemModel4.type = "STOCK_DETAIL";
        legoCellItemModel4.clientResourceID = "STOCK_DETAIL_WEEK_KLINE_CARD";
        legoCellItemModel4.name = "周K";
        legoCellItemModel4.hasRedPoint = false;
        legoCellItemModel4.autoRefresh = false;
        legoCellItemModel4.requestPara = new HashMap<String, String>();
        legoCellItemModel4.appId = "";
        legoCellItemModel4.appPath = "";

        legoCellModel2.model.add(legoCellItemModel4);

        LegoCellItemModel legoCellItemModel5 = new LegoCellItemModel();
        legoCellItemModel5.cellId = "423";
        legoCellItemModel5.pid = "126_2_424_4";
        legoCellItemModel5.scm = "";
        legoCellItemModel5.type = "STOCK_DETAIL";
        legoCellItemModel5.clientResourceID = "STOCK_DETAIL_MON_KLINE_CARD";
        legoCellItemModel5.name = "月K";
        legoCellItemModel5.hasRedPoint = false;
        legoCellItemModel5.autoRefresh = false;
        legoCellItemModel5.requestPara = new HashMap<String, String>();
        legoCellItemModel5.appId = "";
        legoCellItemModel5.appPath = "";

        legoCellModel2.model.add(legoCellItemModel5);

        legoTemplateModel.cells.add(legoCellModel2);

        LegoCellModel legoCellModel3 = new LegoCellModel();
        legoCellModel3.cellId = "447";
        legoCellModel3.pid = "126_3_447";
        legoCellModel3.scm = "";
        legoCellModel3.type = "TAB";
        // This is the only cell in this template with a margin other than "0".
        legoCellModel3.margin = "20";
        legoCellModel3.showSize = -1;
        legoCellModel3.sticky = false;
        legoCellModel3.model = new ArrayList<LegoCellItemModel>();

        LegoCellItemModel legoCellItemModel6 = new LegoCellItemModel();
        legoCellItemModel6.cellId = "426";
        legoCellItemModel6.pid = "126_3_447_1";
        legoCellItemModel6.scm = "";
        legoCellItemModel6.type = "STOCK_DETAIL";
        legoCellItemModel6.clientResourceID = "STOCK_DETAIL_NEWS_CARD";
        legoCellItemModel6.name = "要闻";
        // hasRedPoint is true only on the two items of this third cell, the news and bulletin
        // tabs.
        legoCellItemModel6.hasRedPoint = true;
        legoCellItemModel6.autoRefresh = false;
        legoCellItemModel6.requestPara = new HashMap<String, String>();
        legoCellItemModel6.appId = "";
        legoCellItemModel6.appPath = "";

        legoCellModel3.model.add(legoCellItemModel6);

        LegoCellItemModel legoCellItemModel7 = new LegoCellItemModel();
        legoCellItemModel7.cellId = "427";
        legoCellItemModel7.pid = "126_3_447_2";
        legoCellItemModel7.scm = "";
        legoCellItemModel7.type = "STOCK_DETAIL";
        legoCellItemModel7.clientResourceID = "STOCK_DETAIL_BULLETIN_CARD";
        legoCellItemModel7.name = "公告";
        legoCellItemModel7.hasRedPoint = true;
        legoCellItemModel7.autoRefresh = false;
        legoCellItemModel7.requestPara = new HashMap<String, String>();
        legoCellItemModel7.appId = "";
        legoCellItemModel7.appPath = "";

        legoCellModel3.model.add(legoCellItemModel7);

        legoTemplateModel.cells.add(legoCellModel3);

        
        
        // The template is set on the result last, so the result only ever holds the complete tree.
        legoTemplateResult.templateModel = legoTemplateModel;
        return new TransformerTemplateToRenderModel(legoTemplateResult);
    }
}
