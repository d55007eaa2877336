/*
 * RecyclerView that loads more data when scrolled to its end. setAdapter wraps the caller's
 * adapter in a WrapperAdapter with footViews, which holds one LinearLayout container whose child
 * is swapped between a loading view and a failure view. When scrolling stops with the last data
 * row visible, onScrollStateChanged sets loadingMore and calls the LoadMoreListener. The caller
 * must then call onLoadMoreFinish, which clears the flag and chooses the footer content.
 * setAdapter must run before the footer methods, because they read footViews.get(0), and the
 * layout manager must be a LinearLayoutManager.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;

/**
 * 通用加载更多列表控件
 */
public class KbRecyclerView extends RecyclerView {

    private static final String TAG = KbRecyclerView.class.getSimpleName();

    private Context context;

    // 上拉加载更多的Footer
    private ArrayList footViews =  new ArrayList();

    LoadMoreListener moreListener;

    /**
     * Set while a load started from onScrollStateChanged is pending, so later idle events do not
     * start a second one.
     */
    private boolean loadingMore = false;
    /**
     * Set after the first scroll event that checked footer visibility while more data existed.
     * setAdapter resets it.
     */
    private boolean footerAdjusted = false;

    /**
     * False after a failed load, which stops automatic loading until a later
     * onLoadMoreFinish(true).
     */
    private boolean loadSuccess = true;

    public KbRecyclerView(Context context) {
        this(context, null);
    }

    public KbRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KbRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // 禁用OverScroll
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 是否有更多数据，进行相关处理
     *
     * @return true：有更多数据
     */
    private boolean hasMoreData() {
        // Without a listener there is never more data, so no load is ever started.
        if (moreListener != null) {
            return moreListener.hasMoreData();
        }
        return false;
    }

    /**
     * A new failure view is inflated on each call, and its text gets a LoadMoreClickListener bound
     * to this view.
     */
    private View getFailView() {
        View failView = LayoutInflater.from(context).inflate(R.layout.list_footer_failed,
                null);
        View failTextView = failView.findViewById(R.id.load_failed_textView);
        failTextView.setOnClickListener(new LoadMoreClickListener(this));
        return failView;
    }

    final View getLoadingView() {
        return LayoutInflater.from(context).inflate(R.layout.list_footer,
                null);
    }

    public final void addFootView(View footView) {
        // Index 0 is the container created in setAdapter. Calling this before setAdapter throws
        // IndexOutOfBoundsException.
        ViewGroup convertView = (ViewGroup) footViews.get(0);
        if (convertView != null) {
            convertView.removeAllViews();
            convertView.addView(footView);
            ((View) footViews.get(0)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载更多结束时调用
     *
     * @param loadSuccess 是否加载更多成功
     */
    public final void onLoadMoreFinish(boolean loadSuccess) {
        // 无论成功失败，loadMore 均结束
        loadingMore = false;
        this.loadSuccess = loadSuccess;

        // With more data, the footer shows the loading view or, after a failure, the failure view.
        // Otherwise the loading view is put back but the footer is hidden.
        if (hasMoreData()) {
            // 加载更多失败就换fail的FootView,重新加载的时候又换成loading的View，check#addFootView
            addFootView(loadSuccess ? getLoadingView() : getFailView());
        } else {
            addFootView(getLoadingView());
            ((View) footViews.get(0)).setVisibility(View.GONE);
        }
        // getAdapter returns the wrapper set in setAdapter. Refreshing it shows both the new rows
        // and the footer change.
        getAdapter().notifyDataSetChanged(); // 还是需要刷新数据的
        LoggerFactory.getTraceLogger().debug(TAG, "onLoadMoreFinish, success:" + loadSuccess + ", mFootViews.get(0).visibility:" + ((View) footViews.get(0)).getVisibility());
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LoggerFactory.getTraceLogger().debug(TAG, "hasMore:" + hasMoreData() + ", isFooterAdjustComplete:" + footerAdjusted);
        if (!footerAdjusted && hasMoreData()) {
            // Only on the first such scroll: if fewer children are laid out than there are items,
            // not everything fits on screen, so the footer is shown.
            LayoutManager layoutmanager = getLayoutManager();
            // 本地返回大于lastView,显示加载更多
            if (layoutmanager.getChildCount() < layoutmanager.getItemCount()) {
                ((View) footViews.get(0)).setVisibility(View.VISIBLE);
                LoggerFactory.getTraceLogger().debug(TAG, "set visible");
            }
            footerAdjusted = true;
        }
        // ------ 自动加载 ------
        if (state == RecyclerView.SCROLL_STATE_IDLE && !loadingMore) {
            LayoutManager layoutmanager = getLayoutManager();
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutmanager).findLastVisibleItemPosition();
            // Footer rows are excluded. With 20 data rows and one footer, itemCount is 21 and
            // dataCount is 20, so loading starts once position 19 or later is visible.
            int dataCount = layoutmanager.getItemCount() - footViews.size();
            // 最后一个item可见时，上一步有判断 hasMoreData
            if (loadSuccess && hasMoreData() && layoutmanager.getChildCount() > 0 &&
                    lastVisibleItemPosition >= dataCount - 1) {
                // 原来手动点击加载更多失败的时候忽略此次
                loadingMore = true;
                ((View) footViews.get(0)).setVisibility(View.VISIBLE); // 加载更多展示Loading
                if (moreListener != null) {
                    moreListener.onLoadMore();
                }
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "mFootViews.get(0).visibility:" + ((View) footViews.get(0)).getVisibility());
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // Reset so that the first scroll with the new data rechecks footer visibility.
        footerAdjusted = false;
        footViews.clear();
        LinearLayout footView = new LinearLayout(context);
        footViews.add(footView);
        // The container starts out holding the loading view, then is hidden on the next line.
        addFootView(getLoadingView());
        ((View) footViews.get(0)).setVisibility(View.GONE);
        super.setAdapter(new WrapperAdapter(this, footViews, adapter));
    }

    /**
     * 增加onLoadMore的Listener，业务层使用
     *
     * @param listener onLoadMore的回调
     */
    public void setOnMoreListener(LoadMoreListener listener) {
        this.moreListener = listener;
    }
}
