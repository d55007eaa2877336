/*
 * Handles a valid click on the festival advert. It reports CLICK feedback for the view's video
 * model, removes the festival view, then forwards the model's jump URL to the follow-action
 * helper. The removal flag depends on whether a jump URL exists.
 */
package com.alipay.android.widget.fortune.view;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.utils.FollowActionHelper;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;

import java.util.Map;

class FestivalAdvertClickListener extends OnClickListenerWithLog {
    final FortuneFestivalView festivalView;

    FestivalAdvertClickListener(FortuneFestivalView festivalView, View container, String tag, Map pointInfo) {
        super(container, tag, pointInfo);
        this.festivalView = festivalView;
    }

    @Override
    public void onValidClick(View view) {
        // Feedback is sent before removal, while the view still holds the video model it reads.
        AdvertDataProcessor.getInstance().onVideoFeedback(festivalView.videoModel, AdvertisementService.Behavior.CLICK);
        // With no jump URL the view is removed with true; otherwise the container first gets
        // reportOnPause and removal uses false.
        if (TextUtils.isEmpty(festivalView.videoModel.jumpUrl)) {
            festivalView.removeSelf(true);
        } else {
            festivalView.mContainer.reportOnPause("IntroView:preRemoveSelf:reportOnPause");
            festivalView.removeSelf(false);
        }
        // Runs even when jumpUrl is empty, after the view has already been removed.
        FollowActionHelper.processFollowAction(festivalView.getContext(), festivalView.videoModel.jumpUrl);
    }
}
