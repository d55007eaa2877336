/*
 * Holds the exposure-tracking state of one Android view: start and end times, the last visibility
 * state, the visible area and the tracker info attached to the view. commitExpo copies the
 * tracker's SemInfo and marks its id with an ".auto" suffix. It then sets the stay time since
 * beginTime and the stored area, and reports the copy to SemMonitor under the page id of the
 * view's context. Equality and hashing use trackerInfo alone, so two wrappers around different
 * views with equal tracker info count as one entry in hash-based collections.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.exposure;

import android.os.SystemClock;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.TrackerInfo;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem.SemInfo;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem.SemMonitor;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

/**
 * 产生曝光需要注意两点
 * 1. view曝光超过多少时间
 * 2. view曝光超过其本身的N%
 */
public class ExposureView {

    /**
     * Values for lastState; INITIAL means no visibility result has been recorded yet, and toString
     * maps each value to a label.
     */
    public static final int INITIAL = 0;
    public static final int SEEN = 1;
    public static final int UNSEEN = 2;

    /**
     * Measured on the elapsedRealtime clock in milliseconds; with the default 0, both commitExpo
     * and isSatisfyTimeRequired measure from device boot.
     */
    public long beginTime = 0;
    public long endTime = 0;

    public long lastCalTime = 0;
    public int lastState = INITIAL;
    /**
     * Passed to SemInfo as is; SemInfo.getParam4 reports it only when it is above 0.
     */
    public double area = 0;
    public View view;

    public TrackerInfo trackerInfo;

    public ExposureView(View view) {
        this.view = view;
    }

    public void commitExpo() {
        if (trackerInfo != null && view != null) {
            SemInfo source = trackerInfo.getSemInfo();
            SemInfo semInfo = null;
            if (source != null) {
                // work on a copy so the tracker's own SemInfo stays unchanged
                semInfo = new SemInfo();
                semInfo.setSemId(source.getSemId());
                semInfo.setArea(source.getArea());
                semInfo.setStayTime(source.getStayTime());
                semInfo.setBizCode(source.getBizCode());
                semInfo.setEntityInfo(source.getEntityInfo());
                semInfo.setPos(source.getPos());
                semInfo.setRpcId(source.getRpcId());
                semInfo.setSemType(source.getSemType());
            }
            if (semInfo != null) {
                // The suffix is added at most once; a null id is left unchanged and the report is
                // still sent.
                if (semInfo.getSemId() != null && !semInfo.getSemId().endsWith(".auto")) {
                    semInfo.setSemId(semInfo.getSemId() + ".auto");
                }
                // Example: beginTime 10000 and elapsedRealtime 12500 give a stay time of 2500 ms.
                semInfo.setStayTime(SystemClock.elapsedRealtime() - beginTime);
                semInfo.setArea(area);
                SemMonitor.INSTANCE.semExpo(SpmTracker.getPageId(view.getContext()), semInfo);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExposureView)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        ExposureView other = (ExposureView) obj;
        // Only trackerInfo decides equality; view, times, state and area are ignored, which
        // matches hashCode.
        if (trackerInfo != null) {
            if (!trackerInfo.equals(other.trackerInfo)) {
                return false;
            }
        } else {
            if (other.trackerInfo != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return trackerInfo != null ? trackerInfo.hashCode() : 0;
    }

    protected boolean isSatisfyTimeRequired() {
        // The comparison is strict: with a threshold of 1000 and exactly 1000 ms elapsed, the
        // result is false.
        return SystemClock.elapsedRealtime() - beginTime > ConfigMgr.INSTANCE.getTimeThreshold();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Needs a non-null view, unlike commitExpo, which checks for one.
        sb.append(view.getClass().getSimpleName()).append(":");
        String state = "初始值";
        if (lastState == SEEN) {
            state = "可见";
        } else if (lastState == UNSEEN) {
            state = "不可见";
        }
        sb.append(state);
        return sb.toString();
    }
}
