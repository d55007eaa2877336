/*
 * Click listener bound to one row position; on click it reports that position to the
 * MobileContactCursorAdapter's recordOp through ClickItem, and does nothing while recordOp is
 * null.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final int position;

    final MobileContactCursorAdapter adapter;

    ItemClickListener(MobileContactCursorAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.recordOp != null) {
            adapter.recordOp.ClickItem(position);
        }
    }

}
