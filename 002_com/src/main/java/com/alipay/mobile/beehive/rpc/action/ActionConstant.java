/*
 * String keys and values for describing follow actions. AlertHandler and CertifyHandler look up
 * their entries, such as title, desc and schema, in an action's extInfo map by these keys.
 */
package com.alipay.mobile.beehive.rpc.action;

public class ActionConstant {

    public final static String TYPE = "type";

    public final static String TYPE_TOAST = "toast";

    public final static String TYPE_ALERT = "alert";
    public final static String TYPE_BIG_ALERT = "bigAlert";

    public final static String TYPE_LINK = "link";

    public final static String TYPE_RETRY = "retry";

    public final static String TYPE_CERTIFY = "certify";

    public final static String TYPE_FINISH_PAGE = "finishPage";

    public final static String TYPE_SHOW_EXCEPTION_VIEW = "showExceptionView";

    public final static String TYPE_SHOW_WARN = "showWarn";

    /**
     * If this entry is missing or empty, AlertHandler uses a default string resource instead, and
     * shows no alert if that is empty too.
     */
    public static final String DESC = "desc";

    public static final String SUB_DESC = "subDesc";

    public static final String THIRD_DESC = "thirdDesc";

    public static final String TITLE = "title";

    public static final String IMG_URL = "imgUrl";

    public static final String BTN_TEXT = "btnText";

    /**
     * AlertHandler passes MAIN_BTN_TEXT and SUB_BTN_TEXT to ActionUtil.getAlertBtnText to get the
     * labels for the alert's two buttons.
     */
    public static final String MAIN_BTN_TEXT = "mainBtnText";
    public static final String OLD_MAIN_BTN_TEXT = "mainText";

    public static final String SUB_BTN_TEXT = "subBtnText";
    public static final String OLD_SUB_BTN_TEXT = "subText";

    /**
     * CertifyHandler reads this key; an empty or missing value makes it return before registering
     * any receiver or jumping anywhere.
     */
    public static final String SCHEMA = "schema";

    public static final String EXCEPTION_VIEW_TYPE = "exceptionViewType";

    public static final String TRIGGER_TYPE = "triggerType";

    public static final String TRIGGER_TYPE_CERTIFY_SUCCESS = "certifySuccess";

    public static final String TRIGGER_TYPE_CERTIFY_FAIL = "certifyFail";

    public static final String TRIGGER_TYPE_REALNAME_SUCCESS = "realnameSuccess";

    public static final String TRIGGER_TYPE_REALNAME_FAIL = "realnameFail";

    public static final String TRIGGER_TYPE_CLICK = "click";

    public static final String TRIGGER_TYPE_MAIN_CLICK = "mainClick";

    public static final String TRIGGER_TYPE_SUB_CLICK = "subClick";

    public static final String TRIGGER_TYPE_CANCEL = "cancel";

    public static final String TRIGGER_TYPE_AUTO = "auto";

    public static final String TRIGGER_ACTIONS = "triggerActions";

    public static final String FORCE_SHOW = "forceShow";

    public static final String EXCEPTION_VIEW_TYPE_EMPTY = "empty";
    
    public static final String EXCEPTION_VIEW_TYPE_WARN = "warn";
    
    public static final String EXCEPTION_VIEW_TYPE_OVERFLOW = "overflow";
}
