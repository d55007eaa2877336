/*
 * Shows a horizontal, looping carousel built from a JSON array. bindData stores the array and
 * layout name, builds a ViewPagerAdapter whose ViewPageItem inflates each page by name and binds
 * its JSON element, and sets up the dot indicator. A one-second handler loop, driven by startTimer
 * and executeTimerTask, moves to the next page every few ticks. The page-change listener keeps the
 * indicator in step and restarts the tick count. pageCount gates the timer, so startTimer does
 * nothing until bindData has received more than one item.
 */
package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.LoopRecyclerViewPager;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.RecyclerViewPager;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class CircleViewPager extends FrameLayout{
    private final  String tag = this.getClass().getSimpleName();
    private LoopRecyclerViewPager viewPager;
    O2OIndicatorView indicatorView;
    private ViewPagerAdapter adapter;
    JSONArray dataList;
    /**
     * Number of real pages; zero until bindData gets a non-empty array, and used as the modulus
     * that maps loop positions to indicator dots.
     */
    int pageCount;
    /**
     * Timer ticks (seconds) counted before an automatic scroll; not below 3 once bindData has run
     * with data.
     */
    private int scrollCycleTime;
    /**
     * Ticks counted since the last page change or reset.
     */
    int timerTick;
    String itemLayoutName;

    public CircleViewPager(Context context) {
        super(context);
        initView(context);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CircleViewPager);
            // Reads the first attribute of the CircleViewPager styleable, defaulting to 3.
            this.scrollCycleTime = a.getInteger(0,3);
            a.recycle();
        }else{
            this.scrollCycleTime = 3;
        }
        initView(context);
    }

    private void initView(Context context){
        pageCount = 0;
        timerTick = 0;
        // Inflates with attachToRoot true, so the indicator and pager looked up next are found
        // among this view's children.
        LayoutInflater.from(context).inflate(R.layout.kb_common_circle_node,this,true);
        this.indicatorView = (O2OIndicatorView)this.findViewById(R.id.ad_scroll_indicator);
        viewPager = (LoopRecyclerViewPager)this.findViewById(R.id.ad_scroll_view_page);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewPager.setLayoutManager(layoutManager);
        viewPager.setHasFixedSize(true);
        viewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Loop pager positions run past the page count, so the indicator uses the
                // remainder: position 7 with 3 pages selects dot 1. Resetting timerTick makes any
                // page change, a manual swipe included, restart the countdown to the next
                // auto-scroll.
                if (pageCount > 1) {
                    timerTick = 0;
                    int position = newPosition % pageCount;
                    indicatorView.setSelection(position);
                }
            }
        });
    }

    /**
     * Applies a floor of 3: null or 2 becomes 3, while 5 stays 5.
     */
    private void setScrollCycleTime(Integer cycle){
        this.scrollCycleTime = 3;
        if(cycle != null && cycle > this.scrollCycleTime){
            this.scrollCycleTime = cycle;
        }
    }

    /**
     * The interceptor hooks wrap the whole bind and their boolean results are ignored. A null or
     * empty array leaves the adapter, indicator and timer as they were.
     */
    public void bindData(JSONArray jsonArray, ViewPagerInterceptor interceptor,String node,int height,int width){
        if(interceptor != null){
            interceptor.preHandle(viewPager,indicatorView);
        }
        this.dataList = jsonArray;
        this.itemLayoutName = node;
        int count = dataList != null ? dataList.size() : 0;
        if (count > 0) {
            if(viewPager != null && height != 0 && width != 0){
                // Width over height, e.g. 750 by 300 gives 2.5; skipped when either is zero so no
                // division by zero happens.
                viewPager.setAspectRatio((float)width/height);
            }
            adapter = new ViewPagerAdapter(count);
            timerTick = 0;
            pageCount = count;
            setScrollCycleTime(this.scrollCycleTime);
            // The item factory is set before setAdapter, because the adapter can only create view
            // holders once it has one.
            adapter.setIPageItemView(new ViewPageItem(this));
            viewPager.setAdapter(adapter,0);

            if (pageCount > 1) {
                indicatorView.setIndicatorColor(0x4CFFFFFF, 0xFFFFFFFF);
                indicatorView.setCount(pageCount, 0);
                indicatorView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
            } else {
                indicatorView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // A single page consumes every touch, so it can't be swiped, and stops the timer; with
            // more pages touches pass through to the pager and auto-scrolling starts.
            if(adapter.getItemCount() == 1){
                stopTimer();
                viewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }else{
                viewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
                startTimer();
            }
        }
        if(interceptor != null){
            interceptor.postHandle(viewPager,indicatorView);
        }
    }
    /**
     * Runs once per second from timerTask. With a cycle of 3 and no page change, ticks 1 and 2
     * wait, tick 3 scrolls to the next loop position, and tick 4 resets the count to 0.
     */
    protected void executeTimerTask() {
        timerTick++;
        if(timerTick == scrollCycleTime){
            int position = viewPager.getCurrentPosition()+1;
            viewPager.smoothScrollToPosition(position);
        }
        if(timerTick > scrollCycleTime){
            timerTick = 0;
        }
    }
    /**
     * Created lazily and then reused, so removeCallbacks always cancels the same instance.
     */
    Runnable timerTask;
    public void startTimer() {
        // Removing any pending run first keeps repeated calls from stacking several one-second
        // loops.
        removeCallbacks(timerTask);
        if (pageCount > 1) {
            if(timerTask == null){
                timerTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reposts itself after each run, forming the one-second loop until
                        // stopTimer removes it.
                        removeCallbacks(timerTask);
                        executeTimerTask();
                        postDelayed(timerTask,1000);
                    }
                };
            }
            postDelayed(timerTask,1000);
            O2OLog.getInstance().debug(tag, "startTimer");
        }
    }

    public void stopTimer(){
        removeCallbacks(timerTask);
        O2OLog.getInstance().debug(tag, "stopTimer");
    }

    /**
     * Holds the pager and reads dataList and itemLayoutName at call time, so binding and inflation
     * use the values set by the latest bindData.
     */
    static class ViewPageItem implements IViewPageItem {

        private final CircleViewPager pager;

        ViewPageItem(CircleViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void bindViewPageItem(View view, int pos) {
            // Binds the JSON element at the adapter position to the given view, with a new Actor
            // on each call.
            MistViewBinder.from().bind(view,pager.dataList.get(pos),new Actor());
        }

        @Override
        public View createViewPageItem() {
            return PutiInflater.from(pager.getContext()).inflate(pager.itemLayoutName,null,false,"","");
        }
    }

}
