/*
 * Close-button handler for the festival view: on a valid click it removes the view with the true
 * flag and then reports CLOSE feedback for the view's video model.
 */
package com.alipay.android.widget.fortune.view;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;

import java.util.Map;

class FestivalCloseClickListener extends OnClickListenerWithLog {

    final FortuneFestivalView festivalView;

    FestivalCloseClickListener(FortuneFestivalView festivalView, View container, String tag, Map pointInfo) {
        super(container, tag, pointInfo);
        this.festivalView = festivalView;
    }

    @Override
    public void onValidClick(View view) {
        // Removal comes first, and the feedback call still reads festivalView.videoModel
        // afterwards, so this relies on removeSelf leaving that field set.
        festivalView.removeSelf(true);
        AdvertDataProcessor.getInstance().onVideoFeedback(festivalView.videoModel,
                AdvertisementService.Behavior.CLOSE);
    }
}
