/*
 * Supplies the card-type strings that name each stock-detail module. The cell factory in this
 * package compares incoming card types against them with equals, so changing any returned text
 * changes which view that type builds. Methods without public can be called only inside this
 * package. Each method returns a string literal, and two methods return the same text.
 */
package com.belrovia.wealth.stock.stockdetail.tftemplate;

/**
 * 股票详情 常量定义类
 *
 */
public class SDCellConstants {

    /* 股票详情各card的type */
    //ETF指数基金
    static String getIndexFundCardType() {
        return "STOCK_DETAIL_INDEX_FUND_CARD";
    }

    /**
     * Index info is a child-only card, like the index-fund card above, and has no group tab in the
     * factory.
     */
    static String getIndexInfoCardType() {
        return "STOCK_DETAIL_INDEX_INFO_CARD";
    }

    // 大事件
    public static String getEventBarCardType() {
        // The event bar is a child-only card: the factory builds a view for it, but no group tab.
        return "STOCK_DETAIL_EVENTBAR_CARD";
    }

    //股票详情大信息栏
	static String getInfoCardType() {
        return "STOCK_DETAIL_INFO_CARD";
    }

    //股票详情大信息栏横屏
	public static String getInfoLandscapeCardType() {
        return "STOCK_DETAIL_INFO_CARD_LANDSCAPE";
    }

     //即时分时图card
     public static String getMinuteChartCardType() {
        // Returns the same text as getTimeSharingCardType, so equals cannot tell the two apart and
        // the factory treats this type as the time-sharing card.
        return "STOCK_DETAIL_MINUTE_CHART_CARD";
    }

    //即时分时图card vertical and horizontal
	public static String getTimeSharingCardType() {
        return "STOCK_DETAIL_MINUTE_CHART_CARD";
    }
	
	//5日分时
	public static String getFiveDayMinuteChartCardType() {
        return "STOCK_DETAIL_FIVEDAY_MINUTE_CHART_CARD";
    }

    //分钟线K线card
    static String getMinKlineCardType() {
        return "STOCK_DETAIL_MIN_KLINE_CARD";
    }

    //1分钟k线 vertical and horizontal
    static String getMin1KlineCardType() {
        // The 1, 5, 15, 30 and 60 minute types map in the factory to one minute K-line view per
        // period, and none of them has a group tab.
        return "STOCK_DETAIL_MIN1_KLINE_CARD";
    }

    //5分钟k线 vertical and horizontal
    static String getMin5KlineCardType() {
        return "STOCK_DETAIL_MIN5_KLINE_CARD";
    }

    //15分钟k线 vertical and horizontal
    static String getMin15KlineCardType() {
        return "STOCK_DETAIL_MIN15_KLINE_CARD";
    }

    //30分钟k线 vertical and horizontal
    static String getMin30KlineCardType() {
        return "STOCK_DETAIL_MIN30_KLINE_CARD";
    }

    //60分钟k线 vertical and horizontal
    static String getMin60KlineCardType() {
        return "STOCK_DETAIL_MIN60_KLINE_CARD";
    }

    //日K线card
    static String getDayKlineCardType() {
        // Day, week and month K-line types are both child cells and group tabs, and all three
        // share the K-line tab view.
        return "STOCK_DETAIL_DAY_KLINE_CARD";
    }

    //周K线card
    static String getWeekKlineCardType() {
        return "STOCK_DETAIL_WEEK_KLINE_CARD";
    }

    //月K线card
    static String getMonthKlineCardType() {
        return "STOCK_DETAIL_MON_KLINE_CARD";
    }

    //新闻
	public static String getNewsCardType() {
        // News, bulletin, report, fund-flow and index-component types share the news-info group
        // tab.
        return "STOCK_DETAIL_NEWS_CARD";
    }

    //公告
	public static String getBulletinCardType() {
        return "STOCK_DETAIL_BULLETIN_CARD";
    }

    //研报card
    public static String getReportCardType() {
        return "STOCK_DETAIL_REPORT_CARD";
    }

    //资金流向card
    static String getFundFlowCardType() {
        return "STOCK_DETAIL_FUND_FLOW_CARD";
    }

    //股票业绩说明会
	static String getPerformanceCardType() {
        // The factory puts performance under the company-info group tab, with the intro,
        // main-business, finance, shareholder and dividend types.
        return "STOCK_DETAIL_PERFORMENCE_CARD";
    }

    //公司简介card
    static String getIntroViewCardType() {
        return "STOCK_DETAIL_INTRO_VIEW_CARD";
    }

    //主营介绍card
    static String getMateriaViewCardType() {
        return "STOCK_DETAIL_MATERIA_VIEW_CARD";
    }

    //财务分析card
    public static String getFinanceViewCardType() {
        return "STOCK_DETAIL_FINANCE_VIEW_CARD";
    }

    //分红融资card
    static String getDividendViewCardType() {
        return "STOCK_DETAIL_DIVIDEND_VIEW_CARD";
    }

    //指数组分股
	static String getIndexComponentCardType() {
        return "STOCK_DETAIL_INDEX_COMPONENT_CARD";
    }

    //股东card
	static String getShareHolderCardType() {
        return "STOCK_DETAIL_SHARE_HOLDER_CARD";
    }

    //快捷操作
    static String getToolViewCardType() {
        // The tool box card is child-only and is built with the data base alone.
        return "STOCK_DETAIL_TOOL_VIEW_CARD";
    }
}
