/*
 * Reacts to three broadcast actions on the presenter. A close action finishes the page. A refresh
 * code action reloads the card detail only when its card number and type match the current card. A
 * refresh detail action reloads whenever a card type is set. Any throwable raised while handling
 * is logged and swallowed, so onReceive never passes it on.
 */
package com.alipay.android.phone.wallet.buscode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class BusCodeBroadcastReceiver extends BroadcastReceiver {
    final BusCodePresenter presenter;

    BusCodeBroadcastReceiver(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "Receive broadcast from JS or offline bundle, action: " + action);
            if ("NEBULANOTIFY_closeNativeBusCodePage".equals(action)) {
                // The pending refresh flag is cleared before the activity is finished.
                this.presenter.refreshPending = false;
                this.presenter.activity.finish();
                LoggerFactory.getTraceLogger().info("BusCodePresenter", "Found close page broadcast and close this page.");
            } else if ("OFFLINEPAY_needRefreshOfflinecode".equals(action)) {
                Bundle extras = intent.getExtras();
                // The bundle must exist and hold both keys; a missing key, even with the other
                // present, falls to the empty param log below.
                if (!(extras == null || !extras.containsKey("cardNo") || !extras.containsKey("cardType"))) {
                    String targetCardNo = extras.getString("cardNo");
                    String targetCardType = extras.getString("cardType");
                    // An empty target matches any current card
                    if ((TextUtils.isEmpty(targetCardNo) || targetCardNo.equals(this.presenter.cardNo)) && (TextUtils.isEmpty(targetCardType) || targetCardType.equals(this.presenter.cardType))) {
                        // Pending load timeout and error retry tasks are removed first so neither
                        // runs after the reload started below. For example, an empty cardNo with a
                        // cardType equal to the current one reaches this point.
                        this.presenter.activity.removeFromHandler(this.presenter.loadTimeoutTask);
                        this.presenter.activity.removeFromHandler(this.presenter.errorRetryTask);
                        this.presenter.refreshPending = false;
                        // Reloads with the shared placeholder callback and flags false, true, the
                        // same call the detail refresh action makes.
                        this.presenter.loadCardDetail(BusCodePresenter.placeholderCallback, false, true);
                        LoggerFactory.getTraceLogger().info("BusCodePresenter", "Found need refresh code broadcast and reset its status.");
                        return;
                    }
                    LoggerFactory.getTraceLogger().error("BusCodePresenter", "Found need refresh code broadcast but its param is different, targetCardNo: " + targetCardNo + ", targetCardType: " + targetCardType + ", currentCardNo: " + this.presenter.cardNo + ", currentCardType: " + this.presenter.cardType);
                    return;
                }
                LoggerFactory.getTraceLogger().error("BusCodePresenter", "Found need refresh code broadcast but its param is empty.");
            } else if ("NEBULANOTIFY_refreshNativeCardDetail".equals(action) && !TextUtils.isEmpty(this.presenter.cardType)) {
                this.presenter.loadCardDetail(BusCodePresenter.placeholderCallback, false, true);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", t);
        }
    }
}
