/*
 * Sends page and control tracking events to SpmTracker, using the application context and the
 * fixed biz code YUEBAO. Most calls attach a bizScenario property when the static
 * FundApp.bizScenario is set, so its value at call time decides what is sent.
 */
package com.alipay.mobile.fund.util;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.app.FundApp;

import java.util.HashMap;
import java.util.Map;

public class FundSpmTracker {
    public static void trackPageCreate(String pageSpmid)
    {
         SpmTracker.onPageCreate(AlipayApplication.getInstance().getApplicationContext(), pageSpmid);
    }
    
    public static void trackClick(String buttonSpmid, Map args)
    {
        // args are merged only inside this branch, so when bizScenario is empty the click is sent
        // with an empty map.
        Map props = new HashMap();
        if(!TextUtils.isEmpty(FundApp.bizScenario)){
            props.put("bizScenario", FundApp.bizScenario);
            props.putAll(args);
        }
        SpmTracker.click(AlipayApplication.getInstance().getApplicationContext(), buttonSpmid,"YUEBAO",props);
    }
    
    public static void trackPageResume(String buttonSpmid)
    {
        SpmTracker.onPageResume(AlipayApplication.getInstance().getApplicationContext(), buttonSpmid);
    }
    
    public static void trackExpose(String buttonSpmid, Map args)
    {
        // Unlike trackClick, args are always merged, and after bizScenario, so an args entry named
        // bizScenario replaces it. args must not be null, since putAll is called on it.
        Map props = new HashMap();
        if(!TextUtils.isEmpty(FundApp.bizScenario)){
            props.put("bizScenario", FundApp.bizScenario);
        }
        props.putAll(args);
        SpmTracker.expose(AlipayApplication.getInstance().getApplicationContext(), buttonSpmid,"YUEBAO",props);
    }
    
    public static void trackPagePause(String pageSpmid)
    {
        // props stays null when there is no bizScenario, so the pause is reported with no
        // properties rather than an empty map.
        Map props = null;
        if(!TextUtils.isEmpty(FundApp.bizScenario)){
            props = new HashMap();
            props.put("bizScenario", FundApp.bizScenario);
        }
        SpmTracker.onPagePause(AlipayApplication.getInstance()
                .getApplicationContext(), pageSpmid,"YUEBAO",props,null);
    }

    /**
     * Works like trackClick without caller properties: it sends only bizScenario, or null when
     * that is empty.
     */
    public static void trackClickDefault(String spmId) {
        Map props = null;
        if(!TextUtils.isEmpty(FundApp.bizScenario)){
            props = new HashMap();
            props.put("bizScenario", FundApp.bizScenario);
        }
        SpmTracker.click(AlipayApplication.getInstance().getApplicationContext(), spmId,"YUEBAO",props);
    }
    
    public static void trackExposeDefault(String spmId) {
        Map props = null;
        if(!TextUtils.isEmpty(FundApp.bizScenario)){
            props = new HashMap();
            props.put("bizScenario", FundApp.bizScenario);
        }
        SpmTracker.expose(AlipayApplication.getInstance().getApplicationContext(), spmId,"YUEBAO",props);
    }
}
