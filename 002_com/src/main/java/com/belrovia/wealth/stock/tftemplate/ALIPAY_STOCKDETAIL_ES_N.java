/*
 * Builds a fixed stock-detail page layout in code. The layout is one template holding five cells,
 * and each cell holds one or more card items. A single static method creates every object anew on
 * each call and fills the public fields with literal values. It appends each item to its cell and
 * each cell to the template, then wraps the template in a result object and a render model. No
 * static state is kept between calls.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no fields and no state. Its only member is the static builder below.
 */
public class ALIPAY_STOCKDETAIL_ES_N {

    /**
     * Returns a newly built render model on each call. The template ID "187" reappears as the
     * first part of every pid below, so changing it means editing each of those strings too.
     */
    public static TransformerTemplateToRenderModel buildStockDetailTemplate(){
        LegoTemplateResult templateResult = new LegoTemplateResult();

        LegoTemplateModel templateModel = new LegoTemplateModel();

        templateModel = new LegoTemplateModel();
        templateModel.templateName = "lego_stock_detail_es_us_20180202_alipay";
        templateModel.legoTemplateID = "187";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "es_us";
        // Cells are appended in the order p1 to p5, so moving an add call changes the position of
        // that cell in this list.
        templateModel.cells = new ArrayList<LegoCellModel>();
        templateModel.lastModified = 1517562970000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";
        // p1
        LegoCellModel cell_p1 = new LegoCellModel();
        cell_p1.cellId = "451";
        // The pid joins the template ID, the cell's position and the cell ID with underscores:
        // template 187, position 1 and cell 451 give "187_1_451". The item of a SINGLE cell
        // repeats its cell's cellId and pid.
        cell_p1.pid = "187_1_451";
        cell_p1.scm = "";
        cell_p1.type = "SINGLE";
        cell_p1.margin = "0";
        cell_p1.showSize = -1;
        cell_p1.sticky = false;

        // Each SINGLE cell in this template gets exactly one item; only TAB cells hold several.
        cell_p1.model = new ArrayList<LegoCellItemModel>();
        LegoCellItemModel item_c1 = new LegoCellItemModel();
        item_c1.cellId = "451";
        item_c1.pid = "187_1_451";
        item_c1.scm = "";
        item_c1.type = "STOCK_DETAIL";
        item_c1.clientResourceID = "STOCK_DETAIL_INFO_CARD";
        item_c1.name = "";
        item_c1.hasRedPoint = false;
        item_c1.autoRefresh = false;
        item_c1.requestPara = new HashMap<String, String>();
        item_c1.appId = "";
        item_c1.appPath = "";
        // request para
        item_c1.requestPara.put("showList", "Q.1,Q.2,Q.16,F.2,Q.3,Q.4,F.5,Q.8,Q.9,F.3");
        item_c1.requestPara.put("showValue", "{\"Q.1\":\"今开\",\"Q.2\":\"昨收\",\"Q.3\":\"最高\",\"Q.4\":\"最低\",\"Q.9\":\"52周低\",\"F.2\":\"市值\",\"F.3\":\"每股收益\",\"F.5\":\"市盈率\",\"Q.16\":\"成交量\",\"Q.8\":\"52周高\"}");
        // sdkShowValue and sdkShowList likewise share the same ten keys in different orders. The
        // escaped quotes keep the JSON text valid inside the Java string literal.
        item_c1.requestPara.put("sdkShowValue", "{\"open\":\"今开\",\"peRatioTTM\":\"市盈率\",\"low52W\":\"52周低\",\"volume\":\"成交量\",\"marketCapTotal\":\"市值\",\"lastClose\":\"昨收\",\"high\":\"最高\",\"high52W\":\"52周高\",\"low\":\"最低\",\"epsTTM\":\"每股收益\"}");
        item_c1.requestPara.put("sdkShowList", "open,lastClose,volume,marketCapTotal,high,low,peRatioTTM,high52W,low52W,epsTTM");
        cell_p1.model.add(item_c1);

        templateModel.cells.add(cell_p1);

        // p2
        LegoCellModel cell_p2 = new LegoCellModel();
        cell_p2.cellId = "523";
        cell_p2.pid = "187_2_523";
        cell_p2.scm = "";
        cell_p2.type = "SINGLE";
        // margin is held as a string, not a number. Cells p1 and p3 use "0", p2 uses "10", and p4
        // and p5 use "20".
        cell_p2.margin = "10";
        cell_p2.showSize = -1;
        cell_p2.sticky = false;

        cell_p2.model = new ArrayList<LegoCellItemModel>();
        LegoCellItemModel item_c2 = new LegoCellItemModel();
        item_c2.cellId = "523";
        item_c2.pid = "187_2_523";
        item_c2.scm = "";
        item_c2.type = "LEGO";
        item_c2.clientResourceID = "STOCK_DETAIL_EVENTBAR_CARD";
        item_c2.name = "";
        item_c2.hasRedPoint = false;
        item_c2.autoRefresh = false;
        // Every item gets its own empty map rather than null, so each item in the template carries
        // a requestPara map even when it has no parameters.
        item_c2.requestPara = new HashMap<String, String>();
        item_c2.appId = "";
        item_c2.appPath = "";
        cell_p2.model.add(item_c2);

        templateModel.cells.add(cell_p2);

        // p3
        LegoCellModel cell_p3 = new LegoCellModel();
        cell_p3.cellId = "424";
        cell_p3.pid = "187_3_424";
        cell_p3.scm = "";
        // A TAB cell holds several items. Each child has its own cellId (420 to 423) but extends
        // the parent's pid with a 1-based index; for example, the fourth child gives
        // "187_3_424_4".
        cell_p3.type = "TAB";
        cell_p3.margin = "0";
        cell_p3.showSize = -1;
        cell_p3.sticky = false;

        cell_p3.model = new ArrayList<LegoCellItemModel>();
        LegoCellItemModel item_c3_1 = new LegoCellItemModel();
        item_c3_1.cellId = "420";
        item_c3_1.pid = "187_3_424_1";
        item_c3_1.scm = "";
        item_c3_1.type = "STOCK_DETAIL";
        item_c3_1.clientResourceID = "STOCK_DETAIL_MINUTE_CHART_CARD";
        // Names are set on the tab children and the p4 item and left empty on the p1 and p2 items.
        item_c3_1.name = "分时";
        item_c3_1.hasRedPoint = false;
        item_c3_1.autoRefresh = false;
        item_c3_1.requestPara = new HashMap<String, String>();
        item_c3_1.appId = "";
        item_c3_1.appPath = "";
        cell_p3.model.add(item_c3_1);
        LegoCellItemModel item_c3_2 = new LegoCellItemModel();
        item_c3_2.cellId = "421";
        item_c3_2.pid = "187_3_424_2";
        item_c3_2.scm = "";
        item_c3_2.type = "STOCK_DETAIL";
        item_c3_2.clientResourceID = "STOCK_DETAIL_DAY_KLINE_CARD";
        item_c3_2.name = "日K";
        item_c3_2.hasRedPoint = false;
        item_c3_2.autoRefresh = false;
        item_c3_2.requestPara = new HashMap<String, String>();
        item_c3_2.appId = "";
        item_c3_2.appPath = "";
        cell_p3.model.add(item_c3_2);
        LegoCellItemModel item_c3_3 = new LegoCellItemModel();
        item_c3_3.cellId = "422";
        item_c3_3.pid = "187_3_424_3";
        item_c3_3.scm = "";
        item_c3_3.type = "STOCK_DETAIL";
        item_c3_3.clientResourceID = "STOCK_DETAIL_WEEK_KLINE_CARD";
        item_c3_3.name = "周K";
        item_c3_3.hasRedPoint = false;
        item_c3_3.autoRefresh = false;
        item_c3_3.requestPara = new HashMap<String, String>();
        item_c3_3.appId = "";
        item_c3_3.appPath = "";
        cell_p3.model.add(item_c3_3);
        LegoCellItemModel item_c3_4 = new LegoCellItemModel();
        item_c3_4.cellId = "423";
        item_c3_4.pid = "187_3_424_4";
        item_c3_4.scm = "";
        item_c3_4.type = "STOCK_DETAIL";
        item_c3_4.clientResourceID = "STOCK_DETAIL_MON_KLINE_CARD";
        item_c3_4.name = "月K";
        item_c3_4.hasRedPoint = false;
        item_c3_4.autoRefresh = false;
        item_c3_4.requestPara = new HashMap<String, String>();
        item_c3_4.appId = "";
        item_c3_4.appPath = "";
        cell_p3.model.add(item_c3_4);

        templateModel.cells.add(cell_p3);

        // p4
        LegoCellModel cell_p4 = new LegoCellModel();
        cell_p4.cellId = "446";
        cell_p4.pid = "187_4_446";
        cell_p4.scm = "";
        cell_p4.type = "SINGLE";
        cell_p4.margin = "20";
        cell_p4.showSize = -1;
        // p4 and p5 are the only cells with sticky set to true.
        cell_p4.sticky = true;

        cell_p4.model = new ArrayList<LegoCellItemModel>();
        LegoCellItemModel item_c4_1 = new LegoCellItemModel();
        item_c4_1.cellId = "446";
        item_c4_1.pid = "187_4_446";
        item_c4_1.scm = "";
        item_c4_1.type = "STOCK_DETAIL";
        item_c4_1.clientResourceID = "STOCK_DETAIL_NEWS_CARD";
        item_c4_1.name = "要闻";
        // Among all nine items in the template, this is the only one with hasRedPoint set to true.
        item_c4_1.hasRedPoint = true;
        item_c4_1.autoRefresh = false;
        item_c4_1.requestPara = new HashMap<String, String>();
        item_c4_1.appId = "";
        item_c4_1.appPath = "";
        cell_p4.model.add(item_c4_1);

        templateModel.cells.add(cell_p4);

        // p5
        LegoCellModel cell_p5 = new LegoCellModel();
        cell_p5.cellId = "442";
        cell_p5.pid = "187_5_442";
        cell_p5.scm = "";
        // This is the second TAB cell, with two children: cell 432 with pid "187_5_442_1" and cell
        // 433 with pid "187_5_442_2".
        cell_p5.type = "TAB";
        cell_p5.margin = "20";
        cell_p5.showSize = -1;
        cell_p5.sticky = true;

        cell_p5.model = new ArrayList<LegoCellItemModel>();
        LegoCellItemModel item_c5_1 = new LegoCellItemModel();
        item_c5_1.cellId = "432";
        item_c5_1.pid = "187_5_442_1";
        item_c5_1.scm = "";
        item_c5_1.type = "STOCK_DETAIL";
        item_c5_1.clientResourceID = "STOCK_DETAIL_MATERIA_VIEW_CARD";
        item_c5_1.name = "简况";
        item_c5_1.hasRedPoint = false;
        item_c5_1.autoRefresh = false;
        item_c5_1.requestPara = new HashMap<String, String>();
        item_c5_1.appId = "";
        item_c5_1.appPath = "";
        cell_p5.model.add(item_c5_1);
        LegoCellItemModel item_c5_2 = new LegoCellItemModel();
        item_c5_2.cellId = "433";
        item_c5_2.pid = "187_5_442_2";
        item_c5_2.scm = "";
        item_c5_2.type = "STOCK_DETAIL";
        item_c5_2.clientResourceID = "STOCK_DETAIL_FINANCE_VIEW_CARD";
        item_c5_2.name = "财务";
        item_c5_2.hasRedPoint = false;
        item_c5_2.autoRefresh = false;
        item_c5_2.requestPara = new HashMap<String, String>();
        item_c5_2.appId = "";
        item_c5_2.appPath = "";
        cell_p5.model.add(item_c5_2);

        templateModel.cells.add(cell_p5);

        // Only templateModel is assigned on the result; its other fields keep whatever the
        // no-argument constructor gave them.
        templateResult.templateModel = templateModel;
        // The render model receives the result object as a whole rather than the bare template
        // model.
        return new TransformerTemplateToRenderModel(templateResult);
    }
};
