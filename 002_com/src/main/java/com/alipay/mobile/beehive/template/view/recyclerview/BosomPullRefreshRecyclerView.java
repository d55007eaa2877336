package com.alipay.mobile.beehive.template.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alipay.mobile.antui.load.AbsLoadingView;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A recycler view that refreshes when pulled down from its top and loads more at its end. Header
 * and footer views wrap the adapter's items (see BosomPullRefreshRecyclerViewAdapter); the first
 * header holds the loading view, hidden above the list by a negative top margin until pulled.
 * Header and footer changes asked for while a layout is computed are postponed until it ends.
 */
public class BosomPullRefreshRecyclerView extends RecyclerView {
    private static final String TAG = "BosomPullRefreshRecycleView";
    /** Pull distance, in dp, past which a release starts a refresh. */
    private static final int REFRESH_DISTANCE_DP = 64;
    private static final int ANIMATION_DURATION = 300;

    /**
     * The holder of header, footer and load-more items, and the base of the adapter's own holders.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Told when a pull asks for a refresh, and when the refresh has finished.
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoadingFinished();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Positions are the adapter's own: headers come before 0.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView.Adapter adapter, View view, int position);
    }

    /**
     * Scroll states 0 idle, 1 dragging, 2 settling, as a list view reports them.
     */
    public interface OnScrollListenerEx {
        void onScrollStateChanged(RecyclerView view, int scrollState);

        void onScroll(RecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * The default loading view: a spinner that fades in as the header is pulled.
     */
    static final class DefaultLoadingView extends AbsLoadingView {
        private final ProgressBar progressBar;

        DefaultLoadingView(Context context, int size) {
            super(context);
            progressBar = new ProgressBar(context);
            addView(progressBar, new LayoutParams(size / 2, size / 2, android.view.Gravity.CENTER));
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

    final Handler mUiHandler = new Handler(Looper.getMainLooper());
    final Queue<HeaderFooterOp> mHeaderFooterPostponeOps = new ConcurrentLinkedQueue<HeaderFooterOp>();
    private final List<View> mHeaderViews = new ArrayList<View>();
    private final List<View> mFooterViews = new ArrayList<View>();

    BosomPullRefreshRecyclerViewAdapter mParentAdapter;
    LoadMoreView mLoadMoreFooter;
    RequestLoadMoreListener mRequestLoadMoreListener;
    RefreshListener mRefreshListener;
    AbsLoadingView mHeaderLoadingView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /** Load-more was asked for during a refresh and waits for the refresh to end. */
    boolean isMutualLoadMore;
    boolean mRefreshFinished = true;
    boolean mIsTouching;
    boolean mEnableLoadMoreFailedClick = true;
    /** The loading view's top margin while hidden: minus its height. */
    int mLoadingViewTopMargin;
    /** How far the loading view is pulled down before a release refreshes: its height. */
    int mRefreshDistance;
    private boolean mLoadMoreEnable;
    private boolean mRefreshing;
    private float mLastY = -1;

    public BosomPullRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public BosomPullRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BosomPullRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshDistance = (int) (REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        mLoadingViewTopMargin = -mRefreshDistance;
        LinearLayout loadingHeader = new LinearLayout(context);
        loadingHeader.setOrientation(LinearLayout.VERTICAL);
        loadingHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderLoadingView = new DefaultLoadingView(context, mRefreshDistance);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRefreshDistance);
        params.topMargin = mLoadingViewTopMargin;
        loadingHeader.addView(mHeaderLoadingView, params);
        mHeaderLoadingView.setLoadingListener(new HeaderLoadingListener(this));
        mHeaderViews.add(loadingHeader);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mParentAdapter = new BosomPullRefreshRecyclerViewAdapter(getContext(), this);
        mParentAdapter.setWrappedAdapter(adapter);
        super.setAdapter(mParentAdapter);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnScrollListenerEx(OnScrollListenerEx listener) {
        addOnScrollListener(new ScrollListenerAdapter(this, listener));
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.mLoadMoreFooter = loadMoreView;
    }

    public void setEnableLoadMoreFailedClick(boolean enable) {
        this.mEnableLoadMoreFailedClick = enable;
    }

    /**
     * Load-more is enabled only once the items fill the view, checked after the next layout.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
        setEnableLoadMore(false);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            mUiHandler.post(new LinearLoadMoreCheckRunnable(this, (LinearLayoutManager) layoutManager));
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            mUiHandler.post(new StaggeredLoadMoreCheckRunnable(this, (StaggeredGridLayoutManager) layoutManager));
        }
    }

    public void setEnableLoadMore(boolean enable) {
        this.mLoadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    // ---- headers and footers ----

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    public int getFooterCount() {
        return mFooterViews.size();
    }

    List<View> getHeaderView() {
        return mHeaderViews;
    }

    List<View> getFooterViews() {
        return mFooterViews;
    }

    /**
     * Adds a header under the loading header (and any earlier ones).
     */
    public void addHeaderView(View view) {
        postponeOrRun(0, -1, view);
    }

    public void addFooterView(View view) {
        postponeOrRun(2, -1, view);
    }

    private void postponeOrRun(int opType, int position, View view) {
        if (isComputingLayout()) {
            HeaderFooterOp op = new HeaderFooterOp(this);
            op.opType = opType;
            op.position = position;
            op.view = view;
            mHeaderFooterPostponeOps.offer(op);
            mUiHandler.post(new PostponeOpsRunnable(this));
        } else if (opType == 0) {
            addHeaderInternal(position, view);
        } else {
            addFooterInternal(position, view);
        }
    }

    /**
     * A negative or too large position appends.
     */
    void addHeaderInternal(int position, View view) {
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        if (position < 0 || position > mHeaderViews.size()) {
            position = mHeaderViews.size();
        }
        mHeaderViews.add(position, view);
        if (mParentAdapter != null) {
            mParentAdapter.notifyItemInserted(position);
        }
    }

    void addFooterInternal(int position, View view) {
        if (view == null || mFooterViews.contains(view)) {
            return;
        }
        if (position < 0 || position > mFooterViews.size()) {
            position = mFooterViews.size();
        }
        mFooterViews.add(position, view);
        if (mParentAdapter != null) {
            mParentAdapter.notifyItemInserted(getHeaderCount() + mParentAdapter.getInnerItemCount() + position);
        }
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOf(view);
        if (index > 0) {
            mHeaderViews.remove(index);
            if (mParentAdapter != null) {
                mParentAdapter.notifyItemRemoved(index);
            }
        }
    }

    public void removeFooterView(View view) {
        int index = mFooterViews.indexOf(view);
        if (index >= 0) {
            mFooterViews.remove(index);
            if (mParentAdapter != null) {
                mParentAdapter.notifyItemRemoved(getHeaderCount() + mParentAdapter.getInnerItemCount() + index);
            }
        }
    }

    public void updateFooterView(View view) {
        int index = mFooterViews.indexOf(view);
        if (index >= 0 && mParentAdapter != null) {
            mParentAdapter.notifyItemChanged(getHeaderCount() + mParentAdapter.getInnerItemCount() + index);
        }
    }

    // ---- positions ----

    public int getItemCount() {
        return mParentAdapter != null ? mParentAdapter.getItemCount() : 0;
    }

    public int getFirstVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int first = positions.length > 0 ? positions[0] : 0;
            for (int position : positions) {
                first = Math.min(first, position);
            }
            return first;
        }
        return 0;
    }

    public int getVisibleItemCount() {
        return getChildCount();
    }

    int getTheBiggestNumber(int[] numbers) {
        int biggest = -1;
        if (numbers != null) {
            for (int number : numbers) {
                biggest = Math.max(biggest, number);
            }
        }
        return biggest;
    }

    // ---- load more ----

    /**
     * The load-more item's holder; without a LoadMoreView it is an empty view.
     */
    BaseViewHolder getFooterLoadingViewHolder(ViewGroup parent) {
        if (mLoadMoreFooter == null) {
            return new BaseViewHolder(new View(getContext()));
        }
        View view = LayoutInflater.from(getContext()).inflate(mLoadMoreFooter.getLoadMoreLayoutId(), parent, false);
        if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
        view.setTag(mLoadMoreFooter);
        view.setOnClickListener(new LoadMoreClickListener(this));
        return new BaseViewHolder(view);
    }

    private void notifyLoadMoreItemChanged() {
        if (mParentAdapter != null) {
            mParentAdapter.notifyItemChanged(mParentAdapter.getItemCount() - 1);
        }
    }

    /**
     * Binding the load-more item asks for more, unless a refresh runs: then it waits for the
     * refresh to end.
     */
    void autoLoadMore(int position) {
        if (!mLoadMoreEnable || mRequestLoadMoreListener == null || mLoadMoreFooter == null || mParentAdapter == null
                || position != mParentAdapter.getItemCount() - 1
                || mLoadMoreFooter.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        if (mRefreshing) {
            isMutualLoadMore = true;
            return;
        }
        mLoadMoreFooter.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        mUiHandler.post(new LoadMoreRequestRunnable(this));
    }

    void notifyLoadMoreToLoading() {
        if (mLoadMoreFooter == null || mLoadMoreFooter.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING) {
            return;
        }
        mLoadMoreFooter.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        notifyLoadMoreItemChanged();
        mUiHandler.post(new LoadMoreRequestRunnable(this));
    }

    /**
     * Makes the load-more item ask again when it is next bound.
     */
    public void recoverLoadMore() {
        if (mLoadMoreFooter == null) {
            return;
        }
        mLoadMoreFooter.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        if (!isComputingLayout()) {
            notifyLoadMoreItemChanged();
        }
    }

    public void loadMoreOnceComplete() {
        mUiHandler.post(new LoadMoreOnceCompleteRunnable(this));
    }

    public void loadMoreFail() {
        mUiHandler.post(new LoadMoreFailRunnable(this));
    }

    public void loadMoreNoMoreData(boolean noMoreData) {
        mUiHandler.post(new LoadMoreNoMoreDataRunnable(this, noMoreData));
    }

    /**
     * False while a layout is computed: the caller tries again later.
     */
    boolean loadMoreOnceCompleteInternal() {
        return setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    boolean loadMoreFailInternal() {
        return setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    boolean loadMoreNoMoreDataInternal(boolean noMoreData) {
        return setLoadMoreStatus(noMoreData ? LoadMoreView.STATUS_END : LoadMoreView.STATUS_DEFAULT);
    }

    private boolean setLoadMoreStatus(int status) {
        if (isComputingLayout()) {
            return false;
        }
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.setLoadMoreStatus(status);
            notifyLoadMoreItemChanged();
        }
        return true;
    }

    // ---- pull to refresh ----

    /**
     * Pulls the loading header down and asks the listener to refresh.
     */
    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mRefreshFinished = false;
        scrollToPosition(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new PullOverAnimatorListener(this, mHeaderLoadingView, mLoadingViewTopMargin + mRefreshDistance, true));
        animator.start();
    }

    /**
     * Ends the refresh: the loading header hides once its loading has shown.
     */
    public void refreshFinished() {
        mRefreshFinished = true;
        if (mHeaderLoadingView.isLoadingAppeared()) {
            mHeaderLoadingView.pause();
            finishRefresh();
        }
    }

    void finishRefresh() {
        LoggerFactory.getTraceLogger().debug(TAG, "finishRefresh");
        TopMarginAnimation animation = new TopMarginAnimation(this, mHeaderLoadingView, mLoadingViewTopMargin);
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new RefreshFinishAnimListener(this));
        mHeaderLoadingView.startAnimation(animation);
        mUiHandler.postDelayed(new DelayedReleaseRunnable(this), ANIMATION_DURATION);
    }

    /**
     * Puts the loading header back above the list.
     */
    void refreshFinishLayoutAction() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mHeaderLoadingView.getLayoutParams();
        params.topMargin = mLoadingViewTopMargin;
        mHeaderLoadingView.requestLayout();
        mRefreshing = false;
    }

    /**
     * 1 when a refresh starts, 2 when it has finished.
     */
    void soundPlay(int type) {
        playSoundEffect(SoundEffectConstants.CLICK);
    }

    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        return first == null || first.getTop() >= 0;
    }

    private int getLoadingTopMargin() {
        return ((ViewGroup.MarginLayoutParams) mHeaderLoadingView.getLayoutParams()).topMargin;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsTouching = true;
                mLastY = atTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                mIsTouching = true;
                if (!mRefreshing) {
                    if (mLastY < 0 && atTop()) {
                        mLastY = event.getY();
                    }
                    if (mLastY >= 0) {
                        int pulled = (int) ((event.getY() - mLastY) / 2);
                        if (pulled > 0) {
                            int margin = mLoadingViewTopMargin + Math.min(pulled, mRefreshDistance * 2);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mHeaderLoadingView.getLayoutParams();
                            params.topMargin = margin;
                            mHeaderLoadingView.requestLayout();
                            mHeaderLoadingView.onPullOver(margin - mLoadingViewTopMargin, mRefreshDistance);
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsTouching = false;
                if (!mRefreshing && mLastY >= 0 && getLoadingTopMargin() > mLoadingViewTopMargin) {
                    TopMarginAnimation animation;
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && getLoadingTopMargin() >= mLoadingViewTopMargin + mRefreshDistance) {
                        mRefreshing = true;
                        mRefreshFinished = false;
                        animation = new TopMarginAnimation(this, mHeaderLoadingView, mLoadingViewTopMargin + mRefreshDistance);
                        animation.setAnimationListener(new ReleaseToRefreshAnimListener(this));
                        soundPlay(1);
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    } else {
                        animation = new TopMarginAnimation(this, mHeaderLoadingView, mLoadingViewTopMargin);
                        animation.setAnimationListener(new RefreshFinishAnimListener(this));
                    }
                    animation.setDuration(ANIMATION_DURATION);
                    mHeaderLoadingView.startAnimation(animation);
                }
                mLastY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
