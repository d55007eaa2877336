/*
 * Opens an entry when a row of the fragment's list is tapped. It ignores taps within a second of
 * the last accepted one, tracked in the fragment's lastClickTime, skips header rows, and turns the
 * list position into an adapter index by subtracting the header count. Only FollowAccountShowModel
 * items are passed to PPListFragment.openItem, which gets the unadjusted position.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.common.utils.LogCatUtil;

final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    final PPListFragment fragment;

    FragmentItemClickListener(PPListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long curTime = System.currentTimeMillis();
        // ignore clicks that follow the previous one within a second
        if (curTime - this.fragment.lastClickTime < 1000) {
            return;
        }
        // Set before the header check, so a tap on a header also starts a new one-second window.
        // Taps at 5000 ms and 5800 ms differ by 800, so the second is dropped.
        this.fragment.lastClickTime = curTime;
        int mHeaderCount = this.fragment.listView.getHeaderViewsCount();
        if (position < mHeaderCount) {
            LogCatUtil.debug("PPListFragment", position + " < headerCount, return!");
            return;
        }
        // With two headers, list position 3 maps to adapter item 1.
        Object tag = this.fragment.adapter.getItem(position - mHeaderCount);
        // Items of any other type are ignored.
        if ((tag instanceof FollowAccountShowModel)) {
            PPListFragment.openItem(this.fragment, (FollowAccountShowModel) tag, position);
            return;
        }
    }
}
