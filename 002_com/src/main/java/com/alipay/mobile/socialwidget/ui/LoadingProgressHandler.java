/*
 * Drives the percentage text of the home page's loading dialog with simulated progress, and holds
 * the page only weakly so a dropped page is not kept alive. Each message's what field is a
 * percent: handleMessage caps it at 100, never lets it fall below the last shown value, writes it
 * into the dialog, then posts the next value one second later. Once maxProgress messages have been
 * handled below 100, it jumps straight to 100. The first 100 waits another 500 ms, and the next
 * one dismisses the dialog and calls checkContactPermission. Leaving the friend tab dismisses the
 * dialog and ends the chain.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.util.WidgetHelperUtil;

import java.lang.ref.WeakReference;

final class LoadingProgressHandler extends Handler {
    int count = 0;
    boolean finishing;
    int lastProgress;
    int maxProgress;
    private WeakReference pageRef;
    int step;

    public LoadingProgressHandler(SocialHomePage socialHomePage) {
        this.pageRef = new WeakReference(socialHomePage);
        this.maxProgress = 20;
        if (this.maxProgress == 0) {
            this.maxProgress = 2;
        }
        // With maxProgress 20, step is 100 / 20 = 5; the | 0 leaves the int unchanged.
        this.step = (100 / this.maxProgress) | 0;
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.pageRef != null) {
            SocialHomePage socialHomePage = (SocialHomePage) this.pageRef.get();
            if (socialHomePage != null) {
                if (!WidgetHelperUtil.isCurrentFriendTab()) {
                    socialHomePage.dismissLoadingDialog();
                    SocialLogger.info(socialHomePage.logTag, "不在朋友tab转菊花取消");
                    return;
                }
                int min = Math.min(message.what, 100);
                if (min < this.lastProgress) {
                    min = this.lastProgress;
                }
                socialHomePage.loadingDialog.setMessage(socialHomePage.mContext.getString(R.string.loading_data_hint) + min + "%");
                SocialLogger.info(socialHomePage.logTag, "转菊花进度:" + min);
                this.lastProgress = min;
                // next simulated progress: the following step boundary plus a random offset
                int random = ((int) (Math.random() * ((double) this.step))) + (this.step * ((min / this.step) + 1));
                // For example, with min 12 and step 5 the posted value is 5 * (12 / 5 + 1) = 15
                // plus 0 to 4, so it lands between 15 and 19.
                if (min < 100) {
                    if (this.count >= this.maxProgress) {
                        sendEmptyMessage(100);
                    } else {
                        sendEmptyMessageDelayed(random, 1000);
                    }
                } else if (!this.finishing) {
                    this.finishing = true;
                    sendEmptyMessageDelayed(100, 500);
                } else {
                    socialHomePage.dismissLoadingDialog();
                    socialHomePage.checkContactPermission();
                }
                this.count++;
            }
        }
    }
}
