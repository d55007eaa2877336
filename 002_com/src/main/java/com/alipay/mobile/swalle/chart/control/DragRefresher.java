/*
 * Implements the refresh callbacks for a chart view, keeping the horizontal drag offset in pixels
 * and the text to show at each stage. Scroll calls go through its DragRefreshDetector, which
 * decides the state and calls back here to grow, shrink or reset the offset. The Callback redraws
 * the view and is told once the drag reaches the pending width.
 */
package com.alipay.mobile.swalle.chart.control;

import android.view.View;

import com.alipay.mobile.common.utils.DensityUtil;

public class DragRefresher implements IChartDragRefreshable {

    private int refreshPendingWidth; // 约定拉开该距离的时候，就触发事件

    private String refreshText; // 正在刷新
    private String loadStartText; // 下拉刷新
    private String loadingText; // 正在刷新...
    private Callback callback;
    private DragRefreshDetector detector;
    private int dragOffset;

    public DragRefresher(View chartView, Callback callback) {
        detector = new DragRefreshDetector(this, chartView);
        this.callback = callback;
        dragOffset = 0;
        // 80 dp converted to pixels for the screen density; setRefreshPendingWidth can replace it.
        this.refreshPendingWidth = DensityUtil.dip2px(chartView.getContext(), 80);
        refreshText = "loading";
        loadStartText = "";
        loadingText = "";
    }
    
    @Override
    public int getDragOffset() {
        return dragOffset;
    }
    
    public String getLoadStartText() {
        return loadStartText;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public int getRefreshOffsetX() {
        return dragOffset;
    }

    public int getRefreshPendingWidth() {
        return refreshPendingWidth;
    }

    public String getRefreshText() {
        return refreshText;
    }

    /**
     * State -1 is the detector's closed value, both before any open and after each finishClose.
     */
    public boolean isClosed() {
        return detector.getState() == -1;
    }

    @Override
    public boolean isDragToClose(float dx) {
        // dx is truncated toward zero first. Example: an offset of 10 and a dx of -15.7 give 10 -
        // 15 = -5, so the drag closes.
        return dragOffset + (int)dx < 0;
    }

    @Override
    public boolean isDragToPending() {
        // Compared with >=, so an offset exactly equal to the width already counts as pending.
        return dragOffset >= refreshPendingWidth;
    }

    @Override
    public void onRefreshClosing(int offset) {
        // The detector passes the increase of its closing scroller, so subtracting it moves the
        // offset toward zero.
        dragOffset -= offset;
        if (callback != null) {
            callback.invalidate();
        }
    }

    @Override
    public void onRefreshEndClose() {
        dragOffset = 0;
    }

    @Override
    public void onRefreshOpeningScroll(float dx) {
        // Each call truncates its own dx, so fractional parts are dropped per event; a dx of 2.9
        // adds 2.
        dragOffset += (int)dx;
        if (callback != null) {
            callback.invalidate();
        }
    }

    @Override
    public void onRefreshPending() {
        // Both the pending stage and the start of closing show the loading text.
        refreshText = loadingText;
        if (callback != null) {
            callback.invalidate();
            callback.onDragPending();
        }

    }

    @Override
    public void onRefreshStartClose() {
        refreshText = loadingText;
    }

    @Override
    public void onRefreshStartOpen() {
        refreshText = loadStartText;
    }

    public boolean onScrollBy(float distanceX) {
        return detector.onScrollBy(distanceX);
    }

    public void onScrollFinished() {
        detector.onScrollFinished();
    }

    public void refreshStartClose() {
        detector.refreshStartClose();
    }

    public void refreshStartOpen() {
        detector.refreshStartOpen();
    }

    public void setLoadStartText(String loadStartText) {
        this.loadStartText = loadStartText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }
    
    public void setRefreshOffsetX(int refreshOffsetX) {
        this.dragOffset = refreshOffsetX;
    }

    public void setRefreshPendingWidth(int width) {
        refreshPendingWidth = width;
    }

    public interface Callback {
        
        void invalidate();
     
        void onDragPending();
         
    }
}
