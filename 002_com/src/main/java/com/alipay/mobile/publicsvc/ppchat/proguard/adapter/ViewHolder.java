/*
 * Holds the child views of one system-message row, so SysMsgAdapter.getView can rebind a recycled
 * row without repeating findViewById.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class ViewHolder {
    View mainItemView;
    /**
     * 头像控件
     */
    APImageView avatarView;
    /**
     * 点赞图标
     */
    APImageView likeIconView;
    /**
     * 用户昵称
     */
    APTextView userNameView;
    /**
     * 消息内容
     */
    APTextView remindContentView;
    /**
     * 消息时间
     */
    APTextView timeView;
    APImageView rightImageView;//图片view
    APTextView rightTextView;//右侧文字view
    /**
     * Parent of rightImageView, shown only for image and video messages.
     */
    View rightImageContainer;
    /**
     * Play badge over the preview, visible only for video messages.
     */
    APImageView videoIconView;
    final SysMsgAdapter adapter;

    ViewHolder(SysMsgAdapter sysMsgAdapter) {
        this.adapter = sysMsgAdapter;
    }
}
