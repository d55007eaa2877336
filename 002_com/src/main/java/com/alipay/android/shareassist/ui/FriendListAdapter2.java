/*
 * Adapts the activity's shared friends list for the list view with paging, so each row shows one
 * entry's name and a tap returns that name. Count, items and rows are read straight from
 * activity.friends, hasMore and loadingView, so the adapter keeps no copy of its own. It must only
 * be touched on the UI thread after those fields change. When the base adapter asks for more rows,
 * onMore calls loadFriends, and that page is later appended and followed by notifyDataSetChanged.
 */
package com.alipay.android.shareassist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;
import com.alipay.mobile.share.R;

final class FriendListAdapter2 extends ScrollMoreListAdapter {
    final WeiboFrindListActivity activity;

    public FriendListAdapter2(WeiboFrindListActivity weiboFrindListActivity,
                              Context context, ListView listView) {
        super(context, listView);
        activity = weiboFrindListActivity;
    }

    public int getCount() {
        return activity.friends.size();
    }

    protected View getFailView() {
        return null;
    }

    public Object getItem(int position) {
        return activity.friends.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    protected View getItemView(int position, View convertView,
                               ViewGroup parent) {
        // Each entry of friends is an ItemClickListener that a request listener filled with a name
        // and an avatar URL.
        ItemClickListener listener = (ItemClickListener) activity.friends
            .get(position);
        View view = convertView;
        FriendViewHolder viewHolder;
        // A recycled row already carries its holder in the tag. New rows are inflated and tagged
        // once, so later binds skip the view lookups.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(
                R.layout.frind_item_view, null);
            viewHolder = new FriendViewHolder(activity, (byte) 0);
            viewHolder.avatarView = (ImageView) view
                .findViewById(R.id.avatar_iv);
            viewHolder.nameView = (TextView) view
                .findViewById(R.id.usename_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FriendViewHolder) convertView.getTag();
        }
        // Avatars are always hidden and only the name is shown.
        viewHolder.avatarView.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.usename_tv))
            .setText(listener.name);
        return view;
    }

    protected View getLoadingView() {
        return activity.loadingView;
    }

    protected boolean hasMore() {
        return activity.hasMore;
    }

    protected void itemClick(AdapterView parent, View view, int position,
                             long id) {
        // Positions at or past getCount, such as the loading footer row, are ignored.
        if (position < getCount()) {
            Intent intent = new Intent();
            // The chosen name goes back to the caller under "user_name" with RESULT_OK, and the
            // picker closes.
            intent.putExtra("user_name",
                ((ItemClickListener) activity.friends.get(position)).name);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    protected void onMore() {
        activity.loadFriends();
    }

    protected void onRetry() {

    }
}
