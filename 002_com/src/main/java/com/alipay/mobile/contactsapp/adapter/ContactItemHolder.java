/*
 * Holds the avatar, name, arrow and divider views of one contact item; ViewHolderPool creates four
 * of these up front.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class ContactItemHolder {

    APImageView avatarView; // 头像
    APTextView nameView; // 名字 
    APImageView arrowView; // 箭头
    View dividerView; // 分割线
}
