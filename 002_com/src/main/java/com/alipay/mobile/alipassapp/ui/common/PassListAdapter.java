/*
 * A list adapter over a caller-owned list that drives load-more footers. The owner sets
 * hasMoreData and implements ListMoreListener. onMore shows the footer, swaps in a loading footer
 * if the last round did not finish, and asks the listener for more. getMoreFinish records the
 * outcome and drops the footer once hasMoreData is false.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;

import java.util.ArrayList;

/**
 * 滚动加载更多的ListView Adapter
 *
 */
public class PassListAdapter extends ScrollMoreListAdapter {
	protected LayoutInflater inflater;
        /**
         * The adapter holds the caller's list reference, so changes to that list change what the
         * adapter reports.
         */
        protected ArrayList items;
	private ListMoreListener listener;
	/**
	 * Update this before calling getMoreFinish, which removes the footer while it is false.
	 */
	public boolean hasMoreData = false;
	private boolean showLoadingFooter = false;
	public PassListAdapter(Context context, ListView listView, ArrayList<?> items, ListMoreListener listener) {
		super(context, listView);
		this.items = items;
		this.listener = listener;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	protected void onMore() {
		if(listener != null) {
			if(mFootView != null) {
				mFootView.setVisibility(View.VISIBLE);
			}
			// When this flag is set, the footer is replaced by a fresh loading view.
			if(showLoadingFooter) {
				//如果刷新完毕显示的FootView是需要进行加载动画的，那么需要重新赋值mFootView，这样在该加载完毕的时候会自动remove掉。
				removeFooterView();
				mFootView = getLoadingView();
				addFooterView();
			}

			listener.onListMore();
		}
	}

	@Override
	protected void onRetry() {

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are not stable across list changes.
		return position;
	}


	@Override
	protected boolean hasMore() {
		return hasMoreData;
	}

	@Override
	protected void itemClick(AdapterView arg0, View arg1, int position, long id) {

	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {

		return null;
	}

	@Override
	protected View getLoadingView() {
		View footerView = LayoutInflater.from(mContext).inflate(com.alipay.mobile.ui.R.layout.refresh_loading, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.height = PassUtils.getIconSizePx();
		footerView.setLayoutParams(params);
		return footerView;
	}

	@Override
	protected View getFailView() {
		APTextView footerView = new APTextView(mContext);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.height = PassUtils.getIconSizePx();
		footerView.setLayoutParams(params);
		footerView.setGravity(Gravity.CENTER);
		footerView.setText(mContext.getString(R.string.alipass_load_more));
		return footerView;
	}

	@Override
	public void getMoreFinish(boolean isFinish) {
	    //是否需要进行菊花加载的FootView
	    showLoadingFooter = !isFinish;
		// For example, getMoreFinish(false) makes the next onMore show the loading footer.
		super.getMoreFinish(isFinish);
		if(!hasMoreData) {
			removeFooterView();
		}
	}
}
