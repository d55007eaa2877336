/*
 * Plain field holder for the avatar, name, tag and real-name views of one contact row, with no
 * behaviour of its own.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 通讯录行的元素
 */
final class ContactRowHolder {
    protected APImageView avatarView; // 头像
    protected APTextView  titleView; // 联系人名字
    protected APTextView tagView; //Tag
    protected APTextView subtitleView; // 真实姓名
}
