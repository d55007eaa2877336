package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.TrackerInfo;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.Utils;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.Map;

/**
 * Binds sem info to views through the tracker's sem tag, and reads it back as a string.
 */
public class SemTracker {

    /**
     * Puts a SemInfo into the view's TrackerInfo tag; a spm part already on the view stays.
     */
    public static void setSemTag(View view, String bizCode, String semType, String semId, String rpcId,
                                 int pos, Map entityInfo) {
        if (view == null) {
            return;
        }
        SemInfo semInfo = new SemInfo();
        semInfo.setBizCode(bizCode);
        semInfo.setSemType(semType);
        semInfo.setSemId(semId);
        semInfo.setRpcId(rpcId);
        semInfo.setPos(String.valueOf(pos));
        semInfo.setEntityInfo(entityInfo);
        TrackerInfo trackerInfo = Utils.getTrackInfo(view);
        if (trackerInfo == null) {
            trackerInfo = new TrackerInfo();
        }
        trackerInfo.setSemInfo(semInfo);
        Utils.setSemTag(view, trackerInfo);
    }

    public static String createSemInfo(String semType, String semId) {
        SemInfo semInfo = new SemInfo();
        semInfo.setSemType(semType);
        semInfo.setSemId(semId);
        return semInfo.toString();
    }

    /**
     * The sem info tagged on the view, or null when it has none.
     */
    public static String getSemInfo(View view) {
        if (view == null) {
            return null;
        }
        TrackerInfo trackerInfo = Utils.getTrackInfo(view);
        if (trackerInfo == null || trackerInfo.getSemInfo() == null) {
            return null;
        }
        return trackerInfo.getSemInfo().toString();
    }

    public static void clearSemTag(View view) {
        if (Utils.isExposureView(view)) {
            view.setTag(TrackIntegrator.getInstance().getSemTagId(), null);
        }
    }
}
