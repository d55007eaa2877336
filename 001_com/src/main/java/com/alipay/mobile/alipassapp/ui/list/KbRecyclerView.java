/*
 * Adds paging to a RecyclerView through one footer slot: setAdapter wraps the caller's adapter in
 * KbListAdapter with a single LinearLayout container, whose content is either a loading view or a
 * retry view. An idle scroll near the end asks OnMoreListener for more, and onLoadMoreFinish
 * records the result and swaps the footer. setAdapter must come before setFootView,
 * onLoadMoreFinish or any scroll event, since each of them reads footViews index 0.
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

public class KbRecyclerView extends RecyclerView {
    private static final String TAG = KbRecyclerView.class.getSimpleName();
    private ArrayList<View> footViews = new ArrayList<View>();
    OnMoreListener onMoreListener;

    private Context context;
    /**
     * Set when onLoadMore is fired and cleared in onLoadMoreFinish, so repeated idle events don't
     * fire it twice.
     */
    private boolean loadingMore = false;
    private boolean footerAdjustComplete = false;
    /**
     * A failed load sets this false, and scrolling then stops triggering loads until a later
     * successful finish.
     */
    private boolean loadSuccess = true;

    public KbRecyclerView(Context context) {
        this(context, null);
    }

    public KbRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KbRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private boolean hasMore() {
        return onMoreListener != null && onMoreListener.hasMoreData();
    }

    private View getFailView() {
        View view = LayoutInflater.from(context).inflate(R.layout.list_footer_failed, null);
        view.findViewById(R.id.load_failed_textView).setOnClickListener(new RetryClickListener(this));
        return view;
    }

    final View getLoadingView() {
        return LayoutInflater.from(context).inflate(R.layout.list_footer, null);
    }

    public final void setFootView(View footView) {
        ViewGroup container = (ViewGroup) footViews.get(0);
        if (container != null) {
            container.removeAllViews();
            container.addView(footView);
            footViews.get(0).setVisibility(VISIBLE);
        }
    }


    /**
     * With more data, success shows the loading view for the next page and failure shows the retry
     * view; with no more data the footer is hidden.
     */
    public final void onLoadMoreFinish(boolean success) {
        this.loadSuccess = success;
        this.loadingMore = false;

        if (hasMore()) {
            setFootView(success ? getLoadingView() : getFailView());
        } else {
            setFootView(getLoadingView());
            footViews.get(0).setVisibility(GONE);
        }

        getAdapter().notifyDataSetChanged();
        LoggerFactory.getTraceLogger().debug(TAG,
                "onLoadMoreFinish, success:" + success + ", mFootViews.get(0).visibility:" + footViews.get(0).getVisibility());
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LoggerFactory.getTraceLogger().debug(TAG,
                "hasMore:" + hasMore() + ", isFooterAdjustComplete:" + footerAdjustComplete);

        // Runs once per adapter: fewer laid-out children than items means the list overflows the
        // screen, so the footer is shown; if all items fit, it stays hidden.
        if (!footerAdjustComplete && hasMore()) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager.getChildCount() < layoutManager.getItemCount()) {
                footViews.get(0).setVisibility(View.VISIBLE);
                LoggerFactory.getTraceLogger().debug(TAG, "set visible");
            }

            footerAdjustComplete = true;
        }

        if (state == RecyclerView.SCROLL_STATE_IDLE && !loadingMore) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // Requires a LinearLayoutManager; any other manager fails this cast.
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int count = layoutManager.getItemCount();
            int num = footViews.size();
            // For example, a count of 20 and one footer view give 20-1-1 = 18, so a last visible
            // position of 18 or more triggers loading.
            if (loadSuccess && hasMore() && (layoutManager.getChildCount() > 0) && last >= count - num - 1) {
                loadingMore = true;
                footViews.get(0).setVisibility(View.VISIBLE);
                if (onMoreListener != null) {
                    onMoreListener.onLoadMore();
                }
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG,
                "mFootViews.get(0).visibility:" + footViews.get(0).getVisibility());
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // Each new adapter gets a fresh footer container holding a hidden loading view.
        footerAdjustComplete = false;

        footViews.clear();
        footViews.add(new LinearLayout(context));
        setFootView(getLoadingView());
        footViews.get(0).setVisibility(GONE);

        super.setAdapter(new KbListAdapter(this, footViews, adapter));
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }
}
