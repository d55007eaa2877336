/*
 * Background job that clears all message box messages and records the database file's remaining
 * length. It resets the shown size to zero and hands the refresh to the UI thread.
 */
package com.alipay.android.phone.businesscommon.clean;

import java.util.concurrent.TimeUnit;
import android.content.Context;

final class ClearAllMessagesTask implements Runnable {
    final ClearAllMessageBoxItemListener owner;

    ClearAllMessagesTask(ClearAllMessageBoxItemListener clearAllMessageBoxItemListener) {
        this.owner = clearAllMessageBoxItemListener;
    }

    public final void run() {
        long now = System.currentTimeMillis();
        // A cutoff one hour past now also removes messages timestamped slightly in the future, so
        // every message up to that point is cleared.
        owner.ui.msgboxInfoService.clearMessageBeforeTime(now + TimeUnit.HOURS.toMillis(1L));
        long length = CleanUI.getMessageBoxDbFile(owner.ui).length();
        CleanUI.logMessageBoxClean((Long) CleanUI.sizeMap.get("messageboxSize"), 0L);
        owner.ui.mMicroApplicationContext.getApplicationContext().getSharedPreferences("message_clean", Context.MODE_PRIVATE).edit().putLong("initSize", length).apply();
        CleanUI.sizeMap.put("messageboxSize", 0L);
        owner.ui.runOnUiThread(new RefreshUiTask(this));
        owner.ui.actionSheet.dismiss();
    }
}
