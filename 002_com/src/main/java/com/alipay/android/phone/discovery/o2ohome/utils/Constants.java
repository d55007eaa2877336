/*
 * Holds string keys shared across the O2O home code: local broadcast actions, route message
 * identifiers, preference group names, a log source tag and page schemes. Sender and receiver must
 * use exactly the same values. ROUTE_UI_BROUGHT_TO_FOREGROUND, ROUTE_UI_CLOSE_INLAND_MASK and
 * ROUTE_UI_MAIN_PAGE_ERROR equal identifiers that BackActivateReceiver and TinyAssistant write as
 * literals, so changing a value here does not change those senders.
 */
package com.alipay.android.phone.discovery.o2ohome.utils;

public class Constants {
    public static final String ACTION_LC_FOLLOW_HOT = "com.alipay.android.phone.lorrezo.lifeCircle.follow.hot";
    public static final String ACTION_MESSAGE_DISMISS = "com.alipay.android.phone.lorrezo.message.dismiss";
    public static final String ACTION_MESSAGE_REFRESH = "com.alipay.android.phone.lorrezo.message.refresh";
    public static final String ACTION_MYQUESTION_HOT = "com.alipay.android.phone.lorrezo.myQuestion.hot";
    public static final String ACTION_ORDER_HOT = "com.alipay.android.phone.lorrezo.order.hot";
    public static final String BIZ_AREA_ID = "bizAreaId";
    /**
     * FORCE_LOGOUT_ACTION and SECURITY_LOGOUT are two separate actions, so a receiver that needs
     * both logout paths must add each one to its filter.
     */
    public static final String FORCE_LOGOUT_ACTION = "com.alipay.android.broadcast.FORCE_LOGOUT_ACTION";
    public static final String LOG_SOURCE_LOCATION = "o2oHomePage";
    public static final String O2O_HOME_SP = "O2O-HOME";
    public static final String O2O_HOME_SP_NEEDCARD = "O2O-HOME-NEEDCARD";
    public static final String ROUTE_BIZ_LOGIN_SWITCH_ACCOUNT = "ROUTE_BIZ_LOGIN_SWITCH_ACCOUNT";
    public static final String ROUTE_UI_BROUGHT_TO_FOREGROUND = "ROUTE_UI_BROUGHT_TO_FOREGROUND";
    public static final String ROUTE_UI_CLOSE_INLAND_MASK = "ROUTE_UI_CLOSE_INLAND_MASK";
    public static final String ROUTE_UI_MAIN_FRAGMENT_RENDERED = "ROUTE_UI_MAIN_FRAGMENT_RENDERED";
    public static final String ROUTE_UI_MAIN_PAGE_ERROR = "ROUTE_UI_MAIN_PAGE_ERROR";
    public static final String SCHEMA_HELP = "https://ds.alipay.com/fd-o2o/help.html";
    public static final String SCHEMA_MY_COMMENT = "alipays://platformapi/startapp?appId=20000238&target=myAllComments";
    public static final String SCHEMA_NEED_COMMENT = "alipays://platformapi/startapp?appId=20000238&target=myOrderList&type=toBeCommented";
    public static final String SECURITY_LOGOUT = "com.alipay.security.logout";
}
