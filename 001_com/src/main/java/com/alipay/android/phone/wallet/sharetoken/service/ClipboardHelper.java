/*
 * Static helpers that read, write and blank the system clipboard for the share-token flow. Reads
 * return an empty string instead of failing. Writes go through ClipboardCopyTask so the clipboard
 * is set on the main thread. Clearing overwrites the clip with an empty string under the same
 * label.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class ClipboardHelper {
    public static String getClipboardText() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) ShareTokenUtil.getAppContext().getSystemService("clipboard");
            if (clipboardManager == null) {
                return "";
            }
            // Returns "" when there is no clip or its description lacks the text/plain MIME type;
            // only the first item is read.
            if (!clipboardManager.hasPrimaryClip() || !clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                return "";
            }
            CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(AlipayApplication.getInstance().getApplicationContext());
            if (text != null) {
                return text.toString();
            }
        } catch (Exception e) {
            LogCatLog.e("ClipBoardHelper", "exception", e);
        }
        return "";
    }

    public static boolean copyToClipboard(String content) {
        TraceLogger2.logDebug("ClipBoardHelper", "context:" + ShareTokenUtil.getAppContext());
        try {
            ClipboardCopyTask task = new ClipboardCopyTask(content);
            // On the main thread the copy runs at once; elsewhere it is posted, so true means
            // scheduled, not yet written.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
            }
            return true;
        } catch (Exception e) {
            TraceLogger2.logError("ClipBoardHelper", "exception", e);
            return false;
        }
    }

    public static void clearClipboard() {
        try {
            ClipboardManager clipboard = (ClipboardManager) ShareTokenUtil.getAppContext().getSystemService("clipboard");
            // A null manager throws here and is caught, leaving the clipboard untouched.
            clipboard.setPrimaryClip(ClipData.newPlainText("label_zhi_token", ""));
        } catch (Exception e) {
            TraceLogger2.logError("ClipBoardHelper", "exception", e);
        }
    }
}
