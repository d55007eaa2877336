/*
 * Holds the icon, name and subtitle views for a SelectChatRoomAdapter row, along with a reference
 * to the adapter that created it.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public TextView subtitleView;
    final SelectChatRoomAdapter adapter;

    ViewHolder(SelectChatRoomAdapter selectChatRoomAdapter) {
        this.adapter = selectChatRoomAdapter;
    }
}
