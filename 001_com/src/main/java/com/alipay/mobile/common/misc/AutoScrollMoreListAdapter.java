package com.alipay.mobile.common.misc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that loads the next page by itself. While loading more is enabled, a footer row
 * with the loading view follows the data rows; when the list is scrolled to that footer,
 * onAutoLoadMore runs once, and getMoreFinish ends that loading state so the next scroll to the
 * bottom can ask again. Clicks on data rows go to itemClick.
 */
public abstract class AutoScrollMoreListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected Context mContext;
    protected ListView mListView;
    protected List<Object> mListDatas = new ArrayList<Object>();

    private boolean loadMoreEnabled = true;
    private boolean loadingMore = false;

    public AutoScrollMoreListAdapter(ListView listView) {
        this(listView.getContext(), listView);
    }

    public AutoScrollMoreListAdapter(Context context, ListView listView) {
        this.mContext = context;
        this.mListView = listView;
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    /** The footer row shown while more rows are loading. */
    protected abstract View getLoadingView();

    /** The footer row for a failed load; subclasses give null when they have none. */
    protected abstract View getFailView();

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    /** Asks for the next page; the subclass calls getMoreFinish once it has the answer. */
    protected abstract void onAutoLoadMore();

    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected void onRetry() {
    }

    public void addData(Object data) {
        mListDatas.add(data);
    }

    public void addAllData(List<?> datas) {
        mListDatas.addAll(datas);
    }

    public void clear() {
        mListDatas.clear();
    }

    /** Ends the current loading state. */
    public void getMoreFinish() {
        loadingMore = false;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
        notifyDataSetChanged();
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The footer row is there only while loading more is enabled and some data is shown.
        return mListDatas.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < mListDatas.size() ? mListDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mListDatas.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < mListDatas.size()) {
            return getItemView(position, convertView, parent);
        }
        return convertView != null ? convertView : getLoadingView();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer has come into view: ask for the next page once until getMoreFinish.
        if (hasFooter() && !loadingMore && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            onAutoLoadMore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows of the list come before the data rows.
        int index = position - mListView.getHeaderViewsCount();
        if (index >= 0 && index < mListDatas.size()) {
            itemClick(parent, view, index, id);
        }
    }

    private boolean hasFooter() {
        return loadMoreEnabled && !mListDatas.isEmpty();
    }
}
