/*
 * Runs on an executor thread to read the wrapper's coarse cell location, then posts a
 * FailNotifyTaskPost built from this task and that location to the wrapper's main-thread handler.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import java.util.List;

class FailNotifyTask implements Runnable {
    final LBSLocationWrap wrap;
    final List notifyList;
    final String logFeature;
    final int errorCode;

    FailNotifyTask(LBSLocationWrap wrap, List list, String feature, int code) {
        this.wrap = wrap;
        this.notifyList = list;
        this.logFeature = feature;
        this.errorCode = code;
    }

    @Override
    public void run() {
        FailNotifyTaskPost post = new FailNotifyTaskPost(this, wrap.mCoarseCellLocation.getLocation());
        wrap.handler.post(post);
    }
}
