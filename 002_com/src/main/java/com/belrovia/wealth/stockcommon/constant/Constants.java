/*
 * Holds shared stock-module strings: cache and page tags, app ids and deep-link prefixes, some of
 * them chosen by StockCompat.isAlipay(). Fields built from isAlipay() or CommonUtils are fixed
 * once when the class loads. getStockAppId and getDefaultAlertUrl check the flag again on every
 * call.
 */
package com.belrovia.wealth.stockcommon.constant;

import com.belrovia.wealth.stockcommon.utils.CommonUtils;
import com.belrovia.wealth.stockcommon.utils.StockCompat;

public class Constants {
    private static final String ALIPAY_BIZ_CODE = "Stock";
    private static final String WEALTH_BIZ_CODE = "FORTUNEAPP";
    /**
     * Evaluated once at class initialisation, so a later change in what StockCompat.isAlipay()
     * reports does not change this value.
     */
    public static final String MONITOR_BIZ_CODE = StockCompat.isAlipay() ? ALIPAY_BIZ_CODE : WEALTH_BIZ_CODE;

    public static final String PRICE_CHANGE_STATE_INCREASE = "1";
    public static final String PRICE_CHANGE_STATE_DROP = "2";

    private static String ALIPAY_APPID = "20000134";
    private static String WEALTH_APPID = "90000003";
    /**
     * Read on every call, unlike MONITOR_BIZ_CODE; the isAlipay branch returns the same id as
     * MainConstants.STOCK_APP_ID.
     */
    public static String getStockAppId() {
        return StockCompat.isAlipay() ? ALIPAY_APPID : WEALTH_APPID;
    }

    /**
     * Ends inside the encoded url parameter at topicId, so a caller appends the topic id as the
     * last piece.
     */
    public static final String DISCUSS_DEFAULT_SCHEMA = "afwealth://platformapi/startapp?appId=60000123&transparentTitle=auto&bounceTopColor=2718694&lpc=16777215&lhc=16777215&pullRefresh=YES&appClearTop=NO&startMultApp=YES&url=%2fwww%2fforum.html%3ftopicType%3dSTOCK%26topicId%3d";

    /**
     * return default alert url
     */
    public static String getDefaultAlertUrl() {
        // Both branches end with url=, so a caller appends the target page address; nothing is
        // appended here.
        String alertScheme = StockCompat.isAlipay()
                ? "alipays://platformapi/startapp?appId=66666722&appClearTop=false&startMultApp=YES&url="
                : "afwealth://platformapi/startapp?appId=98000025&appClearTop=false&startMultApp=YES&url=";

        return alertScheme;
    }

    //股票详情页面标签
    public static final String STOCK_COMPONENT_TYPE_TAG = "stock_component_type_tag";

    public static final String ALIPAY_PORTRAIT_PAGE_TAG = "ALIPAY_STOCKDETAIL";
    public static final String ALIPAY_LANDSCAPE_PAGE_TAG = "ALIPAY_STOCKDETAIL_LANDSCAPE";

    public static final String WEALTH_PORTRAIT_PAGE_TAG = "STOCKDETAIL";
    public static final String WEALTH_LANDSCAPE_PAGE_TAG = "STOCKDETAIL_LANDSCAPE";

    /**
     * Prefix shared by the portrait and landscape tags of the isAlipay branch, for example ALIPAY_
     * + STOCKDETAIL gives ALIPAY_PORTRAIT_PAGE_TAG.
     */
    public static final String ALIPAY_ = "ALIPAY_";

    public static final String STOCK_TRADE_OPEN_TAG = "stock_trade_open_tag";
    public static final String STOCK_TRADE_OPEN_INNER_TAG = "stock_trade_open_inner_tag";
    /**
     * Same value as MainConstants.STOCK_TRADE_APP_ID and TradeConstant.STOCK_TRADE_APP_ID.
     */
    public static final String STOCK_TRADE_APP_ID = "20001089";

    /**
     * The prefix ends at appId= and the suffix starts with &, so a full URL is prefix + app id +
     * suffix; the scheme part is fixed when the class loads.
     */
    public static final String TEMPLATE_PARAM_MARKET_CHART_ACTION_URL_DEFAULT_PREFIX = CommonUtils.getSchemaHeader() + "://platformapi/startapp?appId=";
    public static final String TEMPLATE_PARAM_MARKET_CHART_ACTION_URL_DEFAULT_SUFFIX = "&actionType=marketTrend&templateScene=ALIPAY_STOCK_MARKET_TREND_DETAIL";

    //缓存标签
    public static final String CACHE_OPTIONAL_STOCK_HINT = "cache_optional_stock_hint";
    public static final String POST_OPTIONAL_TIP_INFO = "post_optional_tip_info";
    public static final String CACHE_OPTIONAL_TIP_INFO = "cache_optional_tip_info";
    public static final String POST_OPTIONAL_JUMP_INFO = "post_optional_jump_info";
    public static final String CACHE_OPTIONAL_JUMP_INFO = "cache_optional_jump_info";

    public static final String HOME_MAIN_SCHEMA = "afwealth://platformapi/startapp?appId=20000001&actionType=90000002";
}
