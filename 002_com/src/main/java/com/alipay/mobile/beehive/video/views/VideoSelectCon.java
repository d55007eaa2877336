package com.alipay.mobile.beehive.video.views;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

/**
 * 选择视频时的预览控制器：点击视频交给系统播放器播放
 */
public class VideoSelectCon extends BaseVideoPreviewCon {
    PhotoInfo mVideoInfo;
    private MultimediaVideoService mVideoService;

    public VideoSelectCon(Context context, View view, PhotoInfo videoInfo) {
        super(context);
        this.mVideoInfo = videoInfo;
        view.setOnClickListener(new SystemPlayClickListener(this));
    }

    MultimediaVideoService getVideoService() {
        if (this.mVideoService == null) {
            this.mVideoService = MicroServiceUtil.getMicroService(MultimediaVideoService.class);
        }
        return this.mVideoService;
    }

    /**
     * The video plays outside this page, so its views keep no play state.
     */
    @Override
    protected void onChangeViewStateCalled(int viewState) {
    }
}
