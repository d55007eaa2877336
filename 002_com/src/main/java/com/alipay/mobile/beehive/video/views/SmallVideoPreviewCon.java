package com.alipay.mobile.beehive.video.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

import java.io.File;

/**
 * 小视频的预览控制器：在原处播放，播完提示一次
 * States: 1 PLAY, 2 PAUSE.
 */
public class SmallVideoPreviewCon extends BaseVideoPreviewCon implements APVideoDownloadCallback {
    private static final String BUSINESS_ID = "beehive_video";
    public static final int STATE_PLAY = 1;
    public static final int STATE_PAUSE = 2;

    SmallViewHolder vh;
    PhotoInfo mVideoInfo;
    /**
     * 播放完毕提示只显示一次
     */
    boolean isHintShowed;
    /**
     * 收起提示的handler
     */
    Handler delayMoveHintHandler = new Handler(Looper.getMainLooper());
    private String mVideoPath;

    public SmallVideoPreviewCon(Context context, View view, PhotoInfo videoInfo) {
        super(context);
        this.vh = new SmallViewHolder(view);
        this.mVideoInfo = videoInfo;
        this.vh.playView.setOnPlayCompletionListener(new SmallPlayCompletionListener(this));
        this.mVideoPath = getLocalPath();
        if (this.mVideoPath == null) {
            // 本地没有视频：点击先下载
            this.vh.startButton.setOnClickListener(new SmallDownloadClickListener(this));
        } else {
            this.vh.startButton.setOnClickListener(new SmallPlayClickListener(this));
        }
    }

    /**
     * The local file of the video: its path when it is one, else the cached file of its id; null
     * when not cached.
     */
    private String getLocalPath() {
        String path = this.mVideoInfo.getPhotoPath();
        if (path != null && path.contains(File.separator)) {
            return new File(path).exists() ? path : null;
        }
        MultimediaVideoService videoService = MicroServiceUtil.getMicroService(MultimediaVideoService.class);
        if (videoService == null || !videoService.isVideoAvailable(path)) {
            return null;
        }
        return videoService.getVideoPathById(path);
    }

    /**
     * 在原处播放：视频在缓存中就播放，否则先下载，显示下载进度
     */
    void downloadAndPlayInside() {
        this.mVideoPath = getLocalPath();
        if (!TextUtils.isEmpty(this.mVideoPath)) {
            this.vh.progressBar.setVisibility(View.GONE);
            this.vh.startButton.setOnClickListener(new SmallPlayClickListener(this));
            changeViewState(STATE_PLAY);
            return;
        }
        MultimediaVideoService videoService = MicroServiceUtil.getMicroService(MultimediaVideoService.class);
        if (videoService == null) {
            showToast(this.mContext.getString(R.string.download_fail));
            return;
        }
        this.vh.startButton.setVisibility(View.GONE);
        this.vh.progressBar.setProgress(0);
        this.vh.progressBar.setVisibility(View.VISIBLE);
        APVideoReq req = new APVideoReq();
        req.setPath(this.mVideoInfo.getPhotoPath());
        req.setForceVideo(true);
        req.setVideoDownloadCallback(this);
        videoService.loadAlbumVideo(req, null, BUSINESS_ID);
    }

    @Override
    public void onDownloadStart(APMultimediaTaskModel taskModel) {
    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel taskModel, int progress) {
        this.vh.progressBar.setProgress(progress);
    }

    /**
     * 下载完成：在原处播放
     */
    @Override
    public void onDownloadFinished(APVideoDownloadRsp rsp) {
        this.mMainHandler.post(new SmallDownloadFinishRunnable(this));
    }

    @Override
    public void onThumbDownloadFinished(APVideoDownloadRsp rsp) {
    }

    @Override
    public void onDownloadError(APVideoDownloadRsp rsp) {
        this.mMainHandler.post(new SmallDownloadFinishRunnable(this));
    }

    /**
     * After a download: plays the video when it is now cached, else tells the user it failed.
     */
    void onDownloadDone() {
        if (this.mDestroyed.get()) {
            return;
        }
        this.vh.progressBar.setVisibility(View.GONE);
        this.mVideoPath = getLocalPath();
        if (TextUtils.isEmpty(this.mVideoPath)) {
            this.vh.startButton.setVisibility(View.VISIBLE);
            showToast(this.mContext.getString(R.string.download_fail));
            return;
        }
        this.vh.startButton.setOnClickListener(new SmallPlayClickListener(this));
        changeViewState(STATE_PLAY);
    }

    /**
     * 播放中则暂停，否则播放；fromUser marks a tap.
     */
    void controlPlay(boolean fromUser) {
        if (this.vh.playView.isPlaying()) {
            changeViewState(STATE_PAUSE);
        } else if (TextUtils.isEmpty(this.mVideoPath)) {
            downloadAndPlayInside();
        } else {
            changeViewState(STATE_PLAY);
        }
    }

    /**
     * 播放完毕：显示播放按钮和一次提示
     */
    void showPlayFinishHint() {
        this.mMainHandler.post(new SmallShowHintRunnable(this));
        changeViewState(STATE_PAUSE);
    }

    @Override
    protected void onChangeViewStateCalled(int viewState) {
        if (this.mDestroyed.get()) {
            return;
        }
        if (viewState == STATE_PLAY) {
            this.vh.startButton.setVisibility(View.GONE);
            this.vh.playView.play(this.mVideoPath);
        } else if (viewState == STATE_PAUSE) {
            this.vh.playView.pause();
            this.vh.startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoseFocus() {
        super.onLoseFocus();
        if (this.vh.playView.isPlaying()) {
            changeViewState(STATE_PAUSE);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        this.delayMoveHintHandler.removeCallbacksAndMessages(null);
    }
}
