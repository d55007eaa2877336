package com.alipay.mobile.socialcommonsdk.api.view;

/**
 * Called on an avatar tap, before the widget removes that item when removal is enabled.
 */
public interface FriendsChooseWidget$OnIconSelectListener {

    /**
     * 当有头像被点击
     */
    public void onIconSelect(FriendsChooseWidget$FriendInfo friendInfo);
}
