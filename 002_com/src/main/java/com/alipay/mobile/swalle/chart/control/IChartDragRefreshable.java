/*
 * Callbacks a DragRefreshDetector uses to read the drag offset, test its thresholds and report
 * each refresh stage.
 */
package com.alipay.mobile.swalle.chart.control;

public interface IChartDragRefreshable {
    int getDragOffset();
    boolean isDragToClose(float dx);
    boolean isDragToPending();
    
    void onRefreshClosing(int offset);
    void onRefreshEndClose();    
    void onRefreshOpeningScroll(float offset);
    void onRefreshPending();
    void onRefreshStartClose();
    void onRefreshStartOpen();    
}
