/*
 * Carries the state of one page dispatch and can only be built by its two factories. The Uri
 * factory uses the whole URI as pageId and leaves params null. The config factory parses the
 * config's JSON params into a string Bundle and copies three config identifiers into a fresh
 * LogContext.
 */
package com.lorrezo.android.abintellegince.model;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * @Descripton:分发过程参数信息HolderClass。
 */
public class PageDispathContext {
    public String       pageId;

    public Bundle       params;

    public int          dispatchResult;

    public Uri          url;

    public LogContext   logContext;

    /**
     * Private, so every instance comes from one of the from methods.
     */
    private PageDispathContext() {
    }

    public static PageDispathContext from(Uri uri) {
        PageDispathContext context = new PageDispathContext();
        // pageId becomes the full URI text, and params stays null for the caller to fill.
        context.pageId = uri.toString();
        context.url = uri;
        context.logContext = new LogContext();
        return context;
    }

    public static PageDispathContext from(PageConfigDO pageConfig) {

        PageDispathContext context = new PageDispathContext();
        context.pageId = pageConfig.pageId;
        context.url = Uri.parse(pageConfig.url);

        //解析参数json 并转化成bundle
        context.params = new Bundle();
        Map<String, Object> jsonResult = JSON.parseObject(pageConfig.params);
        // A null parse result leaves the bundle empty rather than failing.
        if (jsonResult != null) {
            for (Map.Entry<String, Object> entry : jsonResult.entrySet()) {
                if (entry.getValue() != null) {
                    // Entries with null values are dropped. Other values are stored as their
                    // toString text, so {"n":3,"o":{"k":1}} gives n="3" and o as JSON text.
                    context.params.putString(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        context.logContext = new LogContext();
        context.logContext.bizConfigCode=pageConfig.bizConfigCode;
        context.logContext.topic=pageConfig.topic;
        context.logContext.configItemName=pageConfig.configItemName;
        return context;
    }

    @Override
    public String toString() {
        // params is dereferenced, so this throws for a Uri-built context whose bundle was never
        // set.
        return "PageDispathContext [ pageId=" + pageId + " uri=" + url + " params="
               + params.toString() + "]";
    }

}
