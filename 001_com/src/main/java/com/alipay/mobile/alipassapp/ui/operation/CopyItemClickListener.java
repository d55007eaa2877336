/*
 * Handles the single "copy" item of the dialog opened by CopyLongClickListener: it copies the
 * long-pressed text view's text to the system clipboard, shows a success toast and closes the
 * dialog. The copied text is the String stored in the view's tag under R.id.id_original_text when
 * that is non-empty, otherwise the displayed text.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.ClipData;
import android.os.Build.VERSION;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class CopyItemClickListener implements OnItemClickListener {

    final CopyLongClickListener longClickListener;

    final AUListDialog dialog;

    CopyItemClickListener(CopyLongClickListener copyLongClickListener, AUListDialog listDialog) {
        this.longClickListener = copyLongClickListener;
        this.dialog = listDialog;
    }

    public final void onItemClick(int position) {
        // When the view's text is null nothing is copied and no toast is shown, but the dialog is
        // still dismissed below.
        if (this.longClickListener.textView.getText() != null) {
            // Prefer the original text kept in the view's tag over the displayed text
            View textView = this.longClickListener.textView;
            Object tag;
            String text;
            if (textView != null && (tag = textView.getTag(R.id.id_original_text)) instanceof String) {
                text = (String) tag;
            } else {
                text = "";
            }
            if (TextUtils.isEmpty(text)) {
                text = this.longClickListener.textView.getText().toString();
            }
            try {
                // API levels below 11 only offer the older android.text.ClipboardManager with
                // setText; newer ones get setPrimaryClip with a plain-text ClipData whose label is
                // the text itself.
                if (VERSION.SDK_INT < 11) {
                    ((ClipboardManager) this.longClickListener.factory.context.getSystemService("clipboard")).setText(text);
                } else {
                    ((android.content.ClipboardManager) this.longClickListener.factory.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(text, text));
                }
            } catch (Exception e) {
                // A clipboard failure is only logged; the success toast below is still shown.
                this.longClickListener.factory.logger.warn("copy to clipboard exception:" + e);
            }
            SimpleToast.makeToast(this.longClickListener.factory.context, 0, "复制成功", 1).show();
        }
        this.dialog.dismiss();
    }
}
