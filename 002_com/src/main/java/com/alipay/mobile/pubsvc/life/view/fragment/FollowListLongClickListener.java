/*
 * Forwards long presses on the follow list to FollowListView.onFollowItemLongClick.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;
import android.widget.AdapterView;

final class FollowListLongClickListener implements AdapterView.OnItemLongClickListener {
	final FollowListView listView;
	
	FollowListLongClickListener(FollowListView listView) {
		this.listView = listView;
	}

	@Override
    public final boolean onItemLongClick(AdapterView parent, View cantainer, int position, long id) {
        // The delegate's result is returned as is, so it decides whether the long press is
        // consumed.
        return FollowListView.onFollowItemLongClick(this.listView, position);
    }
}
