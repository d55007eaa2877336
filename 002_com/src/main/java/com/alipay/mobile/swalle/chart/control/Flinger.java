/*
 * Runs a horizontal fling with a Scroller and feeds each frame's movement to every registered
 * IChartFlingable. start begins the fling from the chart view's scroll X and posts this runnable
 * on the view. Each run passes the X change since the previous frame and posts itself again until
 * the scroller finishes.
 */
package com.alipay.mobile.swalle.chart.control;

import android.widget.Scroller;

import com.alipay.mobile.swalle.chart.BaseChartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Flinger implements Runnable {
    private Scroller scroller;
    private BaseChartView chartView;
    private int lastX;
    private List flingables;
    
    public Flinger(BaseChartView chartView) {
        this.chartView = chartView;
        scroller = new Scroller(chartView.getContext());
        flingables = new ArrayList();
    }
    
    /**
     * Also gives the target a reference back to this flinger.
     */
    public void addTarget(IChartFlingable target) {
        this.flingables.add(target);
        target.setFlinger(this);
    }

    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
             
            float dx = scroller.getCurrX() - lastX;
            for (Iterator ix = flingables.iterator(); ix.hasNext(); ) {
                IChartFlingable flingable = (IChartFlingable)ix.next();
                flingable.onFling(dx);
            }
            
            lastX = scroller.getCurrX();
            chartView.post(this);
        } else {
            chartView.removeCallbacks(this);
        }

    }

    public void start(int velocityX, int velocityY, int minX, int maxX) {
        // A zero horizontal velocity starts nothing; otherwise any running fling and its pending
        // posts are dropped before the new fling begins.
        if (velocityX != 0) {
            chartView.removeCallbacks(this);
            scroller.forceFinished(true);
            lastX = 0;
            scroller.fling(chartView.getScrollX(), 0, velocityX, velocityY, minX, maxX, 0, 0);
            
            chartView.post(this);
        }
    }
    
    /**
     * After the scroller is forced to finish, the next run sees no offset and stops posting
     * itself.
     */
    public void stop() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }
}
