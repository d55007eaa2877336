/*
 * Writes one string to the system clipboard as plain text labelled label_zhi_token.
 * ClipboardHelper runs it directly on the main thread or posts it there. When no clipboard service
 * is returned, the error is logged and nothing is copied.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;

final class ClipboardCopyTask implements Runnable {
    final String content;

    ClipboardCopyTask(String str) {
        this.content = str;
    }

    @Override
    public final void run() {
        ClipboardManager clipboardManager = null;
        ClipboardManager clipboard = (ClipboardManager) ShareTokenUtil.getAppContext().getSystemService("clipboard");
        TraceLogger2.logDebug("ClipBoardHelper", "get clipboard on ui thread");
        if (clipboard != null) {
            clipboardManager = clipboard;
        }
        if (clipboardManager != null) {
            // The label matches the one clearClipboard uses, so both write clips under the same
            // name.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("label_zhi_token", this.content));
        } else {
            TraceLogger2.logError("ClipBoardHelper", "get clipboard null", null);
        }
    }
}
