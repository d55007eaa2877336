/*
 * Caches the display and button views of one friend-request row in the new-friends list, including
 * accept and reject buttons inside an action container. It holds no logic; NewFriendsAdapter fills
 * it, and the package-visible constructor delegates to the private one that stores that adapter.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class NewFriendsRequestHolder {

    final NewFriendsAdapter adapter;

    /**
     * 手机通讯录头标
     */
    APImageView iconView;

    /**
     * 头像
     */
    APImageView avatarView;

    /**
     * 名称
     */
    APTextView nameView;

    /**
     * 附加说明
     */
    APTextView descView;

    /**
     * 附加电话
     */
    APTextView phoneView;

    /**
     * 状态显示
     */
    APTextView tipsView;

    /**
     * 操作按钮container
     */
    View actionView;

    /**
     * 同意按钮
     */
    View acceptView;

    /**
     * 拒绝按钮
     */
    View rejectView;

    private NewFriendsRequestHolder(NewFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    NewFriendsRequestHolder(NewFriendsAdapter adapter, byte marker) {
        this(adapter);
    }
}
