/*
 * Data observer that reloads the local blacklist on every change notification, ignoring the uri,
 * flag and data.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class BlackListObserver implements DataContentObserver {
   final BlackListActivity activity;

   BlackListObserver(BlackListActivity activity) {
      this.activity = activity;
   }

   public final void onChanged(Uri uri, boolean selfChange, Object data) {
      this.activity.loadLocalBlackList();
   }
}
