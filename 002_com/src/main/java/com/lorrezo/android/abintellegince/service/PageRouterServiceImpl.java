/*
 * Routes page-open requests to the PageRouterEngineService singleton and returns its int result
 * unchanged. Each request is first logged through beginEventReport. The for-result variant also
 * writes two marker keys into the bundle, so the engine receives both kinds of request as plain
 * startPage calls.
 */
package com.lorrezo.android.abintellegince.service;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.lorrezo.android.abintellegince.api.PageRouterService;
import com.lorrezo.android.abintellegince.engine.PageRouterEngineService;
import com.lorrezo.android.abintellegince.utillhelp.EventReport;

public class PageRouterServiceImpl extends PageRouterService {


    private void beginEventReport(String pageID){

        // Slot order matters: EventReport maps args[0] to param1 (the current user id) and args[1]
        // to param2 (the page id).
        String args[] = new String[2];
        args[0] = LoggerFactory.getLogContext().getUserId();
        args[1] = pageID;
        EventReport.behavorOpenPage("UC-APDR-STARTPAGE-20160530-1","startPage",args);
    }



    @Override
    public int startPage(Context context, String pageID, Bundle bundle) {
        beginEventReport(pageID);
        return PageRouterEngineService.getInstance().startPage(context,pageID,bundle);
    }

    @Override
    public int startPageForResult(Context context, String pageId, Bundle extra, int requestCode) {
        beginEventReport(pageId);
        if (null == extra) {
            extra = new Bundle();
        }
        extra.putBoolean("startPageForResult", true);
        extra.putInt("startPageForResultRequestCode", requestCode);
        return PageRouterEngineService.getInstance().startPage(context,pageId,extra);
    }
}
