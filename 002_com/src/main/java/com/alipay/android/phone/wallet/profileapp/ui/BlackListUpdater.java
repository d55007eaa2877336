/*
 * Runnable that shows a given blacklist on the generated activity unless it is already finishing.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import java.util.List;

final class BlackListUpdater implements Runnable {
   final BlackListActivity_ activity;
   final List list;

   BlackListUpdater(BlackListActivity_ activity, List list) {
      this.activity = activity;
      this.list = list;
   }

   public final void run() {
      // Skipping a finishing activity stops a late result from touching a closing screen.
      if(!this.activity.isFinishing()) {
         BlackListActivity_.callSuperShowBlackList(this.activity, this.list);
      }

   }
}
