/*
 * Static helpers that each fill a fresh Behavor with a fixed user case ID and seed ID plus
 * call-specific parameters, then hand it to the behaviour logger as a click or as a named event.
 * Every method except logRemoveTinyApp sets the behaviour pro value "135". No state is kept
 * between calls.
 */
package com.alipay.android.phone.home.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * 首页日志埋点
 */
public class HomeLogAgentUtil {

    public static void logHomeClick(){
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C01");
        behavor.setSeedID("20000003Icon");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * 全部应用 && 应用中心入口点击
     */
    public static void logAppCenterEnter(App app, boolean fromHome, String appGroupTitle, String appGroupPosition, String appGroupId){
        // A null app logs nothing.
        if(app == null) return;
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C04");
        behavor.setSeedID("APP_CENTER_ENTER_135");
        String appId = app.getAppId();
        String type = appId;
        // The all-apps entry id is logged as type "allApp" with an empty group title. Any other
        // app is logged under its own id, e.g. id "123" tapped on the home page gives param1 "123"
        // and the home value in param2.
        if(TextUtils.equals(appId,"20000081")){
            type = "allApp";
            appGroupTitle = "";
        }
        behavor.setParam1(type);
        behavor.setParam2(fromHome?"alipayHome":"appCenter");
        behavor.setParam3(appGroupTitle);
        // Group position and code go in as extra parameters exactly as given, null included.
        behavor.addExtParam("group_position", appGroupPosition);
        behavor.addExtParam("group_code", appGroupId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logAppIconClick(String appId){
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C11");
        // The seed is the app id plus "Icon", e.g. "123" gives "123Icon"; a null id yields
        // "nullIcon" through string concatenation.
        behavor.setSeedID(appId + "Icon");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logTopStageClick(boolean click){
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C02");
        behavor.setSeedID("10000007Icon");
        // true records "TopStage", false records "Titlebar".
        behavor.setParam1(click?"TopStage":"Titlebar");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * 首页应用icon点击
     */
    public static void logIconPositionClick(String appId, boolean fromTopStage){
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C03");
        behavor.setSeedID(appId + "Icon");
        behavor.setParam1(fromTopStage?"TopStage":"Titlebar");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logHomeSearchClk(){
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-SEARCH");
        behavor.setSeedID("20001003Icon");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logDeleteAmr(String from,String amrTitle) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("HOME-20151104-01");
        behavor.setAppID("home_delete_amr");
        behavor.setSeedID("delete_amr");
        behavor.setParam1(from);
        behavor.setParam2(amrTitle);
        // Sent as an event named "deleteAmr" rather than a click, and it also sets an app ID,
        // which the other "135" helpers leave unset.
        LoggerFactory.getBehavorLogger().event("deleteAmr", behavor);
    }

    /**
     * 移除小程序
     */
    public static void logRemoveTinyApp(String appId){
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("TINY_APP_CENTER_02");
        behavor.setAppID(appId);
        behavor.setSeedID("REMOVE_TINY_FROM_CENTERE");
        behavor.setParam1(appId);
        // Sent as an event with a null name and no behaviour pro; the app id fills both the app ID
        // and param1.
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    /**
     * 应用分组编辑
     */
    public static void logAppGroupEdit(boolean edit) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-APPGROUP-EDIT");
        // true records "edit", false records "finished".
        behavor.setParam1(edit?"edit":"finished");
        behavor.setSeedID("AppGroupIcon");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
