package com.alipay.mobile.socialcommonsdk.api.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a chosen friend's avatar goes to the widget, which calls back and may remove the item.
 */
final class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final FriendsChooseWidget widget;

    FriendItemClickListener(FriendsChooseWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendsChooseWidget.handleItemClick(this.widget, position);
    }
}
