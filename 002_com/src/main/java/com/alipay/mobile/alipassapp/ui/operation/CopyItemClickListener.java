/*
 * Handles the single "复制" entry of the copy dialog built by CopyLongClickListener. It reads text
 * from the owner's TextView and puts it on the system clipboard, using the API that matches the
 * SDK level. It then shows a success toast and always closes the dialog.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.widget.SimpleToast;

final class CopyItemClickListener implements OnItemClickListener {
    final CopyLongClickListener owner;
    final AUListDialog dialog;


    CopyItemClickListener(CopyLongClickListener copyLongClickListener, AUListDialog auListDialog){
        owner = copyLongClickListener;
        dialog = auListDialog;
    }

    /**
     * The position is not checked, since the dialog offers only one option.
     */
    @Override
    public final void onItemClick(int position) {
        // If the view has no text, nothing is copied and no toast is shown, but the dialog is
        // still dismissed below.
        if (owner.textView.getText() != null) {
            String originText = "";
            View view = owner.textView;
            if(view != null) {
                Object tagObject = view.getTag(R.id.id_original_text);
                if(tagObject instanceof String) {
                    originText = (String)tagObject;
                }
            }

            // The displayed text is the fallback when the tag is missing, is not a String, or is
            // empty. For example, a view showing "1234 5678" with tag "12345678" copies
            // "12345678", and with no tag it copies "1234 5678".
            if(TextUtils.isEmpty(originText)) {
                originText = owner.textView.getText().toString();
            }

            try {
                // Below Honeycomb only the older android.text.ClipboardManager is available. Newer
                // levels use ClipData instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboardManager = (ClipboardManager) owner.context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(originText);
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) owner.context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                    // The copied text serves as both the clip label and its content.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(originText, originText));
                }
            } catch (Exception e) {
                // A clipboard failure is only logged at debug level. Execution still reaches the
                // toast below.
                LoggerFactory.getTraceLogger().debug("bindLongClickCopy:exception", e.getMessage());
            }

            // The toast appears whenever text was present, whatever the outcome of the clipboard
            // call.
            SimpleToast.makeToast(owner.context, 0, "复制成功", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
