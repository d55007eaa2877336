/*
 * Exposes link-card saving and querying as a service and runs both on BackgroundExecutor so
 * callers are not blocked. Queries read their parameters from a Bundle and pass them to
 * QueryLinkRunnable. That runnable calls the shared Link2CardManager, which onCreate sets.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class Link2CardServiceImpl extends Link2CardService {
    /**
     * Task id for query jobs; queryLinkInfo uses the same literal directly, so the two must stay
     * equal.
     */
    public static final String TASK_KEY_QUERY_LINK = "queryLink";
    Link2CardManager manager;

    @Override
    protected void onCreate(Bundle bundle) {
        this.manager = Link2CardManager.getInstance();
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        // After destroy, queryLinkInfo returns early without calling back.
        this.manager = null;
    }

    @Override
    public void saveLinkInfo(Link2CardInfo pageLink2CardInfo) {
        BackgroundExecutor.execute(new Link2CardSaveTask(this, pageLink2CardInfo));
    }

    @Override
    public void queryLinkInfo(Bundle linkInfoBundle, final Link2CardService.Link2CardQueryCallBack callback) {
        // No manager, no bundle or an empty link ends the request without ever invoking callback.
        if (this.manager == null || linkInfoBundle == null) {
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "null == mLink2CardManager || null == bundle");
            return;
        }
        final String link = linkInfoBundle.getString("queryLink");
        final String linkSource = linkInfoBundle.getString("linkSource");
        final String queryType = linkInfoBundle.getString("queryType");
        final Link2CardInfo info = (Link2CardInfo) linkInfoBundle.getSerializable("nativeCardInfo");
        if (TextUtils.isEmpty(link)) {
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "TextUtils.isEmpty(link)");
            return;
        }
        // Cancels queued or running queries, interrupting a running one, before submitting this
        // one; an older query may then never report.
        BackgroundExecutor.cancelAll("queryLink", true);
        BackgroundExecutor.execute(new QueryLinkRunnable(this, info, link, linkSource, queryType, callback), "queryLink", null);
    }
}
