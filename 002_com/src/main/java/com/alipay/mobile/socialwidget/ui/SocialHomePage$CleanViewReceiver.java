/*
 * Responds to the package-scoped background-delay broadcast while the page is not resumed. When a
 * helper switch allows it, the receiver empties the recent-session list and shows the loading
 * view. It also sets refreshPending, so the page rebinds the list in restoreCleanedList on the
 * next resume or return.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialwidget.util.WidgetHelperUtil;

public class SocialHomePage$CleanViewReceiver extends BroadcastReceiver {
    final SocialHomePage owner;

    public SocialHomePage$CleanViewReceiver(final SocialHomePage page) {
        super();
        this.owner = page;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Only an int extra "level" equal to 3 acts here. A missing extra reads as 0 and is
        // ignored, and so is any broadcast that arrives while the page is resumed.
        if ((intent != null) && ((intent.getIntExtra("level", 0)) == 3) && (!owner.resumed)) {
            if (WidgetHelperUtil.shouldCleanOnBack()) {
                SocialLogger.info(owner.logTag, "压后台触发朋友页清理" + (owner.recentListView != null));
                if (owner.recentListView != null) {
                    owner.refreshPending = true;
                    SocialRecentListView listview = owner.recentListView;
                    if (listview.sessionAdapter != null) {
                        listview.sessionAdapter.swapCursor(null);
                    }
                    if (owner.loadingView != null) {
                        owner.loadingView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
