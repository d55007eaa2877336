/*
 * Shows a short video inside a Mist layout, with a cover image that stays underneath as the
 * fallback. handleStyle stores the style values on the addon, applyAttribute turns the layout size
 * into pixels and passes everything to the SightVideoWrapper's setContent. The wrapper always
 * shows the image first, then plays a cached video, downloads one over WiFi, or keeps only the
 * image. Attach, detach, visibility and the PlaybackController calls then start, pause or stop the
 * current play view. The `playing` flag and the UI handler's delayed stop are the shared state
 * that keeps these calls from starting or stopping twice.
 */
package com.alipay.android.phone.o2o.common.mistaddon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.PlaybackController;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.util.LowEndDeviceUtil;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.delegate.ImageViewDelegate;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.flex.node.LayoutResult;
import com.lorrezo.android.mist.flex.node.addon.AbsAddonStub;
import com.lorrezo.android.mist.flex.node.addon.DisplayAddonNode;
import com.lorrezo.android.mist.flex.node.image.LocalImageInfo;
import com.lorrezo.android.mist.util.FlexParseUtil;
import com.lorrezo.android.mist.util.ImageLoader;
import com.lorrezo.android.mist.util.KbdLog;

/**
 * Holds the style values from the last handleStyle calls; the wrapper is a non-static inner class
 * and reads width, height, looping, enableAudio and autoFitCenter straight from this addon
 * instance when it configures playback.
 */
public class VideoAddonImpl extends AbsAddonStub {

    /**
     * Stays true unless a "looping" style sets it.
     */
    boolean                                          looping               = true;
    boolean                                          autoFitCenter;
    private String                                   videoUrl;
    private String                                   imageUrl;
    boolean                                          enableAudio;
    private LocalImageInfo                           image;
    /**
     * Pixel size of the node, set in applyAttribute before setContent runs, so the wrapper always
     * reads the current layout; e.g. a 100 by 60 layout at density 3.0 gives 300 by 180.
     */
    int                                              width;
    int                                              height;
    // play cache key
    static final String                              PLAY_CACHE_KEY        = "O2O_VIDEO_PLAYIFCACHE_SWITCH";
    // delay time milliseconds
    static final long                                CLEAN_DELAY           = 5000;

    /**
     * Sizes must be computed first because setContent uses them for the image, the decode size and
     * the play view; the cast relies on the view having come from createView.
     */
    @Override public void applyAttribute(View view, DisplayAddonNode displayNode) {
        LayoutResult layout = displayNode.getLayoutResult();
        width = Math.round(layout.size[0] * displayNode.density);
        height = Math.round(layout.size[1] * displayNode.density);
        ((SightVideoWrapper)view).setContent(cloneEnv(image, displayNode.getMistContext().env, view.getContext().getPackageName()), videoUrl, imageUrl, image);
    }

    @Override public View createView(Context context, DisplayAddonNode node) {
        return new SightVideoWrapper(context, node.getMistContext().getUiHandler());
    }

    /**
     * All video addons share one recycle key, so together with isReusable a wrapper can be rebound
     * to a different video; createPlayViewIfNeed handles that by comparing video ids.
     */
    @Override public Object getViewTypeKey(DisplayAddonNode node) {
        return SightVideoWrapper.class;
    }

    @Override public boolean handleAttribute(String s, Object o) {
        return false;
    }

    /**
     * Package and bundle come from the local image info when given, otherwise from the Mist env;
     * package finally falls back to the app's own package name. Example: image info with an empty
     * package and an env with an empty package gives the context package name. The bundle has no
     * third fallback and may stay empty.
     */
    static Env cloneEnv(LocalImageInfo localImageInfo, Env env, String packageName) {
        Env clone = env.clone();
        if (localImageInfo != null) {
            clone.bundleName = localImageInfo.bundleName;
            clone.packageName = localImageInfo.packageName;
        }

        if (TextUtils.isEmpty(clone.packageName)) {
            clone.packageName = env.packageName;
            if (TextUtils.isEmpty(clone.packageName)) {
                clone.packageName = packageName;
            }
        }
        if (TextUtils.isEmpty(clone.bundleName)) {
            clone.bundleName = env.bundleName;
        }
        return clone;
    }

    /**
     * Returns true only for "video-url", "image-url" and "image"; "looping", "enable-audio" and
     * "auto-fit-center" are stored but still return false, as does any other key. Values go
     * through String.valueOf, so a null value becomes the text "null".
     */
    @Override public boolean handleStyle(String s, Object value) {
        boolean handle = true;
        if ("video-url".equals(s)) {
            videoUrl = String.valueOf(value);
        } else if ("image-url".equals(s)) {
            imageUrl = String.valueOf(value);
        } else if ("image".equals(s)) {
            image = LocalImageInfo.parser(String.valueOf(value));
        } else if ("looping".equals(s)) {
            looping = FlexParseUtil.parseBoolean(String.valueOf(value), false);
            handle = false;
        } else if ("enable-audio".equals(s)) {
            enableAudio = FlexParseUtil.parseBoolean(String.valueOf(value), false);
            handle = false;
        } else {
            if ("auto-fit-center".equals(s)) {
                autoFitCenter = FlexParseUtil.parseBoolean(String.valueOf(value), false);
            }
            handle = false;
        }
        return handle;
    }

    /**
     *
     * @return true if play from cache, else false
     */
    static boolean isPlayCacheEnabled() {
        // Defaults to true when there is no ConfigService, no config value, or any exception while
        // reading or parsing it. It returns false only when a config is present and its "switch"
        // field is not exactly "true"; e.g. {"switch":"false"} or {} both give false.
        try {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService)context.findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                return true;
            }
            String result = configService.getConfig(PLAY_CACHE_KEY);
            KbdLog.d("VideoAddonImpl >> getIfPlayCacheConfig value=" + result);
            if (result != null) {
                JSONObject jo = JSON.parseObject(result);
                String configValue = jo.getString("switch");
                return "true".equals(configValue);
            }
        } catch (Exception e) {
            KbdLog.i("VideoAddonImpl >> getIfPlayCacheConfig error:" + e.getMessage());
        }

        return true;
    }

    @Override
    public boolean isReusable(DisplayAddonNode displayNode) {
        return true;
    }

    /**
     * mist video view wrapper
     */
    public class SightVideoWrapper extends FrameLayout
        implements SightVideoPlayView.OnProgressUpdateListener, PlaybackController {

        /**
         * Display density capped at 1.5, used to shrink pixel sizes for decoding and cropping; at
         * density 3.0 a 300 pixel width becomes 200.
         */
        private float         scale;
        /**
         * True once start() has been issued on the current play view; reset by stop, pause, error
         * and when a new play view is created, and it gates start, pause and initPlayViewAndPlay.
         */
        private boolean       playing     = false;

        /**
         * Mist UI handler: error handling and stopping of old views are posted here, and the
         * delayed stop is scheduled on it with this wrapper as token.
         */
        Handler               handler;
        /**
         * Null until createPlayViewIfNeed runs and again after onVideoError removes it, so every
         * use checks it.
         */
        SightVideoPlayView    playView;

        private ImageViewDelegate imageDelegate;

        /**
         * The image view is added first, so a play view added later draws above it in the
         * FrameLayout and the image shows whenever the play view is invisible or removed.
         */
        public SightVideoWrapper(Context context, Handler uiHandler) {
            super(context);
            this.handler = uiHandler;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            scale = Math.min(1.5f, dm.density);

            imageDelegate = (ImageViewDelegate)ViewDelegate.from(new ImageView(context));
            addView(imageDelegate.getTarget(ImageView.class));
        }


        /**
         * 播放异常的句柄类，异常时，隐藏 SightPlayView，显示图片
         */
        final void onVideoError() {
            // After the stop the view is removed and nulled, leaving only the image; later start
            // calls do nothing until setContent creates a new play view.
            cleanPlayView(false);  // stop play view
            if (playView != null) {
                removeView(playView);
                playView = null;
            }
            KbdLog.i("VideoAddonImpl >> on video error, image visible, play view gone");
        }

        /**
         * Needs a play view from createPlayViewIfNeed and no playback in progress; it configures
         * the view, then makes it visible, because start() refuses invisible views.
         */
        final void initPlayViewAndPlay(final Env env, final String mVideoId) {
            KbdLog.i("VideoAddonImpl >> initPlayViewAndPlay playView=" + playView);
            if (playView == null) {
                // wanna, but when mist view on screen it would refresh again
                KbdLog.i("VideoAddonImpl >> initPlayViewAndPlay playView = null, wait for another refresh");
                return;
            }
            if (playing) {
                KbdLog.i("VideoAddonImpl >> initPlayViewAndPlay playView isPlaying=" + playing);
                return;
            }

            VideoPlayParams videoParams = new VideoPlayParams();
            videoParams.mBizId = env.bizCode;
            videoParams.mEnableAudio = VideoAddonImpl.this.enableAudio;
            videoParams.mVideoId = mVideoId;
            KbdLog.i("VideoAddonImpl >> init play view, id=" + mVideoId);
            playView.setAutoFitCenter(VideoAddonImpl.this.autoFitCenter);
            // The first pair is the pixel size divided by the capped density, the second the full
            // pixel size; e.g. 300 by 180 at scale 1.5 gives 200 by 120 and 300 by 180.
            playView.setCenterCropped((int) (VideoAddonImpl.this.width/ Math.min(1.5f, scale)), (int) (VideoAddonImpl.this.height/Math.min(1.5f, scale)),
                                      VideoAddonImpl.this.width, VideoAddonImpl.this.height);
            playView.setLooping(VideoAddonImpl.this.looping);
            playView.setVideoParams(videoParams);
            playView.setOnErrorListener(new SightVideoPlayView.OnPlayErrorListener() {
                @Override
                public void onError(int i, String s) {
                    KbdLog.i("VideoAddonImpl >> playView onError what:" + i + ", extra:" + s);
                    // Removing the view is posted to the UI handler rather than done inside the
                    // listener.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onVideoError();
                        }
                    });
                }
            });
            if (playView != null) {
                playView.setVisibility(VISIBLE);
            }
            start();
        }

        /**
         * Keeps the existing view when it already holds the same video id, so a repeated
         * setContent does not restart playback. A different id removes the old view at once and
         * stops it later on the handler. The new view is lazy and invisible, and `playing` is
         * reset for it.
         */
        private void createPlayViewIfNeed(String videoId) {
            KbdLog.i("VideoAddonImpl >> createPlayViewIfNeed");
            FrameLayout.LayoutParams params = new LayoutParams(VideoAddonImpl.this.width, VideoAddonImpl.this.height);
            if (playView != null) {
                if (TextUtils.equals(videoId, playView.getVideoId())) {
                    KbdLog.d("VideoAddonImpl >> try to create playView but last videoId=" + playView.getVideoId() + ", desired videoId=" + videoId + ", hasStart=" + playing);
                    return;
                }
                KbdLog.i("VideoAddonImpl >> initPlayViewAndPlay last playView.videoId=" + playView.getVideoId());
                // diff videoId
                removeView(playView);
                // Captured in a local because the playView field is replaced below before the
                // posted runnable runs.
                final SightVideoPlayView lastVideoView = playView;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // stop previous video view
                        lastVideoView.stop();
                        KbdLog.i("VideoAddonImpl >> initPlayViewAndPlay remove and stop playView=" + lastVideoView);
                    }
                });
            }
            VideoPlayParams params1 = new VideoPlayParams();
            params1.mType = VideoPlayParams.TYPE_LAZY;
            playView = new SightVideoPlayView(getContext(), params1);
            playView.setOnProgressUpateListener(this);
            // Staying invisible keeps attach and visibility events from starting a view whose
            // video is not ready; initPlayViewAndPlay makes it visible.
            playView.setVisibility(INVISIBLE);    // first visibility invisible
            addView(playView, params);
            playing = false;
            KbdLog.i("VideoAddonImpl >> create playView=" + playView);
        }

        /**
         * Looked up once per wrapper; field initializers run after super() and before the
         * constructor body.
         */
        private MultimediaVideoService videoService = (MultimediaVideoService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().
                         findServiceByInterface(MultimediaVideoService.class.getName());

        /**
         * Posted with this wrapper as token, so removeCallbacks(cleanPlayViewRunnable, this)
         * cancels only this wrapper's pending stop.
         */
        private Runnable      cleanPlayViewRunnable = new Runnable() {
            public void run() {
                KbdLog.i("VideoAddonImpl >> mCleanPlayViewRunnable run");
                cleanPlayView(false);  // clean playView
            }
        };

        /**
         * @param delay true to stop the play view after {@link #CLEAN_DELAY}, false to stop it now
         */
        private void cleanPlayView(boolean delay) {
            // Removing before posting leaves at most one pending stop, and each delayed call
            // pushes it to CLEAN_DELAY after now. Example: detach at time t schedules the stop for
            // t+5s; reattaching at t+2s calls start(), which cancels it.
            if (delay) {
                KbdLog.i("VideoAddonImpl >> clean play");
                if (handler != null && cleanPlayViewRunnable != null) {
                    handler.removeCallbacks(cleanPlayViewRunnable, this);
                    handler.postAtTime(cleanPlayViewRunnable, this, SystemClock.uptimeMillis() + CLEAN_DELAY);
                }
            } else {
                if (playView != null) {
                    KbdLog.i("VideoAddonImpl >> playView stop >> " + playView);
                    playing = false;
                    playView.stop();  // stop
                }
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            KbdLog.i("VideoAddonImpl >> attach=true view=" + this);
            // Resumes playback and cancels any delayed stop left from a detach.
            start();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            KbdLog.i("VideoAddonImpl >> attach=false view=" + this);
            // Only schedules the stop; a reattach within CLEAN_DELAY cancels it through start().
            cleanPlayView(true);  // clean
        }

        @Override
        public void onProgressUpdate(long progress) {
            KbdLog.d("VideoAddonImpl >> videoView progress=" + progress);
        }

        /**
         * Android also calls this when an ancestor's visibility changes; anything but VISIBLE
         * stops at once, and VISIBLE restarts only if the play view itself is visible.
         */
        @Override
        protected void onVisibilityChanged(View changedView, int visibility) {
            super.onVisibilityChanged(changedView, visibility);
            if (visibility != View.VISIBLE) {
                cleanPlayView(false);  // clean play view
            } else {
                start();
            }
        }

        /**
         * Only a visible, playing view is paused; clearing `playing` lets a later start() resume
         * it.
         */
        @Override public void pause() {
            if (playView != null && playView.getVisibility() == VISIBLE && playing) {
                playing = false;
                playView.pause();
                KbdLog.i("playView pause >> " + playView);
            }
        }

        // 设置视频内容
        public void setContent(Env env, String videoOrId, String imageUrl, LocalImageInfo imageInfo) {
            // Low-end devices never get a play view; the debug toast below is only a notice.
            boolean isLowEndDevice = LowEndDeviceUtil.isLowEndDevices(getContext());
            KbdLog.i("VideoAddonImpl >> isLowEndDevice:" + isLowEndDevice);
            if (MistCore.getInstance().isDebug() && isLowEndDevice) {
                Toast.makeText(getContext(), "仅Debug包才会弹，低端机不支持播放短视频。", Toast.LENGTH_LONG).show();
            }
            // first show image
            imageDelegate.setVisibility(VISIBLE);
            // The cover image is sized to the full pixel size and cropped, while the decode size
            // is divided by scale; e.g. 300 by 180 at scale 1.5 decodes at 200 by 120.
            ImageView imageView = imageDelegate.getTarget(ImageView.class);
            (imageView.getLayoutParams()).width = VideoAddonImpl.this.width;
            (imageView.getLayoutParams()).height = VideoAddonImpl.this.height;
            imageView.invalidate();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(env, imageDelegate, imageUrl, imageInfo != null? imageInfo.resName:null,
                    (int) (VideoAddonImpl.this.width / scale), (int) (VideoAddonImpl.this.height / scale), false, null, env.bizCode);
            // Calling onVideoError here also removes a play view left over from an earlier binding
            // of a reused wrapper.
            if (isLowEndDevice || TextUtils.isEmpty(videoOrId)) {
                onVideoError();
            } else {
                boolean ifPlayCache = VideoAddonImpl.isPlayCacheEnabled();
                boolean isVideoCached = videoService.isVideoAvailable(videoOrId);
                KbdLog.i("VideoAddonImpl >> ifPlayCache=" + ifPlayCache + ", isVideoCached=" + isVideoCached);
                // Cached video with the switch on plays at once, whatever the network.
                if (isVideoCached && ifPlayCache) {
                    createPlayViewIfNeed(videoOrId);
                    initPlayViewAndPlay(env, videoOrId);
                } else {
                    // The network type is only logged; the WiFi check below decides.
                    int networkType = NetworkUtils.getNetworkType(getContext());
                    KbdLog.d("VideoAddonImpl >> networkType=" + networkType);
                    // WiFi下才去加载新的短视频，否则展示默认图
                    if (NetworkUtils.isWiFiMobileNetwork(getContext())) {
                        // Created before loading because loadShortVideo gets playView as its
                        // target and the download callback captures it.
                        createPlayViewIfNeed(videoOrId); // 检测预创建
                        // Second check covers a video that is cached while the switch is off: on
                        // WiFi it still plays directly, off WiFi only the image shows.
                        if (videoService.isVideoAvailable(videoOrId)) {
                            initPlayViewAndPlay(env, videoOrId);
                        } else {
                            // default
                            Resources resources = getContext().getResources();
                            // Placeholder resources come from the env's bundle when one is named,
                            // otherwise from the app context.
                            if (!TextUtils.isEmpty(env.bundleName)) {
                                resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(env.bundleName);
                            }
                            Drawable placeHolder = ImageLoader.loadLocalImage(env, null, resources,
                                    imageUrl, false, false);
                            videoService.loadShortVideo(videoOrId, playView, placeHolder,
                                    new OnVideoDownloadCallback(env, videoOrId, imageUrl), true, env.bizCode);
                            KbdLog.i("VideoAddonImpl >> load video service, video id=" + videoOrId);
                        }
                    } else {
                        onVideoError();
                    }
                }
            }
        }

        @Override
        public void start() {
            // The pending delayed stop is cancelled even when nothing starts below.
            if (handler != null && cleanPlayViewRunnable != null) {
                // clean Callbacks less
                handler.removeCallbacks(cleanPlayViewRunnable, this);
            }
            if (playView != null && playView.getVisibility() == VISIBLE && !playing) {
                playing = true;
                playView.start();
                KbdLog.i("playView start >> " + playView);
            }
        }

        @Override
        public void stop() {
            cleanPlayView(false);
        }

        /**
         * targetView is the play view at the time the download was requested; results are dropped
         * if the wrapper has since moved to another view or removed it after an error.
         */
        class OnVideoDownloadCallback implements APVideoDownloadCallback {
            Env env;
            String imageUrl;
            String videoUrl;
            SightVideoPlayView targetView = playView;

            public OnVideoDownloadCallback(Env env, String videoUrl, String imageUrl) {
                this.env = env;
                this.videoUrl = videoUrl;
                this.imageUrl = imageUrl;
            }

            @Override
            public void onDownloadError(APVideoDownloadRsp apVideoDownloadRsp) {
                KbdLog.i("VideoAddonImpl >> loadShortVideo onDownloadError, msg=" + apVideoDownloadRsp.getMsg());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Identity check: a reused wrapper bound to a new video id has a new
                        // playView, so an error from the old download does not hide the new one.
                        if (targetView == playView) {
                            onVideoError();
                        }
                    }
                });
            }

            @Override public void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i) {
                KbdLog.i("VideoAddonImpl >> loadShortVideo onDownloadProgress, what=" + i);
            }

            @Override public void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {
                KbdLog.i("VideoAddonImpl >> loadShortVideo onDownloadStart");
            }

            @Override
            public void onThumbDownloadFinished(APVideoDownloadRsp apVideoDownloadRsp) {
                KbdLog.i("VideoAddonImpl >> loadShortVideo onThumbDownloadFinished");
            }

            @Override
            public void onDownloadFinished(APVideoDownloadRsp apVideoDownloadRsp) {
                KbdLog.i("VideoAddonImpl >> loadShortVideo onDownloadFinished");
                // A return code of 0 counts as success; playback starts on the play view's queue
                // only if that view is still the target.
                if (apVideoDownloadRsp.getRetCode() == 0 && playView != null) {
                    playView.post(new Runnable() {
                        public void run() {
                            if (targetView == playView) {
                                initPlayViewAndPlay(env, videoUrl);
                            }
                        }
                    });
                }
            }
        }
    }
}
