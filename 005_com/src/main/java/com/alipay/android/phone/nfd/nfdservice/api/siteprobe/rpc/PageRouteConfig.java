package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 跳转页面路由的结构
 * 
 */
public class PageRouteConfig extends ToString implements Serializable {

    /**
     * data holds the page parameters under the keys below, and stays null unless set.
     */
    private static final long  serialVersionUID = 1L;

    /**
     * 页面的类型
     */
    public String              pageType;

    /**
     * 页面需要的动作
     */
    public String              action;

    /**
     * 参数列表
     */
    public Map<String, String> data;

    /**
     * 成员 STATUS
     */
    public static final String IS_FOLLOWED      = "isfollowed";
    /**
     * The literal strings, not the constant names, are what gets compared, so these values must
     * not change.
     */
    public static final String IS_BINDED        = "isbinded";

    /**
     * 成员 button 的 KEY
     */
    public static final String BUTTON           = "button";

    /**
     * 菜单的KEY
     */
    public static final String MENU             = "menu";

    /**
     * 成员 logo 的 key
     */
    public static final String LOGO             = "logo";

    /**
     * 成员 按钮url的 key
     */
    public static final String URL              = "url";

    /**
     * 成员 按钮的 key
     */
    public static final String TITLE            = "title";
    /**
     * 成员 按钮描述 的 key
     */
    public static final String DESC             = "desc";

}
