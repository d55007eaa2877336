/*
 * Paged list adapter on top of ScrollMoreListAdapter. When the base asks for more, onMore calls
 * the OnListMoreListener; the owner then appends to the shared items list, sets hasMoreData and
 * calls getMoreFinish. A failed load marks the footer to be replaced by a fresh loading view on
 * the next request, and once hasMoreData is false the footer is removed.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;

import java.util.ArrayList;

/**
 * 具有加载更多功能的基本ListAdapter<br/>
 * 提供itemClick和getMore等响应方法<br/>
 * 可以使用hasMoreData变量控制终止分页<br/>
 * 
 */
public class LoadMoreListAdapter extends ScrollMoreListAdapter {
	/**
	 * Read by hasMore; the owner must set it before calling getMoreFinish, which removes the
	 * footer when it is false.
	 */
	public boolean hasMoreData = false;
	protected LayoutInflater inflater;
	/**
	 * Shared with the caller, so additions made there show up in getCount and getItem.
	 */
	protected ArrayList items;
    /**
     * Only read by onMore, which rebuilds the footer while it is set.
     */
    private boolean footerNeedsReset = false;

	private OnListMoreListener moreListener;
	
	public LoadMoreListAdapter(Context context, ListView listView,
			ArrayList items, OnListMoreListener moreListener) {
		super(context, listView);
		this.items = items;
		this.moreListener = moreListener;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	protected View getFailView() {
        final APTextView view = new APTextView(mContext);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The footer height is the badge size in pixels, the same as the loading view.
        lp.height = PassUtils.getBadgeSizePx();
        view.setLayoutParams(lp);
        view.setGravity(Gravity.CENTER);
        view.setText(mContext.getString(R.string.alipass_load_more));
        return view;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	protected View getLoadingView() {
	    
        final View view = LayoutInflater.from(mContext).inflate(
                com.alipay.mobile.ui.R.layout.refresh_loading, null);
       
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.height = PassUtils.getBadgeSizePx();
        view.setLayoutParams(lp);

        return view;
	}

    @Override
    public void getMoreFinish(boolean success) {
        footerNeedsReset = !success; // 只有加载成功后再加载下一页
        super.getMoreFinish(success);
        // The footer goes away whenever a load finishes without more data, whether or not it
        // succeeded.
        if (!hasMoreData) {
            this.removeFooterView();
        }
    }

	@Override
	protected boolean hasMore() {
		return hasMoreData;
	}

	@Override
	protected void itemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	protected void onMore() {
		// Without a listener the request is ignored and the footer is left as it was.
		if (moreListener != null) {
			if (null != mFootView) {
				mFootView.setVisibility(View.VISIBLE);
			}
            if (footerNeedsReset) { //置位后，下一次加载才重置footerView
                removeFooterView();
                mFootView = getLoadingView();
                addFooterView();
            }
			moreListener.onListMore();
		}
	}

	@Override
	protected void onRetry() {
		
	}
}
