/*
 * Plain stock-module constants for tags, event keys, cache keys and search action sources, plus a
 * search deep link whose actionSrc value can be swapped for each entry point.
 */
package com.belrovia.wealth.stockcommon.constant;

/**
 * @Description: Main Constants
 */
public class MainConstants {

    public static final String TAG = "stock";
    public static final String STOCK_GUIDE_TAG = "stock_guide_tag";
    public static final String STOCK_TRADE_OPEN_TAG = "stock_trade_open_tag";
    public static final String NATIVE_BACKUP_LOG_TAG = "crash_log_tag";
    public static final String STOCK_TRADE_APP_ID = "20001089";
    public static final String STOCK_APP_ID = "20000134";
    public static final String RESULT_STOCK_TRADE_SWITCH_KEY = "result_stock_trade_switch";
    public static final String EVENT_BUS_STOCK_TRADE_SWITCH_KEY = "stock_trade_switch";
    public static final String EVENT_STOCK_TITLEBAR_RIGHT = "stock_titlebar_righticon";
    public static final String EVENT_MAIN_SWITCH_TAB = "stock_event_main_switch_tab";
    public static final String IS_PREORDER_MOVING = "is_preorder_moving";
    public static final String CACHE_OPEN_TRADE_TAB = "cache_open_trade_tab";
    /**
     * Each SEARCH_ACTIONSRC value begins with jubao_stock, the text that getSearchScheme(String)
     * replaces.
     */
    public static final String SEARCH_ACTIONSRC_PORTFOLIO_TOP = "jubao_stock_portfolio_top";
    public static final String SEARCH_ACTIONSRC_PORTFOLIO_BOTTOM = "jubao_stock_portfolio_bottom";
    public static final String SEARCH_ACTIONSRC_OPPORTUNITY = "jubao_stock_opportunity";
    public static final String SEARCH_ACTIONSRC_MARKET = "jubao_stock_market";
    public static final String SEARCH_ACTIONSRC_REDIRECT = "jubao_stock_redirect";

    public static final String PREORDER_ACTION = "preorder_action";
    public static final String CLOSE_STOCK_TRADE = "close_stock_trade";
    public static final String CLOSE_USER_LOGIN_TOKEN = "close_user_login_token";

    /**
     * Fixed, unlike Constants.MONITOR_BIZ_CODE, which switches on StockCompat.isAlipay().
     */
    public static final String MONITOR_BIZ_CODE = "Stock";

    private static final String SEARCH_SCHEME = "alipays://platformapi/startapp?appId=20001003&target=jubao_scene_stock&homeType=global_home&&needHistory=true&historyCount=8&closeSuggest=false&needHeader=true&needMoreItem=true&startMultApp=YES&appClearTop=false&suggestActionSrc=jubao_suggest&source_type=jubao_scene_stock&actionSrc=jubao_stock&queryHint=%E6%90%9C%E7%B4%A2&spaceCode=WALLET_STOCK_SEARCH";

    public static String getSearchScheme() {
        return SEARCH_SCHEME;
    }

    /**
     * String.replace swaps every occurrence of jubao_stock; in SEARCH_SCHEME only the actionSrc
     * value matches, since jubao_scene_stock and jubao_suggest do not contain it. Example: passing
     * SEARCH_ACTIONSRC_MARKET yields actionSrc=jubao_stock_market. A null actionSrc throws
     * NullPointerException.
     */
    public static String getSearchScheme(String actionSrc) {
        return SEARCH_SCHEME.replace("jubao_stock", actionSrc);
    }
}
