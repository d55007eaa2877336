/*
 * Reads, writes and blanks the system clipboard through the application context, logging failures
 * instead of throwing them. A read returns the text of the first item, a write goes to the main
 * thread through ClipboardSetTask, and clearing replaces the clip with an empty plain-text one
 * under the same label.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 剪贴板读写
 */
public final class ClipBoardHelper {

    private static final String TAG = "ClipBoardHelper";

    /** Description: 读取剪贴板消息
     * @return String 
     */
    public static String getClipboardText() {
        // Stays "" when there is no clipboard manager, no primary clip, neither an HTML nor a
        // plain-text MIME type, or an exception, so callers never receive null.
        String clipBoardText = "";
        try {
            Context context = ShareTokenUtil.getAppContext();

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard == null) {
                return clipBoardText;
            }

            if (!clipboard.hasPrimaryClip()) {
                return clipBoardText;
            }

            if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {

                // HTML clips are checked first and only the first item is read; if that item has
                // no text, the resulting exception is logged and "" is returned.
                clipBoardText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

            }

            else if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                ClipData cd = clipboard.getPrimaryClip();
                ClipData.Item item = cd.getItemAt(0);
                // coerceToText also turns a URI or Intent item into text; a null result leaves the
                // return value empty.
                CharSequence cs = item.coerceToText(LauncherApplicationAgent.getInstance().getApplicationContext());
                if (cs != null) {
                    clipBoardText = cs.toString();
                }
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "exception", e);

        }
        return clipBoardText;
    }

    /**
     * Description: 写剪贴板
     *
     * @param text text
     * @return boolean
     */

    public static boolean setClipboardText(String text) {
        boolean ret = true;
        Context context = ShareTokenUtil.getAppContext();
        ShareTokenLog.debug(TAG, "context:" + context);

        try {
            ClipboardSetTask task = new ClipboardSetTask(text);

            // Writes run inline on the main thread and are otherwise posted to it, so a true
            // return only means the task ran or was queued without throwing; a posted write that
            // fails later is not reported here.
            boolean isUIThread = (Looper.getMainLooper() == Looper.myLooper());
            if (isUIThread) {
                task.run();
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(task);
            }
        } catch (Exception e) {
            ShareTokenLog.error(TAG, "exception", e);
            ret = false;
        }

        return ret;
    }

    public static void clearClipboard() {
        try {
            Context context = ShareTokenUtil.getAppContext();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("label_zhi_token", "");
            clipboard.setPrimaryClip(cd);
        } catch (Exception e) {
            ShareTokenLog.error(TAG, "exception", e);
        }
    }
}
