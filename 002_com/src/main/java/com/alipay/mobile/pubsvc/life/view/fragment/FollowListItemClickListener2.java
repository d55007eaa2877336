/*
 * Forwards each tap on the follow list, after a debug log, to FollowListView.onFollowItemClick. It
 * passes the raw ListView position, which counts any header views.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.common.utils.LogCatUtil;

final class FollowListItemClickListener2 implements AdapterView.OnItemClickListener {
	final FollowListView listView;
	
	FollowListItemClickListener2(FollowListView listView) {
		this.listView = listView;
	}

	@Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
	    LogCatUtil.debug("FollowListView", "FollowList onItemClick position: " + position);
	    FollowListView.onFollowItemClick(this.listView, position);
    }
}
