/*
 * Runnable that shows the remove-from-blacklist failure toast on the activity.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.personalbase.util.SocialSimpleToast;

final class RemoveFailToastRunnable implements Runnable {
    final BlackListActivity activity;

    RemoveFailToastRunnable(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Text comes from the activity's string resources.
        SocialSimpleToast.showToast(activity, this.activity.getString(ResString.remove_from_blacklist_fail), 0);
    }
}
