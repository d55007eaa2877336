package com.alipay.mobile.beehive.video.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * 流播放视频的控制器：播放器回调在主线程中更新进度、状态与错误提示
 * States: 0 BUFFERING, 1 STOP, 2 PLAYING, 3 PAUSING, 4 ERROR, 5 INIT.
 */
public class StreamPlayCon extends BaseVideoPreviewCon implements SightVideoPlayView.OnPreparedListener,
        SightVideoPlayView.OnCompletionListener, SightVideoPlayView.OnPlayErrorListener,
        SightVideoPlayView.OnProgressUpdateListener {
    private static final String TAG = "StreamPlayCon";
    public static final int STATE_BUFFERING = 0;
    public static final int STATE_STOP = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSING = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_INIT = 5;
    /**
     * 控制区域自动隐藏的延时
     */
    private static final long HIDE_CONTROL_DELAY = 3000;

    ViewHolder vh;
    long mDuration;
    volatile boolean isVideoPrepared;
    boolean isUserSeeking;
    /**
     * Whether the stream can be played; INIT shows the center play button only when it is not.
     */
    boolean isVideoAvailable;
    int mCurrentState = STATE_INIT;
    Drawable mPlayDrawable;
    Drawable mPausingDrawable;
    String mPlayVideo;
    String mStopPlayVideo;
    private StreamHideControlRunnable hideControlRunnable;

    /**
     * 流播放区的视图元素
     */
    static final class ViewHolder {
        ViewGroup hintZone;
        ViewGroup controlZone;
        ViewGroup errorZone;
        TextView errorText;
        TextView promptView;
        SightVideoPlayView playView;
        ImageView centerPlayButton;
        ImageView playPauseButton;
        ProgressBar loadingProgress;
        SeekBar seekBar;
        TextView currentTime;
        TextView durationText;

        ViewHolder(View view) {
            hintZone = (ViewGroup) view.findViewById(R.id.fl_top_control_zone);
            controlZone = (ViewGroup) view.findViewById(R.id.ll_video_control_zone);
            errorZone = (ViewGroup) view.findViewById(R.id.ll_error_hint);
            errorText = (TextView) view.findViewById(R.id.tv_error_hint);
            promptView = (TextView) view.findViewById(R.id.tv_mobile_network_hint);
            playView = (SightVideoPlayView) view.findViewById(R.id.v_sight_play);
            centerPlayButton = (ImageView) view.findViewById(R.id.iv_center_play_btn);
            playPauseButton = (ImageView) view.findViewById(R.id.iv_bottom_play_btn);
            loadingProgress = (ProgressBar) view.findViewById(R.id.pb_buffering);
            seekBar = (SeekBar) view.findViewById(R.id.sb_progress_control);
            currentTime = (TextView) view.findViewById(R.id.tv_video_played_time);
            durationText = (TextView) view.findViewById(R.id.tv_video_duration);
        }
    }

    public StreamPlayCon(Context context, View view, long duration) {
        super(context);
        this.vh = new ViewHolder(view);
        this.mDuration = duration;
        this.isVideoAvailable = true;
        this.mPlayDrawable = context.getResources().getDrawable(R.drawable.ic_video_play);
        this.mPausingDrawable = context.getResources().getDrawable(R.drawable.ic_video_pause);
        this.mPlayVideo = context.getResources().getString(R.string.str_start_play_video);
        this.mStopPlayVideo = context.getResources().getString(R.string.str_stop_play_video);
        this.hideControlRunnable = new StreamHideControlRunnable(this);
        this.vh.playView.setOnPreparedListener(this);
        this.vh.playView.setOnCompletionListener(this);
        this.vh.playView.setOnErrorListener(this);
        this.vh.playView.setOnProgressUpateListener(this);
        this.vh.seekBar.setMax(100);
        this.vh.seekBar.setOnSeekBarChangeListener(new StreamSeekBarListener(this));
        this.vh.durationText.setText(com.alipay.mobile.beehive.photo.util.PhotoUtil.formatDurationWithZero(duration));
        setSeekBarEnable(false, "init");
        setViewState(STATE_INIT);
    }

    /**
     * 在主线程中按状态刷新视图
     */
    void setViewState(int state) {
        this.mMainHandler.post(new StreamStateRunnable(this, state));
    }

    void setSeekBarEnable(boolean enabled, String message) {
        this.mMainHandler.post(new StreamSeekBarEnableRunnable(this, message, enabled));
    }

    /**
     * Shows or hides the control zone; a shown zone hides itself again after HIDE_CONTROL_DELAY.
     */
    void setControlZoneVisibility(int visibility) {
        if (this.vh.controlZone == null) {
            return;
        }
        this.vh.controlZone.setVisibility(visibility);
        this.mMainHandler.removeCallbacks(this.hideControlRunnable);
        if (visibility == View.VISIBLE && this.mCurrentState == STATE_PLAYING) {
            this.mMainHandler.postDelayed(this.hideControlRunnable, HIDE_CONTROL_DELAY);
        }
    }

    public void playVideo() {
        if (this.mDestroyed.get()) {
            return;
        }
        PhotoLogger.d(TAG, "playVideo:###");
        setViewState(this.isVideoPrepared ? STATE_PLAYING : STATE_BUFFERING);
        this.vh.playView.start();
        setControlZoneVisibility(View.VISIBLE);
    }

    /**
     * @param byUser 用户拖动进度条时暂停，不显示中间的播放按钮以外的改变
     */
    void pauseVideo(boolean byUser) {
        PhotoLogger.d(TAG, "pauseVideo:### byUser = " + byUser);
        if (this.vh.playView.isPlaying()) {
            this.vh.playView.pause();
        }
        setViewState(STATE_PAUSING);
    }

    void resumeVideo() {
        if (this.mDestroyed.get()) {
            return;
        }
        PhotoLogger.d(TAG, "resumeVideo:###");
        this.vh.playView.resume();
        setViewState(STATE_PLAYING);
    }

    public void stopVideo() {
        this.vh.playView.stop();
        this.isVideoPrepared = false;
        setSeekBarEnable(false, "stopVideo");
        setViewState(STATE_STOP);
    }

    /**
     * 播放完成：回到初始状态，控制区域保持显示
     */
    void onVideoPlayComplete() {
        this.isVideoPrepared = false;
        setSeekBarEnable(false, "onVideoPlayComplete");
        setViewState(STATE_INIT);
        setControlZoneVisibility(View.VISIBLE);
    }

    @Override
    public void onLoseFocus() {
        super.onLoseFocus();
        if (this.mCurrentState == STATE_PLAYING || this.mCurrentState == STATE_BUFFERING) {
            pauseVideo(false);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        this.vh.playView.stop();
    }

    @Override
    protected void onChangeViewStateCalled(int viewState) {
        new StreamStateRunnable(this, viewState).run();
    }

    @Override
    public void onPrepared(Bundle extData) {
        this.mMainHandler.post(new PreparedTask(this, extData));
    }

    @Override
    public void onCompletion(Bundle extData) {
        this.mMainHandler.post(new CompletionTask(this));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.mMainHandler.post(new StreamErrorRunnable(this, errorCode, errorMsg));
    }

    @Override
    public void onProgressUpdate(long progress) {
        this.mMainHandler.post(new StreamProgressRunnable(this, progress));
    }
}
