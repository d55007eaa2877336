/*
 * Opens a one-item context menu for the video preview. The menu's single entry uses the
 * delete-video string, and DeleteVideoItemSelectListener handles a selection.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialtimelinesdk.R;

import java.util.ArrayList;
import java.util.List;

final class DeleteVideoClickListener implements OnClickListener {
    final TPPublishmentFragment fragment;

    DeleteVideoClickListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    public final void onClick(View v) {
        List<MenuItem> items = new ArrayList<>();
        MenuItem item = new MenuItem();
        // The id is 0 because this is the only entry, and the selection listener does not look at
        // the index anyway.
        item.mItemId = 0;
        item.mItemText = this.fragment.getResources().getString(R.string.delete_video);
        items.add(item);
        // Passing null gives the dialog no title, and the fragment's activity serves as the
        // dialog's host.
        new SingleChoiceContextMenu(this.fragment.activity).showDialog(null, items, new DeleteVideoItemSelectListener(this));
    }
}
