/*
 * Broadcast receiver for tab switches. Leaving page "20000002" marks the feed leave time;
 * switching to it refreshes the list and more-cards view if the last refresh is over three minutes
 * old. Then the new tab id replaces pageCode and a "tabchange_" log change is posted.
 */
package com.alipay.mobile.homefeeds.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.personalbase.log.SocialLogger;

public final class TabChangedReceiver extends BroadcastReceiver {
    final HomeBehaviorLogger behaviorLogger;

    public TabChangedReceiver(HomeBehaviorLogger homeBehaviorLogger) {
        this.behaviorLogger = homeBehaviorLogger;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String stringExtra = intent.getStringExtra("extra");
            SocialLogger.error("hf", "首页列表 切换tab tabId " + stringExtra + "oldTabId = " + this.behaviorLogger.pageCode);
            // Compares against the old pageCode, so this must run before pageCode is overwritten
            // below.
            if (!TextUtils.equals(stringExtra, "20000002") && TextUtils.equals(this.behaviorLogger.pageCode, "20000002")) {
                if (this.behaviorLogger.feedPresenter != null) {
                    this.behaviorLogger.feedPresenter.markLeaveTime();
                }
            } else if (TextUtils.equals(stringExtra, "20000002") && this.behaviorLogger.feedPresenter != null) {
                HomeCardListController presenter = this.behaviorLogger.feedPresenter;
                // 180000 ms is three minutes; Math.abs also treats a clock set back by over three
                // minutes as expired, so a refresh 200000 ms ago triggers the reload.
                boolean expired = Math.abs(System.currentTimeMillis() - presenter.adapter.lastRefreshTime) > 180000;
                if (expired) {
                    presenter.adapter.notifyDataSetChanged();
                    presenter.listViewHelper.moreCardsView.refreshMoreCards();
                }
            }
            // Stored even when the extra is null, which then matches no tab id.
            this.behaviorLogger.pageCode = stringExtra;
            this.behaviorLogger.dataSetService.notifyChange("log", "change", "", "", 0, "tabchange_" + stringExtra);
            return;
        }
        // With a null intent pageCode stays unchanged and no log change is posted.
        SocialLogger.error("hf", "首页列表 切换tab intent 不应为 null ");
    }
}
