/*
 * A deferred render step run by SensitiveSceneManager. It passes the activity, view, space and
 * pre-decoded images held by its ShowAdOnUiThreadRunnable to AdHelper.showAd.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdHelper;

class SensitiveShowAdRunnable implements Runnable {
    final ShowAdOnUiThreadRunnable parent;

    SensitiveShowAdRunnable(ShowAdOnUiThreadRunnable parent) {
        this.parent = parent;
    }

    public void run() {
        AdHelper.showAd(parent.activity, parent.view, parent.spaceInfo, parent.extInfo);
    }
}
