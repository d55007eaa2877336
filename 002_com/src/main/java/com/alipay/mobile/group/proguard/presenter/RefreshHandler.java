/*
 * Turns refresh messages posted to the presenter's handler into community queries, run on the
 * handler's looper thread. Only message code 1000 is handled, and other codes are ignored. The
 * message bundle supplies the version, cache flag and biz key. The view supplies page size,
 * community id, encoded extra data and an optional sourceId taken from its arguments.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.GroupView;

final class RefreshHandler extends Handler {

    final CommunityPresenter presenter;

    RefreshHandler(CommunityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        final GroupView mvpView;
        switch (message.what) {
            case 1000:
                // Missing keys fall back to Bundle's defaults: 0, false and null.
                int version = message.getData().getInt("version_key");
                final boolean hasCache = message.getData().getBoolean("hasCache_key");
                final String bizKey = message.getData().getString("community_key");
                GroupView mvpView2 = (GroupView) this.presenter.view;
                String sourceId = null;
                if (mvpView2 != null) {
                    final Bundle argumentsBundle = ((GroupView) this.presenter.view).getArguments();
                    if (argumentsBundle != null)
                        sourceId = argumentsBundle.getString("sourceId");
                }
                mvpView = (GroupView) this.presenter.view;
                // The result goes to QueryCommunityCallback for this bizKey, and hasCache is also
                // passed as the query's cache flag. Without a view nothing is sent and only an
                // error is logged.
                if (mvpView != null) {
                    this.presenter.requestManager.queryCommunity(new ShareMenuItem(this.presenter.responsable, mvpView.getPageSize(), bizKey, mvpView.getCommunityId(), version, null, hasCache, mvpView.getEncodedJsonExtData()), hasCache, sourceId, new QueryCommunityCallback(this.presenter, bizKey));
                    return;
                }
                LogCatUtil.error("HomePresenter", "mvp is null");
                return;
            default:
                return;
        }
    }
}
