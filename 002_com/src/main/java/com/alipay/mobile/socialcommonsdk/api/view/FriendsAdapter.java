package com.alipay.mobile.socialcommonsdk.api.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alipay.mobile.socialcommonsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatars of the chosen friends in FriendsChooseWidget's strip. The last one is covered while a
 * delete is pending, and an avatar whose icon flag is set shows the tag icon.
 */
final class FriendsAdapter extends BaseAdapter {
    final FriendsChooseWidget widget;

    List<FriendsChooseWidget.FriendInfo> friendList = new ArrayList<FriendsChooseWidget.FriendInfo>();

    FriendsAdapter(FriendsChooseWidget widget) {
        this.widget = widget;
    }

    @Override
    public final int getCount() {
        return friendList.size();
    }

    @Override
    public final Object getItem(int position) {
        return friendList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(widget.context).inflate(R.layout.icon_layout, parent, false);
        }
        FriendsChooseWidget.FriendInfo friendInfo = friendList.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        widget.imageService.loadImage(friendInfo.getIconUrl(), icon,
                widget.getResources().getDrawable(R.drawable.contact_account_icon));
        convertView.findViewById(R.id.iv_icon_tag).setVisibility(friendInfo.getIconFlag() ? View.VISIBLE : View.GONE);
        boolean marked = widget.pendingRefresh && position == friendList.size() - 1;
        convertView.findViewById(R.id.iv_icon_cover).setVisibility(marked ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
