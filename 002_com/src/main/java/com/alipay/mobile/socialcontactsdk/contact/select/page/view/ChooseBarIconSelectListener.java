/*
 * Forwards a tap on a friend icon in the choose widget to the holder's event listener as a friend
 * selection; when no listener is set, the tap is dropped.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.OnIconSelectListener;

final class ChooseBarIconSelectListener implements OnIconSelectListener {
    final ChooseBarViewHolder holder;

    ChooseBarIconSelectListener(ChooseBarViewHolder holder) {
        this.holder = holder;
    }

    public final void onIconSelect(FriendInfo friendInfo) {
        if (this.holder.eventListener != null) {
            this.holder.eventListener.onFriendSelected(friendInfo);
        }
    }
}
