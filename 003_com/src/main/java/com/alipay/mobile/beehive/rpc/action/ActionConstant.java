/*
 * Holds the string literals that follow-action code matches on: values for a follow action's type,
 * keys read from its extInfo map, and trigger-type names. Each is a public static final String, a
 * compile-time constant that gets inlined into the classes that use it. Changing a literal
 * therefore means recompiling those classes, and the data producer must send the same text.
 */
package com.alipay.mobile.beehive.rpc.action;

public class ActionConstant {
    /**
     * 显示提示
     */
    public static final String TYPE_TOAST = "toast";
    /**
     * 显示alert
     */
    public static final String TYPE_ALERT = "alert";
    /**
     * alert dialog
     */
    public static final String TYPE_BIG_ALERT = "bigAlert";
    /**
     * 链接跳转
     */
    public static final String TYPE_LINK = "link";
    /**
     * retry操作
     */
    public static final String TYPE_RETRY = "retry";
    /**
     * 实名认证相关动作
     */
    public static final String TYPE_CERTIFY = "certify";
    public static final String TYPE_SHOW_WARN = "showWarn";
    /**
     * type字段：显示异常页
     */
    public static final String TYPE_SHOW_EXCEPTION_VIEW = "showExceptionView";
    /**
     * type字段：关闭页面
     */
    public static final String TYPE_FINISH_PAGE = "finishPage";

    /**
     * These are map keys. AlertHandler reads TITLE and DESC from FollowAction.extInfo and passes
     * MAIN_BTN_TEXT and SUB_BTN_TEXT to ActionUtil.getAlertBtnText.
     */
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String DESC = "desc";
    public static final String SUB_DESC = "subDesc";
    public static final String THIRD_DESC = "thirdDesc";
    public static final String IMG_URL = "imgUrl";
    public static final String SCHEMA = "schema";
    public static final String OLD_MAIN_BTN_TEXT = "mainText";
    public static final String OLD_SUB_BTN_TEXT = "subText";
    public static final String SUB_BTN_TEXT = "subBtnText";
    public static final String MAIN_BTN_TEXT = "mainBtnText";
    public static final String BTN_TEXT = "btnText";
    public static final String TRIGGER_TYPE = "triggerType";
    /**
     * These are trigger-type values. Spelling and case must match exactly, because String.equals
     * is case-sensitive.
     */
    public static final String TRIGGER_TYPE_CLICK = "click";
    public static final String TRIGGER_TYPE_AUTO = "auto";
    public static final String TRIGGER_TYPE_SUB_CLICK = "subClick";
    public static final String TRIGGER_TYPE_MAIN_CLICK = "mainClick";
    public static final String TRIGGER_TYPE_CANCEL = "cancel";

    /**
     * These four values name the success and failure outcomes of realname and certify flows.
     */
    public static final String TRIGGER_TYPE_REALNAME_SUCCESS = "realnameSuccess";
    public static final String TRIGGER_TYPE_REALNAME_FAIL = "realnameFail";
    public static final String TRIGGER_TYPE_CERTIFY_SUCCESS = "certifySuccess";
    public static final String TRIGGER_TYPE_CERTIFY_FAIL = "certifyFail";

    public static final String FORCE_SHOW = "forceShow";
    public static final String EXCEPTION_VIEW_TYPE = "exceptionViewType";
    /**
     * These are the three values defined for the EXCEPTION_VIEW_TYPE key.
     */
    public static final String EXCEPTION_VIEW_TYPE_OVERFLOW = "overflow";
    public static final String EXCEPTION_VIEW_TYPE_WARN = "warn";
    public static final String EXCEPTION_VIEW_TYPE_EMPTY = "empty";
    public static final String TRIGGER_ACTIONS = "triggerActions";
}
