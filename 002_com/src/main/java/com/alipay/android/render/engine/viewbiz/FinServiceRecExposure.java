/*
 * Reports exposure of a service card's recommended block. It holds only the card view and reads
 * the watched view, model, SPM ids and params from that view each time it is called.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;

class FinServiceRecExposure implements ExposureListener {
    final FinServiceCardView cardView;

    FinServiceRecExposure(FinServiceCardView finServiceCardView) {
        this.cardView = finServiceCardView;
    }

    public View getView(String str) {
        return this.cardView.recContentView;
    }

    public void onExposure(String str) {
        if (this.cardView.model != null && this.cardView.model.recService != null) {
            // Nothing is logged when the model or recService is missing. The key pairs spmUrl with
            // recService.obId, while the event itself carries spmId and spmParams.
            SpmTrackerManager.getInstance().report(SpmExpHelper.formatSpmKey(this.cardView.spmUrl, this.cardView.model.recService.obId), new SpmTrackerEvent(this.cardView.getContext(), this.cardView.spmId, "FORTUNEAPP", this.cardView.spmParams, 2));
        }
    }
}
