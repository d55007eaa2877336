/*
 * Backs the friend list of WeiboFrindListActivity with the activity's own friends list, so items,
 * count and paging state are read live from the activity. Rows show only the user's name, with the
 * avatar hidden. Reaching the end asks the activity to load more, and its footerView serves as the
 * loading row. Picking a friend returns the name to the caller and closes the activity.
 */
package com.alipay.android.shareassist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.shareassist.ui.widget.ScrollMoreListAdapter;
import com.alipay.mobile.share.R;

final class WeiboFrindListAdapter extends ScrollMoreListAdapter {
	final WeiboFrindListActivity activity;

	public WeiboFrindListAdapter(WeiboFrindListActivity activity, Context context, ListView listView) {
		super(context, listView);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.friends.size();
	}

	@Override
	protected View getFailView() {
		return null;
	}

	@Override
	public Object getItem(int position) {
		return activity.friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected View getItemView(int position, View view, ViewGroup parent) {
		final WeiboFrindListUser user = (WeiboFrindListUser) activity.friends.get(position);
		WeiboFrindItemHolder holder;
		// Rows are inflated once and reused through the holder kept in the view tag, so a recycled
		// view skips the holder's findViewById lookups.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.frind_item_view, null);
			holder = new WeiboFrindItemHolder(activity);
			holder.avatarView = (ImageView) view.findViewById(R.id.avatar_iv);
			holder.nameView = (TextView) view.findViewById(R.id.usename_tv);
			view.setTag(holder);
		} else {
			holder = (WeiboFrindItemHolder) view.getTag();
		}
		holder.avatarView.setVisibility(View.GONE);

		TextView nameView = (TextView) view.findViewById(R.id.usename_tv);
		nameView.setText(user.name);
		return view;
	}

	@Override
	protected View getLoadingView() {
		return activity.footerView;
	}

	@Override
	protected boolean hasMore() {
		return activity.hasMore;
	}

	@Override
	protected void itemClick(AdapterView parent, View view, int position, long id) {
		// Positions at or past the friend count carry no user and are ignored.
		if (position >= getCount())
			return;

		final Intent intent = new Intent();
		final WeiboFrindListUser user = (WeiboFrindListUser) activity.friends.get(position);
		intent.putExtra("user_name", user.name);
		// -1 is Activity.RESULT_OK, and the chosen name travels as the user_name extra.
		activity.setResult(-1, intent);
		activity.finish();
	}

	@Override
	protected void onMore() {
		activity.loadMore();
	}

	@Override
	protected void onRetry() {

	}
}
