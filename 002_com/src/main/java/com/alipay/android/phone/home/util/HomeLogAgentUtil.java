/*
 * Builds one behavior record per home-screen user action and hands it to the shared behavior
 * logger. Each method fills a fresh Behavor with a fixed use-case ID and seed ID, plus optional
 * params, then logs it at once, so no state is kept between calls. Most records carry behaviour
 * pro "135" and are sent as clicks, while logDeleteAmr and logRemoveTinyFromCenter are sent as
 * events instead.
 */
package com.alipay.android.phone.home.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * Business Logger help utils.
 */
public class HomeLogAgentUtil {
    
    /**
     * 点击默认图标    seed：20000003Icon
     */
    public static void logDefaultIconClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C01");
        behavor.setSeedID("20000003Icon");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Returns without logging when app is null. group_position and group_code travel as extra
     * params rather than numbered ones.
     */
    public static void logAppCenterEnter(App app, boolean isFromHome, String action, String group_position,String group_code) {
        if(app == null) {
            return;
        }
        Behavor bh = new Behavor();
        bh.setBehaviourPro("135");
        bh.setUserCaseID("OP-HOME-C04");
        bh.setSeedID("APP_CENTER_ENTER_135");
        String id = app.getAppId();
        // The entry with app ID "20000081" is reported as "allApp" with an empty action, whatever
        // action the caller passed. Any other app is reported under its own ID with the action
        // unchanged.
        if(TextUtils.equals(id,"20000081")) {
            id = "allApp";
            action = "";
        }
        bh.setParam1(id);
        bh.setParam2(isFromHome ? "alipayHome":"appCenter");
        bh.setParam3(action);
        bh.addExtParam("group_position",group_position);
        bh.addExtParam("group_code",group_code);
        LoggerFactory.getBehavorLogger().click(bh);
    }
    /**
     * ICON 图标点击  seed：[appid]Icon
     */
    public static void logSeedIconClick(String appId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C11");
        // The seed ID is the app ID with "Icon" appended, so "123" becomes "123Icon"; by string
        // concatenation, a null appId gives "nullIcon".
        behavor.setSeedID(appId + "Icon");
        LoggerFactory.getBehavorLogger().click(behavor);

    }

    public static void logDeleteAmr(String appId,String name) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("HOME-20151104-01");
        behavor.setAppID("home_delete_amr");
        behavor.setSeedID("delete_amr");
        behavor.setParam1(appId);
        behavor.setParam2(name);
        // Logged as an event named "deleteAmr" rather than a click, with its own fixed app ID and
        // the caller's appId and name in param1 and param2.
        LoggerFactory.getBehavorLogger().event("deleteAmr",behavor);
    }


    /**
     * 顶部topStage标题栏点击 seed: [appid]Icon
     */
    public static void logTitlebarIconClick(String appid,boolean isStage) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C03");
        behavor.setSeedID(appid + "Icon");
        behavor.setParam1(isStage ? "TopStage":"Titlebar");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
    /**
     * topStage ICON 图标点击  seed: 10000007Icon
     */
    public static void logTopStageIconClick(boolean isFromTitlebar) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-C02");
        behavor.setSeedID("10000007Icon");
        // param1 is "TopStage" when isFromTitlebar is true and "Titlebar" otherwise.
        behavor.setParam1(isFromTitlebar ? "TopStage":"Titlebar");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
    /**
     * 搜索框搜索ICON   seed：20001003Icon
     */
    public static void logSearchIconClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-HOME-SEARCH");
        behavor.setSeedID("20001003Icon");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logRemoveTinyFromCenter(String tinyId) {
        Behavor behavor = new Behavor();
        // No behaviour pro is set here, and the event name passed to the logger is null; the tiny
        // app ID fills both the app ID and param1.
        behavor.setUserCaseID("TINY_APP_CENTER_02");
        behavor.setAppID(tinyId);
        behavor.setSeedID("REMOVE_TINY_FROM_CENTERE");
        behavor.setParam1(tinyId);
        LoggerFactory.getBehavorLogger().event(null,behavor);
    }

    /**
     * 图标编辑按钮OP-APPGROUP-EDIT
     */
    public static void logAppGroupEdit(boolean param1) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("135");
        behavor.setUserCaseID("OP-APPGROUP-EDIT");
        behavor.setParam1( param1 ? "edit" : "finished" );
        behavor.setSeedID("AppGroupIcon");
        LoggerFactory.getBehavorLogger().click(behavor);

    }

}
