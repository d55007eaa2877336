/*
 * Background job behind the three-item message box sheet. The tapped position chooses a cutoff,
 * and messages older than it are cleared. The database file's new length becomes the shown size;
 * it is logged and stored in sizeMap, then the views are refreshed on the UI thread and the sheet
 * is closed.
 */
package com.alipay.android.phone.businesscommon.clean;

import java.util.concurrent.TimeUnit;
import android.content.Context;

final class ClearMessageBoxTask implements Runnable {
    final MessageBoxItemClickListener owner;
    /**
     * Sheet position: 0, 1 or 2; any other value does nothing.
     */
    final int type;

    ClearMessageBoxTask(MessageBoxItemClickListener messageBoxItemClickListener, int position) {
        this.owner = messageBoxItemClickListener;
        this.type = position;
    }

    public final void run() {
        long now = System.currentTimeMillis();
        // A value of -1 means no initial size is available, and then the remaining size is always
        // the file length.
        long limit = CleanUI.getMessageBoxInitSize(this.owner.ui);
        // 0: older than one month, 1: older than seven days, 2: all
        switch (this.type) {
        case 0: {
            this.owner.ui.msgboxInfoService.clearMessageBeforeTime(now - TimeUnit.DAYS.toMillis(30L));
            long length = CleanUI.getMessageBoxDbFile(this.owner.ui).length();
            long remaining;
            // A file no larger than the initial size counts as nothing left to clean. For example,
            // with a limit of 5 MB, a 4 MB file gives 0, while a 6 MB file gives 6 MB.
            if (limit != -1L && length <= limit) {
                remaining = 0L;
            } else {
                remaining = length;
            }
            CleanUI.logMessageBoxClean((Long) CleanUI.sizeMap.get("messageboxSize"), remaining);
            CleanUI.sizeMap.put("messageboxSize", remaining);
            this.owner.ui.runOnUiThread(new RefreshAfterMonthTask(this));
            this.owner.ui.actionSheet.dismiss();
            break;
        }
        case 1: {
            this.owner.ui.msgboxInfoService.clearMessageBeforeTime(now - TimeUnit.DAYS.toMillis(7L));
            long length = CleanUI.getMessageBoxDbFile(this.owner.ui).length();
            long remaining = 0L;
            // Same rule as the month case, written the other way round.
            if (limit == -1L || length > limit) {
                remaining = length;
            }
            CleanUI.logMessageBoxClean((Long) CleanUI.sizeMap.get("messageboxSize"), remaining);
            CleanUI.sizeMap.put("messageboxSize", remaining);
            this.owner.ui.runOnUiThread(new RefreshAfterWeekTask(this));
            this.owner.ui.actionSheet.dismiss();
            break;
        }
        case 2: {
            this.owner.ui.msgboxInfoService.clearMessageBeforeTime(now + TimeUnit.HOURS.toMillis(1L));
            long length = CleanUI.getMessageBoxDbFile(this.owner.ui).length();
            CleanUI.logMessageBoxClean((Long) CleanUI.sizeMap.get("messageboxSize"), 0L);
            // Clearing everything records the file's new length under "initSize".
            this.owner.ui.mMicroApplicationContext.getApplicationContext().getSharedPreferences("message_clean", Context.MODE_PRIVATE).edit().putLong("initSize", length).apply();
            CleanUI.sizeMap.put("messageboxSize", 0L);
            this.owner.ui.runOnUiThread(new RefreshAfterClearAllTask(this));
            this.owner.ui.actionSheet.dismiss();
            break;
        }
        default:
            break;
        }
    }
}
