/*
 * Builds, from hard-coded values, the layout of a stock detail page as a tree of template, cells
 * and cell items, then wraps that tree for rendering. One static method creates a
 * LegoTemplateModel and appends five LegoCellModel rows in display order. It fills each row with
 * LegoCellItemModel cards and hands the finished template to TransformerTemplateToRenderModel
 * through a LegoTemplateResult. Identifiers follow one scheme: a cell's pid joins the template id,
 * the cell's position and its cellId, and a tab item's pid adds its index to the cell's pid. No
 * state is kept between calls, and each call builds a fresh tree.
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
 * Has no fields, and its only member is the static builder below.
 */
public class ALIPAY_STOCKDETAIL_ES_SH {
    /**
     * Builds the tree top-down: it creates each cell, adds that cell's items to its model list,
     * and only then appends the cell to templateModel.cells. The order of the cells.add calls is
     * therefore the order of the rows. It reads no arguments, caches nothing and returns a new
     * TransformerTemplateToRenderModel on every call.
     */
    public static TransformerTemplateToRenderModel buildRenderModel(){
    //TEMPLATE


        LegoTemplateResult legoTemplateResult = new LegoTemplateResult();
        LegoTemplateModel legoTemplateModel = new LegoTemplateModel();

        // Root of the tree. The legoTemplateID "207" is the prefix of every pid below, so changing
        // it means rewriting all of them.
        LegoTemplateModel templateModel = new LegoTemplateModel();
        templateModel.templateName = "lego_stock_detail_es_cn_20180320_alipay";
        templateModel.legoTemplateID = "207";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "es_sh";
        // Receives five cells in the order 419, 523, 527, 438, 461. The middle number of each
        // cell's pid, 1 to 5, matches that order, so reordering the add calls would put positions
        // and pids out of step.
        templateModel.cells = new ArrayList();
        templateModel.lastModified = 1521303995000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";

        // First row: a SINGLE cell holding exactly one item, whose cellId and pid repeat the
        // cell's own values.
        LegoCellModel cellModel102 = new LegoCellModel();
        cellModel102.cellId = "419";
        cellModel102.pid = "207_1_419";
        cellModel102.scm = "";
        cellModel102.type = "SINGLE";
        cellModel102.margin = "0";
        cellModel102.showSize = -1;
        cellModel102.sticky = false;
        cellModel102.model = new ArrayList();

        // The quote card. It is the only item in this template whose requestPara gets entries;
        // every other item keeps an empty map.
        LegoCellItemModel cellItemModel101 = new LegoCellItemModel();
        cellItemModel101.cellId = "419";
        cellItemModel101.pid = "207_1_419";
        cellItemModel101.scm = "";
        cellItemModel101.type = "STOCK_DETAIL";
        cellItemModel101.clientResourceID = "STOCK_DETAIL_INFO_CARD";
        cellItemModel101.name = "";
        cellItemModel101.hasRedPoint = false;
        cellItemModel101.autoRefresh = false;
        cellItemModel101.requestPara = new HashMap<String, String>();
        cellItemModel101.appId = "";
        cellItemModel101.appPath = "";
        // An ordered, comma-separated list of 16 field codes. Every code here is a key in the
        // showValue JSON on the next line, and every showValue key appears here, so adding a field
        // means editing both strings.
        cellItemModel101.requestPara.put("showList","Q.1,Q.2,Q.8,Q.10,Q.3,Q.4,Q.9,F.1,F.2,F.3,F.9,F.10,F.4,Q.5,F.6,F.8");
        // A JSON object inside a Java string, with its quotes escaped, that pairs each showList
        // code with a label, e.g. "Q.1" with "今开" and "Q.10" with "换手率". A dropped key leaves a
        // code with no label, and a broken escape makes the whole string invalid JSON.
        cellItemModel101.requestPara.put("showValue","{\"Q.10\":\"换手率\",\"F.1\":\"总股本\",\"F.2\":\"总市值\",\"F.3\":\"流通股本\",\"F.10\":\"市净率\",\"F.4\":\"流通市值\",\"F.6\":\"每股收益\",\"F.9\":\"市盈率\",\"Q.1\":\"今开\",\"F.8\":\"每股净资\",\"Q.2\":\"昨收\",\"Q.3\":\"最高\",\"Q.4\":\"最低\",\"Q.9\":\"成交额\",\"Q.5\":\"振幅\",\"Q.8\":\"成交量\"}");
        // The same kind of pairing for the names in sdkShowList: 16 keys, each matching one list
        // entry, e.g. "open" to "今开" and "peRatioLYR" to "市盈(静)". Keys must stay spelled exactly
        // as they are in sdkShowList, "tunoverRate" included.
        cellItemModel101.requestPara.put("sdkShowValue","{\"napsDiluted\":\"每股净资\",\"sharesFloats\":\"流通股本\",\"marketCapCirculation\":\"流通市值\",\"tunoverRate\":\"换手率\",\"pbRatio\":\"市净率\",\"lastClose\":\"昨收\",\"amount\":\"成交额\",\"open\":\"今开\",\"peRatioTTM\":\"市盈率\",\"epsQcDiluted\":\"每股收益\",\"peRatioLYR\":\"市盈(静)\",\"volume\":\"成交量\",\"marketCapTotal\":\"总市值\",\"high\":\"最高\",\"low\":\"最低\",\"amplitude\":\"振幅\"}");
        // Holds sixteen entries, each a key of sdkShowValue. In most slots the label matches the
        // label of the showList code in the same slot, e.g. slot one holds open and Q.1, and both
        // map to "今开".
        cellItemModel101.requestPara.put("sdkShowList","open,lastClose,volume,tunoverRate,high,low,amount,peRatioLYR,marketCapTotal,sharesFloats,peRatioTTM,pbRatio,marketCapCirculation,amplitude,epsQcDiluted,napsDiluted");
        cellModel102.model.add(cellItemModel101);
        templateModel.cells.add(cellModel102);



        // Second row, pid "207_2_523": a SINGLE cell whose one item has type "LEGO" rather than
        // "STOCK_DETAIL" and carries no request parameters. Its margin is "10", where the first
        // row uses "0".
        LegoCellModel cellModel202 = new LegoCellModel();
        cellModel202.cellId = "523";
        cellModel202.pid = "207_2_523";
        cellModel202.scm = "";
        cellModel202.type = "SINGLE";
        cellModel202.margin = "10";
        cellModel202.showSize = -1;
        cellModel202.sticky = false;
        cellModel202.model = new ArrayList();

        LegoCellItemModel cellItemModel201 = new LegoCellItemModel();
        cellItemModel201.cellId = "523";
        cellItemModel201.pid = "207_2_523";
        cellItemModel201.scm = "";
        cellItemModel201.type = "LEGO";
        cellItemModel201.clientResourceID = "STOCK_DETAIL_EVENTBAR_CARD";
        cellItemModel201.name = "";
        cellItemModel201.hasRedPoint = false;
        cellItemModel201.autoRefresh = false;
        cellItemModel201.requestPara = new HashMap<String, String>();
        cellItemModel201.appId = "";
        cellItemModel201.appPath = "";
        cellModel202.model.add(cellItemModel201);
        templateModel.cells.add(cellModel202);



        // Third row, a TAB cell: each item in its model list is one tab, and each tab's pid is the
        // cell pid "207_3_527" plus a 1-based index. The tab items carry their own cellIds (420,
        // 463 and so on), which differ from the cell's 527.
        LegoCellModel cellModel302 = new LegoCellModel();
        cellModel302.cellId = "527";
        cellModel302.pid = "207_3_527";
        cellModel302.scm = "";
        cellModel302.type = "TAB";
        cellModel302.margin = "0";
        // Six, the number of entries added to this cell's model: five chart tabs plus the nested
        // cellItemModel306. Every other cell uses -1 here.
        cellModel302.showSize = 6;
        cellModel302.sticky = false;
        cellModel302.model = new ArrayList();

        LegoCellItemModel cellItemModel301 = new LegoCellItemModel();
        cellItemModel301.cellId = "420";
        cellItemModel301.pid = "207_3_527_1";
        cellItemModel301.scm = "";
        cellItemModel301.type = "STOCK_DETAIL";
        cellItemModel301.clientResourceID = "STOCK_DETAIL_MINUTE_CHART_CARD";
        // The tab label for this item. Items in SINGLE cells leave name empty.
        cellItemModel301.name = "分时";
        cellItemModel301.hasRedPoint = false;
        cellItemModel301.autoRefresh = false;
        cellItemModel301.requestPara = new HashMap<String, String>();
        cellItemModel301.appId = "";
        cellItemModel301.appPath = "";
        cellModel302.model.add(cellItemModel301);

        LegoCellItemModel cellItemModel302 = new LegoCellItemModel();
        cellItemModel302.cellId = "463";
        cellItemModel302.pid = "207_3_527_2";
        cellItemModel302.scm = "";
        cellItemModel302.type = "STOCK_DETAIL";
        cellItemModel302.clientResourceID = "STOCK_DETAIL_FIVEDAY_MINUTE_CHART_CARD";
        cellItemModel302.name = "五日";
        cellItemModel302.hasRedPoint = false;
        cellItemModel302.autoRefresh = false;
        cellItemModel302.requestPara = new HashMap<String, String>();
        cellItemModel302.appId = "";
        cellItemModel302.appPath = "";
        cellModel302.model.add(cellItemModel302);

        LegoCellItemModel cellItemModel303 = new LegoCellItemModel();
        cellItemModel303.cellId = "421";
        cellItemModel303.pid = "207_3_527_3";
        cellItemModel303.scm = "";
        cellItemModel303.type = "STOCK_DETAIL";
        cellItemModel303.clientResourceID = "STOCK_DETAIL_DAY_KLINE_CARD";
        cellItemModel303.name = "日K";
        cellItemModel303.hasRedPoint = false;
        cellItemModel303.autoRefresh = false;
        cellItemModel303.requestPara = new HashMap<String, String>();
        cellItemModel303.appId = "";
        cellItemModel303.appPath = "";
        cellModel302.model.add(cellItemModel303);

        LegoCellItemModel cellItemModel304 = new LegoCellItemModel();
        cellItemModel304.cellId = "422";
        cellItemModel304.pid = "207_3_527_4";
        cellItemModel304.scm = "";
        cellItemModel304.type = "STOCK_DETAIL";
        cellItemModel304.clientResourceID = "STOCK_DETAIL_WEEK_KLINE_CARD";
        cellItemModel304.name = "周K";
        cellItemModel304.hasRedPoint = false;
        cellItemModel304.autoRefresh = false;
        cellItemModel304.requestPara = new HashMap<String, String>();
        cellItemModel304.appId = "";
        cellItemModel304.appPath = "";
        cellModel302.model.add(cellItemModel304);

        LegoCellItemModel cellItemModel305 = new LegoCellItemModel();
        cellItemModel305.cellId = "423";
        cellItemModel305.pid = "207_3_527_5";
        cellItemModel305.scm = "";
        cellItemModel305.type = "STOCK_DETAIL";
        cellItemModel305.clientResourceID = "STOCK_DETAIL_MON_KLINE_CARD";
        cellItemModel305.name = "月K";
        cellItemModel305.hasRedPoint = false;
        cellItemModel305.autoRefresh = false;
        cellItemModel305.requestPara = new HashMap<String, String>();
        cellItemModel305.appId = "";
        cellItemModel305.appPath = "";
        cellModel302.model.add(cellItemModel305);

        // Sixth tab. Unlike its siblings it gets a list of its own, which receives five sub-items
        // while its requestPara stays empty.
        LegoCellItemModel cellItemModel306 = new LegoCellItemModel();
        cellItemModel306.cellId = "537";
        cellItemModel306.pid = "207_3_527_6";
        cellItemModel306.scm = "";
        cellItemModel306.type = "STOCK_DETAIL";
        cellItemModel306.clientResourceID = "STOCK_DETAIL_MIN_KLINE_CARD";
        cellItemModel306.name = "分钟";
        cellItemModel306.hasRedPoint = false;
        cellItemModel306.autoRefresh = false;
        cellItemModel306.requestPara = new HashMap<String, String>();
        cellItemModel306.appId = "";
        cellItemModel306.appPath = "";
        // Receives five children below, with cellIds 538 to 542. The parent item goes into the tab
        // cell only after all five have been added.
        cellItemModel306.list = new ArrayList();


        LegoCellItemModel cellItemModel321 = new LegoCellItemModel();
        cellItemModel321.cellId = "538";
        // Sub-item indexes keep counting from the parent's 6, so the children of the sixth tab
        // take 7 to 11 instead of restarting at 1. A new child would take 12.
        cellItemModel321.pid = "207_3_527_7";
        cellItemModel321.scm = "";
        cellItemModel321.type = "STOCK_DETAIL";
        cellItemModel321.clientResourceID = "STOCK_DETAIL_MIN1_KLINE_CARD";
        cellItemModel321.name = "1分";
        cellItemModel321.hasRedPoint = false;
        cellItemModel321.autoRefresh = false;
        cellItemModel321.requestPara = new HashMap<String, String>();
        cellItemModel321.appId = "";
        cellItemModel321.appPath = "";
        cellItemModel306.list.add(cellItemModel321);

        LegoCellItemModel cellItemModel322 = new LegoCellItemModel();
        cellItemModel322.cellId = "539";
        cellItemModel322.pid = "207_3_527_8";
        cellItemModel322.scm = "";
        cellItemModel322.type = "STOCK_DETAIL";
        cellItemModel322.clientResourceID = "STOCK_DETAIL_MIN5_KLINE_CARD";
        cellItemModel322.name = "5分";
        cellItemModel322.hasRedPoint = false;
        cellItemModel322.autoRefresh = false;
        cellItemModel322.requestPara = new HashMap<String, String>();
        cellItemModel322.appId = "";
        cellItemModel322.appPath = "";
        cellItemModel306.list.add(cellItemModel322);

        LegoCellItemModel cellItemModel323 = new LegoCellItemModel();
        cellItemModel323.cellId = "540";
        cellItemModel323.pid = "207_3_527_9";
        cellItemModel323.scm = "";
        cellItemModel323.type = "STOCK_DETAIL";
        cellItemModel323.clientResourceID = "STOCK_DETAIL_MIN15_KLINE_CARD";
        cellItemModel323.name = "15分";
        cellItemModel323.hasRedPoint = false;
        cellItemModel323.autoRefresh = false;
        cellItemModel323.requestPara = new HashMap<String, String>();
        cellItemModel323.appId = "";
        cellItemModel323.appPath = "";
        cellItemModel306.list.add(cellItemModel323);

        LegoCellItemModel cellItemModel324 = new LegoCellItemModel();
        cellItemModel324.cellId = "541";
        cellItemModel324.pid = "207_3_527_10";
        cellItemModel324.scm = "";
        cellItemModel324.type = "STOCK_DETAIL";
        cellItemModel324.clientResourceID = "STOCK_DETAIL_MIN30_KLINE_CARD";
        cellItemModel324.name = "30分";
        cellItemModel324.hasRedPoint = false;
        cellItemModel324.autoRefresh = false;
        cellItemModel324.requestPara = new HashMap<String, String>();
        cellItemModel324.appId = "";
        cellItemModel324.appPath = "";
        cellItemModel306.list.add(cellItemModel324);

        LegoCellItemModel cellItemModel335 = new LegoCellItemModel();
        cellItemModel335.cellId = "542";
        cellItemModel335.pid = "207_3_527_11";
        cellItemModel335.scm = "";
        cellItemModel335.type = "STOCK_DETAIL";
        cellItemModel335.clientResourceID = "STOCK_DETAIL_MIN60_KLINE_CARD";
        cellItemModel335.name = "60分";
        cellItemModel335.hasRedPoint = false;
        cellItemModel335.autoRefresh = false;
        cellItemModel335.requestPara = new HashMap<String, String>();
        cellItemModel335.appId = "";
        cellItemModel335.appPath = "";
        cellItemModel306.list.add(cellItemModel335);
        // Appended last, which makes it the sixth of the six model entries counted by showSize.
        cellModel302.model.add(cellItemModel306);
        // Becomes the third entry of cells, matching the 3 in its pid.
        templateModel.cells.add(cellModel302);



        // Fourth row, another TAB cell: four tabs indexed 1 to 4 after the pid "207_4_438", with
        // margin "20" as in the fifth row.
        LegoCellModel cellModel402 = new LegoCellModel();
        cellModel402.cellId = "438";
        cellModel402.pid = "207_4_438";
        cellModel402.scm = "";
        cellModel402.type = "TAB";
        cellModel402.margin = "20";
        cellModel402.showSize = -1;
        cellModel402.sticky = false;
        cellModel402.model = new ArrayList();

        LegoCellItemModel cellItemModel401 = new LegoCellItemModel();
        cellItemModel401.cellId = "426";
        cellItemModel401.pid = "207_4_438_1";
        cellItemModel401.scm = "";
        cellItemModel401.type = "STOCK_DETAIL";
        cellItemModel401.clientResourceID = "STOCK_DETAIL_NEWS_CARD";
        cellItemModel401.name = "要闻";
        // The first three tabs of this cell are the only items in the template with hasRedPoint
        // true. The fourth tab and every other item set it false.
        cellItemModel401.hasRedPoint = true;
        cellItemModel401.autoRefresh = false;
        cellItemModel401.requestPara = new HashMap<String, String>();
        cellItemModel401.appId = "";
        cellItemModel401.appPath = "";
        cellModel402.model.add(cellItemModel401);

        LegoCellItemModel cellItemModel402 = new LegoCellItemModel();
        cellItemModel402.cellId = "427";
        cellItemModel402.pid = "207_4_438_2";
        cellItemModel402.scm = "";
        cellItemModel402.type = "STOCK_DETAIL";
        cellItemModel402.clientResourceID = "STOCK_DETAIL_BULLETIN_CARD";
        cellItemModel402.name = "公告";
        cellItemModel402.hasRedPoint = true;
        cellItemModel402.autoRefresh = false;
        cellItemModel402.requestPara = new HashMap<String, String>();
        cellItemModel402.appId = "";
        cellItemModel402.appPath = "";
        cellModel402.model.add(cellItemModel402);

        LegoCellItemModel cellItemModel403 = new LegoCellItemModel();
        cellItemModel403.cellId = "428";
        cellItemModel403.pid = "207_4_438_3";
        cellItemModel403.scm = "";
        cellItemModel403.type = "STOCK_DETAIL";
        cellItemModel403.clientResourceID = "STOCK_DETAIL_REPORT_CARD";
        cellItemModel403.name = "研报";
        cellItemModel403.hasRedPoint = true;
        cellItemModel403.autoRefresh = false;
        cellItemModel403.requestPara = new HashMap<String, String>();
        cellItemModel403.appId = "";
        cellItemModel403.appPath = "";
        cellModel402.model.add(cellItemModel403);

        LegoCellItemModel cellItemModel404 = new LegoCellItemModel();
        cellItemModel404.cellId = "429";
        cellItemModel404.pid = "207_4_438_4";
        cellItemModel404.scm = "";
        cellItemModel404.type = "STOCK_DETAIL";
        cellItemModel404.clientResourceID = "STOCK_DETAIL_FUND_FLOW_CARD";
        cellItemModel404.name = "资金";
        cellItemModel404.hasRedPoint = false;
        cellItemModel404.autoRefresh = false;
        cellItemModel404.requestPara = new HashMap<String, String>();
        cellItemModel404.appId = "";
        cellItemModel404.appPath = "";
        cellModel402.model.add(cellItemModel404);
        templateModel.cells.add(cellModel402);



        // Fifth and last row. It is the only cell with sticky set to true; the other four set it
        // false.
        LegoCellModel cellModel502 = new LegoCellModel();
        cellModel502.cellId = "461";
        cellModel502.pid = "207_5_461";
        cellModel502.scm = "";
        cellModel502.type = "TAB";
        cellModel502.margin = "20";
        cellModel502.showSize = -1;
        cellModel502.sticky = true;
        cellModel502.model = new ArrayList();

        LegoCellItemModel cellItemModel501 = new LegoCellItemModel();
        cellItemModel501.cellId = "431";
        cellItemModel501.pid = "207_5_461_1";
        cellItemModel501.scm = "";
        cellItemModel501.type = "STOCK_DETAIL";
        cellItemModel501.clientResourceID = "STOCK_DETAIL_PERFORMENCE_CARD";
        cellItemModel501.name = "业绩";
        cellItemModel501.hasRedPoint = false;
        cellItemModel501.autoRefresh = false;
        cellItemModel501.requestPara = new HashMap<String, String>();
        cellItemModel501.appId = "";
        cellItemModel501.appPath = "";
        cellModel502.model.add(cellItemModel501);

        LegoCellItemModel cellItemModel502 = new LegoCellItemModel();
        cellItemModel502.cellId = "460";
        cellItemModel502.pid = "207_5_461_2";
        cellItemModel502.scm = "";
        cellItemModel502.type = "STOCK_DETAIL";
        cellItemModel502.clientResourceID = "STOCK_DETAIL_INTRO_VIEW_CARD";
        cellItemModel502.name = "简况";
        cellItemModel502.hasRedPoint = false;
        cellItemModel502.autoRefresh = false;
        cellItemModel502.requestPara = new HashMap<String, String>();
        cellItemModel502.appId = "";
        cellItemModel502.appPath = "";
        cellModel502.model.add(cellItemModel502);

        LegoCellItemModel cellItemModel503 = new LegoCellItemModel();
        cellItemModel503.cellId = "433";
        cellItemModel503.pid = "207_5_461_3";
        cellItemModel503.scm = "";
        cellItemModel503.type = "STOCK_DETAIL";
        cellItemModel503.clientResourceID = "STOCK_DETAIL_FINANCE_VIEW_CARD";
        cellItemModel503.name = "财务";
        cellItemModel503.hasRedPoint = false;
        cellItemModel503.autoRefresh = false;
        cellItemModel503.requestPara = new HashMap<String, String>();
        cellItemModel503.appId = "";
        cellItemModel503.appPath = "";
        cellModel502.model.add(cellItemModel503);

        LegoCellItemModel cellItemModel504 = new LegoCellItemModel();
        cellItemModel504.cellId = "434";
        cellItemModel504.pid = "207_5_461_4";
        cellItemModel504.scm = "";
        cellItemModel504.type = "STOCK_DETAIL";
        cellItemModel504.clientResourceID = "STOCK_DETAIL_DIVIDEND_VIEW_CARD";
        cellItemModel504.name = "分红";
        cellItemModel504.hasRedPoint = false;
        cellItemModel504.autoRefresh = false;
        cellItemModel504.requestPara = new HashMap<String, String>();
        cellItemModel504.appId = "";
        cellItemModel504.appPath = "";
        cellModel502.model.add(cellItemModel504);
        templateModel.cells.add(cellModel502);
        // Attaches the finished tree. Everything above must be complete by now, because the next
        // line builds the render model from this result.
        legoTemplateResult.templateModel = templateModel;
        // Wraps the tree once, at the end. The caller receives only this wrapper, not the
        // LegoTemplateModel itself.
        TransformerTemplateToRenderModel templateToRenderModel = new TransformerTemplateToRenderModel(legoTemplateResult);
        return templateToRenderModel;
}
}
