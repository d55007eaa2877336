/*
 * Builds a fixed, hard-coded page layout for a stock detail screen, tagged mri_hk, as a
 * LegoTemplateResult and wraps it for rendering. The single static method creates a new template
 * and appends four cells in the order shown by the middle number of their pid: a quote summary
 * card, an event bar, a tab cell of four chart views, and a news card. Each cell owns a list of
 * items that name the client card to draw through clientResourceID, and only the quote card
 * carries request parameters. The method reads no input and allocates everything anew, so each
 * call returns an independent object tree.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ALIPAY_STOCKDETAIL_MRI_HK {
    /**
     * Takes no input and has no failure path; it only allocates and assigns. Any layout change
     * means editing the literals here, and the cells list holds four cells when the method
     * returns.
     */
    public static TransformerTemplateToRenderModel buildTemplate() {

        final LegoTemplateResult templateResult = new LegoTemplateResult();
        // The model is attached to the result before it is filled in. templateModel below is the
        // same object read back through the result, so every later assignment lands in what the
        // result carries.
        LegoTemplateModel tempModel = new LegoTemplateModel();
        templateResult.templateModel = tempModel;
        final LegoTemplateModel templateModel = templateResult.templateModel;
        templateModel.templateName = "lego_stock_detail_mri_hk_20180202_alipay";
        templateModel.legoTemplateID = "189";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "mri_hk";
        templateModel.cells = new ArrayList<>();
        // Fixed epoch-millisecond value, not read from the clock, so it stays the same until
        // edited.
        templateModel.lastModified = 1517562979000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";


        // build cell
        {
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "453";
            // The pid joins template id, one-based cell position and cell id with underscores:
            // 189, 1 and 453 give 189_1_453. The item inside a SINGLE cell repeats the cell's own
            // id and pid.
            cell.pid = "189_1_453";
            cell.scm = "";
            cell.type = "SINGLE";
            cell.margin = "0";
            cell.showSize = -1;
            cell.sticky = false;
            cell.model = new ArrayList<>();

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "453";
                cellItem.pid = "189_1_453";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_INFO_CARD";
                cellItem.name = "";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                // showList sets the order of the quote fields by Q key, and showValue maps each Q
                // key to its label. Both name the same eight keys, so adding a field means editing
                // both strings.
                cellItem.requestPara.put("showList", "Q.1,Q.2,Q.6,Q.5,Q.3,Q.4,Q.10,Q.11");
                cellItem.requestPara.put("showValue", "{\"Q.1\":\"今开\",\"Q.2\":\"昨收\",\"Q.3\":\"最高\",\"Q.11\":\"52周低\",\"Q.4\":\"最低\",\"Q.10\":\"52周高\",\"Q.5\":\"振幅\",\"Q.6\":\"成交额\"}");
                // sdkShowValue and sdkShowList repeat the same eight labels under named keys and
                // in the same order. For example, Q.1 and open both carry 今开 in first place, and
                // Q.11 and low52W both carry 52周低 last. Keep the two key schemes in step when
                // either one changes.
                cellItem.requestPara.put("sdkShowValue", "{\"amount\":\"成交额\",\"open\":\"今开\",\"low52W\":\"52周低\",\"lastClose\":\"昨收\",\"high\":\"最高\",\"high52W\":\"52周高\",\"low\":\"最低\",\"amplitude\":\"振幅\"}");
                cellItem.requestPara.put("sdkShowList", "open,lastClose,amount,amplitude,high,low,high52W,low52W");
                cell.model.add(cellItem);
            }
            templateModel.cells.add(cell);
        }
        // build cell
        {
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "523";
            cell.pid = "189_2_523";
            cell.scm = "";
            cell.type = "SINGLE";
            cell.margin = "10";
            cell.showSize = -1;
            cell.sticky = false;
            cell.model = new ArrayList<>();

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "523";
                cellItem.pid = "189_2_523";
                cellItem.scm = "";
                // The event bar item is typed LEGO, unlike the STOCK_DETAIL type of every other
                // item in this template, and it carries no request parameters.
                cellItem.type = "LEGO";
                cellItem.clientResourceID = "STOCK_DETAIL_EVENTBAR_CARD";
                cellItem.name = "";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }

            templateModel.cells.add(cell);
        }
        // build cell
        {
            // A TAB cell holds one item per tab, here four chart views. Their pids extend the cell
            // pid with a one-based index, 189_3_424_1 to 189_3_424_4, while each item keeps its
            // own cellId, 420 to 423, distinct from the cell's 424.
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "424";
            cell.pid = "189_3_424";
            cell.scm = "";
            cell.type = "TAB";
            cell.margin = "0";
            cell.showSize = -1;
            cell.sticky = false;
            cell.model = new ArrayList<>();

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "420";
                cellItem.pid = "189_3_424_1";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_MINUTE_CHART_CARD";
                cellItem.name = "分时";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "421";
                cellItem.pid = "189_3_424_2";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_DAY_KLINE_CARD";
                cellItem.name = "日K";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "422";
                cellItem.pid = "189_3_424_3";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_WEEK_KLINE_CARD";
                cellItem.name = "周K";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "423";
                cellItem.pid = "189_3_424_4";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_MON_KLINE_CARD";
                cellItem.name = "月K";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }


            templateModel.cells.add(cell);
        }
        // build cell
        {
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "426";
            cell.pid = "189_4_426";
            cell.scm = "";
            cell.type = "SINGLE";
            cell.margin = "20";
            cell.showSize = -1;
            // The news cell is the only sticky cell in this template and has the largest margin,
            // 20 against 0 or 10 elsewhere.
            cell.sticky = true;
            cell.model = new ArrayList<>();

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "426";
                cellItem.pid = "189_4_426";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_NEWS_CARD";
                cellItem.name = "要闻";
                // Only the news item turns on hasRedPoint; every other item here leaves it false.
                cellItem.hasRedPoint = true;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }

            templateModel.cells.add(cell);
        }

        // The wrapper is given the whole result, not just the template model.
        return new TransformerTemplateToRenderModel(templateResult);
    }

}
