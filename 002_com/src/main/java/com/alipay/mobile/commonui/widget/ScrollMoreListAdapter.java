package com.alipay.mobile.commonui.widget;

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
 * List adapter that loads more when the list is scrolled to its end: while hasMore() holds and no
 * load runs, reaching the last row calls onMore() with the loading view as the list's footer.
 * getMoreFinish ends the load; after a failure the footer becomes the fail view, whose tap calls
 * onRetry(). Item taps other than on the footer go to itemClick.
 */
public abstract class ScrollMoreListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    public Context mContext;
    public ListView mListView;
    protected View mFootView;
    protected List mListDatas = new ArrayList();
    public boolean mIsLoading;
    /** When set, subclasses start the next load themselves (autoLoad) instead of on scrolling. */
    protected boolean mIsAutoLoad;

    public ScrollMoreListAdapter(Context context, ListView listView) {
        mContext = context;
        mListView = listView;
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected abstract View getLoadingView();

    protected abstract View getFailView();

    protected abstract boolean hasMore();

    protected abstract void itemClick(AdapterView<?> parent, View view, int position, long id);

    protected abstract void onMore();

    protected abstract void onRetry();

    public void addData(Object data) {
        mListDatas.add(data);
    }

    public void addAllData(List data) {
        mListDatas.addAll(data);
    }

    public void clear() {
        mListDatas.clear();
    }

    @Override
    public int getCount() {
        return mListDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mListDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected void addFooterView() {
        if (mFootView != null && mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mFootView, null, false);
        }
    }

    protected void removeFooterView() {
        if (mFootView != null) {
            mListView.removeFooterView(mFootView);
        }
    }

    /**
     * Starts the next load at once when there is more and none runs.
     */
    protected void autoLoad() {
        if (hasMore() && !mIsLoading) {
            startLoad();
        }
    }

    private void startLoad() {
        mIsLoading = true;
        if (mFootView == null) {
            mFootView = getLoadingView();
        }
        addFooterView();
        onMore();
    }

    /**
     * Ends the load: after a success the loading footer stays while there is more; after a failure
     * the footer becomes the fail view.
     */
    public void getMoreFinish(boolean success) {
        mIsLoading = false;
        removeFooterView();
        if (success) {
            mFootView = hasMore() ? getLoadingView() : null;
        } else {
            mFootView = getFailView();
            mFootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFooterView();
                    mFootView = getLoadingView();
                    addFooterView();
                    onRetry();
                }
            });
        }
        addFooterView();
        notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && !mIsLoading && hasMore()) {
            startLoad();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view == mFootView) {
            return;
        }
        itemClick(parent, view, position - mListView.getHeaderViewsCount(), id);
    }
}
