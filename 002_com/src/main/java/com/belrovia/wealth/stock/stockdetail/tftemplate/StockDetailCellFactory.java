/*
 * Declares which card types the stock-detail page supports and builds a view for each one. The
 * constructor fills two name lists, and every group type is also a child type. The getSupported
 * methods expose these lists, and initGroupCell and initChildCell turn a card type into a tab or
 * row view. The landscape flag is fixed at construction and chooses between two view classes for
 * each chart card. The stored data base, handler, list view and index go to the views that take
 * them, and setFactoryParam can later replace the data base.
 */
package com.belrovia.wealth.stock.stockdetail.tftemplate;

import android.content.Context;
import android.os.Handler;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.view.AFWDetailToolBoxView;
import com.belrovia.wealth.stock.stockdetail.view.AFWSDMinuteTypeKLine;
import com.belrovia.wealth.stock.stockdetail.view.AFWSDMinuteTypeKLineHorizontalView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailAchievementView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailAnnouncementView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailBigEventView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailCashView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailComInfoTabView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailComInfoView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailConstituentView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailDividendView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailEquityView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailFinanceView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailFiveDaysTimeSharingHorizontalView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailFiveDaysTimeSharingView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailHSIntroView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailImportantNewsView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailIndexFundView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailIndexInfoView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailKLineTabView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailKLineView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailKLineViewHorizontal;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailNewsInfoTabView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailQZoneView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailQZoneViewHorizontal;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailReportView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailTimeSharingHorizontalView;
import com.belrovia.wealth.stock.stockdetail.view.AFWStockDetailTimeSharingView;
import com.belrovia.wealth.stock.stockdetail.view.GroupTabView;
import com.belrovia.wealth.stock.stockdetail.view.emptyview.ContentEmptyCell;
import com.belrovia.wealth.stock.stockdetail.view.emptyview.GroupEmptyCell;
import com.belrovia.wealth.transformer.cellinterface.ChildCell;
import com.belrovia.wealth.transformer.cellinterface.GroupCell;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerCellFactory;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;

import java.util.ArrayList;

/**
 * 股票详情 cell工厂
 *
 */
public class StockDetailCellFactory extends TransformerCellFactory{

	/**
	 * Card types this factory can build as child rows, in registration order;
	 * getSupportedChildCellList returns this list by reference.
	 */
	private ArrayList childCellNames;
	/**
	 * Card types that get a group tab; each of them also appears in childCellNames.
	 */
	private ArrayList groupCellNames;
	/**
	 * Null with the three-argument constructor. It goes only to chart views built when landscape
	 * is true and to the news-info and company-info tabs.
	 */
	private TransformerExpandableListView expandableListView;
	/**
	 * Set only by the five-argument constructor, so it stays null with the three-argument one. It
	 * is passed to the info, event bar, news and landscape time-sharing child views and to every
	 * group tab.
	 */
	private Handler handler;
	/**
	 * Page index, passed unchanged to the six company-info child views.
	 */
	private int index;
	/**
	 * True only when built through the five-argument constructor; the three-argument constructor
	 * fixes it to false.
	 */
	private boolean landscape;
	/**
	 * Data base used by every group tab and returned by getFactoryParam; setFactoryParam replaces
	 * it.
	 */
	private StockDetailsDataBase dataBase;

	/**
	 * Builds with no list view or handler and with landscape false. Chart cards then become the
	 * Horizontal view classes, and views that take a handler receive null.
	 */
	public StockDetailCellFactory(TransformerTagIdentity identity, StockDetailsDataBase dataBase, int index) {
		this(identity, dataBase, index, null, false);
	}
	
	/**
	 * Builds with landscape true. The handler is assigned after delegating because the private
	 * constructor does not take it.
	 */
	public StockDetailCellFactory(TransformerTagIdentity identity, StockDetailsDataBase dataBase, int index, TransformerExpandableListView expandableListView, Handler handler) {
		this(identity, dataBase, index, expandableListView, true);
		this.handler = handler;
	}

	/**
	 * Shared setup: stores the arguments and fills both name lists in a fixed order, which is the
	 * order the getSupported methods report.
	 */
	private StockDetailCellFactory(TransformerTagIdentity identity, StockDetailsDataBase dataBase, int index, TransformerExpandableListView expandableListView, boolean landscape) {
    	this.dataBase = dataBase;
    	this.index = index;
    	this.landscape = landscape;
    	this.expandableListView = expandableListView;

		//用于指定GroupCell和ChildCell，表示当前页面需要加载的模块
		childCellNames = new ArrayList();
		groupCellNames = new ArrayList();
		
		//GroupCell
		groupCellNames.add(SDCellConstants.getTimeSharingCardType());
		// Group order is time-sharing, five-day, day, week and month K-line, then the news-info
		// types, then the company-info types. These three blocks match the three tab classes in
		// initGroupCell.
		groupCellNames.add(SDCellConstants.getFiveDayMinuteChartCardType());
		groupCellNames.add(SDCellConstants.getDayKlineCardType());
		groupCellNames.add(SDCellConstants.getWeekKlineCardType());
		groupCellNames.add(SDCellConstants.getMonthKlineCardType());
		groupCellNames.add(SDCellConstants.getNewsCardType());
		groupCellNames.add(SDCellConstants.getBulletinCardType());
		groupCellNames.add(SDCellConstants.getReportCardType());
		groupCellNames.add(SDCellConstants.getFundFlowCardType());
		groupCellNames.add(SDCellConstants.getIndexComponentCardType());
		groupCellNames.add(SDCellConstants.getPerformanceCardType());
		groupCellNames.add(SDCellConstants.getMateriaViewCardType());
		groupCellNames.add(SDCellConstants.getIntroViewCardType());
		groupCellNames.add(SDCellConstants.getFinanceViewCardType());
		groupCellNames.add(SDCellConstants.getShareHolderCardType());
		groupCellNames.add(SDCellConstants.getDividendViewCardType());
		
		//ChildCell
		//信息栏
		childCellNames.add(SDCellConstants.getInfoCardType());
		// Both the portrait and the landscape info cards are registered whatever the landscape
		// flag is; the card type requested decides which view is built.
		childCellNames.add(SDCellConstants.getInfoLandscapeCardType());

		//大事件
		childCellNames.add(SDCellConstants.getEventBarCardType());

		//即时分时图
        childCellNames.add(SDCellConstants.getTimeSharingCardType());
		childCellNames.add(SDCellConstants.getFiveDayMinuteChartCardType());

		//kline
        childCellNames.add(SDCellConstants.getDayKlineCardType());
		childCellNames.add(SDCellConstants.getWeekKlineCardType());
		childCellNames.add(SDCellConstants.getMonthKlineCardType());

		//"分钟线"
		childCellNames.add(SDCellConstants.getMinKlineCardType());
		// Per-period minute K-line types; initChildCell matches each one to its own view.
		childCellNames.add(SDCellConstants.getMin1KlineCardType());
		childCellNames.add(SDCellConstants.getMin5KlineCardType());
		childCellNames.add(SDCellConstants.getMin15KlineCardType());
		childCellNames.add(SDCellConstants.getMin30KlineCardType());
		childCellNames.add(SDCellConstants.getMin60KlineCardType());

        //快捷操作
        childCellNames.add(SDCellConstants.getToolViewCardType());

        //ETF指数基金
        childCellNames.add(SDCellConstants.getIndexFundCardType());
        // Index fund and index info are child-only, so initGroupCell returns null for them.
        childCellNames.add(SDCellConstants.getIndexInfoCardType());

		//信息tab
		//重要新闻
		childCellNames.add(SDCellConstants.getNewsCardType());
		//公告
		childCellNames.add(SDCellConstants.getBulletinCardType());
		//研报
		childCellNames.add(SDCellConstants.getReportCardType());
		//资金
		childCellNames.add(SDCellConstants.getFundFlowCardType());
		//个股指数组分
		childCellNames.add(SDCellConstants.getIndexComponentCardType());
		//业绩说明会
		childCellNames.add(SDCellConstants.getPerformanceCardType());

		//商业信息Tab
		//主营介绍
		childCellNames.add(SDCellConstants.getMateriaViewCardType());
		//公司简介
		childCellNames.add(SDCellConstants.getIntroViewCardType());
		//财务分析
		childCellNames.add(SDCellConstants.getFinanceViewCardType());
		//股权结构
		childCellNames.add(SDCellConstants.getShareHolderCardType());
		//分红融资
		childCellNames.add(SDCellConstants.getDividendViewCardType());

		// String.valueOf turns a null identity into the text "null", so this log call does not
		// throw on null.
		Logger.logInfo("StockDetailCellFactory", "[stock]", String.valueOf(identity));

	}


	@Override
	public Object getFactoryParam() {
		// Returns whatever setFactoryParam last accepted, or otherwise the data base given to the
		// constructor.
		return dataBase;
	}
	
	@Override
	public ArrayList getSupportedChildCellList() {
		// This is the live list, not a copy, so a caller that changes it changes what this factory
		// supports.
		return this.childCellNames;
	}

	@Override
	public ArrayList getSupportedGroupCellList() {
		return this.groupCellNames;
	}

	@Override
	public ChildCell initChildCell(Context context, String cardType,
			Object paramObject) {
		// Stays null when cardType is null or matches no branch, and the caller then receives
		// null.
		BaseChildCell cell = null;
		
		if (cardType != null) {
            // This local shadows the field. If paramObject is not a StockDetailsDataBase (null
            // included), every view below gets null even when the field is set.
            StockDetailsDataBase dataBase = null;
            if (paramObject instanceof StockDetailsDataBase) {
                dataBase = (StockDetailsDataBase)paramObject;
            }
			// Branches are tried in order, and the first equals match wins. The minute-chart and
			// time-sharing types share one string, so both land in the time-sharing branch.
			if (SDCellConstants.getInfoCardType().equals(cardType)) {
				cell = new AFWStockDetailQZoneView(dataBase, handler);
			} else if (SDCellConstants.getInfoLandscapeCardType().equals(cardType)) {
			    cell = new AFWStockDetailQZoneViewHorizontal(dataBase);
			} else if (SDCellConstants.getEventBarCardType().equals(cardType)) {
				cell = new AFWStockDetailBigEventView(dataBase, handler);
			} else if (SDCellConstants.getTimeSharingCardType().equals(cardType)) {
				// When landscape is false, the Horizontal class is built without a list view. When
				// it is true, the plain class gets the list view, and here, alone among the chart
				// views, the handler.
				if (!landscape) {
                    cell = new AFWStockDetailTimeSharingHorizontalView(dataBase, "分时");
				} else {
                    cell = new AFWStockDetailTimeSharingView(dataBase, "分时", expandableListView, handler);
				}
			} else if (SDCellConstants.getFiveDayMinuteChartCardType().equals(cardType)) {
				if (!landscape) {
					cell = new AFWStockDetailFiveDaysTimeSharingHorizontalView(dataBase, "五日");
				} else {
					cell = new AFWStockDetailFiveDaysTimeSharingView(dataBase, "五日", expandableListView);
				}
			}else if (SDCellConstants.getDayKlineCardType().equals(cardType)) {
                if (!landscape) {
                    // Each K-line view gets a label, a period code and an integer. Day, week and
                    // month pass 2, 3 and 4, and the minute periods below pass 5 to 9 in order.
                    cell = new AFWStockDetailKLineViewHorizontal(dataBase, "日K", "DAY", 2);
                } else {
                    cell = new AFWStockDetailKLineView(dataBase, "日K", "DAY", 2, expandableListView);
                }
			} else if (SDCellConstants.getWeekKlineCardType().equals(cardType)) {
				if (!landscape) {
					cell = new AFWStockDetailKLineViewHorizontal(dataBase, "周K", "WEEK", 3);
				} else {
					cell = new AFWStockDetailKLineView(dataBase, "周K", "WEEK", 3, expandableListView);
				}
			} else if (SDCellConstants.getMonthKlineCardType().equals(cardType)) {
				if (!landscape) {
					cell = new AFWStockDetailKLineViewHorizontal(dataBase, "月K", "MONTH", 4);
				} else {
					cell = new AFWStockDetailKLineView(dataBase, "月K", "MONTH", 4, expandableListView);
				}
			} else if (SDCellConstants.getMin1KlineCardType().equals(cardType)) {
				// Minute periods use the minute K-line classes with the same landscape split, and
				// their period codes run from MINUTE_1 to MINUTE_60.
				if (!landscape) {
					cell = new AFWSDMinuteTypeKLineHorizontalView(dataBase, "1分钟", "MINUTE_1", 5);
				} else {
					cell = new AFWSDMinuteTypeKLine(dataBase, "1分钟", "MINUTE_1", 5, expandableListView);
				}
			} else if (SDCellConstants.getMin5KlineCardType().equals(cardType)) {
				if (!landscape) {
					cell = new AFWSDMinuteTypeKLineHorizontalView(dataBase, "5分钟", "MINUTE_5", 6);
				} else {
					cell = new AFWSDMinuteTypeKLine(dataBase, "5分钟", "MINUTE_5", 6, expandableListView);
				}
			} else if (SDCellConstants.getMin15KlineCardType().equals(cardType)) {
				if (!landscape) {
					cell = new AFWSDMinuteTypeKLineHorizontalView(dataBase, "15分钟", "MINUTE_15", 7);
				} else {
					cell = new AFWSDMinuteTypeKLine(dataBase, "15分钟", "MINUTE_15", 7, expandableListView);
				}
			} else if (SDCellConstants.getMin30KlineCardType().equals(cardType)) {
				if (!landscape) {
					cell = new AFWSDMinuteTypeKLineHorizontalView(dataBase, "30分钟", "MINUTE_30", 8);
				} else {
					cell = new AFWSDMinuteTypeKLine(dataBase, "30分钟", "MINUTE_30", 8, expandableListView);
				}
			} else if (SDCellConstants.getMin60KlineCardType().equals(cardType)) {
				if (!landscape) {
					cell = new AFWSDMinuteTypeKLineHorizontalView(dataBase, "60分钟", "MINUTE_60", 9);
				} else {
					cell = new AFWSDMinuteTypeKLine(dataBase, "60分钟", "MINUTE_60", 9, expandableListView);
				}
			} else if (SDCellConstants.getToolViewCardType().equals(cardType)) {
                // The tool box, index fund and index info views take only the data base.
                cell =  new AFWDetailToolBoxView(dataBase);
            } else if (SDCellConstants.getIndexFundCardType().equals(cardType)) {
                cell = new AFWStockDetailIndexFundView(dataBase);
            }else if (SDCellConstants.getIndexInfoCardType().equals(cardType)) {
                cell = new AFWStockDetailIndexInfoView(dataBase);
            } else if (SDCellConstants.getNewsCardType().equals(cardType)) {
				// In this block only the news view receives the handler.
				cell = new AFWStockDetailImportantNewsView(dataBase, handler);
			} else if (SDCellConstants.getBulletinCardType().equals(cardType)) {
					cell = new AFWStockDetailAnnouncementView(dataBase);
			} else if (SDCellConstants.getReportCardType().equals(cardType)) {
				cell = new AFWStockDetailReportView(dataBase);
			} else if (SDCellConstants.getFundFlowCardType().equals(cardType)) {
				cell = new AFWStockDetailCashView(dataBase);
			} else if (SDCellConstants.getIndexComponentCardType().equals(cardType)) {
				cell = new AFWStockDetailConstituentView(dataBase);
			} else if (SDCellConstants.getPerformanceCardType().equals(cardType)) {
				// The six company-info views also receive the page index given to the constructor.
				cell = new AFWStockDetailAchievementView(dataBase, index);
			} else if (SDCellConstants.getMateriaViewCardType().equals(cardType)) {
				cell = new AFWStockDetailComInfoView(dataBase, index);
			} else if (SDCellConstants.getIntroViewCardType().equals(cardType)) {
				cell = new AFWStockDetailHSIntroView(dataBase, index);
			} else if (SDCellConstants.getFinanceViewCardType().equals(cardType)) {
				cell = new AFWStockDetailFinanceView(dataBase, index);
			} else if (SDCellConstants.getShareHolderCardType().equals(cardType)) {
				cell = new AFWStockDetailEquityView(dataBase, index);
			} else if (SDCellConstants.getDividendViewCardType().equals(cardType)) {
				cell = new AFWStockDetailDividendView(dataBase, index);
			}
		} 
		return cell;
	}
	
	@Override
	public ChildCell initEmptyChildCell() {
		// Placeholder child cell, built with no data base or handler.
		return new ContentEmptyCell();
	}
	
	@Override
	public GroupCell initEmptyGroupCell(int groupPosition) {
		// Placeholder group tab that keeps the group position it was created for.
		return new GroupEmptyCell(groupPosition);
	}

	@Override
	public GroupCell initGroupCell(Context context, String cardType,
			Object paramObject) {
		// Stays null for a null card type and for child-only types such as the info, event bar,
		// tool and index cards.
		GroupTabView groupCell = null;
		if (cardType != null) {
			// The five chart types share one K-line tab. It is built from the field data base
			// rather than paramObject and gets no list view.
			if (SDCellConstants.getTimeSharingCardType().equals(cardType)
					|| SDCellConstants.getFiveDayMinuteChartCardType().equals(cardType)
					|| SDCellConstants.getDayKlineCardType().equals(cardType)
					|| SDCellConstants.getWeekKlineCardType().equals(cardType)
					|| SDCellConstants.getMonthKlineCardType().equals(cardType)
					) {
				// The landscape flag is passed to the tab itself here instead of choosing between
				// two classes.
				groupCell = new AFWStockDetailKLineTabView(dataBase, landscape, handler);
			} else if (SDCellConstants.getNewsCardType().equals(cardType)
					|| SDCellConstants.getBulletinCardType().equals(cardType)
					|| SDCellConstants.getReportCardType().equals(cardType)
					|| SDCellConstants.getFundFlowCardType().equals(cardType)
					|| SDCellConstants.getIndexComponentCardType().equals(cardType)) {
				// News, bulletin, report, fund-flow and index-component share the news-info tab,
				// which gets the list view, landscape flag and handler.
				groupCell = new AFWStockDetailNewsInfoTabView(dataBase, expandableListView, landscape, handler);
			} else if (SDCellConstants.getPerformanceCardType().equals(cardType)
					|| SDCellConstants.getMateriaViewCardType().equals(cardType)
					|| SDCellConstants.getIntroViewCardType().equals(cardType)
					|| SDCellConstants.getFinanceViewCardType().equals(cardType)
					|| SDCellConstants.getShareHolderCardType().equals(cardType)
					|| SDCellConstants.getDividendViewCardType().equals(cardType)) {
				// All six company-info types, performance included, share this tab.
				groupCell = new AFWStockDetailComInfoTabView(dataBase, expandableListView, landscape, handler);
			}
		} 
		return groupCell;
	}

	@Override
	public void setFactoryParam(Object paramObject) {
		// A value of any other type, null included, is ignored and the previous data base stays. A
		// new one affects later group tabs and getFactoryParam, while child views still take
		// theirs from paramObject.
		if (paramObject instanceof StockDetailsDataBase) {
			dataBase = (StockDetailsDataBase)paramObject;
		}
	}
	
}
