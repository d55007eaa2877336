/*
 * Wraps a SightVideoPlayView. setVideoConfigure applies a VideoConfig to the view, registers this
 * object for the view's prepared, completion, error, progress, info, seek and size callbacks, and
 * moves the state to 0, or to -1 when there is no video id. The control methods start, pause,
 * resume, seek and stop drive the view and update mState. The view callbacks update mState or
 * mMinorState and forward to the single IStateInfoListener. State changes are posted to the main
 * looper for an optional IStateChangedListener, and the image and video services are looked up
 * lazily and cached.
 */
package com.alipay.mobile.beehive.video.base;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnCompletionListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnInfoListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnPlayErrorListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnPreparedListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnProgressUpdateListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnSeekCompleteListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView.OnVideoSizeChangedListener;
import com.alipay.mobile.beehive.video.listeners.IStateInfoListener;
import com.alipay.mobile.beehive.video.utils.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class BaseVideoController implements OnPreparedListener, OnCompletionListener,
OnPlayErrorListener, OnProgressUpdateListener, OnInfoListener, OnSeekCompleteListener, OnVideoSizeChangedListener {
    private static final String TAG = "BaseVideoController";
    /**
     * Every playback call goes to this view. The constructor rejects null, so it is never null.
     */
    protected SightVideoPlayView mVideoView;
    private MultimediaVideoService mVideoService;
    private MultimediaImageService mImageService;
    /**
     * Only setVideoConfigure assigns this. loadPlaceHolder, loadVideoThumb and
     * isCurrentVideoCachedOrLocal dereference it, so they throw NullPointerException if called
     * before a configuration is accepted.
     */
    private VideoConfig mConfigure;
    // playback state: -1 error, 0 initialized, 2 playing, 3 paused, 4 stopped
    volatile int mState;

    /**
     * Starts at 0, which is neither value, so isBuffering stays false until a 701 info arrives.
     */
    private volatile int mMinorState; // video buffing state: 10 buffering, 11 buffering finished
    private IStateInfoListener mPlayerListener;
    IStateChangedListener mStateChangeListener;
    /**
     * Kept apart from the view so it can be applied again in onPrepared. Each accepted
     * configuration overwrites it with isMuteWhenPlaying.
     */
    private boolean mIsMute = false;
    /**
     * Bound to the main looper, so state-change notifications always run on the UI thread,
     * whatever thread changed the state.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so all controllers share one cached screen size. It is recomputed only while it is
     * missing or has a non-positive dimension.
     */
    private static Point sScreenWH;

    public interface IStateChangedListener {
        void onStateChanged(int oldState, int curState);
    }

    public BaseVideoController(SightVideoPlayView videoView) {
        if(videoView == null) {
            throw new RuntimeException("BaseVideoController Constructor, videoView is null");
        }
        mVideoView = videoView;
    }

    private boolean isHttpFile(String filePath) {
       // Compares the first four characters case-insensitively. "HTTP..." and "http..." both give
       // true, and any string shorter than four characters, such as "abc", gives false by length.
       // Null would throw.
       return filePath.length() >= 4 && "http".equalsIgnoreCase(TextUtils.substring(filePath, 0, 4));
    }

    private void parseScreenSize(View view) {
        if (sScreenWH == null || sScreenWH.x <= 0 || sScreenWH.y <= 0) {
            WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            sScreenWH = new Point();
            windowManager.getDefaultDisplay().getSize(sScreenWH);
        }
    }

    /**
     * Loads the placeholder through the image service, with biz type "beehive" and the configured
     * business id. PlaceHolderLoadCallback receives this controller.
     */
    public void loadPlaceHolder(ImageView imageView, String placeHolderId, Drawable defaultDrawable) {
        LogUtils.d(TAG, "loadPlaceHolder, placeHolderId=" + placeHolderId);
        APImageLoadRequest request = new APImageLoadRequest();
        request.imageView = imageView;
        request.path = placeHolderId;
        request.defaultDrawable = defaultDrawable;
        request.businessId = mConfigure.businessId;
        request.setBizType("beehive");
        request.callback  = new PlaceHolderLoadCallback(this);
        getImageService().loadImage(request, mConfigure.businessId);
    }

    public void loadVideoThumb(String videoId) {
        LogUtils.d(TAG, "loadVideoThumb, videoId=" + videoId);
        // A null or empty id falls back to the configured video id.
        if(TextUtils.isEmpty(videoId)) {
            videoId = mConfigure.videoId;
        }
        VideoThumbLoadCallback callback = new VideoThumbLoadCallback(this);
        getVideoService().loadVideoThumb(videoId, mVideoView, null, callback, mConfigure.businessId);
    }

    public Point getTouchPoint(int x, int y) {
        return mVideoView.getTouchPoint(x, y);
    }

    public boolean isVideoInLocal(String videoId) {
        boolean isInLocal = getVideoService().isVideoAvailable(videoId);
        LogUtils.d(TAG, "isVideoInLoacl, videoId=" + videoId + ", isInLocal=" + isInLocal);
        return isInLocal;
    }

    protected MultimediaVideoService getVideoService() {
        if(mVideoService == null) {
            // Looked up once and cached. If the lookup returns null, it is tried again on the next
            // call.
            mVideoService = (MultimediaVideoService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaVideoService.class.getName());
        }
        return mVideoService;
    }

    protected MultimediaImageService getImageService() {
        if(mImageService == null) {
            mImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        }
        return mImageService;
    }

    /**
     * 是否正在缓冲
     */
    public boolean isBuffering() {
        // Only 10 counts as buffering. Both 11 and the initial 0 count as not buffering.
        return mMinorState == 10;
    }

    public boolean isCurrentVideoCachedOrLocal() {
        return isVideoInLocal(mConfigure.videoId);
    }

    public boolean isPlaying() {
        return mState == 2;
    }

   public boolean isPaused() {
        return mState == 3;
    }

    public boolean isMute() {
        return mIsMute;
    }

    public void onCompletion(Bundle extData) {
        LogUtils.d(TAG, "onCompletion");
        // Completion is treated as stopped (4), so a later startPlay calls start rather than
        // resume.
        setState(4);
        if(mPlayerListener != null) {
            mPlayerListener.onCompletion(extData);
        }
    }

    public void onError(int errorCode, String errorMsg) {
        LogUtils.e(TAG, "onError, code=" + errorCode + ", msg=" + errorMsg);
        // After an error the state is -1, and startPlay from that state goes through the view's
        // start.
        setState(-1);
        if(mPlayerListener != null) {
            mPlayerListener.onError(errorCode, errorMsg);
        }
    }

    public boolean onInfo(int what, Bundle extData) {
        LogUtils.d(TAG, "onInfo: id = " + what);
        // The logs name 701 and 702 as the buffering start and end info codes. Any other code is
        // only logged, and the method returns true in every case.
        if(what == 701) {
            LogUtils.d(TAG, "onInfo, MEDIA_INFO_BUFFERING_START");
            mMinorState = 10;
            if (mPlayerListener != null) {
                mPlayerListener.onBufferingStart();
            }
        } else if(what == 702){
            LogUtils.d(TAG, "onInfo, MEDIA_INFO_BUFFERING_END");
            mMinorState = 11;
            if (mPlayerListener != null) {
                mPlayerListener.onBufferingComplete(extData);
            }
        }
        return true;
    }

    public void onPrepared(Bundle extData) {
        LogUtils.d(TAG, "onPrepared, mIsMute=" + mIsMute);
        // Applies the mute flag taken from the configuration or from the last setMute call once
        // the media is prepared.
        mVideoView.setMute(mIsMute);
        if(mPlayerListener != null) {
            mPlayerListener.onPrepared(extData);
        }
    }

    @Override
    public void onProgressUpdate(long progress) {
        // If a progress tick arrives while the state is still 10, it is treated as the missing
        // buffering end. mMinorState becomes 11, and the listener gets onBufferingComplete(null)
        // once, before the progress update.
        if(mMinorState == 10) {
            LogUtils.d(TAG, "onProgressUpdate, but donot receive MEDIA_INFO_BUFFERING_END, so send MEDIA_INFO_BUFFERING_END by myself");
            mMinorState = 11;
            if (mPlayerListener != null) {
                mPlayerListener.onBufferingComplete(null);
            }
        }
        if(mPlayerListener != null) {
            mPlayerListener.onProgressUpdate(progress);
        }
    }

    public void onSeekComplete(Bundle extData) {
        LogUtils.d(TAG, "onSeekComplete");
        if(mPlayerListener != null) {
            mPlayerListener.onSeekComplete(extData);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, Bundle extData) {
        LogUtils.d(TAG, "onVideoSizeChanged, " + width + "x" + height);
        if(mPlayerListener != null) {
            mPlayerListener.onVideoSizeChanged(width, height, extData);
        }
    }

    public void pausePlay() {
        LogUtils.d(TAG, "pausePlay");
        // A repeated pause is only logged. The view's pause and onPaused still run again.
        if(mState == 3) {
            LogUtils.d(TAG, "pausePlay, has already called pause, call pause again!");
        }
        mVideoView.pause();
        setState(3);
        if(mPlayerListener != null) {
            mPlayerListener.onPaused();
        }
    }

    public void releasePlayer() {
        LogUtils.d(TAG, "releasePlayer");
        // Clears each of the seven callbacks set in setVideoConfigure, so the view stops calling
        // into this controller. It changes neither mState nor the view's playback.
        mVideoView.setOnPreparedListener(null);
        mVideoView.setOnCompletionListener(null);
        mVideoView.setOnErrorListener(null);
        mVideoView.setOnProgressUpateListener(null);
        mVideoView.setOnInfoListener(null);
        mVideoView.setOnSeekCompleteListener(null);
        mVideoView.setOnVideoSizeChangedListener(null);

        if(mPlayerListener != null) {
            mPlayerListener.onReleased();
        }
    }

    public void resumePlay() {
        LogUtils.d(TAG, "resumePlay");
        // Does nothing while playing. From any other state, including stopped, error or
        // initialized, it calls the view's resume rather than start.
        if(mState != 2) {
            mVideoView.resume();
            setState(2);
            if(mPlayerListener != null) {
                mPlayerListener.onPlaying();
            }
        }
    }

    public void seekTo(long msec) {
        LogUtils.d(TAG, "seekTo, " + msec);
        // Only onSeekStart is sent here. onSeekComplete arrives later through the view callback.
        mVideoView.seekTo(msec);
        if(mPlayerListener != null) {
            mPlayerListener.onSeekStart();
        }
    }

    public void setMute(boolean isMute) {
        mIsMute = isMute;
        mVideoView.setMute(mIsMute);
    }

    public void setOnTouchListener(OnTouchListener touchListener) {
        // Null is ignored, so an existing touch listener cannot be cleared through this method.
        if(touchListener != null) {
            mVideoView.setOnTouchListener(touchListener);
        }
    }

    public void setStateChangedListener(IStateChangedListener listener) {
        mStateChangeListener = listener;
    }

    public void setVideoConfigure(VideoConfig configure) {
        if(configure != null) {
            // reconfiguring is refused while playing, paused or in state 1
            if(mState == 2 || mState == 3 || mState == 1) {
                LogUtils.e(TAG, "setVideoConfigure, player state is " + mState + ", please stop player and setVideoConfigure");
                return;
            }
            this.mConfigure = configure;
            // needFullScreen selects center cropping; otherwise the video is fitted to the center
            // automatically.
            if(this.mConfigure.needFullScreen) {
                mVideoView.setCenterCropped();
            } else {
                mVideoView.setAutoFitCenter(true);
            }
            mVideoView.setKeepScreenOn(mConfigure.keepScreenOn);
            mVideoView.setLooping(mConfigure.isLooping);
            mVideoView.setOnPreparedListener(this);
            mVideoView.setOnCompletionListener(this);
            mVideoView.setOnErrorListener(this);
            mVideoView.setOnProgressUpateListener(this);
            mVideoView.setOnInfoListener(this);
            mVideoView.setOnSeekCompleteListener(this);
            mVideoView.setOnVideoSizeChangedListener(this);
            mVideoView.setVideoRotation(mConfigure.videoRotation);
            // The configuration's mute flag replaces any value set earlier through setMute.
            mIsMute = mConfigure.isMuteWhenPlaying;
            if(!TextUtils.isEmpty(mConfigure.videoId)) {
                String filePath = mConfigure.videoId;
                LogUtils.d(TAG, "videoId = " + filePath);
                VideoPlayParams videoPlayParams = new VideoPlayParams();
                videoPlayParams.mBizId = mConfigure.businessId;
                videoPlayParams.mEnableAudio = true;
                videoPlayParams.mVideoId = filePath;
                videoPlayParams.mEffect = mConfigure.videoEffect;
                videoPlayParams.mType = VideoPlayParams.TYPE_URL;
                // selfLooping sets the progress interval to 100. Otherwise the params keep their
                // default interval.
                if(mConfigure.selfLooping) {
                    videoPlayParams.mProgressInterval = 100;
                }
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.setVideoParams(videoPlayParams);
                // A thumbnail also needs a non-empty business id, because videoId is already known
                // to be non-empty here.
                if(mConfigure.needThumbnail){
                    if(!TextUtils.isEmpty(mConfigure.videoId) && !TextUtils.isEmpty(mConfigure.businessId)){
                        VideoThumbDownloadCallback callback = new VideoThumbDownloadCallback(this);
                        getVideoService().loadVideoThumb(mConfigure.videoId, mVideoView, null, callback, mConfigure.businessId);
                    }
                }
                setState(0);
                if(mPlayerListener != null) {
                    mPlayerListener.onInited();
                }
            } else {
                LogUtils.e(TAG, "setConfigure, has not set VideoParams or videoId");
                // With an empty video id, the transparent effect hides the view. In every case the
                // state becomes -1, and the listener gets onError(-1, "Invalid videoId").
                if (mConfigure.videoEffect == VideoConfig.EFFECT_TRANSPARENT) {
                    mVideoView.setVisibility(View.GONE);
                }
                setState(-1);
                if(mPlayerListener != null) {
                   mPlayerListener.onError(-1, "Invalid videoId");
                }
            }
        }
    }

    public void setVideoPlayerListener(IStateInfoListener listener) {
        mPlayerListener = listener;
    }

    public void setVideoRotation(int rotation) {
        LogUtils.d(TAG, "setVideoRotation, degree=" + rotation);
        mVideoView.setVideoRotation(rotation);
    }

    public void startPlay() {
        LogUtils.d(TAG, "startPlay");
        // Does nothing while playing. From paused (3) it resumes; from 0, 4 or -1 it starts
        // through the view's start.
        if(mState != 2) {
            if(mState == 3) {
                LogUtils.d(TAG, "startPlay, call resume");
                mVideoView.resume();
            } else {
                LogUtils.d(TAG, "startPlay, call start");
                mVideoView.start();
            }
            setState(2);
            if(mPlayerListener != null) {
                mPlayerListener.onPlaying();
            }
        }
    }

    /**
     * msec is used only on the start path. A paused player resumes where it is and ignores msec,
     * so startPlay(0) while paused does not jump to the beginning.
     */
    public void startPlay(int msec) {
        LogUtils.d(TAG, "startPlay from " +  msec + " ms");
        if(mState != 2) {
            if(mState == 3) {
                LogUtils.d(TAG, "startPlay from " +  msec + " ms, call resume");
                mVideoView.resume();
            } else {
                LogUtils.d(TAG, "startPlay from " +  msec + " ms, call start(ms)");
                mVideoView.start(msec);
            }
            setState(2);
            if(mPlayerListener != null) {
                mPlayerListener.onPlaying();
            }
        }
    }

    public void stopPlay() {
        LogUtils.d(TAG, "stopPlay");
        // The view's stop and the onStopped call always run, even when the state is already 4. In
        // that case setState skips the change notification.
        mVideoView.stop();
        setState(4);
        if(mPlayerListener != null) {
            mPlayerListener.onStopped();
        }
    }

    private void setState(int newState) {
        setState(newState, false);
    }

    /**
     * Only a real change is recorded and notified, and isForce true updates the state without
     * notifying. The notifier is posted to the main thread with the old state, so the listener
     * sees the change asynchronously. For example, pausePlay from state 2 posts a notifier that
     * carries 2.
     */
    private void setState(int newState, boolean isForce) {
        LogUtils.d(TAG, "setState, " + mState + " --> " + newState);
        if(newState != mState) {
            int oldState = mState;
            mState = newState;
            if(!isForce) {
                if(mStateChangeListener != null) {
                    mMainHandler.post(new StateChangeNotifier(this, oldState));
                }
            }
        }
    }
}
