package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.LoopRecyclerViewPager;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.RecyclerViewPager;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistViewBinder;

/**
 * The container of horizontal scrollable viewpage with a page indicator.
 * <p>
 * With more than one page it scrolls to the next page automatically every
 * mScrollCycleTime timer ticks; startTimer() and stopTimer() control the timer.
 * </p>
 */
public class CircleViewPager extends APFrameLayout {
    // timer tick interval
    private static final long ONE_SECOND_MILLIS = 1 * 1000L;
    private final String TAG = getClass().getSimpleName();
    // adapter loop view pager
    private ViewPagerAdapter mAdBannerAdapter;

    /**
     * data source
     */
    JSONArray mBindArray;

    String mBannerItemContent;
    // indicator view
    O2OIndicatorView mIndicatorView;

    /**
     * Number of data items. It is 0 until bindData runs, and the timer, indicator and page
     * listener only act when it is above 1.
     */
    int mRealPageCount;
    // timer task
    Runnable mRunnableTime;

    /**
     * Ticks between automatic scrolls. The one-argument constructor leaves it at 0 until bindData
     * raises it to at least 3.
     */
    private int mScrollCycleTime;
    int mTickCount;

    // loop view pager
    private LoopRecyclerViewPager mViewPager;

    /**
     * default constructor
     */
    public CircleViewPager(Context context) {
        super(context);
        initView(context);
    }

    /**
     * constructor
     */
    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initView(context);
    }

    /**
     * Resets the count if the page-change listener never fires after a scroll. With a cycle of 3,
     * ticks 1, 2 and 3 reach the scroll, and tick 4 sets the count back to 0.
     */
    private void ifOnPageChangedNotCalled() {
        // reset the tick count if the page change was not reported
        if (mTickCount > mScrollCycleTime) {
            mTickCount = 0;
        }
    }

    /**
     * Reads the scroll cycle time from the attributes, 3 by default.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ab = context.obtainStyledAttributes(attrs, R.styleable.CircleViewPager);
            // Reads index 0 of the styleable and falls back to 3 when the attribute is absent. The
            // TypedArray must be recycled once read.
            mScrollCycleTime = ab.getInteger(0, 3);
            ab.recycle();

        } else {
            mScrollCycleTime = 3;
        }
    }

    /**
     *  if the pager shows in loop mode, let touch events through and start the timer
     */
    private void initLoopMode() {
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        startTimer();
    }

    private void initSingleMode() {
        stopTimer();
        // a single page consumes all touch events
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initView(Context context) {
        // With zero pages, startTimer does nothing until bindData supplies more than one item.
        this.mRealPageCount = 0;
        this.mTickCount = 0;
        // inflate views
        LayoutInflater.from(context).inflate(R.layout.kb_common_circle_node, this, true);
        // instanialize views
        mIndicatorView = (O2OIndicatorView) findViewById(R.id.ad_scroll_indicator);
        mViewPager = (LoopRecyclerViewPager) findViewById(R.id.ad_scroll_view_page);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL, false);

        mViewPager.setLayoutManager(layoutManager);
        mViewPager.setHasFixedSize(true);

        // add page switch listener
        mViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {

                if (mRealPageCount > 1) {
                    mTickCount = 0;
                    int pageCount = mRealPageCount;
                    // Folds the looped position back onto a real page. For example, 3 pages and
                    // position 7 give indicator 1.
                    mIndicatorView.setSelection(newPosition % pageCount);
                }

            }
        });

    }

    private void resizeViewPagerHeight(int width, int height) {
        // A zero width or height would give a zero or infinite ratio, so the current ratio is
        // kept. For example, 750 by 300 gives 0.4.
        if (mViewPager != null && height != 0 && width != 0) {
            float ratio = (float) height / width;
            mViewPager.setAspectRatio(ratio);
        }
    }

    private void setIndicator() {
        if (mRealPageCount > 1) {
            mIndicatorView.setIndicatorColor(0x4CFFFFFF, 0xFFFFFFFF);
            mIndicatorView.setCount(mRealPageCount, 0);
            mIndicatorView.setVisibility(mRealPageCount > 1 ? View.VISIBLE : View.GONE);

        } else {
            mIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the cycle time, never below 3 ticks.
     */
    private void setScrollCycleTime(Integer scrollCycleTime) {
        // Keeps a floor of 3: null or any value up to 3 gives 3, while 5 stays 5.
        mScrollCycleTime = 3;
        if (scrollCycleTime != null && scrollCycleTime > mScrollCycleTime) {
            mScrollCycleTime = scrollCycleTime;
        }

    }

    /**
     * @param nodeList  render data
     * @param bannerItemContent
     */

    public void bindData(JSONArray nodeList, ViewPagerInterceptor bindPrepare,
                         String bannerItemContent, int width, int height) {
        if (bindPrepare != null) bindPrepare.preHandle(mViewPager, mIndicatorView);
        this.mBindArray = nodeList;
        this.mBannerItemContent = bannerItemContent;
        // A null or empty list skips the rebuild. Both hooks still run, and their return values
        // are ignored.
        int itemSize = (nodeList != null) ? nodeList.size() : 0;
        if (itemSize > 0) {
            resizeViewPagerHeight(width, height);

            mAdBannerAdapter = new ViewPagerAdapter(itemSize);
            this.mTickCount = 0;
            // Must be set before setIndicator and initLoopMode, which both read it.
            this.mRealPageCount = itemSize;
            // Applies the 3-tick floor to the value read from the attributes.
            setScrollCycleTime(mScrollCycleTime);

            // Must be set before the adapter reaches the pager, because onCreateViewHolder returns
            // null without it.
            mAdBannerAdapter.setIPageItemView(new ViewPageItem());

            mViewPager.setAdapter(mAdBannerAdapter, 0);

            setIndicator();

            mAdBannerAdapter.notifyDataSetChanged();

            if (mAdBannerAdapter.getItemCount() == 1) {
                initSingleMode();
            } else {
                initLoopMode();
            }

        }
        if (bindPrepare != null) bindPrepare.postHandle(mViewPager, mIndicatorView);
    }

    /**
     * execute the scheduled task
     */
    protected void executeTimerTask() {
        // scroll to next page
        mTickCount++;
        // Scrolls only on the exact matching tick, moving to the next looped position.
        if (mTickCount == mScrollCycleTime) {
            int position = mViewPager.getCurrentPosition();
            mViewPager.smoothScrollToPosition(position + 1);
        }
        this.ifOnPageChangedNotCalled();

    }

    /**
     * start the time slide
     */
    protected void startTimer() {
        // Clearing first keeps repeated calls from queuing a second pending run.
        removeCallbacks(mRunnableTime);
        // ignore the condition if only one
        if (mRealPageCount <= 1) return;

        // Created once and reused, so removeCallbacks can match the posted instance.
        if (mRunnableTime == null) {
            mRunnableTime = new Runnable() {
                @Override
                public void run() {
                    executeTimerTask();
                    postDelayed(this, ONE_SECOND_MILLIS);
                }
            };
        }
        // Posts the first run after one second; each run adds one tick and posts the next.
        postDelayed(mRunnableTime, ONE_SECOND_MILLIS);
        LoggerFactory.getTraceLogger().debug(TAG, "startTimer");

    }

    /**
     * stop the time slide
     */
    protected void stopTimer() {
        removeCallbacks(mRunnableTime);
        LoggerFactory.getTraceLogger().debug(TAG, "stopTimer");
    }

    class ViewPageItem implements IViewPageItem {

        /**
         * Bind view with resource
         */
        public void bindViewPageItem(View currentView, int position) {
            // position indexes mBindArray directly, so the adapter size must match the array size.
            MistViewBinder.from().bind(currentView, mBindArray.get(position), new Actor() {
                @Override
                public void onClick(Env env, View v, Object extra) {
                    super.onClick(env, v, extra);
                }
            });

        }

        /**
         * Instantiate a view which can display resource
         */
        public View createViewPageItem() {
            // Inflates a fresh view for every holder without attaching it to a parent.
            return PutiInflater.from(getContext()).inflate(mBannerItemContent, null, false, "",
                "");
        }

    }

}
