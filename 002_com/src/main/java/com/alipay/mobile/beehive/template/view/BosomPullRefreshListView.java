package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that refreshes when pulled down from its top: a loading header shows while the
 * listener refreshes, until refreshFinished. Scroll listeners are added, not set, and a fixed
 * header may sit under the loading header.
 */
public class BosomPullRefreshListView extends ListView {
    /**
     * Told when a pull asks for a refresh, and when the refresh has finished.
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoadingFinished();
    }

    /**
     * Told when the list is moved to a position by setSelection.
     */
    public interface SelectionListener {
        void setSelection(int position);
    }

    /** Pull distance, in dp, past which a release starts a refresh. */
    private static final int REFRESH_DISTANCE_DP = 64;

    List<AbsListView.OnScrollListener> scrollListenerList;

    private RefreshListener refreshListener;
    private SelectionListener selectionListener;
    private LinearLayout loadingHeader;
    private TextView loadingText;
    private ProgressBar loadingProgress;
    private String userId;
    private boolean refreshing;
    private float downY = -1;
    private final int refreshDistance;

    public BosomPullRefreshListView(Context context) {
        this(context, null);
    }

    public BosomPullRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public BosomPullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshDistance = (int) (REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        loadingHeader = new LinearLayout(context);
        loadingHeader.setOrientation(LinearLayout.HORIZONTAL);
        loadingHeader.setGravity(Gravity.CENTER);
        loadingProgress = new ProgressBar(context);
        int size = refreshDistance / 2;
        loadingHeader.addView(loadingProgress, new LinearLayout.LayoutParams(size, size));
        loadingText = new TextView(context);
        loadingHeader.addView(loadingText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(loadingHeader, null, false);
        setOnScrollListener(new ScrollListenerDispatcher(this));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Adds a scroll listener; all added listeners hear every scroll.
     */
    public void addOnScrollListener(AbsListView.OnScrollListener listener) {
        if (scrollListenerList == null) {
            scrollListenerList = new ArrayList<AbsListView.OnScrollListener>();
        }
        if (listener != null && !scrollListenerList.contains(listener)) {
            scrollListenerList.add(listener);
        }
    }

    /**
     * Adds a header that stays under the loading header.
     */
    public void setFixedHeaderView(View view) {
        addHeaderView(view);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    /**
     * Colours the loading header; style "_WHITE" shows its text in white on the colour.
     */
    public void setLoadingView(int backgroundColor, String style) {
        loadingHeader.setBackgroundColor(backgroundColor);
        loadingText.setTextColor("_WHITE".equals(style) ? Color.WHITE : Color.DKGRAY);
    }

    /**
     * Colours the loading header and shows the given view in it, in place of the default
     * progress and text.
     */
    public void setLoadingView(int backgroundColor, View loadingView) {
        loadingHeader.setBackgroundColor(backgroundColor);
        loadingHeader.removeAllViews();
        loadingHeader.addView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (selectionListener != null) {
            selectionListener.setSelection(position);
        }
    }

    /**
     * Shows the loading header and asks the listener to refresh.
     */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(refreshDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Hides the loading header and tells the listener loading has finished.
     */
    public void refreshFinished() {
        refreshing = false;
        setHeaderHeight(0);
        if (refreshListener != null) {
            refreshListener.onLoadingFinished();
        }
    }

    public void finishRefresh() {
        refreshFinished();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    if (downY < 0 && atTop()) {
                        downY = event.getY();
                    }
                    if (downY >= 0) {
                        int pulled = (int) ((event.getY() - downY) / 2);
                        if (pulled > 0) {
                            setHeaderHeight(Math.min(pulled, refreshDistance * 2));
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && downY >= 0) {
                    boolean pulledEnough = event.getAction() == MotionEvent.ACTION_UP
                            && (event.getY() - downY) / 2 >= refreshDistance;
                    downY = -1;
                    if (pulledEnough) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        return first == null || first.getTop() >= 0;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = loadingHeader.getLayoutParams();
        params.height = height;
        loadingHeader.setLayoutParams(params);
    }
}
