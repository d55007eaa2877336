package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.ExposeTracker;

import java.util.Map;

/**
 * Writes sem click and exposure records: the sem id as seed, the page id, the biz type as
 * behaviour code and the extra params as ext params.
 */
public enum SemMonitor {
    INSTANCE;

    public void semClick(String pageId, String semId, Map extParams, String bizType) {
        new SemClickTracker(builder("clicked", pageId, semId, extParams, bizType)).commit();
    }

    public void semExpo(String pageId, String semId, Map extParams, String bizType) {
        new ExposeTracker(builder("exposure", pageId, semId, extParams, bizType)).commit();
    }

    /**
     * Exposure of a tagged view: its SemInfo's id, params and biz code.
     */
    public void semExpo(String pageId, SemInfo semInfo) {
        semExpo(pageId, semInfo.getSemId(), semInfo.getParam4(), semInfo.getBizCode());
    }

    private static Behavor.Builder builder(String userCase, String pageId, String semId, Map extParams, String bizType) {
        Behavor.Builder builder = new Behavor.Builder(userCase).setSeedID(semId).setBehaviourPro(bizType).setPageId(pageId);
        if (extParams != null) {
            for (Object key : extParams.keySet()) {
                Object value = extParams.get(key);
                builder.addExtParam(String.valueOf(key), value == null ? null : String.valueOf(value));
            }
        }
        return builder;
    }
}
