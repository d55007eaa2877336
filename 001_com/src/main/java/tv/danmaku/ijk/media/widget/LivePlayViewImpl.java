/*
 * Plays HTTP (FLV or HLS) and RTMP streams with IjkMediaPlayer, decoding into an external OES
 * texture that a beauty renderer draws back onto this TextureView through EGL. Lifecycle steps
 * such as prepare, reset, release, retry, statistics polling and per-frame drawing are posted as
 * messages to a lazily started "live_play" HandlerThread, so GL objects are built, used and torn
 * down on that one thread. MSG_PREPARE blocks that thread on mLock until the view's SurfaceTexture
 * exists or the view detaches. Player callbacks drive a retry loop for error -10000, which is
 * bounded by an attempt count and a timeout, and they emit behaviour logs tagged live ("li") or
 * VOD ("vo"). Detaching posts MSG_RELEASE and then MSG_QUIT, which frees the player, then GL, and
 * stops the looper.
 */
package tv.danmaku.ijk.media.widget;

import android.annotation.TargetApi;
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
import android.view.Surface;
import android.view.TextureView;

import com.alipay.alipaylogger.Log;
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
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.ParamChecker;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.PathUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.LiveInfo;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoDeviceWrapper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify.BeautyBenchmark;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.danmaku.ijk.media.encode.LiveCounter;
import tv.danmaku.ijk.media.gles.EglCore10;
import tv.danmaku.ijk.media.gles.WindowSurface10;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 流媒体播放控件 主要提供流媒体的播放 兼容视频点播
 */
@TargetApi(14)
public class LivePlayViewImpl extends SightPlayView implements
        TextureView.SurfaceTextureListener,
        IjkMediaPlayer.OnPreparedListener,
        IjkMediaPlayer.OnCompletionListener,
        IjkMediaPlayer.OnSeekCompleteListener,
        IjkMediaPlayer.OnVideoSizeChangedListener,
        IjkMediaPlayer.OnErrorListener,
        IjkMediaPlayer.OnInfoListener, SurfaceTexture.OnFrameAvailableListener,
        IjkMediaPlayer.OnBufferingUpdateListener, Renderer.RenderOutput {

    private final static String TAG = "LivePlayViewImpl";

    /**
     * Supplies the optional DRM algorithm and key; handlePrepare sets the DRM options only when
     * this is non-null and its key is non-empty.
     */
    private VideoPlayParams mParams;
    /**
     * Host callbacks, each null until its setter is called; the player callbacks below forward to
     * them only when set, passing null where a player or extra argument would go.
     */
    private SightVideoPlayView.OnPlayErrorListener mErrorListener;
    private SightVideoPlayView.OnInfoListener mOnInfoListener;
    private SightVideoPlayView.OnCompletionListener mOnCompletionListener;
    private SightVideoPlayView.OnPreparedListener mOnPreparedListener;
    private SightVideoPlayView.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private SightVideoPlayView.OnSeekCompleteListener mOnSeekCompleteListener;

    /**
     * Message codes dispatched by LiveHandler.handleMessage; posting them rather than calling
     * inline keeps prepare, reset, release and GL work ordered on the live_play thread.
     */
    private final static int MSG_PREPARE = 0;
    private final static int MSG_PLAY = 1;
    private final static int MSG_RESET = 3;
    private final static int MSG_RELEASE = 4;
    private final static int MSG_THUMB = 5;
    private final static int MSG_BITMAP = 7;
    private final static int MSG_QUIT = 8;
    private final static int MSG_FRAME_AVAILABLE = 9;
    private final static int MSG_RETRY_LIVE = 10;
    private final static int MSG_GET_COUNT = 11;

    /**
     * Matched as substrings anywhere in mPlayUrl by getLiveUrlType; .flv is tested first, so a URL
     * containing both counts as live.
     */
    private final static String LIVE_TYPE_FLV = ".flv";
    private final static String LIVE_TYPE_HLS = ".m3u8";
    /**
     * Created once in init and reused across start/stop cycles; stopping only resets it, and only
     * the detach path releases it.
     */
    private IjkMediaPlayer mMediaPlayer;
    /**
     * live_play waits on this in checkSurface until onSurfaceTextureAvailable or the detach
     * notifies it.
     */
    final Object mLock = new Object();
    /**
     * Set under mLock on detach so the wait loop in checkSurface exits even when no surface ever
     * arrives.
     */
    volatile boolean mDetached = false;
    /**
     * Created on first use by getLiveHandler together with mThread.
     */
    private LiveHandler mHandler;
    /**
     * The view's own SurfaceTexture, stored on the UI thread by onSurfaceTextureAvailable and read
     * on live_play after checkSurface returns; it is the EGL window target, not the decoder's
     * output.
     */
    SurfaceTexture mSurfaceTexture;

    private HandlerThread mThread;
    private Paint mPaint;
    /**
     * Stream URL taken from LiveInfo.liveUrl in setVideoId; it drives type detection, prepare
     * options, retries and every behaviour log.
     */
    private String mPlayUrl;
    /**
     * Parsed form of the last accepted video id, giving the beauty level and on/off flag used in
     * prepare and per-frame drawing.
     */
    private LiveInfo mLiveInfo;

    // share window and gl
    private SurfaceTexture mVideoTexture;
    /**
     * Wraps mVideoTexture and is given to the player as its output in handlePrepare, so decoded
     * frames land in mOriginalTexture; null until handleSetSurfaceTexture has run.
     */
    private Surface mSurface;
    /**
     * EGL window surface over the view's SurfaceTexture; endFrame swaps it to show each rendered
     * frame.
     */
    private WindowSurface10 mDisplaySurface;
    /**
     * Null means GL is not set up: handleSetSurfaceTexture builds the whole chain only when it is
     * null, and handleFrameAvailable skips drawing when it is null.
     */
    private EglCore10 mEglCore;
    /**
     * External OES texture whose ID backs mVideoTexture and is the beauty renderer's input
     * texture.
     */
    private GlTexture mOriginalTexture;

    // opengl render
    private BeautyRenderer mBeautyRender;
    // 渲染到屏幕的范围
    private Rect mRect = new Rect();

    // 日志打印
    protected volatile boolean bErrorChecked = false;
    /**
     * Set only by the two-argument start; every behaviour-log cost except buffering is measured
     * from it.
     */
    protected volatile long logStartTime = 0;
    protected volatile boolean haslogged = false;
    /**
     * Stamped on info 701 so the 702 record can report how long buffering lasted.
     */
    protected volatile long bufStartTime = 0;
    /**
     * Last error code passed to notifyError, reported as ret in stop's end record; reset to 0 on
     * completion and manual retry.
     */
    protected volatile int logRet = 0;
    /**
     * Beauty value from LiveInfo, sent with every behaviour log.
     */
    protected volatile int logbv = 0;
    /**
     * Switched to LOG_LIVE_TYPE_VOD as a side effect of getLiveUrlType when it sees an HLS URL.
     */
    protected volatile int logtp = LOG_LIVE_TYPE_LIVE;
    final static int LOG_LIVE_TYPE_LIVE = 1;
    final static int LOG_LIVE_TYPE_VOD = 2;

    /**
     * Last VOD position in ms, recorded by getCurrentPosition; handlePrepare and handlePlay seek
     * back to it so a restart or retry resumes there. Cleared by stop, and by stopInner for live
     * URLs.
     */
    private long mCurPlayTime = 0;
    /**
     * When true, handlePrepare leaves packet-buffering unset for HTTP sources instead of turning
     * it off.
     */
    private boolean isPlayback = false;

    /**
     * Stream kind derived from the URL on each call, with codes 0, 1 and 2 returned by value().
     */
    public enum LIVEURLTYPE {
        TYPE_LIVE(0),
        TYPE_VOD(1),
        TYPE_UNKOWN(2);
        int code;

        private LIVEURLTYPE(int code) {
            this.code = code;
        }

        public final int value() {
            return this.code;
        }
    }

    /**
     * 是否已停止
     */
    private AtomicBoolean bStop = new AtomicBoolean(false);

    /**
     * Sends one record for the current URL, tagged "vo" for HLS and "li" otherwise, including
     * unknown types; nothing is sent while no URL is set. It locks the view, the same monitor
     * handleLiveRetry holds.
     */
    private void behaviorLog(int ret, long cost, final String type, long trace, String success) {
        synchronized (this) {
            if (!TextUtils.isEmpty(mPlayUrl)) {
                String v = "li";
                if (isTypeVod()) {
                    v = "vo";
                }
                UCLogUtil.UC_MM_C21(ret, cost, mPlayUrl, v, type, logbv, trace, success, 0);
            }
        }
    }

    /**
     * Retry policy: wait retryInterval ms between attempts, make at most retryMaxCount of them,
     * and give up once retryTimeOut ms have passed since the first attempt of the run.
     */
    private long retryInterval = 3000;
    private int retryMaxCount = 3;
    /**
     * Attempts made in the current run; needRetry allows another only while it is below
     * retryMaxCount. It returns to 0 on a successful prepare, manual retry, cancel or give-up.
     */
    private int curRetryIndex = 0;
    /**
     * Start of the current run, stamped by isRetryTimeout when the index is still 0.
     */
    private long retryStartTime = 0L;
    private long retryTimeOut = ConfigManager.getInstance().getCommonConfigItem().liveConf.retryPlayTimeOut;
    /**
     * Delay in ms between MSG_GET_COUNT polls, also passed to LiveStatistic as the sampling
     * interval.
     */
    private int countInterval = ConfigManager.getInstance().getCommonConfigItem().liveConf.pCountInterval;
    /**
     * Previous statistics sample, so each conversion works on the change since the last poll.
     */
    private LiveCounter mLastCounter = null;
    // 保护当前是否处于重试状态，避免重入
    private AtomicBoolean isRetrying = new AtomicBoolean(false);
    /**
     * Set by pauseLivePlay and cleared by retryLivePlay; while set, automatic retries are not
     * scheduled and a prepare that finishes is reset at once.
     */
    private AtomicBoolean isPause = new AtomicBoolean(false);
    /**
     * Statistics polling runs only when this config value, read once at construction, equals 1.
     */
    private int countSwith = 0;
    /**
     * Construction time in ms, shared by all behaviour logs of this view so they can be grouped.
     */
    private long traceId = 0;
    /**
     * Last position read by getCurrentPosition, kept only to throttle its logging.
     */
    private int mCurPos = 0;
    /**
     * Last duration read by getDuration; onCompletion compares the end position against it and
     * treats 0 as unknown.
     */
    private long mDuration = 0;
    /**
     * Floor applied by getCurrentPosition, so the position reported after seekTo is never below
     * the requested target; stop clears it.
     */
    private long mSeekPos = 0;
    /**
     * URL at the last startInner; handleLiveRetry drops a retry when mPlayUrl has changed since.
     */
    private String mLastPlayUrl;

    public LivePlayViewImpl(final Context context) {
        super(context);
        init();
        bStop.set(false);
        traceId = System.currentTimeMillis();

        countSwith = ConfigManager.getInstance().getCommonConfigItem().liveConf.pCountSwitch;

    }

    /**
     * Registers this view as its own SurfaceTextureListener so onSurfaceTextureAvailable can wake
     * the live_play thread, creates the single player (with debug logging in debug or RC builds)
     * and wires its callbacks.
     */
    private void init() {
        setSurfaceTextureListener(this);
        // Non-opaque, matching beginFrame, which clears to transparent black.
        setOpaque(false);
        mMediaPlayer = new IjkMediaPlayer();
        if (AppUtils.isDebug(AppUtils.getApplicationContext()) || AppUtils.isRC()) {
            mMediaPlayer.setDebugLog();
        } else {
            mMediaPlayer.setLogEnabled(true);
        }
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
     * Wakes a live_play thread blocked in checkSurface first; otherwise MSG_RELEASE and MSG_QUIT
     * would queue behind a wait that never ends. Release runs before quit, so the player stops
     * before GL teardown and looper shutdown.
     */
    @Override
    protected void onDetachedFromWindow() {
        synchronized (mLock) {
            mDetached = true;
            mLock.notify();
        }
        final boolean release_ret = getLiveHandler().sendEmptyMessage(MSG_RELEASE);
        Log.d(TAG, "onDetachedFromWindow sendEmptyMessage result:" + release_ret);
        getLiveHandler().sendEmptyMessage(MSG_QUIT);
        // After stop() the end record has already been sent with the last error code; here one is
        // sent only if playback was not stopped, with ret 0 and reason "detached".
        if (!bStop.get()) {
            String s = "li_e";
            if (isTypeVod()) {
                s = "vo_e";
            }
            behaviorLog(0, System.currentTimeMillis() - logStartTime, s, traceId, "detached");
        }

        super.onDetachedFromWindow();
    }

    /**
     * Unlike the two-argument form, this leaves logStartTime as it was.
     */
    @Override
    public void start(final String videoId) {
        startGetCount();
        startInner(videoId, false);
    }

    /**
     * Restarts the behaviour-log clock, then takes the same path as start(String).
     */
    @Override
    public void start(String videoId, boolean isMuteEnable) {
        startGetCount();
        logStartTime = System.currentTimeMillis();
        startInner(videoId, isMuteEnable);
    }

    /**
     * 解析播放地址并保存当前的播放信息
     */
    @Override
    public void setVideoId(String videoId) {
        Log.d(TAG, "setVideoId id:" + videoId);
        // && binds tighter than ||, so the call returns when the id matches the current URL
        // (case-insensitively) or when it is neither HTTP nor RTMP. A rejected id leaves mPlayUrl
        // and mLiveInfo unchanged, so a following startInner replays the previous URL.
        if (!TextUtils.isEmpty(videoId) && videoId.equalsIgnoreCase(mPlayUrl) || (!PathUtils.isHttp(videoId) && !PathUtils.isRtmp(videoId))) {
            return;
        }
        // LiveInfo parses the id into the stream URL and beauty settings; logbv and mPlayUrl both
        // come from it.
        mLiveInfo = new LiveInfo(videoId);
        logbv = mLiveInfo.beauty;
        mPlayUrl = mLiveInfo.liveUrl;
        Log.d(TAG, "setVideoId " + mLiveInfo);
    }

    /**
     * Recomputed from mPlayUrl on every call, so it follows setVideoId changes. For example, an
     * rtmp URL or one containing .flv is live, one with .m3u8 and no .flv is VOD, and an empty or
     * plain .mp4 URL is unknown.
     */
    public LIVEURLTYPE getLiveUrlType() {
        if (TextUtils.isEmpty(mPlayUrl)) {
            return LIVEURLTYPE.TYPE_UNKOWN;
        } else if (mPlayUrl.contains(LIVE_TYPE_FLV) || PathUtils.isRtmp(mPlayUrl)) {
            return LIVEURLTYPE.TYPE_LIVE;
        } else if (mPlayUrl.contains(LIVE_TYPE_HLS)) {
            logtp = LOG_LIVE_TYPE_VOD;
            return LIVEURLTYPE.TYPE_VOD;
        } else {
            return LIVEURLTYPE.TYPE_UNKOWN;
        }

    }

    public boolean isTypeLive() {

        return getLiveUrlType() == LIVEURLTYPE.TYPE_LIVE;
    }

    public boolean isTypeVod() {
        return getLiveUrlType() == LIVEURLTYPE.TYPE_VOD;
    }

    @Override
    public void setPlayParams(VideoPlayParams parms) {
        mParams = parms;
    }

    @Override
    public void setOnCompletionListener(SightVideoPlayView.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(SightVideoPlayView.OnPlayErrorListener listener) {
        mErrorListener = listener;
    }

    @Override
    public void setOnPreparedListener(SightVideoPlayView.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnInfoListener(SightVideoPlayView.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(SightVideoPlayView.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(SightVideoPlayView.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * Caches the latest duration in mDuration, which onCompletion uses to tell a real end from a
     * dropped stream; logs only when the value changes or is still 0.
     */
    @Override
    public long getDuration() {
        if (mMediaPlayer == null) {
            return 0;
        } else {
            long duration = mMediaPlayer.getDuration();
            if (mDuration != duration || mDuration == 0) {
                Log.d(TAG, "getCurrentPosition longDuration: " + duration);
            }
            mDuration = duration;
            return duration;
        }
    }

    /**
     * Returns the player position in ms. The long is narrowed to int and negatives become 0. For
     * VOD the value before the seek clamp is saved for resuming, and the result is then raised to
     * the last seek target. For example, after seekTo(65400) the player goes to 65000, and while
     * it reports 65000 this returns 65400.
     */
    @Override
    public long getCurrentPosition() {
        if (mMediaPlayer == null) {
            return 0;
        } else {
            long longPosition = mMediaPlayer.getCurrentPosition();
            int curPosition = (int) longPosition;
            // Logs only on forward jumps of more than 100 ms, or while the last reading was 0.
            if (curPosition - mCurPos > 100 || mCurPos == 0) {
                Log.d(TAG, "getCurrentPosition longPosition: " + longPosition + ";curPosition=" + curPosition);
            }

            mCurPos = (int) longPosition;

            long result = 0;
            if (curPosition > 0) {
                result = curPosition;
            }

            if (isTypeVod()) {
                mCurPlayTime = result;
            }
            if(result < mSeekPos){
                result = mSeekPos;
            }
            return result;
        }
    }

    /**
     * Runs on the caller's thread rather than through the handler. It keeps the exact target for
     * getCurrentPosition's clamp but sends the player to the whole second below it, so 65400 ms
     * seeks to 65000.
     */
    @Override
    public void seekTo(long position) {
        Log.i(TAG, "seekTo long: " + position + ";int=" + (int) position);
        if (mMediaPlayer != null) {
            mSeekPos = position;
            // 按整秒seek
            mMediaPlayer.seekTo((int) (position / 1000) * 1000);
        }
    }

    /**
     * Pauses the player directly; unlike pauseLivePlay it neither cancels retries nor resets the
     * player.
     */
    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Marks the view stopped, which silences notifyError and the detach end log. It then clears
     * the seek clamp and resume position, stops statistics polling, posts a reset and logs the end
     * with logRet, the last error code or 0.
     */
    @Override
    public void stop() {
        bStop.set(true);
        mSeekPos = 0;
        stopGetCount();
        stopInner();
        mCurPlayTime = 0;
        String s = "li_e";
        if (isTypeVod()) {
            s = "vo_e";
        }
        behaviorLog(logRet, System.currentTimeMillis() - logStartTime, s, traceId, "stop");
    }



    /**
     * Calls start on the player directly, bypassing the handler; it does not prepare again after
     * stop or pauseLivePlay have reset the player.
     */
    @Override
    public void resume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A negative value in either argument leaves the whole policy unchanged. The timeout becomes
     * interval × count, so (2000, 5) gives 10000 ms; a count of 0 makes needRetry refuse every
     * retry.
     */
    @Override
    public void setRetryParam(long interval, int maxCount) {
        Log.d(TAG, "setRetryParam interval:" + interval + ";count:" + maxCount);
        if (interval >= 0 && maxCount >= 0) {
            retryInterval = interval;
            retryMaxCount = maxCount;
            retryTimeOut = retryInterval * retryMaxCount;
        }
    }

    /**
     * Manual retry: clears the pause flag, error state and attempt count, then schedules the first
     * attempt after retryInterval.
     */
    @Override
    public void retryLivePlay() {
        isPause.set(false);
        haslogged = false;
        logRet = 0;
        curRetryIndex = 0;
        autoRetryLivePlay();
    }

    /**
     * isPause is set before pending retries are removed, so a retry already running or a prepare
     * that finishes later backs off; the player is then reset on live_play.
     */
    @Override
    public void pauseLivePlay() {
        isPause.set(true);
        getLiveHandler().removeMessages(MSG_RETRY_LIVE);
        Log.d(TAG, "pauseLivePlay start");
        stopInner();
    }

    /**
     * Prefers the parsed URL and falls back to mPlayUrl when no id has been accepted yet.
     */
    @Override
    public String getVideoId() {
        if (mLiveInfo != null) {
            return mLiveInfo.liveUrl;
        } else {
            return mPlayUrl;
        }
    }

    /**
     * Schedules a single MSG_RETRY_LIVE after retryInterval, replacing any pending one so repeated
     * errors don't stack attempts; does nothing while paused.
     */
    private void autoRetryLivePlay() {
        if (isPause.get()) {
            return;
        }

        Log.d(TAG, "retryLivePlay start");
        notifyRetryStart();
        getLiveHandler().removeMessages(MSG_RETRY_LIVE);
        getLiveHandler().sendEmptyMessageDelayed(MSG_RETRY_LIVE, retryInterval);
    }

    /**
     * Drops a pending attempt and resets the count; while paused, pauseLivePlay has already
     * removed the message, so this returns early.
     */
    private void cancelAutoRetryLivePlay() {
        if (isPause.get()) {
            return;
        }

        Log.d(TAG, "cancelAutoRetryLivePlay start");
        getLiveHandler().removeMessages(MSG_RETRY_LIVE);
        curRetryIndex = 0;
    }

    /**
     * Each poll reschedules itself from handleGetCount while playing, so removing first keeps at
     * most one poll pending.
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
     * Clears bStop, applies the id, remembers the URL for handleLiveRetry's change check, and
     * replaces any pending MSG_PREPARE so one start produces one prepare.
     */
    private void startInner(final String videoId, boolean isMuteEnable) {
        Log.d(TAG, "startInner id=" + videoId + ";enableAudio=" + isMuteEnable);
        bStop.set(false);
        setVideoId(videoId);
        mLastPlayUrl = mPlayUrl;
        drawThumbnail();
        getLiveHandler().removeMessages(MSG_PREPARE);
        getLiveHandler().sendEmptyMessage(MSG_PREPARE);
    }

    /**
     * Posted rather than done inline, so the reset is ordered after any pending prepare on
     * live_play. Live streams also drop the resume position, while VOD keeps it so the next
     * prepare seeks back.
     */
    private void stopInner() {
        Log.d(TAG, "stop###");
        getLiveHandler().removeMessages(MSG_RESET);
        getLiveHandler().sendEmptyMessage(MSG_RESET);
        if (isTypeLive()) {
            mCurPlayTime = 0;
        }
    }

    /**
     * Runs on live_play after GL setup. It resets the player only when it holds a different URL,
     * sets scheme-specific options, the data source and mSurface as output, seeks to any saved
     * position, and starts asynchronous preparation, whose result arrives in onPrepared.
     * Exceptions are only logged; isRetrying is always cleared so the next MSG_RETRY_LIVE can run.
     */
    final void handlePrepare() {
        try {
            if (mBeautyRender != null && mLiveInfo != null) {
                mBeautyRender.setBeautyOn(mLiveInfo.isBeautyOn());
            }
            Log.d(TAG, this + " handlePrepare mPlayUrl:" + mPlayUrl + " isPlayback: " + isPlayback);
            if (mMediaPlayer != null) {
                String oldUrl = mMediaPlayer.getDataSource();
                if (!TextUtils.isEmpty(oldUrl) && !oldUrl.equals(mPlayUrl)) {
                    Log.d(TAG, this + " handlePrepare reset player oldUrl:" + oldUrl);
                    mMediaPlayer.reset();
                }
            }

            // HTTP sources (FLV live or HLS) get short probing, a timeout, reconnect and a fixed
            // user agent; packet buffering is turned off unless the view is in playback mode.
            if (PathUtils.isHttp(mPlayUrl)) {
                // 设置MediaCodec硬解码
                if (VideoDeviceWrapper.isLivePlayHardDecode()) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
                }
                if (!isPlayback) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
                }
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", "500000");
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", "4096");
                // Timeout from config, falling back to 5000000 when unset or not positive, passed
                // to the player as a string option.
                int playTimeout = ConfigManager.getInstance().getCommonConfigItem().liveConf.playTimeout;
                playTimeout = playTimeout > 0 ? playTimeout : 5000000;
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", String.valueOf(playTimeout));
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent",
                        "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.116 Safari/537.36");
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fpsprobesize", "0");
                // drm_key_len is the key's character count.
                if (mParams != null && !TextUtils.isEmpty(mParams.key)) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_alg", mParams.alg);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key", mParams.key);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key_len", mParams.key.length());
                }
            } else if (PathUtils.isRtmp(mPlayUrl)) {
                // 设置MediaCodec硬解码
                if (VideoDeviceWrapper.isLivePlayHardDecode()) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
                }
                // RTMP sources get a longer analyze duration than HTTP and no timeout, reconnect
                // or user-agent options.
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", "50000000");
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", "4096");
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fpsprobesize", "0");
                if (mParams != null && !TextUtils.isEmpty(mParams.key)) {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_alg", mParams.alg);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key", mParams.key);
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "drm_key_len", mParams.key.length());
                }
            }

            mMediaPlayer.setDataSource(mPlayUrl);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setLogEnabled(true);
            mMediaPlayer.setSurface(mSurface);
            // A saved VOD position is applied before preparing, rounded down to the whole second,
            // so 65400 ms becomes 65000.
            if (mCurPlayTime > 0) {
                // 按整秒seek
                mMediaPlayer.seekTo((int) (mCurPlayTime / 1000) * 1000);
            }
            mMediaPlayer.prepareAsync();

        } catch (Exception e) {
            Log.e(TAG, this + " prepare exception:", e);
        } finally {
            isRetrying.set(false);
        }
    }

    /**
     * Starts the player, then seeks to the saved VOD position, if any, rounded down to the whole
     * second.
     */
    final void handlePlay() {
        mMediaPlayer.start();
        if (mCurPlayTime > 0) {
            // 按整秒seek
            mMediaPlayer.seekTo((int) (mCurPlayTime / 1000) * 1000);
        }
    }

    /**
     * Reset failures are logged and swallowed so the handler thread keeps running.
     */
    final void handleReset() {
        if (mMediaPlayer != null) {
            try {
                Log.d(TAG, this + " handleReset");
                mMediaPlayer.reset();
            } catch (Exception e) {
                Log.e(TAG, this + "handleReset exp ", e);
            }

        }
    }


    /**
     * Releases the player for good together with the decoder-output Surface; nulling mSurface lets
     * releaseGl, which MSG_QUIT runs next, skip it.
     */
    final void handleRelease() {
        Log.d(TAG, this + "mediaplayer release begin.");
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        Log.d(TAG, this + "mediaplayer release done.");
    }

    // Called on the "live_play" handler thread
    final void releaseGl() {

        // Tears down in dependency order: the decoder texture and its Surface, then the window
        // surface, then the GL texture, and last the EGL context after unbinding it. Every field
        // is nulled, so a repeat call skips what is gone and handleSetSurfaceTexture can rebuild
        // from scratch.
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
            mEglCore.makeNothingCurrent();
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Builds the GL chain once. It creates an EGL context and a window surface over the view's
     * texture and makes it current, then an OES texture wrapped by a SurfaceTexture and Surface
     * for the decoder, then the beauty renderer reading that texture and outputting through this
     * view. The second block recreates only the window surface when a context exists without one.
     * Failures are only logged.
     */
    final void handleSetSurfaceTexture(SurfaceTexture st) {
        Log.d(TAG, this + "\thandleSetSurfaceTexture");

        // Installed on the live_play thread so an uncaught exception there still frees the GL
        // objects.
        setExceptionHandler();

        try {
            if (null == mEglCore) {
                Log.d(TAG, "handleSetSurfaceTexture mEglCore");
                mEglCore = new EglCore10();
                mDisplaySurface = new WindowSurface10(mEglCore, st);
                mDisplaySurface.makeCurrent();

                mOriginalTexture = new GlTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0, 0);
                mVideoTexture = new SurfaceTexture(mOriginalTexture.getID());
                mSurface = new Surface(mVideoTexture);
                // Each decoded frame calls onFrameAvailable, which posts MSG_FRAME_AVAILABLE so
                // drawing runs on this thread, where the context is current.
                mVideoTexture.setOnFrameAvailableListener(this);

                // The render area is the full view at setup; onSurfaceTextureSizeChanged replaces
                // mRect later.
                mRect = new Rect(0, 0, getWidth(), getHeight());
                // render video frames through the beauty renderer
                mBeautyRender = new BeautyRenderer(getContext().getAssets(), null);
                // Mode 0 when the beauty config reports isFalconBeauty, otherwise 1.
                mBeautyRender.realize(VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 0 : 1);
                mBeautyRender.setInputTexture(mOriginalTexture.getID());
                mBeautyRender.setInputSize(getWidth(), getHeight(), mRect);
                mBeautyRender.setRenderOutput(this);
            }

            if (null == mDisplaySurface) {
                Log.d(TAG, "handleSetSurfaceTexture mDisplaySurface");
                // Create the EGL surface we use to display the output, using the new SurfaceTexture
                mDisplaySurface = new WindowSurface10(mEglCore, st);
                mDisplaySurface.makeCurrent();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Queued as MSG_BITMAP; the handler waits for the surface before handling it.
     */
    @Override
    public void drawBitmap(final Bitmap bitmap) {
        Message msg = Message.obtain();
        msg.obj = bitmap;
        msg.what = MSG_BITMAP;
        getLiveHandler().sendMessage(msg);
    }

    /**
     * Binds framebuffer 0, the window surface, so output does not land in an offscreen target,
     * then clears and sets the viewport to the view's current size.
     */
    public void beginFrame() {
        // Clear to transparent black
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, getWidth(), getHeight());
    }

    /**
     * Presents the frame by swapping the window surface; valid only between
     * handleSetSurfaceTexture and releaseGl, while mDisplaySurface is set.
     */
    public void endFrame() {
        mDisplaySurface.swapBuffers();
    }

    protected void destroyHardwareResources() {
    }

    /**
     * Only code -10000 qualifies, and only while attempts remain; with retryMaxCount 3, indexes 0
     * to 2 allow a retry and index 3 does not.
     */
    private boolean needRetry(int what) {
        // -10000: network error
        if (what == -10000 && curRetryIndex < retryMaxCount) {
            return true;
        }
        return false;
    }

    /**
     * Silent after stop() or once bErrorChecked is set. The flag is set only when the attempt
     * count has reached its maximum, so errors during earlier attempts still reach the host. The
     * code is kept in logRet for stop's end record.
     */
    final void notifyError(final int what) {
        Log.d(TAG, "notifyError what=" + what + ";bStop=" + bStop.get() + ";bErrorChecked=" + bErrorChecked);
        if (mErrorListener != null && !bStop.get() && !bErrorChecked) {

            if (curRetryIndex == retryMaxCount) {
                bErrorChecked = true;
            }
            mErrorListener.onError(what, mPlayUrl);
            String s = "li_err";
            if (isTypeVod()) {
                s = "vo_err";
            }
            logRet = what;
            behaviorLog(what, System.currentTimeMillis() - logStartTime, s, traceId, "error");
        }
    }

    private void startInner(final String id) {
        Log.d(TAG, "startInner id=" + id);
        startInner(id, false);
    }

    @Override
    public void setIsPlayback(boolean isPlayback) {
        this.isPlayback = isPlayback;
    }

    /**
     * Reported through onInfo on the UI thread only at index 0, so a run of attempts produces a
     * single notice.
     */
    private void notifyRetryStart() {
        if (curRetryIndex == 0) {
            AppUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // 20000: retry started
                    onInfo(null, 20000, 0);
                }
            });
        }
    }

    /**
     * Runs a scheduled attempt on live_play. It returns early if paused, if an earlier prepare is
     * still pending, if the surface is gone, or if the URL changed since the last start. Within
     * budget and before the timeout it counts the attempt, then restarts the stream if the network
     * is active or reschedules itself if not. Otherwise it reports -10000 on the UI thread, resets
     * the count and resets the player.
     */
    final void handleLiveRetry() {

        synchronized (this) {
            if (isPause.get() || isRetrying.get() || !isAvailable() || !mPlayUrl.equalsIgnoreCase(mLastPlayUrl)) {
                Log.d(TAG, "handleLiveRetry return, isRetrying:" + isRetrying.get() + ";curRetryIndex:" + curRetryIndex + ";isPause=" + isPause);
                return;
            }

            isRetrying.set(true);
            Log.d(TAG, "handleLiveRetry curRetryIndex: " + curRetryIndex + ", retryMaxCount:" + retryMaxCount);
            if (curRetryIndex < retryMaxCount && !isRetryTimeout()) {
                // Clearing the flag lets an error from this attempt reach the host again.
                bErrorChecked = false;
                curRetryIndex++;
                if (CommonUtils.isActiveNetwork(AppUtils.getApplicationContext())) {
                    stopInner();
                    startInner(mPlayUrl);
                } else {
                    // With no network the guard is released and the attempt is tried again after
                    // the interval; it has already been counted.
                    isRetrying.set(false);
                    getLiveHandler().removeMessages(MSG_RETRY_LIVE);
                    getLiveHandler().sendEmptyMessageDelayed(MSG_RETRY_LIVE, retryInterval);
                }
                String s = "li_to";
                if (isTypeVod()) {
                    s = "vo_to";
                }
                behaviorLog(0, System.currentTimeMillis() - logStartTime, s, traceId, "retry to");
            } else {
                isRetrying.set(false);
                AppUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        notifyError(-10000);
                    }
                });
                curRetryIndex = 0;
                stopInner();
            }
        }
    }

    /**
     * The first check of a run (index 0) starts the clock, so the timeout runs from the first
     * attempt; with a 9000 ms timeout, a check 9500 ms later returns true.
     */
    private boolean isRetryTimeout() {
        if (curRetryIndex == 0) {
            retryStartTime = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - retryStartTime > retryTimeOut) {
            return true;
        }
        return false;
    }

    /**
     * While playing, it samples the player's counters, converts them against the previous sample
     * over countInterval, keeps the new sample for the next delta and schedules the next poll.
     * Once playback stops, polling ends until the next start.
     */
    final void handleGetCount() {
        if (isPlaying()) {
            final LiveCounter cur = new LiveCounter();
            cur.setPlayValues(mMediaPlayer);
            cur.mType = isTypeVod() ? LOG_LIVE_TYPE_VOD : LOG_LIVE_TYPE_LIVE;
            LiveData data = LiveStatistic.convertToLiveStatsItem(cur, mLastCounter, countInterval);
            mLastCounter = cur;
            startGetCount();
            Log.d(TAG, "handleGetCount data=" + data.toString());
        } else {
            stopGetCount();
        }
    }

    /**
     * Draws one frame: latches it into the OES texture, then passes view size, texture transform
     * and beauty level to the renderer and draws. Draw time goes to a benchmark obtained three
     * times with the same arguments. When its average reaches 10000 or more, the beauty level is
     * set to 0 for later frames.
     */
    final void handleFrameAvailable() {
        if (mEglCore != null) {
            try {
                mVideoTexture.updateTexImage();
                mBeautyRender.setInputSize(getWidth(), getHeight(), mRect);
                final float[] mtx = new float[16];
                mVideoTexture.getTransformMatrix(mtx);
                mBeautyRender.setInputTransform(mtx);
                mBeautyRender.updateProgress(mLiveInfo.beauty);
                BeautyBenchmark.getInstance(mLiveInfo.beauty >= 0 ? 1 : 0, VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 1 : 2, mLiveInfo.beauty).begin();
                mBeautyRender.draw();
                BeautyBenchmark.getInstance(mLiveInfo.beauty >= 0 ? 1 : 0, VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 1 : 2, mLiveInfo.beauty).end();
                long available = BeautyBenchmark.getInstance(mLiveInfo.beauty >= 0 ? 1 : 0,
                        VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 1 : 2, mLiveInfo.beauty).getAverageTime();
                if (available < 10000) {
                    return;
                }
                // rendering too slow, turn beauty off
                mBeautyRender.setBeautyLeval(0);
            } catch (Exception e) {
                Log.e(TAG, "liveplayview handleFrameAvailable exp", e);
            }
        } else {
            Log.d(TAG, "Skipping drawFrame after shutdown");
        }
    }

    /**
     * Replaces the handler on the calling thread, live_play when called from
     * handleSetSurfaceTexture; after logging it frees GL objects and does not rethrow.
     */
    private void setExceptionHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Log.e(TAG, "uncaughtException###, thread name:" + thread.getName() + ", thread id:" + thread.getId() + ",ex:" + ex.getMessage());
                releaseGl();
            }
        });
    }

    /**
     * Runs each posted step on the live_play looper in arrival order. It holds the view weakly, so
     * messages that arrive after the view has been collected are dropped with a warning.
     */
    final class LiveHandler extends Handler {

        private Looper mLooper;
        private WeakReference<LivePlayViewImpl> mReference;

        LiveHandler(LivePlayViewImpl view, Looper looper) {
            super(looper);
            mLooper = looper;
            mReference = new WeakReference<LivePlayViewImpl>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            LivePlayViewImpl player = mReference.get();
            if (player == null) {
                Log.w(TAG, "outter class is null");
                return;
            }
            // Frame and statistics messages are frequent, so they are left out of the per-message
            // log.
            if(msg.what != MSG_FRAME_AVAILABLE && msg.what != MSG_GET_COUNT)
               Log.d(TAG, player + " play handler handle msg: " + msg.what);
            switch (msg.what) {
                case MSG_PREPARE: {
                    // checkSurface blocks this thread until onSurfaceTextureAvailable or the
                    // detach notifies mLock, so every later message waits too, including
                    // MSG_RELEASE and MSG_QUIT.
                    // GL setup must come before handlePrepare, which hands mSurface to the player.
                    checkSurface();
                    // checkSurface can also return because of detach; without a surface, GL setup
                    // and prepare are skipped.
                    if (!player.isAvailable()) {
                        break;
                    }
                    player.handleSetSurfaceTexture(player.mSurfaceTexture);
                    player.handlePrepare();
                    break;
                }
                case MSG_PLAY: {
                    player.handlePlay();
                    break;
                }
                case MSG_RESET: {
                    player.handleReset();
                    break;
                }
                case MSG_RELEASE: {
                    player.handleRelease();
                    break;
                }
                // getThumbnail returns null here, so this passes null on.
                case MSG_THUMB: {
                    checkSurface();
                    player.handleDrawBitmap(player.getThumbnail());
                    break;
                }
                case MSG_BITMAP: {
                    checkSurface();
                    player.handleDrawBitmap((Bitmap) msg.obj);
                    break;
                }
                // releaseGl runs before the looper quits because the GL context is current on this
                // thread, which ends once the looper stops.
                case MSG_QUIT: {
                    player.releaseGl();
                    try {
                        mLooper.quit();
                    } catch (Exception e) {
                    }
                    break;
                }
                case MSG_RETRY_LIVE: {
                    player.handleLiveRetry();
                    break;
                }
                case MSG_GET_COUNT: {
                    player.handleGetCount();
                    break;
                }
                case MSG_FRAME_AVAILABLE: {
                    player.handleFrameAvailable();
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // blocks until the surface texture is available
        private void checkSurface() {
            // Waits in a loop, so a wakeup before the surface is ready just waits again; an
            // interrupt ends the wait with the surface possibly still unavailable, which
            // MSG_PREPARE checks.
            final LivePlayViewImpl player = mReference.get();
            if (player == null) {
                return;
            }
            synchronized (player.mLock) {
                try {
                    while (!player.isAvailable() && !player.mDetached) {
                        Log.d(TAG, this + "checkSurface and surface not ready");
                        player.mLock.wait();
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "", e);
                }
            }
        }
    }

    /**
     * HandlerThread.getLooper blocks until the new thread's looper exists, so the handler is bound
     * to a running looper from the start.
     */
    private Handler getLiveHandler() {
        if (mHandler == null) {
            mThread = new HandlerThread("live_play");
            mThread.start();
            mHandler = new LiveHandler(this, mThread.getLooper());
        }
        return mHandler;
    }

    final Bitmap getThumbnail() {
        return null;
    }

    final void handleDrawBitmap(Bitmap bitmap) {
        ParamChecker.pmdCheck(bitmap);
    }


    /**
     * Forwards the percentage with a null extra.
     */
    @Override
    public void onBufferingUpdate(
            IMediaPlayer mp, int percent) {
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(percent, null);
        }
    }

    /**
     * For VOD, an end counts only if the player stopped within the configured interval of the
     * known duration. With duration 60000, interval 2000 and position 59000 the gap is 1000, so
     * the host gets onCompletion; at 30000 the gap is too large and the end is reported as -10000
     * with retries cancelled. A duration of 0 is always an error. For live, completion schedules a
     * retry while attempts remain.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        Log.d(TAG, this + "onCompletion");

        if (mOnCompletionListener != null && isTypeVod()) {
            int minus = ConfigManager.getInstance().getCommonConfigItem().liveConf.interval;
            Log.d(TAG, "onCompletion mCurPos =" + mMediaPlayer.getCurrentPosition() + ";mDuration=" + mDuration + ";interval=" + minus);
            if (mDuration == 0 || mDuration - mMediaPlayer.getCurrentPosition() > minus) {
                notifyError(-10000);
                cancelAutoRetryLivePlay();
                return;
            }
            mOnCompletionListener.onCompletion(null);
            logRet = 0;
            behaviorLog(0, System.currentTimeMillis() - logStartTime, "vo_e", traceId, "completion");
        } else if (isTypeLive() && needRetry(-10000)) {
            autoRetryLivePlay();
        }
    }

    /**
     * Clears isRetrying because this attempt has ended. A network error within budget schedules
     * another attempt; any other error, or one with no attempts left, goes to the host with
     * bErrorChecked cleared so an earlier report cannot hide it. Returns false.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.d(TAG, this + "onError what=" + what + ";extra=" + extra + ";bStop=" + bStop.get() + ";curRetryIndex=" + curRetryIndex);
        isRetrying.set(false);
        if (needRetry(what)) {
            autoRetryLivePlay();
        } else {
            bErrorChecked = false;
            notifyError(what);
        }
        return false;
    }

    /**
     * If the view was paused while preparing, the result is thrown away with a reset and the retry
     * guard is released. Otherwise the stream is up, so the attempt count and any pending retry
     * are cleared before the host is told.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        Log.d(TAG, "onPrepared");
        if (isPause.get()) {
            stopInner();
            isRetrying.set(false);
        } else {
            curRetryIndex = 0;
            getLiveHandler().removeMessages(MSG_RETRY_LIVE);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(null);
            }
        }

    }

    /**
     * Forwards each code with extra in a Bundle. Buffering time is measured from the last 701, and
     * the start record from logStartTime; both logs are sent only when a host listener is set.
     * Returns false.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onInfo what=" + what + ";extra=" + extra);
        if (mOnInfoListener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra", extra);
            mOnInfoListener.onInfo(what, bundle);
            // 701: buffering start, 702: buffering end, 3: rendering start
            if (what == 701) {
                bufStartTime = System.currentTimeMillis();
            } else if (what == 702) {
                String s = "li_buf";
                if (isTypeVod()) {
                    s = "vo_buf";
                }
                behaviorLog(0, System.currentTimeMillis() - bufStartTime, s, traceId, "buf");
            } else if (what == 3) {
                String s = "li_s";
                if (isTypeVod()) {
                    s = "vo_s";
                }
                behaviorLog(0, System.currentTimeMillis() - logStartTime, s, traceId, "start");

            }
        }
        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete(null);
        }
    }

    @Override
    public void onVideoSizeChanged(
            IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
    }

    /**
     * The texture is stored before notifying, so checkSurface sees isAvailable and mSurfaceTexture
     * set when it wakes; notify suffices for the single live_play waiter.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable");
        mSurfaceTexture = surfaceTexture;
        synchronized (mLock) {
            mLock.notify();
        }
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture itself; GL objects built on it
     * are freed separately by releaseGl on MSG_QUIT.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        return true;
    }

    /**
     * Only updates the render rect; the next handleFrameAvailable passes it to the renderer along
     * with the current view size.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        mRect = new Rect(0, 0, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Called for each decoded frame; drawing is handed to live_play, where the EGL context is
     * current.
     */
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        getLiveHandler().sendEmptyMessage(MSG_FRAME_AVAILABLE);
    }

}
