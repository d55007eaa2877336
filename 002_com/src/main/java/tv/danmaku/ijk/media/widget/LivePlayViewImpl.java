/*
 * Plays live streams and HLS video-on-demand in a TextureView through an IjkMediaPlayer. The
 * player decodes into an external OES texture, and a beauty renderer draws each frame onto the
 * view's own surface through EGL. Public calls such as start, stop and retry post messages to one
 * background HandlerThread, whose LiveHandler runs prepare, reset, release, frame drawing, retry
 * and stats polling in posting order. Prepare blocks on mLock until onSurfaceTextureAvailable
 * supplies the view's SurfaceTexture. Player callbacks are forwarded to the SightVideoPlayView
 * listeners, drive an automatic retry loop bounded by both a count and an elapsed time, and write
 * behavior logs typed by the kind of URL.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Surface;
import android.view.TextureView;

import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.falcon.falconlooks.Renderer;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.LiveData;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightPlayView;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.statistic.LiveStatistic;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.CommonUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.ParamChecker;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.PathUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.LiveInfo;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoDeviceWrapper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify.BeautyBenchmark;
import com.alipay.multimedia.gles.EglCore10;
import com.alipay.multimedia.gles.WindowSurface10;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.danmaku.ijk.media.encode.LiveCounter;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 代理SightPlayView的直播播放view，负责直播播放<br/>
 */
public class LivePlayViewImpl extends SightPlayView implements TextureView.SurfaceTextureListener, Renderer.RenderOutput, IMediaPlayer.OnInfoListener,
                                                               IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
                                                               IMediaPlayer.OnSeekCompleteListener,
                                                               IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnBufferingUpdateListener,
                                                               SurfaceTexture.OnFrameAvailableListener {
    /**
     * Values for logtp; it starts at the live value, and getLiveUrlType switches it to the VOD
     * value whenever the URL is classified as HLS.
     */
    static final int                             LOG_LIVE_TYPE_LIVE             = 1;
    static final int                             LOG_LIVE_TYPE_VOD              = 2;
    /**
     * Both are matched with contains, so the marker can appear anywhere in the URL, not only as
     * its suffix.
     */
    private static final  String                 LIVE_TYPE_FLV                  = ".flv";                              ///< HTTP方式播放(FLV)。
    private static final  String                 LIVE_TYPE_HLS                  = ".m3u8";                             ///< HLS方式播放(M3U8)
    private static final String                  TAG                            = "LivePlayViewImpl";

    /** 直播播放器 */
    private IjkMediaPlayer                       mMediaPlayer;

    /** live play message: prepare */
    private static final int                     MSG_PREPARE                    = 0;
    /** live play message: play */
    private static final int                     MSG_PLAY                       = 1;
    /** live play message: reset */
    private static final int                     MSG_RESET                      = 3;
    /** live play message: release */
    private static final int                     MSG_RELEASE                    = 4;
    /** live play message: bitmap */
    private static final int                     MSG_BITMAP                     = 7;
    /** live play message: video frame available */
    private static final int                     MSG_FRAME_AVAILABLE            = 9;
    /** request live retry */
    private static final int                     MSG_RETRY_LIVE                 = 10;
    /** get live count */
    private static final int                     MSG_GET_COUNT                  = 11;
    /** quit live HandlerThread */
    private static final int                     MSG_QUIT                       = 8;
    /** draw thumbnail */
    private static final int                     MSG_THUMB                      = 5;
    /** play listeners */
    private SightVideoPlayView.OnCompletionListener              mOnCompletionListener;
    /**
     * Each listener may be null; every player callback checks for null before forwarding, and
     * passes null in place of the player.
     */
    private SightVideoPlayView.OnPlayErrorListener               mErrorListener;
    private SightVideoPlayView.OnPreparedListener                mOnPreparedListener;
    private SightVideoPlayView.OnBufferingUpdateListener         mOnBufferingUpdateListener;
    private SightVideoPlayView.OnSeekCompleteListener            mOnSeekCompleteListener;
    private SightVideoPlayView.OnInfoListener                    mOnInfoListener;

    /** live play data */
    protected volatile boolean                   bErrorChecked                  = false;
    private Paint mPaint;

    /** 已经log */
    protected volatile boolean                   haslogged                      = false;
    /** 开始缓冲时间戳 */
    protected volatile long                      bufStartTime                   = 0;
    /** log errors */
    protected volatile int                       logRet                         = 0;
    /** log beauty value */
    protected volatile int                       logbv                          = 0;
    /** log live play url type */
    protected volatile int                       logtp                          = 1;
    /**
     * Stamped only by the two-argument start; the one-argument start and retries leave it
     * unchanged, and every duration in the behavior logs is measured from it.
     */
    protected volatile long                      logStartTime                   = 0;

    /**
     * mPlayUrl is the URL parsed out by LiveInfo in setVideoId. startInner copies it into
     * mLastPlayUrl, and handleLiveRetry goes ahead only while the two match ignoring case.
     */
    private String                               mPlayUrl;
    private String                               mLastPlayUrl;
    /**
     * When false, handlePrepare turns off packet buffering for HTTP sources; it is read at the
     * next prepare, not applied immediately.
     */
    private boolean                              isPlayback                     = false;

    /**
     * Created together on the first getLiveHandler call; every playback and GL step runs on this
     * one thread.
     */
    private LiveHandler                          mHandler;
    /**
     * The handler thread waits on this monitor in checkSurface, and onSurfaceTextureAvailable
     * notifies it.
     */
    final Object                                 mLock                          = new Object();
    private HandlerThread                        mThread;
    /**
     * The view's own output texture, used as the EGL window target. It is distinct from
     * mVideoTexture, which receives the decoded frames.
     */
    SurfaceTexture                               mSurfaceTexture;
    /**
     * Set by stop and cleared by startInner; while it is set, notifyError reports nothing and
     * onDetachedFromWindow skips its end-of-play log.
     */
    private AtomicBoolean                        bStop                          = new AtomicBoolean(false);

    /** record the retry interval */
    private long                                 retryInterval                  = 3* DateUtils.SECOND_MILLIS;
    /** max retry count */
    private int                                  retryMaxCount                  = 3;
    /**
     * Counts retries since the last successful prepare. It is reset to 0 by onPrepared, by a
     * manual retry, by cancelAutoRetryLivePlay and when retries are used up. retryStartTime is
     * stamped by isRetryTimeout at index 0, and retryTimeOut starts from config until
     * setRetryParam recomputes it.
     */
    private int                                  curRetryIndex                  = 0;
    private long                                 retryStartTime                 = 0;
    private long                                 retryTimeOut                   = ConfigManager.getInstance().getCommonConfigItem().liveConf.retryPlayTimeOut;
    /** 统计间隔 */
    private int                                  countInterval                  = ConfigManager.getInstance().getCommonConfigItem().liveConf.pCountInterval;
    /**
     * The previous stats sample; LiveStatistic turns the difference between it and the new sample
     * into one interval's data.
     */
    private LiveCounter                          mLastCounter                   = null;
    /**
     * isRetrying stops a second retry from starting while a prepare is pending. isPause is set by
     * pauseLivePlay, cleared by retryLivePlay, and blocks automatic retries while set.
     */
    private AtomicBoolean                        isRetrying                     = new AtomicBoolean(false);
    private AtomicBoolean                        isPause                        = new AtomicBoolean(false);

    /** 统计开关：1开启 */
    private int                         countSwith               = 0;
    /** 当前位置 */
    private int                                  mCurPos;
    /** 视频时长 */
    private long                                 mDuration;
    /** 当前播放时间戳（视频播放时才有效）**/
    private long                                 mCurPlayTime;
    /** seek的目标时间戳（视频播放时才有效）**/
    private long                                 mSeekPos         = 0;
    /** OpenGL VideoTexture*/
    private SurfaceTexture                       mVideoTexture;
    /** OpenGL Surface */
    private Surface      mSurface;
    /**
     * The input region handed to the beauty renderer. It covers the whole view and is replaced
     * when the surface size changes.
     */
    private Rect         mRect            = new Rect();
    /** 美颜*/
    private BeautyRenderer                       mBeautyRender;
    /**
     * Supplies the decryption algorithm and key that handlePrepare passes to the player whenever
     * the key is non-empty.
     */
    private VideoPlayParams                      mParams;
    /**
     * Parsed from the play URL; its beauty value is read on every frame, so a frame that arrives
     * before any URL has been set throws inside the guarded draw.
     */
    private LiveInfo                             mLiveInfo;
    /**
     * A non-null mEglCore marks the GL setup as done: handleSetSurfaceTexture builds the setup
     * only while it is null, and handleFrameAvailable skips drawing while it is null.
     */
    private EglCore10                            mEglCore;
    private WindowSurface10                      mDisplaySurface;
    private GlTexture                            mOriginalTexture;

    /**
     * Chooses between filling the whole view and letterboxing the video inside it in
     * generateViewport.
     */
    private boolean                              mAutoFitCenter;
    /**
     * Read from the player in onPrepared; a zero in either value leaves the letterbox viewport
     * uncomputed.
     */
    private int                                  mVideoWidth;
    private int                                  mVideoHeight;
    /** viewport */
    private int                                  mX;
    /**
     * The GL viewport applied in beginFrame, in view pixels with its origin at (mX, mY).
     */
    private int                                  mY;
    private int                                  mW;
    private int                                  mH;

    /**
     * Set once at construction and passed to every behavior log as the request timestamp, so all
     * plays of one view share it.
     */
    private long traceId                  = 0;

    protected void destroyHardwareResources() {
    }

    /**
     * Hands the bitmap to the handler thread, which waits for the surface and then passes the
     * bitmap to handleDrawBitmap.
     */
    @Override
    public void drawBitmap(Bitmap bitmap) {
        Message message = Message.obtain();
        message.obj = bitmap;
        message.what = MSG_BITMAP;
        getLiveHandler().sendMessage(message);
    }

    /**
     * Tears down dependents before their owners: the frame SurfaceTexture and its Surface, then
     * the window surface and the OES texture, then the EGL context. Each field is nulled, so a
     * second call finds nothing to release. Called on MSG_QUIT and from the uncaught-exception
     * handler.
     */
    final void releaseGl() {
        if (mVideoTexture != null) {
            mVideoTexture.release();
            mVideoTexture = null;
        }

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mDisplaySurface != null) {
            mDisplaySurface.release();
            mDisplaySurface = null;
        }

        if (mOriginalTexture != null) {
            mOriginalTexture.release();
            mOriginalTexture = null;
        }

        if (mEglCore != null) {
            // Detaches the context from this thread before destroying it.
            mEglCore.makeNothingCurrent();
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Installs the handler on whichever thread calls this, which is the handler thread when called
     * from handleSetSurfaceTexture, so a crash there still frees the GL objects.
     */
    private void setExceptionHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Logger.E(TAG, "uncaughtException###, thread name:" + t.getName() + ", thread id:" + t.getId()
                              + ",ex:" + e.getMessage());
                releaseGl();
            }
        });
    }

    public LivePlayViewImpl(Context context) {
        super(context);

        mDuration = 0;
        mSeekPos = 0;
        mCurPlayTime = 0;
        mAutoFitCenter = false;
        mVideoWidth = 0;
        mVideoHeight = 0;

        init();
        bStop.set(false);
        traceId = System.currentTimeMillis();
        // Only the value 1 turns on the periodic stats polling in startGetCount and stopGetCount.
        countSwith = ConfigManager.getInstance().getCommonConfigItem().liveConf.pCountSwitch;
    }

    /**
     * Classifies the URL by substring. Anything containing ".flv", or any RTMP URL, is LIVE;
     * otherwise a URL containing ".m3u8" is VOD and also sets logtp; everything else, including an
     * empty URL, is TYPE_UNKOWN. For example, a path ending in .m3u8 gives VOD, while one
     * containing both .flv and .m3u8 gives LIVE because the FLV test comes first.
     */
    public LIVEURLTYPE getLiveUrlType() {
        LIVEURLTYPE type = LIVEURLTYPE.TYPE_UNKOWN;
        if (TextUtils.isEmpty(mPlayUrl)) {
            return type;
        }

        if (!mPlayUrl.contains(LIVE_TYPE_FLV) && !PathUtils.isRtmp(mPlayUrl)) {
            if (mPlayUrl.contains(LIVE_TYPE_HLS)) {
                type = LIVEURLTYPE.TYPE_VOD;
                logtp = LOG_LIVE_TYPE_VOD;
                return type;
            } else {
                return type;
            }
        } else {
            type = LIVEURLTYPE.TYPE_LIVE;
        }

        return type;
    }

    /**
     * Both helpers reclassify on every call, so each one follows the current mPlayUrl.
     */
    public boolean isTypeLive() {
        return getLiveUrlType() == LIVEURLTYPE.TYPE_LIVE;
    }

    public boolean isTypeVod() {
        return getLiveUrlType() == LIVEURLTYPE.TYPE_VOD;
    }

    private void init() {

        setSurfaceTextureListener(this);
        // Non-opaque, so the transparent clear in beginFrame leaves whatever lies behind the view
        // visible around a letterboxed video.
        setOpaque(false);

        mMediaPlayer = new IjkMediaPlayer();
        // Full debug logging only in debug or RC builds; other builds just enable the player's
        // log.
        if (AppUtils.isDebug(AppUtils.getApplicationContext()) || AppUtils.isRC()) {
            mMediaPlayer.setDebugLog();
        } else {
            mMediaPlayer.setLogEnabled(true);
        }
        // The view itself receives every player callback and forwards each one to the matching
        // SightVideoPlayView listener.
        initPlayerListener();

        mPaint = new Paint();
        mPaint.setFilterBitmap(true);
    }

    private void initPlayerListener() {
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);

        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnInfoListener(this);
    }

    /**
     * Each setter only stores the listener; nothing is forwarded until the player raises the
     * matching callback.
     */
    @Override
    public void setOnCompletionListener(
                                        SightVideoPlayView.OnCompletionListener onCompletionListener) {
        this.mOnCompletionListener = onCompletionListener;
    }

    @Override
    public void setOnInfoListener(SightVideoPlayView.OnInfoListener infoListener) {
        this.mOnInfoListener = infoListener;
    }

    @Override
    public void setOnBufferingUpdateListener(SightVideoPlayView.OnBufferingUpdateListener onBufferingUpdateListener) {
        this.mOnBufferingUpdateListener = onBufferingUpdateListener;
    }

    @Override
    public void setOnPreparedListener(SightVideoPlayView.OnPreparedListener onPreparedListener) {
        this.mOnPreparedListener = onPreparedListener;
    }

    @Override
    public void setOnErrorListener(SightVideoPlayView.OnPlayErrorListener errorListener) {
        this.mErrorListener = errorListener;
    }

    @Override
    public void setOnSeekCompleteListener(SightVideoPlayView.OnSeekCompleteListener onSeekCompleteListener) {
        this.mOnSeekCompleteListener = onSeekCompleteListener;
    }


    @Override
    protected boolean isAutoFitCenter() {
        return this.mAutoFitCenter;
    }

    /**
     * Only stores the flag; it takes effect at the next generateViewport, which runs from
     * onPrepared or from a surface size change.
     */
    @Override
    protected void setAutoFitCenter(boolean autoFitCenter) {
        this.mAutoFitCenter = autoFitCenter;
    }

    @Override
    public void setIsPlayback(boolean playback) {
        this.isPlayback = playback;
    }

    /**
     * A negative value for either argument leaves all three settings unchanged. The timeout is
     * recomputed as count times interval, so 2000 ms and 5 retries allow 10000 ms. A count of 0
     * makes needRetry always false.
     */
    @Override
    public void setRetryParam(long retryInterval, int retryCount) {
        Logger.D(TAG, "setRetryParam interval:" +retryInterval+";count:"+retryCount);
        if (retryInterval >= 0 &&  retryCount >=0 ) {
            this.retryInterval  = retryInterval;
            this.retryMaxCount = retryCount;
            this.retryTimeOut = (retryMaxCount * this.retryInterval);
        }
    }

    /**
     * The first call starts the HandlerThread named live_play. Later calls reuse it, so every
     * posted message runs in order on that single thread.
     */
    private Handler getLiveHandler() {
        if (mHandler == null) {
            mThread = new HandlerThread("live_play");
            mThread.start();

            mHandler = new LiveHandler(this, mThread.getLooper());
        }

        return mHandler;
    }

    @Override
    protected void onDetachedFromWindow() {
        // RELEASE is queued before QUIT so that the player is released while GL still exists, and
        // GL is then torn down just before the looper stops.
        boolean result = getLiveHandler().sendEmptyMessage(MSG_RELEASE);
        Logger.D(TAG, "onDetachedFromWindow sendEmptyMessage result:" + result);
        getLiveHandler().sendEmptyMessage(MSG_QUIT);

        // Logs an end event with result 0 only when stop was not already called, since stop writes
        // its own end log.
        if (!bStop.get()) {
            String type = (isTypeVod() ? "vo_e" : "li_e");
            long time = System.currentTimeMillis() - logStartTime;
             behaviorLog(0, time, type, traceId, "detached");
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void setVideoId(String videoId) {
        Logger.D(TAG, "setVideoId id:" + videoId);

        // Skips the parse when the id equals the current URL ignoring case. An id that PathUtils
        // recognizes as neither HTTP nor RTMP is ignored, so the previous URL stays in effect.
        if (TextUtils.isEmpty(videoId) || !videoId.equalsIgnoreCase(mPlayUrl)) {
            if (PathUtils.isHttp(videoId) || PathUtils.isRtmp(videoId)) {
                mLiveInfo = new LiveInfo(videoId);
                // The beauty level is kept for behavior logs; mLiveInfo.beauty itself drives
                // rendering.
                logbv = mLiveInfo.beauty;
                mPlayUrl = mLiveInfo.liveUrl;
                Logger.D(TAG, "setVideoId " + mLiveInfo);
            }
        }
    }


    /**
     * 首次重试时通知开始重试
     */
    private void notifyRetryStart() {
        // Only the first retry of a series reports; it is delivered on the UI thread through
        // onInfo with info code 20000 and a null player, so it reaches the listener only when an
        // info listener is set.
        if (curRetryIndex == 0) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onInfo(null, 20000, 0);
                }
            });
        }
    }

    @Override
    public void setPlayParams(VideoPlayParams params) {
        this.mParams = params;
    }

    /**
     * mSeekPos holds the exact target for getCurrentPosition, while the player is sent a target
     * rounded down to whole seconds, for example 12345 becomes 12000.
     */
    @Override
    public void seekTo(long msec) {
        Logger.I(TAG, "seekTo long: " + msec + ";int="+(int)msec);
        if (mMediaPlayer != null) {
            mSeekPos = msec;
            long seekTo = (int)(msec / 1000L) * 1000L;
            mMediaPlayer.seekTo((int)seekTo);
        }
    }

    /**
     * Releases the player and the decoder Surface but leaves the EGL objects in place for
     * MSG_QUIT.
     */
    final void handleRelease() {
        Logger.D(TAG, this + "mediaplayer release begin.");
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        Logger.D(TAG, this + "mediaplayer release done.");
    }

    final void handlePrepare() {
        try {

            // Applies the URL's beauty on/off flag before each prepare; the renderer exists only
            // after handleSetSurfaceTexture has run.
            if (mBeautyRender != null && mLiveInfo != null) {
                mBeautyRender.setBeautyOn(mLiveInfo.isBeautyOn());
            }

            Logger.D(TAG, this + " handlePrepare mPlayUrl:" + mPlayUrl + " isPlayback: " + isPlayback);
            if (mMediaPlayer != null) {
                String oldUrl = mMediaPlayer.getDataSource();
                // A player still holding a different URL is reset first, because a player must be
                // idle to accept a new data source. Retries reach a matching URL that has already
                // been reset, since stopInner queues MSG_RESET ahead of the prepare.
                if (!TextUtils.isEmpty(oldUrl) && !oldUrl.equals(mPlayUrl)) {
                    Logger.D(TAG, this + " handlePrepare reset player oldUrl:" + oldUrl);
                    mMediaPlayer.reset();
                }
            }

            // HTTP sources get short probing: analyzeduration is in microseconds, so 500000 is
            // half a second, with a 4096-byte probe and reconnect enabled.
            if (PathUtils.isHttp(mPlayUrl)) {
                if (VideoDeviceWrapper.isLivePlayHardDecode()) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
                }

                // Live viewing turns off packet buffering; playback mode keeps the player's
                // default.
                if (!isPlayback) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
                }

                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", "500000");

                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", "4096");

                int playTimeOut = ConfigManager.getInstance().getCommonConfigItem().liveConf.playTimeout;
                // A config value of zero or less falls back to 5000000, which is five seconds in
                // the microseconds that the option takes.
                playTimeOut = playTimeOut <=0 ? 5000000 : playTimeOut;
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", String.valueOf(playTimeOut));

                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.116 Safari/537.36");
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fpsprobesize", "0");

                // Decryption options are set only when a key is present; the key's character count
                // is passed as its length. The RTMP branch repeats this block.
                if(mParams != null && !TextUtils.isEmpty(mParams.key)) {
                    // 设置解密参数
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_alg", mParams.alg);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key", mParams.key);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key_len", mParams.key.length());
                }
            } else if (PathUtils.isRtmp(mPlayUrl)) {
                if (VideoDeviceWrapper.isLivePlayHardDecode()) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
                }

                // RTMP allows a much longer analysis window than HTTP: 50000000 microseconds is 50
                // seconds.
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", "50000000");
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", "4096");
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fpsprobesize", "0");

                if(mParams != null && !TextUtils.isEmpty(mParams.key)) {
                    // 设置解密参数
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_alg", mParams.alg);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key", mParams.key);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key_len", mParams.key.length());
                }
            }

            mMediaPlayer.setDataSource(mPlayUrl);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setLogEnabled(true);
            // mSurface comes from handleSetSurfaceTexture, which MSG_PREPARE runs first, so
            // decoded frames feed the OES texture.
            mMediaPlayer.setSurface(mSurface);
            // Resumes a VOD position saved by getCurrentPosition, rounded down to whole seconds.
            // stop zeroes it, and stopInner also zeroes it for live URLs, so those start without a
            // seek.
            if (mCurPlayTime > 0) {
                long seektoTime = (int)(mCurPlayTime / 1000L) * 1000L;
                mMediaPlayer.seekTo((int)seektoTime);
            }
            // The outcome arrives asynchronously, through onPrepared on success or onError on
            // failure.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Exceptions are only logged; no error listener is called from here.
            Logger.E(TAG, this + " prepare exception:", e);
        } finally {
            // Cleared even on failure, so that a later retry is not blocked by a prepare that
            // never ran.
            isRetrying.set(false);
        }
    }

    /**
     * Runs only while the player reports playing. Each run samples the counters, converts the
     * change since the previous sample into one interval of stats, logs it and schedules the next
     * run. The first time playback is not running, polling stops.
     */
    final void handleGetCount() {
        if (isPlaying()) {
            LiveCounter counter = new LiveCounter();
            counter.setPlayValues(mMediaPlayer);
            counter.mType = 1;

            LiveData data = LiveStatistic.convertToLiveStatsItem(counter, mLastCounter, countInterval);
            mLastCounter = counter;
            startGetCount();
            Logger.D(TAG, "handleGetCount data=" + data.toString());
        } else {
            stopGetCount();
        }
    }

    /**
     * Removing the pending message first keeps at most one poll queued, even when start is called
     * repeatedly.
     */
    private void startGetCount() {
        if (countSwith == 1) {
            getLiveHandler().removeMessages(MSG_GET_COUNT);
            getLiveHandler().sendEmptyMessageDelayed(MSG_GET_COUNT, countInterval);
        }
    }

    private void stopGetCount() {
        if (countSwith == 1) {
            getLiveHandler().removeMessages(MSG_GET_COUNT);
        }
    }

    /**
     * 重置播放器（mediaplayer reset）
     */
    final void handleReset() {

        // Runs on the handler thread, queued by stopInner; any exception from reset is logged and
        // swallowed.
        if (mMediaPlayer != null) {
            try {
                Logger.D(TAG, this + " handleReset");
                 mMediaPlayer.reset();
            } catch (Exception e) {
                Logger.E(TAG, this + "handleReset exp ", e);
            }
        }
    }

    /**
     * On the first call this builds the EGL context, a window surface on the view's texture, an
     * OES texture, and the SurfaceTexture and Surface that the decoder renders into. It also wires
     * the beauty renderer to read the OES texture and write back through beginFrame and endFrame.
     * Later calls only recreate the window surface if it is missing. Errors are logged and not
     * rethrown.
     */
    final void handleSetSurfaceTexture(SurfaceTexture st) {
        Logger.D(TAG, this + "\thandleSetSurfaceTexture");
        setExceptionHandler();
        try {
            if (mEglCore == null) {
                Logger.D(TAG, "handleSetSurfaceTexture mEglCore");
                mEglCore = new EglCore10();
                mDisplaySurface = new WindowSurface10(mEglCore, st);
                mDisplaySurface.makeCurrent();

                mOriginalTexture = new GlTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0, 0);

                mVideoTexture = new SurfaceTexture(mOriginalTexture.getID());
                mSurface = new Surface(mVideoTexture);
                // Frame notifications arrive in onFrameAvailable, which forwards them to this
                // handler thread.
                mVideoTexture.setOnFrameAvailableListener(this);

                mRect = new Rect(0, 0, getWidth(), getHeight());
                mBeautyRender = new BeautyRenderer(getContext().getAssets(), null);
                // Renderer mode 0 is used when the beauty config reports falcon beauty, otherwise
                // mode 1.
                mBeautyRender.realize(VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 0 : 1);
                mBeautyRender.setInputTexture(mOriginalTexture.getID());
                mBeautyRender.setInputSize(getWidth(), getHeight(), mRect);
                mBeautyRender.setRenderOutput(this);
            }
            if (mDisplaySurface == null) {
                Logger.D(TAG, "handleSetSurfaceTexture mDisplaySurface");
                mDisplaySurface = new WindowSurface10(mEglCore, st);
                mDisplaySurface.makeCurrent();
            }
        } catch (Exception e){
            Logger.E(TAG, e.getMessage());
        }

    }

    @Override
    public void start(String path) {
        // Unlike the two-argument start, this leaves logStartTime as it was.
        startGetCount();
        startInner(path, false);
    }

    @Override
    public void start(String path, boolean coverThumb) {
        startGetCount();
        logStartTime = System.currentTimeMillis();
        startInner(path, coverThumb);
    }

    /**
     * Used by retries, which re-prepare the same URL without touching logStartTime.
     */
    private void startInner(String path) {
        Logger.D(TAG, "startInner id=" + path);
        startInner(path, false);
    }

    private void startInner(String path, boolean coverThumb) {
        Logger.D(TAG, "startInner id=" + path + ";enableAudio=" + coverThumb);
        // Clearing the stop flag lets errors from this play reach the listener again.
        bStop.set(false);
        setVideoId(path);
        this.mLastPlayUrl = this.mPlayUrl;
        this.drawThumbnail();
        // Replacing any queued prepare keeps only one pending, so rapid starts prepare once.
        getLiveHandler().removeMessages(MSG_PREPARE);
        getLiveHandler().sendEmptyMessage(MSG_PREPARE);

    }


    @Override
    public void stop() {
        // Set first, so an error raised while the reset is pending is not reported.
        bStop.set(true);
        mSeekPos = 0;
        stopGetCount();
        stopInner();
        mCurPlayTime = 0;
        // The end log carries the last error code recorded by notifyError, or 0 after a normal
        // completion or a manual retry.
        String type = isTypeVod() ? "vo_e" : "li_e";
        int ret = logRet;
        long time = System.currentTimeMillis() - logStartTime;
        behaviorLog(ret, time, type, traceId, "stop");
    }

    private void stopInner() {
        Logger.D(TAG, "stop###");
        // Only one reset is kept queued; it runs on the handler thread ahead of any prepare posted
        // after it.
        getLiveHandler().removeMessages(MSG_RESET);
        getLiveHandler().sendEmptyMessage(MSG_RESET);

        // Live streams drop the saved position so the next prepare does not seek.
        if (isTypeLive()) {
            mCurPlayTime = 0;
        }
    }

    final Bitmap getThumbnail() {

        return null;
    }

    /**
     * 错误处理
     * @param resultcode
     */
    final void notifyError(int resultcode) {
        // Reports only when a listener is set, stop was not called and no earlier report latched.
        // When the report happens with curRetryIndex equal to retryMaxCount, bErrorChecked latches
        // and suppresses later reports until onError or a new retry clears it. The code is also
        // kept in logRet for stop's end log.
        Logger.D(TAG, "notifyError what=" + resultcode + ";bStop=" + bStop.get() + ";bErrorChecked=" + bErrorChecked);
        if (mErrorListener != null && !bStop.get() && !bErrorChecked) {
            if (curRetryIndex == retryMaxCount) {
                bErrorChecked = true;
            }

            mErrorListener.onError(resultcode, mPlayUrl);
            boolean isVod = isTypeVod();
            String type = isVod ? "vo_err" : "li_err";
            logRet = resultcode;
            long time = System.currentTimeMillis() - logStartTime;
            behaviorLog(logRet, time, type, traceId, "error");
        }
    }


    /**
     * 是否重试，重试用完或者错误码不是-10000时返回false
     * @param resultcode 错误码
     * @return true need retry
     *          false not retry
     */
    private boolean needRetry(int resultcode) {
        // Only code -10000 is retryable, and only while attempts remain. With retryMaxCount 3, an
        // index of 2 gives true, an index of 3 gives false, and any other code gives false.
        boolean result = false;

        if (resultcode == -10000 && curRetryIndex < retryMaxCount) {
            result = true;
        }

        return result;
    }

    @Override
    public void pause() {
        // Acts on the player directly from the caller's thread rather than through the handler,
        // and does not touch isPause, so automatic retries stay enabled.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Runs on the handler thread once per decoded frame. It latches the newest frame into the OES
     * texture, which needs this thread's current context, applies that frame's transform and
     * beauty level, and draws through the renderer. It returns early once releaseGl has dropped
     * the context.
     */
    final void handleFrameAvailable() {
        if (mEglCore == null) {
            Logger.D(TAG, "Skipping drawFrame after shutdown");
            return;
        }
        try {
            mVideoTexture.updateTexImage();
            mBeautyRender.setInputSize(getWidth(), getHeight(), mRect);
            // A 4x4 column-major matrix, as SurfaceTexture.getTransformMatrix fills it.
            final float[] texmat = new float[16];
            mVideoTexture.getTransformMatrix(texmat);
            mBeautyRender.setInputTransform(texmat);
            mBeautyRender.updateProgress(mLiveInfo.beauty);

            // The benchmark instance is selected by the same three arguments on each of these
            // calls, so begin, end and the average all refer to one instance.
            BeautyBenchmark.getInstance(mLiveInfo.beauty >= 0, VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 1 : 2, mLiveInfo.beauty).begin();
            mBeautyRender.draw();
            BeautyBenchmark.getInstance(mLiveInfo.beauty >= 0, VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 1 : 2, mLiveInfo.beauty).end();
            final long consume = BeautyBenchmark.getInstance(mLiveInfo.beauty >= 0, VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 1 : 2, mLiveInfo.beauty).getAverageTime();
            // Once the benchmark's average reaches 10000, the beauty level is dropped to 0 for
            // later frames.
            if (consume >= 10000) {
                mBeautyRender.setBeautyLeval(0);
            }
        } catch (Exception e) {
            Logger.E(TAG, "liveplayview handleFrameAvailable exp", e);
        }
    }

    /**
     * Called by the renderer before it draws: targets the window's default framebuffer, clears to
     * transparent black and limits drawing to the viewport from generateViewport, so letterbox
     * bars stay transparent.
     */
    @Override
    public void beginFrame() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(mX, mY, mW, mH);
    }

    @Override
    public void endFrame() {
        // Called by the renderer after drawing; presents the frame on the view.
        mDisplaySurface.swapBuffers();
    }

    final void handleDrawBitmap(Bitmap bmp) {
        ParamChecker.pmdCheck(bmp);
    }

    /**
     * Holds the view only weakly, so queued messages and the thread do not keep a detached view
     * alive; messages that arrive after collection are dropped.
     */
    class LiveHandler extends Handler {
        private WeakReference mReference;
        private Looper mLooper;

        LiveHandler(LivePlayViewImpl out, Looper sp) {
            super(sp);
            mLooper = sp;
            mReference = new WeakReference<LivePlayViewImpl>(out);
        }

        /**
         * Blocks the handler thread, and with it every queued message, until
         * onSurfaceTextureAvailable calls notify. It returns at once when the view is already
         * available.
         */
        private void checkSurface() {
            LivePlayViewImpl out = (LivePlayViewImpl) mReference.get();
            if (out != null && !out.isAvailable()) {
                Logger.D(TAG, this + "checkSurface and surface not ready");
                synchronized (out.mLock) {
                    try {
                        out.mLock.wait();
                    } catch (InterruptedException e) {
                        Logger.E(TAG, "", e);
                    }
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            LivePlayViewImpl out = (LivePlayViewImpl) mReference.get();

            if (out == null) {
                Logger.W(TAG, "outter class is null");
                return;
            }

            // Frame and stats messages are frequent, so they are not logged.
            if (msg.what != MSG_FRAME_AVAILABLE && msg.what != MSG_GET_COUNT) {
                Logger.D(TAG, out + " play handler handle msg: " + msg.what);
            }

            switch (msg.what) {
                // The order matters: wait for the view's surface, create GL and the decoder
                // Surface, and only then prepare, so setSurface receives a live Surface.
                case MSG_PREPARE:
                    checkSurface();
                    out.handleSetSurfaceTexture(out.mSurfaceTexture);
                    out.handlePrepare();
                    break;
                case MSG_PLAY:
                    out.handlePlay();
                    break;
                case MSG_RESET:
                    out.handleReset();
                    break;
                case MSG_RELEASE:
                    out.handleRelease();
                    break;
                case MSG_THUMB:
                    checkSurface();
                    out.handleDrawBitmap(out.getThumbnail());
                    break;

                case MSG_BITMAP:
                    checkSurface();
                    Bitmap bmp = (Bitmap) msg.obj;
                    out.handleDrawBitmap(bmp);
                    break;

                // After GL is released the looper stops, so messages posted later are not handled.
                case MSG_QUIT: {
                    out.releaseGl();

                    try {
                        mLooper.quit();
                    } catch (Exception e) {

                    }
                }
                break;
                case MSG_FRAME_AVAILABLE:
                    out.handleFrameAvailable();
                    break;

                case MSG_RETRY_LIVE:
                    out.handleLiveRetry();
                    break;
                case MSG_GET_COUNT:
                    out.handleGetCount();
                    break;
                default:
                    break;
            }
        }
    }

    /** IJKMediaPlayer 回调******************************************************************************************************/
    /**
     * @override OnBufferingUpdateListener
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Forwards the percentage unchanged, with a null second argument.
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(percent, null);
        }
    }

    /**
     * @override OnPreparedListener
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        Logger.D(TAG, "onPrepared");
        // A prepare that finishes after pauseLivePlay is reset rather than reported, and the retry
        // guard is cleared.
        if (isPause.get()) {
            stopInner();
            isRetrying.set(false);
        } else {
            // A successful prepare ends the retry series and drops any retry still queued.
            curRetryIndex = 0;
            getLiveHandler().removeMessages(MSG_RETRY_LIVE);

            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(null);
            }

            // The video size is known from this point, so the letterbox viewport can be computed.
            mVideoWidth = mMediaPlayer.getVideoWidth();
            mVideoHeight = mMediaPlayer.getVideoHeight();
            generateViewport();
        }
    }

    /**
     * @override OnCompletionListener
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        Logger.D(TAG, this + "onCompletion");
        // The same code that needRetry treats as retryable.
        int error = -10000;
        if (mOnCompletionListener != null &&  isTypeVod()) {
            int interval = ConfigManager.getInstance().getCommonConfigItem().liveConf.interval;
            Logger.D(TAG, "onCompletion mCurPos =" + mMediaPlayer.getCurrentPosition() + ";mDuration=" + mDuration + ";interval=" + interval);
            // A VOD end counts as premature when the duration is unknown or more than the
            // configured interval remains. For example, a duration of 60000 at position 50000 with
            // an interval of 2000 leaves 10000, which is reported as an error. mDuration is
            // refreshed only by getDuration calls.
            if (mDuration == 0 || (mDuration - mMediaPlayer.getCurrentPosition() > interval)) {
                //未播完，提示异常
                notifyError(error);
                cancelAutoRetryLivePlay();
            } else {
                //正常播完的情况
                mOnCompletionListener.onCompletion(null);
                logRet = 0;
                String type = "vo_e";
                long time = System.currentTimeMillis() - logStartTime;
                behaviorLog(logRet, time, type, traceId, "completion");
            }
        } else if (isTypeLive()) {
            if (needRetry(error)) {
                autoRetryLivePlay();
            }
        }
    }

    /**
     * @override OnInfoListener
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        Logger.D(TAG, "onInfo what=" + what + ";extra=" + extra);

        // All handling, including the buffering and start logs, happens only when an info listener
        // is set. The method always returns false.
        if (mOnInfoListener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra", extra);
            mOnInfoListener.onInfo(what, bundle);
            switch(what){
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // Marks the start of a stall so that BUFFERING_END can log its length.
                    bufStartTime = System.currentTimeMillis();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    String type = isTypeVod() ? "vo_buf":"li_buf";
                    long time = System.currentTimeMillis() - bufStartTime;
                    behaviorLog(0, time, type, traceId, "buf");

                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    String contentType = isTypeVod() ? "vo_s" : "li_s";
                    // Logs the time from the last two-argument start to the first rendered frame.
                    behaviorLog(0, System.currentTimeMillis() - logStartTime, contentType, traceId, "start");

                    break;
            }
        }
        return false;
    }

    /**
     * @override OnErrorListener
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Logger.D(TAG, this + "onError what=" + what + ";extra=" + extra + ";bStop=" + bStop.get() + ";curRetryIndex=" + curRetryIndex);
        // Clears the guard so that the scheduled handleLiveRetry is not skipped.
        isRetrying.set(false);
        if (needRetry(what) ) {
            autoRetryLivePlay();
        } else {
            // A non-retryable error clears the latch, so this report goes through even after an
            // earlier final report.
            bErrorChecked = false;
            notifyError(what);
        }

        return false;
    }

    /**
     * 延时发起自动重试
     */
    private void autoRetryLivePlay() {

        // Does nothing while paused. Otherwise it replaces any pending retry with one delayed by
        // retryInterval, so only one retry is ever queued.
        if (!isPause.get()) {
            Logger.D(TAG, "retryLivePlay start");
            notifyRetryStart();
            getLiveHandler().removeMessages(MSG_RETRY_LIVE);
            getLiveHandler().sendEmptyMessageDelayed(MSG_RETRY_LIVE, retryInterval);
        }
    }

    /**
     * 手动重试
     */
    @Override
    public void retryLivePlay() {
        // A manual retry unpauses and starts a fresh series with zeroed counters; it still waits
        // one retryInterval before running.
        isPause.set(false);
        haslogged = false;
        logRet = 0;
        curRetryIndex = 0;
        autoRetryLivePlay();
    }

    private void cancelAutoRetryLivePlay() {
        // While paused, pending retries were already removed by pauseLivePlay, so nothing is
        // changed here.
        if (!isPause.get()) {
            Logger.D(TAG, "cancelAutoRetryLivePlay start");
            getLiveHandler().removeMessages(MSG_RETRY_LIVE);
            curRetryIndex = 0;
        }
    }

    @Override
    public void pauseLivePlay() {
        // Setting the flag before the reset makes a later onPrepared reset again instead of
        // reporting success.
        isPause.set(true);
        getLiveHandler().removeMessages(MSG_RETRY_LIVE);
        Logger.D(TAG, "pauseLivePlay start");
        stopInner();
    }

    /**
     * 重试
     */
    final void handleLiveRetry() {
        // Runs on the handler thread. It proceeds only when not paused, no prepare is pending, the
        // view is available and the URL is unchanged; any other case just logs.
        synchronized (this) {
            if (!isPause.get() && !isRetrying.get() && isAvailable() && mPlayUrl.equalsIgnoreCase(mLastPlayUrl)) {
                isRetrying.set(true);
                Logger.D(TAG, "handleLiveRetry curRetryIndex: " + curRetryIndex + ", retryMaxCount:" + retryMaxCount);
                // The timeout check runs before the increment, so isRetryTimeout still sees index
                // 0 on the first retry and stamps the start time. With retryMaxCount 3, retries
                // run at indexes 1, 2 and 3, and the next call reports -10000.
                if (curRetryIndex < retryMaxCount && !isRetryTimeout()) {
                    bErrorChecked = false;
                    curRetryIndex++;
                    // 没有网络时延后再重试
                    if (CommonUtils.isActiveNetwork(AppUtils.getApplicationContext())) {
                        // The reset is queued ahead of the prepare that startInner posts, so the
                        // player is idle before it is set up again.
                        stopInner();
                        startInner(mPlayUrl);
                    } else {
                        isRetrying.set(false);
                        getLiveHandler().removeMessages(MSG_RETRY_LIVE);
                        getLiveHandler().sendEmptyMessageDelayed(MSG_RETRY_LIVE, retryInterval);
                    }
                    String type = "li_to";
                    if (isTypeVod()) {
                        type = "vo_to";
                    }
                    long time = System.currentTimeMillis() - logStartTime;
                    behaviorLog(0, time, type, traceId, "retry to");

                } else {
                    isRetrying.set(false);
                    // The exhausted error is reported on the UI thread, and the player is reset.
                    AppUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyError(-10000);
                        }
                    });
                    curRetryIndex = 0;
                    stopInner();
                }
            } else {
                Logger.D(TAG, "handleLiveRetry return, isRetrying:" + isRetrying.get()
                              + ";curRetryIndex:" + curRetryIndex
                              + ";isPause=" + isPause);
            }
        }


    }

    /**
     * The first call in a series stamps the start. For example, with a timeout of 9000 ms, a check
     * at 9500 ms after the first retry returns true and ends the series even if attempts remain.
     */
    private boolean isRetryTimeout() {
        if (curRetryIndex == 0) {
            retryStartTime = System.currentTimeMillis();
        }

        return System.currentTimeMillis() - retryStartTime > retryTimeOut;
    }

    /** start the play operation */
    final void handlePlay() {
        // Starts the player, then jumps to the saved position rounded down to whole seconds.
        mMediaPlayer.start();
        if (mCurPlayTime > 0) {
            long seektoTime = (int)(mCurPlayTime / 1000L) * 1000L;
            mMediaPlayer.seekTo((int)seektoTime);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when there is no player or the position is not positive. For VOD it saves the
        // position for resuming, and while playback is still behind the seek target it returns the
        // target. For example, after seekTo(30500) the player seeks to 30000 and this returns
        // 30500 until playback passes it.
        long curTime = 0;
        if (mMediaPlayer != null) {
            long longPosition = mMediaPlayer.getCurrentPosition();
            int curPosition = (int) longPosition;
            // Logs only the first reading or a jump of more than 100 ms, so that polling does not
            // flood the log.
            if (curPosition - mCurPos > 100 || mCurPos == 0) {
                Logger.D(TAG, "getCurrentPosition longPosition: " + longPosition +
                              ";curPosition=" + curPosition);
            }

            mCurPos = curPosition;
            if (curPosition > 0) {
                curTime = curPosition;
            }

            //点播时记录当前播放时间戳
            if (isTypeVod()) {
                mCurPlayTime = curTime;
            }

            //位置未到seek目标时返回seek目标
            if (curTime < mSeekPos) {
                curTime = mSeekPos;
            }
        }

        return curTime;
    }

    @Override
    public long getDuration() {
        // Caches the value in mDuration, which onCompletion uses to judge whether VOD ended early.
        long duration = 0;
        if (mMediaPlayer != null) {
            long longDuration = mMediaPlayer.getDuration();
            if (mDuration != longDuration || mDuration == 0) {
                Logger.D(TAG, "getCurrentPosition longDuration: " + longDuration);
            }
            mDuration = longDuration;
            duration = longDuration;
        }

        return duration;
    }


    @Override
    public String getVideoId() {
        // Prefers the parsed live URL; it falls back to mPlayUrl only when no LiveInfo exists yet.
        return mLiveInfo != null ? mLiveInfo.liveUrl : mPlayUrl;
    }

    /**
     * 行为日志，logType如 li_s、vo_e、li_err 等
     */
    private void behaviorLog(int errorCode, long timeconsumer, String logType, long reqTimeStamp, String ext) {
        // Nothing is logged until a play URL is set. Each record carries the live or VOD prefix,
        // the beauty level from the URL and the view's traceId.
        synchronized (this) {
            if (!TextUtils.isEmpty(mPlayUrl)){
                String callTypeString = "li";
                if (isTypeVod()) {
                    callTypeString = "vo";
                }
                UCLogUtil.UC_MM_C21(errorCode, timeconsumer, mPlayUrl, callTypeString, logType, logbv, reqTimeStamp, ext, 0);
            }
        }
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.D(TAG, "onSurfaceTextureAvailable");
        // The texture is stored before notify, so the woken handler thread reads it in
        // MSG_PREPARE.
        mSurfaceTexture = surfaceTexture;
        synchronized (mLock) {
            mLock.notify();
        }
    }

    /**
     * @param surface
     * @param width   X
     * @param height  Y
     */
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The renderer picks up the new rect on the next frame, through setInputSize.
        mRect = new Rect(0, 0, width, height);
        generateViewport();
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Logger.D(TAG, "onSurfaceTextureDestroyed");
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May be called on any thread; drawing is moved to the handler thread, where the EGL
        // context is current.
        getLiveHandler().sendEmptyMessage(MSG_FRAME_AVAILABLE);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete(null);
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

    }


    /**
     * With fit off the viewport fills the view. With fit on it keeps the video's aspect ratio by
     * comparing the cross products. For a 1080x1920 view and 640x360 video, 388800 is at most
     * 1228800, so the width limits: the viewport is 1080x607 at x=0, y=656. A taller video instead
     * fills the height and is centered horizontally.
     */
    private void generateViewport() {
        synchronized (this) {
            if (!mAutoFitCenter) {
                mX = mY = 0;
                mW = getWidth();
                mH = getHeight();

                Logger.D(TAG, this + "\tmW:" + mW + "mH:" + mH);
            } else if (mVideoHeight != 0 && mVideoWidth != 0) {
                if (mVideoHeight * getWidth() <= mVideoWidth * getHeight()) {
                    mW = getWidth();
                    mH = mVideoHeight * mW / mVideoWidth;
                    mX = 0;
                    mY = (getHeight() - mH) / 2;
                } else {
                    mH = getHeight();
                    mW = mVideoWidth * mH / mVideoHeight;
                    mY = 0;
                    mX = (getWidth() - mW) / 2;
                }
            }
        }
    }

    /**
     * TYPE_UNKOWN covers an empty URL and any URL matching none of the FLV, RTMP or HLS tests.
     */
    private enum LIVEURLTYPE {
        TYPE_UNKOWN,
        TYPE_LIVE,
        TYPE_VOD
    }
}
