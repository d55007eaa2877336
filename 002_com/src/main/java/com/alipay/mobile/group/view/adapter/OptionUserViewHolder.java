/*
 * Holds a user row's root, avatar and name views, found once when the row is inflated and kept in
 * its tag, along with the adapter that created it.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.view.widget.ComboAvatarView;

/**
 * OptionUserView viewholder,用户头像结点与用户昵称结点
 */
final class OptionUserViewHolder {
	final OptionUserListAdapter adapter;

	OptionUserViewHolder(OptionUserListAdapter adapter) {
		this.adapter = adapter;
	}

    // 列表项主体view
    protected View itemView;

    // 头像view
    protected ComboAvatarView avatarView;

    // 文本view
    protected APTextView nameView;
}
