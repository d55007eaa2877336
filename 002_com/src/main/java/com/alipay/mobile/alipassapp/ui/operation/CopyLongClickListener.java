/*
 * Adds long-press copying to a TextView. Each long press builds a fresh one-item list dialog,
 * wires it to a CopyItemClickListener that reads this listener's context and textView, and shows
 * it as cancelable both by back and by touching outside.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

final class CopyLongClickListener implements OnLongClickListener {
    final Context context;
    final TextView textView;

    CopyLongClickListener(Context context, TextView tv) {
        this.context = context;
        textView = tv;
    }

    /**
     * Returning true marks the long press as consumed, so Android does not dispatch a normal click
     * after it.
     */
    public final boolean onLongClick(View v) {
        final ArrayList<String> copyOptions = new ArrayList<String>();
        copyOptions.add("复制");
        final AUListDialog auListDialog = new AUListDialog(context, copyOptions);
        auListDialog.setOnItemClickListener(new CopyItemClickListener(this, auListDialog));
        auListDialog.setCancelable(true);
        auListDialog.setCanceledOnTouchOutside(true);
        auListDialog.show();

        return true;
    }
}
