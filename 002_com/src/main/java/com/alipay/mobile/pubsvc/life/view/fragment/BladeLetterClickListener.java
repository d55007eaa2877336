/*
 * Scrolls the follow list to the section for a letter tapped on the side letter bar, using the
 * adapter and ListView held by FollowListView.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import com.alipay.mobile.antui.basic.AUBladeView;
import com.alipay.mobile.common.utils.LogCatUtil;

final class BladeLetterClickListener implements AUBladeView.OnItemClickListener {
	final FollowListView listView;
	
	BladeLetterClickListener(FollowListView listView) {
		this.listView = listView;
	}

	@Override
    public final void onClickUp() {
        LogCatUtil.debug("PP_FollowListView", "AUBladeView OnItemClickListener : onClickUp");
    }

	@Override
    public final void onItemClick(String letter) {
        // Header views are passed in so the returned position lines up with ListView positions. A
        // result of -1 means there is no section for that letter, and the list stays where it is.
        int position = this.listView.adapter.getSectionPosition(letter, this.listView.listView.getHeaderViewsCount());
        if (position != -1) {
            this.listView.listView.setSelection(position);
        }
    }
}
