package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

public class SocialHomePage$NetworkStateObserver implements DataContentObserver {
    final SocialHomePage owner;
    private int mode;

    public SocialHomePage$NetworkStateObserver(final SocialHomePage page) {
        super();
        this.owner = page;
        this.mode = 0;
    }

    public void onChanged(final Uri uri, final boolean selfChange, final Object data) {
        owner.restoreContext();
        switch (mode) {
            case 0: {
                owner.mContext.runOnUiThread(new NetworkStateRefreshTask(this));
                break;
            }
            case 1: {
                owner.requestRefresh(101);
                break;
            }
            default: {
                break;
            }
        }

    }
}
