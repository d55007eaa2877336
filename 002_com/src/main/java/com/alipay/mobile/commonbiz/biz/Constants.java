package com.alipay.mobile.commonbiz.biz;

/**
 * 常量类.
 */
public class Constants {
    /**
     * Action名称.
     */
    public static final String SCHEME_ACTION = "com.alipay.mobile.commonbiz.biz.SET_SCHEME";
    /**
     * PackageName Name文本名称.
     */
    public static final String PACKAGE_NAME = "PACKAGE_NAME";
    /**
     * scheme启动组件列表.
     */
    public static final String[] schemeActivitys = new String[] { "com.alipay.mobile.quinox.LauncherActivity.alias",
            "com.alipay.mobile.command.trigger.WebViewTrigger", "com.alipay.android.app.pay.PageForBrowser",
            "com.alipay.mobile.alipassapp.ui.AlipassSchemeTransferActivity" };
    /**
     * scheme启动的appid列表.
     */
    public static final String[] LAUNCH_SCHEME_APP_ID = new String[] { "20000015", "20000060", "20000008", "20000009","20001237" };
}
