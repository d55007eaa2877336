/*
 * Wraps every concrete dispatch step in one shared routine: process runs the subclass's doProcess,
 * keeps 404 if it throws, stores the code on the context, reports a finished-route behaviour event
 * and logs the time spent. Subclasses only supply doProcess, and the context must carry a non-null
 * url and logContext because the report reads both.
 */
package com.lorrezo.android.abintellegince.dispatch.impl;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.abintellegince.dispatch.DispatchProcessor;
import com.lorrezo.android.abintellegince.model.PageDispathContext;
import com.lorrezo.android.abintellegince.utillhelp.EventReport;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

import java.util.HashMap;

public abstract class AbstractDispatcherProcessor implements DispatchProcessor {

    private static final String TAG = "AbstractDispatcherProcessor";

    /**
     * Returns a status code; the dispatchers here use 200 for success and 404 for failure.
     */
    protected abstract int doProcess(PageDispathContext context);

    @Override
    public int process(PageDispathContext pageDispathContext) {
        // currentThreadTimeMillis counts this thread's CPU time, so the logged cost leaves out
        // time spent blocked or waiting.
        long now = SystemClock.currentThreadTimeMillis();
        PageRouterLogUtil.debug(TAG, "start process page+" + pageDispathContext.pageId);
        // Stays 404 when doProcess throws, so a failing subclass reads the same as a page that was
        // not found.
        int result = 404;
        try {
            result = doProcess(pageDispathContext);
        } catch (Throwable e) {
            PageRouterLogUtil.error(TAG, "start process page+" + pageDispathContext.pageId, e);
        }
        // Set before the report so the context holds the final code for anyone who reads it after
        // process returns.
        pageDispathContext.dispatchResult = result;
        endBehvirLog(pageDispathContext);
        PageRouterLogUtil.debug(TAG, "end process page=" + pageDispathContext.pageId + " time cost" + (SystemClock.currentThreadTimeMillis() -now));
        return result;
    }

    /**
     * Always sends the user id, page id and url, and adds bizConfigCode, topic and configItemName
     * only when they are non-empty.
     */
    protected void endBehvirLog(PageDispathContext pageDispathContext) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("uid", LoggerFactory.getLogContext().getUserId());
        args.put("pageId", pageDispathContext.pageId);
        args.put("pageUrl", pageDispathContext.url.toString());
        if (!StringUtils.isEmpty(pageDispathContext.logContext.bizConfigCode)) {
            args.put("bizConfigCode", pageDispathContext.logContext.bizConfigCode);
        }
        if (!StringUtils.isEmpty(pageDispathContext.logContext.topic)) {
            args.put("topic", pageDispathContext.logContext.topic);
        }
        if (!StringUtils.isEmpty(pageDispathContext.logContext.configItemName)) {
            args.put("configItemName", pageDispathContext.logContext.configItemName);
        }
        EventReport.behavorEvent("UC-APDR-FINISHROUTE-20160530-3", "finishSystemJump", args);
    }

}
