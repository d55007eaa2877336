/*
 * Shows a horizontally paged, looping advertisement carousel, with an optional template header
 * above it and a page indicator. refreshView takes a ViewPageData, sizes the pager from the
 * picture's aspect ratio, builds the adapter and picks single or loop mode. In loop mode a
 * one-second self-reposting Runnable counts ticks in mTickCount and advances one page when the
 * count reaches mScrollCycleTime. The page-changed listener resets the count and keeps the
 * indicator and the data's initialIndex in step. The timer is started on attach and on a local
 * resume broadcast, and stopped on detach and on a local pause broadcast.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.adapter.AdRecyclerAdapter;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ViewPageData;
import com.alipay.android.phone.discovery.o2ohome.util.UITinyHelper;
import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.LoopRecyclerViewPager;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.RecyclerViewPager.OnPageChangedListener;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.lorrezo.android.block.BlockMonitor;
import com.lorrezo.android.mist.api.TemplateModel;

public class AdScrollBannerView extends APLinearLayout {
    private AdRecyclerAdapter mAdBannerAdapter;

    private final String TAG = getClass().getSimpleName();

    private LoopRecyclerViewPager mViewPager;

    O2OIndicatorView mIndicatorView;
    int mRealPageCount;
    int mTickCount;

    private int mScrollCycleTime;
    Runnable mRunnableTime;

    ViewPageData mViewPageData;

    private View header;

    private int defaultHeight;

    private static final long ONE_SECOND_MILLIS = 1000;

    /**
     * Listens for the widget group's pause and resume actions so the carousel stops auto-scrolling
     * while the hosting page is paused; registered in onAttachedToWindow and unregistered in
     * onDetachedFromWindow.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
                stopTimer();
            } else if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")) {
                startTimer();
            }
        }
    };

    public AdScrollBannerView(Context context, AttributeSet attr, TemplateModel templateModel, String nodeId) {
        super(context, attr);
        initView(context, templateModel, nodeId);
    }

    public AdScrollBannerView(Context context, TemplateModel templateModel, String nodeId) {
        super(context);
        initView(context, templateModel, nodeId);
    }

    /**
     * Runs once per second from mRunnableTime. With mScrollCycleTime 3, ticks 1, 2 and 3 pass and
     * the third one scrolls to the next position; the page-changed listener then sets mTickCount
     * back to 0.
     */
    final void executeTimerTask() {
        mTickCount++;
        if (mTickCount == mScrollCycleTime) {
            int current = mViewPager.getCurrentPosition();
            mViewPager.smoothScrollToPosition(current + 1);
        }

        // Without this check the count would keep growing past mScrollCycleTime and the equality
        // test above would never fire again.
        ifOnPageChangedNotCalled();
    }

    private void ifOnPageChangedNotCalled() {
        // Reached only when a scroll did not trigger OnPageChanged. With a cycle of 3, tick 4
        // resets the count to 0, so the next scroll attempt happens three ticks later.
        if (mTickCount > mScrollCycleTime) {
            mTickCount = 0;
        }
    }

    private void initHeader(TemplateModel model, String nodeId) {
        if (!TextUtils.isEmpty(nodeId)) {
            // The header is inflated from the template node and placed at index 0, so it sits
            // above the banner layout inflated later in initView.
            header = PutiInflater.from(getContext()).inflate(nodeId, this, false, model.getName(), model.getInfo());
            if (header != null) {
                addView(header, 0);
            }
        }
    }

    private void initLoopMode() {
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches to the pager, so the user can swipe between pages
                // while the timer runs.
                return false;
            }
        });
        startTimer();
    }

    private void initSingleMode() {
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so a single advertisement cannot be
                // dragged.
                return true;
            }
        });
    }

    private void initView(Context context, TemplateModel model, String nodeId) {
        setOrientation(LinearLayout.VERTICAL);
        initHeader(model, nodeId);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRealPageCount = 0;
        mTickCount = 0;

        LayoutInflater.from(context).inflate(R.layout.kb_view_ad_scroll_banner_node, this, true);
        setBackgroundColor(Color.WHITE);

        mIndicatorView = (O2OIndicatorView) findViewById(R.id.ad_scroll_indicator);
        mViewPager = (LoopRecyclerViewPager) findViewById(R.id.ad_scroll_view_page);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        String spm = BlockMonitor.checkNativeSpm(model);
        if (!TextUtils.isEmpty(spm)) {
            SpmMonitorWrap.setViewSpmTag(spm, this);
        }
        mViewPager.setLayoutManager(linearLayoutManager);
        mViewPager.setHasFixedSize(true);

        mViewPager.addOnPageChangedListener(new OnPageChangedListener() {
            public void OnPageChanged(int oldPosition, int newPosition) {
                if (mRealPageCount > 1) {
                    mTickCount = 0;
                    // The looping pager reports positions beyond the real count, so they are
                    // folded back. With 3 ads, position 7 maps to page 1.
                    newPosition = newPosition % mRealPageCount;
                    mIndicatorView.setSelection(newPosition);
                    if (mViewPageData != null) {
                        // Saving the page on the shared data object lets a later refreshView with
                        // the same data start on this page.
                        mViewPageData.initialIndex = newPosition;
                    }
                }
            }
        });
    }

    private void resizeBackground(int leftMarginRightMarginDP) {
        if (mViewPageData == null) {
            return;
        }

        // When the data gives no picture size, the pager uses defaultHeight. That value stays 0
        // unless initDefaultHeight ran before this point.
        if (mViewPageData.picWidth == 0 || mViewPageData.picHeight == 0) {
            mViewPageData.picWidth = CommonUtils.getScreenWidth();
            mViewPager.getLayoutParams().height = defaultHeight;
            mViewPageData.picHeight = defaultHeight;
            mViewPager.requestLayout();
            return;
        }
        int maxWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(leftMarginRightMarginDP);
        // Keeps the picture's aspect ratio across the available width. For example, with maxWidth
        // 1000 and a 750×300 picture, the height is 1000*300/750 = 400.
        int height = (maxWidth * mViewPageData.picHeight) / mViewPageData.picWidth;
        mViewPager.getLayoutParams().height = height;
        // Overwrites the data's picture size with the scaled pixel size. Adapter code reading
        // picWidth and picHeight therefore sees the on-screen size.
        mViewPageData.picWidth = maxWidth;
        mViewPageData.picHeight = height;
        mViewPager.requestLayout();
    }

    private void setIndicator(String indicatorColor, String indicatorSelectedColor) {
        // A single page needs no indicator, so it is hidden for counts of 0 or 1.
        if (mRealPageCount > 1) {
            int indicatorColor2 = UITinyHelper.parseColor(indicatorColor, 0x4CFFFFFF);
            int indicatorSelectedColor2 = UITinyHelper.parseColor(indicatorSelectedColor, 0xFFFFFFFF);
            mIndicatorView.setIndicatorColor(indicatorColor2, indicatorSelectedColor2);
            mIndicatorView.setCount(mRealPageCount, 0);
            mIndicatorView.setVisibility(mRealPageCount > 1 ? View.VISIBLE : View.GONE);
        } else {
            mIndicatorView.setVisibility(View.GONE);
        }
    }
    
    private void setScrollCycleTime(Integer scrollCycleTime) {
        // Three ticks (seconds) is the minimum cycle. A null value, or any value of 3 or less,
        // gives 3, while 5 gives 5.
        mScrollCycleTime = 3;
        if (scrollCycleTime != null){
            if (scrollCycleTime.intValue() > mScrollCycleTime){
                mScrollCycleTime = scrollCycleTime.intValue();
            }
        }
    }

    final void startTimer() {
        // Clears any pending post first, so repeated calls from attach, resume and refreshView
        // never leave two tick chains running.
        removeCallbacks(mRunnableTime);
        if (mRealPageCount <= 1) {
            return;
        }

        if (mRunnableTime == null) {
            mRunnableTime = new Runnable() {
                @Override
                public void run() {
                    // Removing before running keeps only one pending instance of the Runnable,
                    // even if another post was queued in between.
                    removeCallbacks(mRunnableTime);
                    executeTimerTask();
                    postDelayed(mRunnableTime, ONE_SECOND_MILLIS);
                }
            };
        }
        postDelayed(mRunnableTime, ONE_SECOND_MILLIS);
        LoggerFactory.getTraceLogger().debug(TAG, "startTimer");
    }

    final void stopTimer() {
        removeCallbacks(mRunnableTime);
        LoggerFactory.getTraceLogger().debug(TAG, "stopTimer");
    }

    public void initDefaultHeight() {
        if (null != mViewPager) {
            // Takes the height set by the inflated layout as the fallback for data without a
            // picture size; call it before refreshView.
            defaultHeight = mViewPager.getLayoutParams().height;
            LoggerFactory.getTraceLogger().info("adjustBannerHeight", "defaultHeight = " + defaultHeight);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
        intentFilter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        stopTimer();
    }

    public void refreshView(ViewPageData adScrollData, int leftMarginRightMarginDP) {
        int advertisementCount = 0;
        // Compared by identity: passing the same object again does nothing. This matters because
        // resizeBackground overwrites its picture size.
        if (mViewPageData == adScrollData) {
            return;
        }
        mViewPageData = adScrollData;
        resizeBackground(leftMarginRightMarginDP);

        if (header != null) {
            PutiBinder.from().bind(header, adScrollData.bizData, new Actor(adScrollData.templateModel));
        }

        if (adScrollData.advertisements != null) {
            advertisementCount = adScrollData.advertisements.size();
        }
        // With no advertisements the previous adapter, page count and timer state are left as they
        // were.
        if (advertisementCount <= 0) {
            return;
        }
        mAdBannerAdapter = new AdRecyclerAdapter(getContext(), advertisementCount);
        mTickCount = 0;
        mRealPageCount = advertisementCount;

        setScrollCycleTime(adScrollData.scrollCycleTime);
        mAdBannerAdapter.setBannerData(adScrollData);

        int initialIndex =0;
        // A value of -1 means no saved page. Otherwise the saved page is reduced modulo the new
        // count, so a page 4 saved with 3 ads now starts at page 1.
        if (mViewPageData.initialIndex != -1) {
            initialIndex = mViewPageData.initialIndex % mRealPageCount;
        }

        mViewPager.setAdapter(mAdBannerAdapter,initialIndex);
        mAdBannerAdapter.notifyDataSetChanged();
        setIndicator(adScrollData.indicatorColor, adScrollData.indicatorSelectedColor);
        // One item means no looping or auto-scroll. More than one enables swiping and starts the
        // timer, which startTimer only does when mRealPageCount exceeds 1.
        if (mAdBannerAdapter.getItemCount() == 1) {
            initSingleMode();
        } else {
            initLoopMode();
        }
    }
}
