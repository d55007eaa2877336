/*
 * Caches the views of one general row in the new-friends list, covering icon, avatar, text lines,
 * timestamp, status and follow-up tips, plus the row layout and a tag view.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

final class NewFriendsViewHolder {
    APImageView iconView; // 通讯录icon
    
    APImageView avatarView; // 最近对话人头像

    APTextView nameView; // 最近对话人昵称

    APTextView descView; // 最近对话人描述
    
    APTextView timeView; // 最近对话时间戳

    APTextView phoneView; // 成员的手机号

    APTextView statusView; // 标注状态

    APTextView actionView; // 后续操作tips
    
    APRelativeLayout itemLayout;

    APTextView tagView;
    
    final NewFriendsAdapter adapter;

    private NewFriendsViewHolder(NewFriendsAdapter adapter) {

        this.adapter = adapter;
    }

    /**
     * Package-visible entry point; it delegates to the private constructor, which stores the
     * adapter.
     */
    NewFriendsViewHolder(NewFriendsAdapter adapter, byte marker) {

        this(adapter);
    }
}
