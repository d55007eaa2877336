package com.alipay.mobile.antui.load;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.alipay.mobile.antui.basic.AUListView;

/**
 * A list view that refreshes when pulled down and loads more at its end. Pulled at the top, a
 * loading header follows the finger; released past its height it stays shown and the pull refresh
 * listener hears onRefresh. Scrolled to the end, the load more view starts loading and the load
 * more listener hears onLoadMore. finishRefresh ends whichever loading is in progress.
 */
public class AURefreshListView extends AUListView {
    private static final int REFRESH_DISTANCE_DP = 64;
    /** The tint of the loading indicator for the "_BLUE" loading type. */
    private static final int LOADING_BLUE = 0xFF108EE9;

    /**
     * The default header loading: a spinner that fades in as the header is pulled.
     */
    static final class DefaultLoadingView extends AbsLoadingView {
        final ProgressBar progressBar;

        DefaultLoadingView(Context context, int size) {
            super(context);
            progressBar = new ProgressBar(context);
            addView(progressBar, new LayoutParams(size / 2, size / 2, Gravity.CENTER));
        }

        @Override
        public void onPullOver(int distance, int total) {
            progressBar.setAlpha(total > 0 ? Math.min(1f, (float) distance / total) : 1f);
        }

        @Override
        public void startLoading() {
            progressBar.setAlpha(1f);
            notifyLoadingAppeared();
        }
    }

    private final LinearLayout loadingHeader;
    private final DefaultLoadingView loadingView;
    /** The loading view's top margin while hidden: minus its height. */
    private final int hiddenTopMargin;
    /** How far the loading view is pulled down before a release refreshes: its height. */
    private final int refreshDistance;
    private OnPullRefreshListener pullRefreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener outerScrollListener;
    private AbsLoadMoreView loadMoreView;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    public AURefreshListView(Context context) {
        this(context, null);
    }

    public AURefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AURefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshDistance = (int) (REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        hiddenTopMargin = -refreshDistance;
        loadingHeader = new LinearLayout(context);
        loadingHeader.setOrientation(LinearLayout.VERTICAL);
        loadingHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingView = new DefaultLoadingView(context, refreshDistance);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                refreshDistance);
        params.topMargin = hiddenTopMargin;
        loadingHeader.addView(loadingView, params);
        addHeaderView(loadingHeader, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    loadMoreIfAtEnd();
                }
                if (outerScrollListener != null) {
                    outerScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * The list keeps its own scroll listener for loading more; this one is told after it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.outerScrollListener = listener;
    }

    /**
     * The header's background colour and the loading type: "_BLUE" tints the indicator blue.
     */
    public void setLoadingView(int backgroundColor, String loadingType) {
        loadingView.setBackgroundColor(backgroundColor);
        if ("_BLUE".equals(loadingType)) {
            loadingView.progressBar.setIndeterminateTintList(ColorStateList.valueOf(LOADING_BLUE));
        }
    }

    /**
     * Shows the view below the items; it loads when the list is scrolled to its end. A view set
     * before is taken away.
     */
    public void setLoadMore(AbsLoadMoreView view) {
        if (loadMoreView != null) {
            removeFooterView(loadMoreView);
        }
        loadMoreView = view;
        if (view != null) {
            addFooterView(view, null, false);
        }
    }

    /**
     * Ends the pull refresh and the loading of more that are in progress, and tells their
     * listeners.
     */
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            loadingView.pause();
            setLoadingTopMargin(hiddenTopMargin);
            if (pullRefreshListener != null) {
                pullRefreshListener.onRefreshFinished();
            }
        }
        if (loadingMore) {
            loadingMore = false;
            if (loadMoreView != null) {
                // The list cannot tell whether pages remain; a caller that knows switches the
                // footer itself.
                loadMoreView.loadingFinished(true);
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadingFinished();
            }
        }
    }

    void loadMoreIfAtEnd() {
        ListAdapter adapter = getAdapter();
        if (loadingMore || refreshing || loadMoreView == null || loadMoreListener == null || adapter == null) {
            return;
        }
        // Only the header and the footer: nothing to load more of.
        if (adapter.getCount() <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        if (getLastVisiblePosition() == adapter.getCount() - 1) {
            loadingMore = true;
            loadMoreView.startLoading();
            loadMoreListener.onLoadMore();
        }
    }

    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        return first == null || first.getTop() >= 0;
    }

    private int getLoadingTopMargin() {
        return ((ViewGroup.MarginLayoutParams) loadingView.getLayoutParams()).topMargin;
    }

    private void setLoadingTopMargin(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
        params.topMargin = margin;
        loadingView.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = atTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && pullRefreshListener != null) {
                    if (lastY < 0 && atTop()) {
                        lastY = event.getY();
                    }
                    if (lastY >= 0) {
                        // The header moves half as far as the finger, at most twice its height.
                        int pulled = (int) ((event.getY() - lastY) / 2);
                        if (pulled > 0) {
                            int margin = hiddenTopMargin + Math.min(pulled, refreshDistance * 2);
                            setLoadingTopMargin(margin);
                            loadingView.onPullOver(margin - hiddenTopMargin, refreshDistance);
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && lastY >= 0 && getLoadingTopMargin() > hiddenTopMargin) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && getLoadingTopMargin() >= hiddenTopMargin + refreshDistance) {
                        refreshing = true;
                        setLoadingTopMargin(hiddenTopMargin + refreshDistance);
                        loadingView.startLoading();
                        if (pullRefreshListener != null) {
                            pullRefreshListener.onRefresh();
                        }
                    } else {
                        setLoadingTopMargin(hiddenTopMargin);
                    }
                }
                lastY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
