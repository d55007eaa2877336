/*
 * On a long press of a text view, opens a cancellable list dialog with one "copy" item; picking it
 * is handled by CopyItemClickListener, which reads this listener's textView and factory.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

final class CopyLongClickListener implements OnLongClickListener {

    final OperationViewFactory factory;

    final TextView textView;

    CopyLongClickListener(OperationViewFactory operationViewFactory, TextView textView) {
        this.factory = operationViewFactory;
        this.textView = textView;
    }

    public final boolean onLongClick(View view) {
        ArrayList items = new ArrayList();
        items.add("复制");
        AUListDialog listDialog = new AUListDialog(this.factory.context, items);
        listDialog.setOnItemClickListener(new CopyItemClickListener(this, listDialog));
        listDialog.setCancelable(true);
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
