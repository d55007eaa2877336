/*
 * Builds a hard-coded page layout for a stock detail screen, tagged mri_cn, and wraps it for
 * rendering, following the same steps as the HK builder in this package but with its own template
 * id and cell set. Four cells are appended in pid order: a quote summary with ten fields, an event
 * bar, a tab of six chart views whose last view holds five nested sub-views, and a second tab of
 * four information views. The method reads no input and creates every object anew, so results
 * never share state between calls.
 */
package com.belrovia.wealth.stock.tftemplate;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ALIPAY_STOCKDETAIL_MRI_SH {
    /**
     * Has no parameters and no failure path. Cells and items are added in the order written, and
     * that order together with the pid numbers is the only place the layout sequence is recorded.
     */
    public static TransformerTemplateToRenderModel buildTemplate() {
        final LegoTemplateResult templateResult = new LegoTemplateResult();
        LegoTemplateModel tempModel = new LegoTemplateModel();
        templateResult.templateModel = tempModel;
        // This is the same object that was just stored in the result, so the assignments below
        // fill in what the wrapper finally receives.
        final LegoTemplateModel templateModel = templateResult.templateModel;
        // The template name and UT name carry the cn tag, not the SH of the class name. Go by
        // these values when matching the template elsewhere.
        templateModel.templateName = "lego_stock_detail_mri_cn_20180320_alipay";
        templateModel.legoTemplateID = "210";
        templateModel.legoTemplateVersion = "";
        templateModel.type = "LEGO";
        templateModel.clientTemplateId = "";
        templateModel.templateUTName = "mri_cn";
        templateModel.cells = new ArrayList<>();
        // Fixed epoch-millisecond value; it is not taken from the clock.
        templateModel.lastModified = 1521350313000L;
        templateModel.scm = "lego";
        templateModel.mtrAbtest = "lego";


        // build cell
        {
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "452";
            // The pid is template id 210, cell position 1 and cell id 452. The item below copies
            // the same cellId and pid because a SINGLE cell has one item.
            cell.pid = "210_1_452";
            cell.scm = "";
            cell.type = "SINGLE";
            cell.margin = "0";
            cell.showSize = -1;
            cell.sticky = false;
            cell.model = new ArrayList<>();

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "452";
                cellItem.pid = "210_1_452";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_INFO_CARD";
                cellItem.name = "";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                // This quote card shows ten fields against eight in the HK template: volume and
                // the up, flat and down counts are added, and the 52-week fields are absent. The Q
                // numbers are not in list order, so showList alone decides what is shown first.
                cellItem.requestPara.put("showList", "Q.1,Q.2,Q.7,Q.5,Q.3,Q.4,Q.6,Q.8,Q.10,Q.9");
                cellItem.requestPara.put("showValue", "{\"Q.1\":\"今开\",\"Q.2\":\"昨收\",\"Q.3\":\"最高\",\"Q.4\":\"最低\",\"Q.10\":\"平盘\",\"Q.9\":\"下跌\",\"Q.5\":\"振幅\",\"Q.6\":\"成交量\",\"Q.7\":\"成交额\",\"Q.8\":\"上涨\"}");
                // The named-key scheme lists the same ten labels in the same order as the Q
                // scheme. For example, position 7 is Q.6 in showList and volume in sdkShowList,
                // both labelled 成交量, and position 10 is Q.9 and downNum, both 下跌. Any field added
                // to one pair of strings must go into the other pair as well.
                cellItem.requestPara.put("sdkShowValue", "{\"amount\":\"成交额\",\"downNum\":\"下跌\",\"open\":\"今开\",\"upNum\":\"上涨\",\"volume\":\"成交量\",\"lastClose\":\"昨收\",\"high\":\"最高\",\"low\":\"最低\",\"flatNum\":\"平盘\",\"amplitude\":\"振幅\"}");
                cellItem.requestPara.put("sdkShowList", "open,lastClose,amount,amplitude,high,low,volume,upNum,flatNum,downNum");
                cell.model.add(cellItem);
            }
            templateModel.cells.add(cell);
        }
        // build cell
        {
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "523";
            // The event bar reuses cell id 523 from the HK template; only the template-id prefix
            // of the pid differs.
            cell.pid = "210_2_523";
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
                cellItem.pid = "210_2_523";
                cellItem.scm = "";
                // As in the HK template, the event bar item is typed LEGO while the chart and
                // information items are STOCK_DETAIL.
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
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "527";
            cell.pid = "210_3_527";
            cell.scm = "";
            cell.type = "TAB";
            cell.margin = "0";
            // This is the only cell in the file whose showSize is not -1. The value 6 equals the
            // number of items the cell holds, counting the minute item once and not its five
            // nested entries.
            cell.showSize = 6;
            cell.sticky = false;
            cell.model = new ArrayList<>();

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "420";
                // Tab items keep their own cellIds, shared with the HK template for the matching
                // views (420 to 423), while the pid suffix gives the tab index, 1 to 6 across this
                // cell.
                cellItem.pid = "210_3_527_1";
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
                // The five-day view sits second, so the day, week and month views take tab indexes
                // 3, 4 and 5 here, where the HK template uses 2, 3 and 4.
                cellItem.cellId = "463";
                cellItem.pid = "210_3_527_2";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_FIVEDAY_MINUTE_CHART_CARD";
                cellItem.name = "五日";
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
                cellItem.pid = "210_3_527_3";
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
                cellItem.pid = "210_3_527_4";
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
                cellItem.pid = "210_3_527_5";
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

            // build cellItem
            {
                // The minute item is the only item in either template that assigns a list of
                // sub-items. They go into cellItem.list and not into cell.model, so the tab still
                // counts six entries.
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "537";
                cellItem.pid = "210_3_527_6";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_MIN_KLINE_CARD";
                cellItem.name = "分钟";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";
                cellItem.list = new ArrayList<>();
                {
                    LegoCellItemModel itemModel = new LegoCellItemModel();
                    itemModel.cellId = "538";
                    // The nested pids keep counting on from the parent's index 6, running
                    // 210_3_527_7 to 210_3_527_11 instead of restarting at 1. Their cellIds run
                    // 538 to 542 in the same order as the 1, 5, 15, 30 and 60 minute names.
                    itemModel.pid = "210_3_527_7";
                    itemModel.scm = "";
                    itemModel.type = "STOCK_DETAIL";
                    itemModel.clientResourceID = "STOCK_DETAIL_MIN1_KLINE_CARD";
                    itemModel.name = "1分";
                    itemModel.hasRedPoint = false;
                    itemModel.autoRefresh = false;
                    itemModel.requestPara = new HashMap<>();
                    itemModel.appId = "";
                    itemModel.appPath = "";
                    cellItem.list.add(itemModel);
                }
                 {
                    LegoCellItemModel itemModel = new LegoCellItemModel();
                    itemModel.cellId = "539";
                    itemModel.pid = "210_3_527_8";
                    itemModel.scm = "";
                    itemModel.type = "STOCK_DETAIL";
                    itemModel.clientResourceID = "STOCK_DETAIL_MIN5_KLINE_CARD";
                    itemModel.name = "5分";
                    itemModel.hasRedPoint = false;
                    itemModel.autoRefresh = false;
                    itemModel.requestPara = new HashMap<>();
                    itemModel.appId = "";
                    itemModel.appPath = "";
                    cellItem.list.add(itemModel);
                }
                 {
                    LegoCellItemModel itemModel = new LegoCellItemModel();
                    itemModel.cellId = "540";
                    itemModel.pid = "210_3_527_9";
                    itemModel.scm = "";
                    itemModel.type = "STOCK_DETAIL";
                    itemModel.clientResourceID = "STOCK_DETAIL_MIN15_KLINE_CARD";
                    itemModel.name = "15分";
                    itemModel.hasRedPoint = false;
                    itemModel.autoRefresh = false;
                    itemModel.requestPara = new HashMap<>();
                    itemModel.appId = "";
                    itemModel.appPath = "";
                    cellItem.list.add(itemModel);
                }
                 {
                    LegoCellItemModel itemModel = new LegoCellItemModel();
                    itemModel.cellId = "541";
                    itemModel.pid = "210_3_527_10";
                    itemModel.scm = "";
                    itemModel.type = "STOCK_DETAIL";
                    itemModel.clientResourceID = "STOCK_DETAIL_MIN30_KLINE_CARD";
                    itemModel.name = "30分";
                    itemModel.hasRedPoint = false;
                    itemModel.autoRefresh = false;
                    itemModel.requestPara = new HashMap<>();
                    itemModel.appId = "";
                    itemModel.appPath = "";
                    cellItem.list.add(itemModel);
                }
                 {
                    LegoCellItemModel itemModel = new LegoCellItemModel();
                    itemModel.cellId = "542";
                    itemModel.pid = "210_3_527_11";
                    itemModel.scm = "";
                    itemModel.type = "STOCK_DETAIL";
                    itemModel.clientResourceID = "STOCK_DETAIL_MIN60_KLINE_CARD";
                    itemModel.name = "60分";
                    itemModel.hasRedPoint = false;
                    itemModel.autoRefresh = false;
                    itemModel.requestPara = new HashMap<>();
                    itemModel.appId = "";
                    itemModel.appPath = "";
                    cellItem.list.add(itemModel);
                }
                // The parent is added to the tab only after all five sub-items are in its list, so
                // the tab receives a complete minute entry.
                cell.model.add(cellItem);
            }
            templateModel.cells.add(cell);
        }
        // build cell
        {
            // A second TAB cell with margin 20, the largest in this file. No cell in this template
            // is sticky, unlike the HK news cell.
            LegoCellModel cell = new LegoCellModel();
            cell.cellId = "504";
            cell.pid = "210_4_504";
            cell.scm = "";
            cell.type = "TAB";
            cell.margin = "20";
            cell.showSize = -1;
            cell.sticky = false;
            cell.model = new ArrayList<>();

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                // The pids of this tab's items run 210_4_504_1 to 210_4_504_4 in the order added:
                // components, funds, news, then profile.
                cellItem.cellId = "436";
                cellItem.pid = "210_4_504_1";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_INDEX_COMPONENT_CARD";
                cellItem.name = "成份股";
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
                cellItem.cellId = "502";
                cellItem.pid = "210_4_504_2";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_INDEX_FUND_CARD";
                cellItem.name = "相关基金";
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
                // The news item reuses cellId 426, which the HK template uses for a sticky SINGLE
                // cell of its own. Here it is the third tab of a TAB cell.
                cellItem.cellId = "426";
                cellItem.pid = "210_4_504_3";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_NEWS_CARD";
                cellItem.name = "要闻";
                // The news item is the only item in this file with hasRedPoint set.
                cellItem.hasRedPoint = true;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }

            // build cellItem
            {
                LegoCellItemModel cellItem = new LegoCellItemModel();
                cellItem.cellId = "503";
                cellItem.pid = "210_4_504_4";
                cellItem.scm = "";
                cellItem.type = "STOCK_DETAIL";
                cellItem.clientResourceID = "STOCK_DETAIL_INDEX_INFO_CARD";
                cellItem.name = "简况";
                cellItem.hasRedPoint = false;
                cellItem.autoRefresh = false;
                cellItem.requestPara = new HashMap<>();
                cellItem.appId = "";
                cellItem.appPath = "";

                cell.model.add(cellItem);
            }


            templateModel.cells.add(cell);
        }

        // The wrapper receives the full result object built above.
        return new TransformerTemplateToRenderModel(templateResult);
    }

}
