package com.alipay.mobile.beehive.video.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

import java.io.File;

/**
 * 原始视频的预览控制器：点击中心按钮在原处播放或暂停，播放时倒数剩余时长，播完回到缩略图
 * States: 1 PLAY, 2 PAUSE, 7 COMPLETE.
 */
public class OriVideoPreviewCon extends BaseVideoPreviewCon {
    public static final int STATE_PLAY = 1;
    public static final int STATE_PAUSE = 2;
    /**
     * 播放完成；OriPlayCompletionListener passes this code.
     */
    public static final int STATE_COMPLETE = 7;

    OriViewHolder vh;
    PhotoInfo mVideoInfo;
    /**
     * 播放进度的循环定时器
     */
    Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private OriProgressTimerRunnable progressTimer;

    public OriVideoPreviewCon(Context context, View view, PhotoInfo videoInfo) {
        super(context);
        this.vh = new OriViewHolder(view);
        this.mVideoInfo = videoInfo;
        this.progressTimer = new OriProgressTimerRunnable(this);
        this.vh.startButton.setOnClickListener(new OriClickListener(this));
        this.vh.playView.setOnPlayCompletionListener(new OriPlayCompletionListener(this));
        this.vh.videoTime.setText(PhotoUtil.formatDuration(videoInfo.getVideoDuration()));
    }

    /**
     * 点击：播放中则暂停，否则播放
     */
    void clickAction() {
        if (this.vh.playView.isPlaying()) {
            controlPlay(STATE_PAUSE);
        } else {
            controlPlay(STATE_PLAY);
        }
    }

    void controlPlay(int state) {
        changeViewState(state);
    }

    /**
     * The local file of the video: its path when it is one, else the cached file of its id.
     */
    private String getVideoPath() {
        String path = this.mVideoInfo.getPhotoPath();
        if (path != null && path.contains(File.separator)) {
            return path;
        }
        MultimediaVideoService videoService = MicroServiceUtil.getMicroService(MultimediaVideoService.class);
        return videoService == null ? null : videoService.getVideoPathById(path);
    }

    @Override
    protected void onChangeViewStateCalled(int viewState) {
        if (this.mDestroyed.get()) {
            return;
        }
        switch (viewState) {
            case STATE_PLAY:
                this.vh.thumb.setVisibility(View.GONE);
                this.vh.startButton.setVisibility(View.GONE);
                this.vh.playView.setVisibility(View.VISIBLE);
                this.vh.playView.play(getVideoPath());
                this.mTimerHandler.removeCallbacks(this.progressTimer);
                this.mTimerHandler.post(this.progressTimer);
                return;
            case STATE_PAUSE:
                this.vh.playView.pause();
                this.mTimerHandler.removeCallbacks(this.progressTimer);
                this.vh.startButton.setVisibility(View.VISIBLE);
                return;
            case STATE_COMPLETE:
                this.mTimerHandler.removeCallbacks(this.progressTimer);
                this.vh.thumb.setVisibility(View.VISIBLE);
                this.vh.startButton.setVisibility(View.VISIBLE);
                this.vh.videoTime.setText(PhotoUtil.formatDuration(this.mVideoInfo.getVideoDuration()));
                return;
            default:
                return;
        }
    }

    /**
     * 失去焦点时暂停
     */
    @Override
    public void onLoseFocus() {
        super.onLoseFocus();
        if (this.vh.playView.isPlaying()) {
            controlPlay(STATE_PAUSE);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        this.mTimerHandler.removeCallbacksAndMessages(null);
    }
}
