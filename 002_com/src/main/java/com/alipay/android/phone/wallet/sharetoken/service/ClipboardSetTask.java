/*
 * Writes its text to the clipboard as a plain-text clip labelled "label_zhi_token" when run;
 * ClipBoardHelper runs it inline on the main thread or posts it there.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;

/**
 * ClipboardTask, put clipboard manager operation to UI thread
 */
final class ClipboardSetTask implements Runnable {
    final String text;

    ClipboardSetTask(String text) {
        this.text = text;
    }

    @Override
    public final void run() {
        Context context = ShareTokenUtil.getAppContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ShareTokenLog.debug("ClipBoardHelper", "get clipboard on ui thread");
        // A missing clipboard manager is only logged, so the write is skipped and the caller,
        // which may already have returned true, is not told.
        if (clipboard != null) {
            ClipData cd = ClipData.newPlainText("label_zhi_token", text);
            clipboard.setPrimaryClip(cd);
        } else {
            ShareTokenLog.error("ClipBoardHelper", "get clipboard null", null);
        }
    }
}
