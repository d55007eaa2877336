/*
 * Click listener for a row's operation control; it sends its fixed position to
 * recordOp.ClickOperation on the MobileContactCursorAdapter and ignores the click while recordOp
 * is null.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

final class OperationClickListener implements View.OnClickListener {
    final int position;

    final MobileContactCursorAdapter adapter;

    OperationClickListener(MobileContactCursorAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.recordOp != null) {
            adapter.recordOp.ClickOperation(position);
        }
    }

}
