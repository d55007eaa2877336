/*
 * Exposure callback for the home view's new-user picture. The tracker asks getView for the view to
 * watch, and onExposure reports an SPM exposure event built from the card model's extra log
 * params.
 */
package com.alipay.android.widget.fortune.view;

import android.view.View;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.AssetsCardModel;

class HomeCardExposureListener implements ExposureListener {

    final AssetsCardModel cardModel;
    final FortuneHomeView homeView;

    HomeCardExposureListener(FortuneHomeView homeView, AssetsCardModel cardModel) {
        this.homeView = homeView;
        this.cardModel = cardModel;
    }

    @Override
    public View getView(String s) {
        // The string argument is ignored; the same view is returned for any key.
        return homeView.newUserPic;
    }

    @Override
    public void onExposure(String s) {
        // Without a card model nothing is reported; the same fixed SPM string both goes into the
        // event and becomes the report key through buildSpmId.
        if (cardModel != null) {
            SpmTrackerEvent trackerEvent = new SpmTrackerEvent(homeView.getContext(), "a315.b3675.c12893", "FORTUNEAPP", cardModel.extraLogParams, 2);
            String spmId = SpmExpHelper.buildSpmId("a315.b3675.c12893");
            SpmTrackerManager.getInstance().report(spmId, trackerEvent);
        }
    }
}
