/*
 * Friend suggestion row renderer that keeps all behavior of FriendItemView and only supplies the
 * friend-suggestion layout to inflate.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;

public final class FriendSuggestAdapter extends FriendItemView {
	public FriendSuggestAdapter(Activity context) {
		super(context);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutIds.item_friend_suggest;
	}
}
