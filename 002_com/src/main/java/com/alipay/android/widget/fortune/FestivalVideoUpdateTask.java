/*
 * Runnable that applies a video model to the group's festival view, choosing to update, remove or
 * create that view. When the festival view is already showing, an empty showType removes it and a
 * non-empty one re-renders it with the model. Otherwise a new view is built and added for the
 * current user, but only if showType is set and the group's view is showed.
 */
package com.alipay.android.widget.fortune;

import android.text.TextUtils;

import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.widget.fh.model.VideoModel;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fortune.view.FortuneFestivalView;

class FestivalVideoUpdateTask implements Runnable {
    final VideoModel model;
    final FortuneWidgetGroup group;

    FestivalVideoUpdateTask(FortuneWidgetGroup group, VideoModel videoModel) {
        this.group = group;
        this.model = videoModel;
    }

    public void run() {
        if (this.group.isFestivalShowing()) {
            if (TextUtils.isEmpty(this.model.showType)) {
                this.group.fortuneFestivalView.removeSelf(true);
            } else {
                FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink", "update video data");
                this.group.fortuneFestivalView.renderVideoData(this.model);
            }
        } else if (!TextUtils.isEmpty(this.model.showType) && this.group.isViewShowed) {
            this.group.fortuneFestivalView = new FortuneFestivalView(this.group.mContext, this.group, this.model);
            // Adding the new view is bracketed by reportOnPause and reportResume on the group,
            // both tagged with the same init label.
            this.group.reportOnPause("fortuneFestivalView: init");
            this.group.addIntroView(this.group.fortuneFestivalView, UserInfoCacher.getInstance().getCurrentUserId());
            this.group.reportResume("fortuneFestivalView: init");
        }
    }
}
