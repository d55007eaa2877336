/*
 * Shows an action menu for a long-pressed row of the fragment's list. It uses the same header
 * offset as the tap listener, builds the entries with PPListFragment.buildPopMenuItems, and opens
 * the menu only when there is at least one entry.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

import java.util.ArrayList;

final class FragmentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PPListFragment fragment;

    FragmentItemLongClickListener(PPListFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int mHeaderCount = this.fragment.listView.getHeaderViewsCount();
        if (position >= mHeaderCount) {
            Object tag = this.fragment.adapter.getItem(position - mHeaderCount);
            if ((tag instanceof FollowAccountShowModel)) {
                FollowAccountShowModel model = (FollowAccountShowModel) tag;
                ArrayList menuItems = PPListFragment.buildPopMenuItems(this.fragment, model);
                // buildPopMenuItems must not return null here, since isEmpty is called on its
                // result. An empty list means no dialog is shown.
                if (!menuItems.isEmpty()) {
                    PPListFragment.showItemMenu(this.fragment, model, menuItems, position);
                }
            }
        }
        // Returns true in every case, even for headers or an empty menu, so the list treats the
        // long press as handled.
        return true;
    }
}
