/*
 * Wraps an activity's content and decides when tagged views have stayed visible long enough to
 * count as exposed. Scans are triggered by layout, by becoming visible, by window focus changes,
 * by finger moves past 20 px, and by a forced scan one second after the finger lifts. Unforced
 * scans that come within TIME_INTERVAL of the last one are dropped. Each scan walks the view tree
 * and records each tagged view whose visible ratio reaches ConfigMgr's dimThreshold into
 * exposureViews. It then runs every record through a three-state machine that commits the exposure
 * once the time check passes and discards records that end too early.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.exposure;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.TrackerInfo;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.Utils;
import com.alipay.mobile.monitor.track.spm.SpmLogCator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AutoExpoFrameLayout extends FrameLayout implements OnGestureListener {

    private static final String TAG = AutoExpoFrameLayout.class.getSimpleName();
    /**
     * This is the minimum wall-clock gap, in ms, between unforced scans. It is public and mutable,
     * so the change affects every instance.
     */
    public static long TIME_INTERVAL = 100;//ms

    /**
     * Triggers 1 and 3 close an ongoing exposure even while the view is still visible. Trigger 0
     * leaves it open.
     */
    public final static int TRIGGER_VIEW_CHANGED = 0;
    public final static int TRIGGER_WINDOW_CHANGED = 1;
    public final static int TRIGGER_VIEW_STATUS_CHANGED = 3;

    /**
     * Keys are String.valueOf(view.hashCode()). ConcurrentHashMap lets updateExposureState remove
     * entries while checkAllExposures is iterating over them.
     */
    private Map exposureViews = new ConcurrentHashMap();
    /**
     * These hold the position of the last ACTION_DOWN, which is the reference point for the 20 px
     * move check.
     */
    private float downX = 0;
    private float downY = 0;

    public AutoExpoFrameLayout(Context context) {
        super(context);

        // Every new wrapper pulls the latest remote config before it starts scanning.
        ConfigMgr.INSTANCE.refreshExposureConfig();
    }

    /**
     * This holds the wall-clock ms of the last scan that actually ran. It starts at 0, so the
     * first unforced scan always passes the throttle.
     */
    private long lastScanTime;

    /**
     * This runs after scanView in the same pass, so every record refreshed by the tree walk then
     * goes through the state machine.
     */
    private void checkAllExposures(int triggerType) {
        if (exposureViews == null || exposureViews.size() <= 0) {
            return;
        }
        for (Map.Entry<String, ExposureView> entry : ((ConcurrentHashMap<String, ExposureView>) exposureViews).entrySet()) {
            View view = entry.getValue().view;
            ExposureView exposureView = ((ConcurrentHashMap<String, ExposureView>) exposureViews).get(String.valueOf(view.hashCode()));
            updateExposureState(triggerType, exposureView);
        }
    }

    // lastState: 0 = not started, 1 = exposing, 2 = ended
    private void updateExposureState(int triggerType, ExposureView exposureView) {
        // The ratio is computed again at this moment. For example, a ratio of 0.5 against a
        // threshold of 0.5 counts as exposed.
        boolean isExpo = calculateVisibleRatio(exposureView.view) >= ConfigMgr.INSTANCE.getDimThreshold();
        if (isExpo) {
            switch (exposureView.lastState) {
                // From not started or ended, becoming visible restarts the timer at the current
                // elapsed time.
                case 0:
                    exposureView.lastState = 1;
                    exposureView.beginTime = SystemClock.elapsedRealtime();
                    break;
                case 2:
                    exposureView.lastState = 1;
                    exposureView.beginTime = SystemClock.elapsedRealtime();
                    break;
                case 1:
                    // A window or status trigger ends an exposing interval even though the view is
                    // still visible, so the time check can judge a closed interval. For example, a
                    // record moved to ended here and then failing the time check is dropped in the
                    // else branch below.
                    if((triggerType==this.TRIGGER_WINDOW_CHANGED || triggerType==this.TRIGGER_VIEW_STATUS_CHANGED)){
                        exposureView.lastState = 2;
                        exposureView.endTime = SystemClock.elapsedRealtime();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A view that is not visible ends only an ongoing exposure; other states are left
            // unchanged.
            switch (exposureView.lastState) {
                case 1:
                    exposureView.lastState = 2;
                    exposureView.endTime = SystemClock.elapsedRealtime();
                    break;
            }
        }

        // Once the time check passes, the record is committed and removed, so it is counted once.
        // A later scan that finds the view visible again creates a fresh record.
        if (exposureView.isSatisfyTimeRequired()) {
            exposureView.commitExpo();
            ((ConcurrentHashMap<String, ExposureView>) exposureViews).remove(String.valueOf(exposureView.view.hashCode()));
        } else {
            // An interval that ended without meeting the time requirement is dropped and only
            // logged.
            if(exposureView.lastState==2){
                ((ConcurrentHashMap<String, ExposureView>) exposureViews).remove(String.valueOf(exposureView.view.hashCode()));

                SpmLogCator.info(TAG, "时间不满足，元素:"+exposureView.toString());
            }
        }
    }

    /**
     * Setting force skips the throttle. For example, scans at 1000 ms and 1050 ms leave the second
     * skipped, while one at 1100 ms runs, because 100 is not less than 100. Throwables are caught
     * so a failed scan never breaks layout, touch or focus dispatch.
     */
    private void triggerScan(int triggerType, boolean force){
        try{

            long startTime = System.currentTimeMillis();
            if(!force && startTime - lastScanTime < TIME_INTERVAL){
                SpmLogCator.info(TAG, "triggerTime interval is too close to "+TIME_INTERVAL+"ms");
                return ;
            }
            SpmLogCator.info(TAG, "扫描开始");
            // The timestamp is stored before scanning, so even a scan that throws still throttles
            // the next one.
            lastScanTime =startTime;

            scanView(this);

            checkAllExposures(triggerType);

            long endTime = System.currentTimeMillis();
            SpmLogCator.info(TAG, "扫描结束，耗时:"+(endTime-startTime));

        }catch(Throwable e){
            SpmLogCator.info(TAG, "exception:"+e.toString());
        }
    }

    @Override
    protected void dispatchVisibilityChanged(View changedView, int visibility) {
        // Only becoming VISIBLE triggers a scan; super is called either way.
        if (visibility == View.VISIBLE) {
            SpmLogCator.info(TAG, "dispatchVisibilityChanged begin");
            long startTime = System.currentTimeMillis();

            triggerScan(TRIGGER_WINDOW_CHANGED, false);

            long endTime = System.currentTimeMillis();
            SpmLogCator.info(TAG, "dispatchVisibilityChanged end costTime=" + (endTime - startTime) + "--");
        }else{
            SpmLogCator.info(TAG, "dispatchVisibilityChanged visibility ="+visibility);
        }
        super.dispatchVisibilityChanged(changedView, visibility);
    }

    /**
     * One Rect is reused for every visibility calculation to avoid allocating during scans.
     */
    private Rect visibleRect = new Rect();

    /**
     * Walks the tree depth-first, parent before children.
     */
    private void scanView(View view) {
        if (view == null) {
            return;
        }
        // Only the hidden view's own record is removed here. Records of its descendants stay in
        // the map for checkAllExposures to handle.
        if (!view.isShown()) {
            SpmLogCator.info(TAG, "view invisalbe,return");
            ExposureView exposureView = ((ConcurrentHashMap<String, ExposureView>) exposureViews).get(String.valueOf(view.hashCode()));
            if(exposureView!=null){
                ((ConcurrentHashMap<String, ExposureView>) exposureViews).remove(String.valueOf(view.hashCode()));
            }
            return; //如果该view不可见，它及其所有子view都不可见
        }
        if (Utils.isExposureView(view)) { //已被标记为曝光的view
            ExposureView exposureView = ((ConcurrentHashMap<String, ExposureView>) exposureViews).get(String.valueOf(view.hashCode()));
            // A record whose time is already met is pushed through with the status trigger. For an
            // exposing record, that ends it, commits it and removes it, so the lookup below starts
            // a new record.
            if (exposureView != null && exposureView.isSatisfyTimeRequired()) { //时间满足,认定为已经曝光
                updateExposureState(TRIGGER_VIEW_STATUS_CHANGED, exposureView);
            }
            TrackerInfo trackInfo = Utils.getTrackInfo(view);
            // A tag that is not a TrackerInfo yields null and is skipped, as is an empty
            // TrackerInfo.
            if(trackInfo!=null && !trackInfo.isEmpty()){
                double area = calculateVisibleRatio(view);
                if (area >= ConfigMgr.INSTANCE.getDimThreshold()) {
                    long now = SystemClock.elapsedRealtime();
                    ExposureView item = ((ConcurrentHashMap<String, ExposureView>) exposureViews).get(String.valueOf(view.hashCode()));
                    // beginTime is set only when the record is created. Existing records keep
                    // their start time, while lastCalTime, area and trackerInfo are refreshed on
                    // each pass.
                    if (item == null) {
                        item = new ExposureView(view);
                        item.beginTime = now;//首次被标记
                    }
                    item.lastCalTime = now;
                    item.area = area;
                    item.trackerInfo = trackInfo;
                    ((ConcurrentHashMap<String, ExposureView>) exposureViews).put(String.valueOf(view.hashCode()), item);
                    SpmLogCator.info(TAG, "找到元素:"+trackInfo);
                } else {
                    SpmLogCator.info(TAG, "找到元素:"+trackInfo+",但露出面积不满足曝光条件");
                }
            }
        }
        // The walk goes into children whether or not the parent itself was tagged.
        if (view instanceof ViewGroup) { //继续递归寻找
        	ViewGroup viewGroup = (ViewGroup)view;
            View childView = null;
            for(int i=0;i<viewGroup.getChildCount();i++){
                childView = viewGroup.getChildAt(i);
                scanView(childView);
            }
        }
    }


    /**
     * Ratio of visible to total pixels, rounded up to 4 places. A 200x100 view with 200x50 visible
     * gives 10000/20000 = 0.5; one third gives 0.3334. Writes the shared visibleRect, so it
     * runs on the UI thread only.
     */
    private double calculateVisibleRatio(View view) {//露出区域计算（像素级别的）
        int totalWidth = view.getWidth();
        int totalHeight = view.getHeight();
        // getGlobalVisibleRect returns false when no part of the view is visible on screen, which
        // gives a ratio of 0.
        boolean visible = view.getGlobalVisibleRect(visibleRect);
        if (!visible) {
            return 0.0;
        }
        double ratio = 0.0;
        int totalPixel = totalWidth * totalHeight;
        // A zero width or height yields 0 instead of dividing by zero.
        if (totalPixel <= 0) {
            return 0.0;
        }
        ratio = (visibleRect.width() * visibleRect.height()) * 1.0 / totalPixel;
        ratio = new BigDecimal(ratio).setScale(4, RoundingMode.UP).doubleValue();
        return ratio;
    }

    /**
     * The gesture callbacks consume nothing; all of them return false or do nothing.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        SpmLogCator.info(TAG, "action:"+motionEvent.getAction());
        // Only logs the action and leaves handling to FrameLayout.
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SpmLogCator.info(TAG, "dispatchTouchEvent action:" + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // isClick is true once the finger moves more than 20 px on either axis. For
                // example, down at (100,100) and a move to (125,105) gives dx 25, which triggers a
                // scan.
                boolean isClick = (Math.abs(ev.getX() - downX) > 20 || Math.abs(ev.getY() - downY) > 20);
                if (isClick) {
                    long startTime = System.currentTimeMillis();
                    SpmLogCator.info(TAG, "dispatchTouchEvent begin");

                    triggerScan(TRIGGER_VIEW_CHANGED, false);

                    long endTime = System.currentTimeMillis();
                    SpmLogCator.info(TAG, "dispatchTouchEvent end costTime=" + (endTime - startTime) + "--\n");
                } else {
                    SpmLogCator.info(TAG, "onInterceptTouchEvent ACTION_MOVE but not in click limit");
                }
                break;
            // One second after the finger lifts, a forced scan runs on the UI thread;
            // removeCallbacks keeps at most one pending.
            case MotionEvent.ACTION_UP:
                removeCallbacks(scanRunnable);
                postDelayed(scanRunnable, 1000);
                break;
        }
        // Events always reach super, so children still receive touches; scanning never consumes
        // them.
        return super.dispatchTouchEvent(ev);
    }
    private Runnable scanRunnable = new Runnable() {//用户点击行为结束后1秒，再次检查元素曝光的状态
        @Override
        public void run() {
            // Trigger 0 is TRIGGER_VIEW_CHANGED, and force bypasses the 100 ms throttle so this
            // delayed scan always runs.
            triggerScan(0,true);
        }
    };


    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        SpmLogCator.info(TAG, "dispatchWindowFocusChanged begin");
        long startTime = System.currentTimeMillis();

        // Both gaining and losing focus scan with the window trigger, which closes any exposing
        // records.
        triggerScan(TRIGGER_WINDOW_CHANGED,false);

        long endTime = System.currentTimeMillis();
        SpmLogCator.info(TAG, "dispatchWindowFocusChanged end"+ (endTime - startTime)+"--");
        super.dispatchWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super runs first so children have their final positions before visibility is measured.
        super.onLayout(changed, l, t, r, b);
        SpmLogCator.info(TAG, "onLayout begin");
        long startTime = System.currentTimeMillis();

        triggerScan(TRIGGER_VIEW_CHANGED,false);

        long endTime = System.currentTimeMillis();
        SpmLogCator.info(TAG, "onLayout end costTime=" + (endTime - startTime)+"--");
    }
}
