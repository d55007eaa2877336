package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.util.HashMap;

/**
 * A view that plays the video of a url on its texture. Every player command runs on a play thread
 * (UrlPlayViewImplPlayHandler), which waits for the texture before it draws; the progress is
 * checked on a second thread (UrlPlayViewImplProgressHandler). Before the video's frames come, the
 * url's first frame (its thumbnail) or a given bitmap is drawn on the surface.
 */
public class UrlPlayViewImpl extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "UrlPlayViewImpl";
    static final int MSG_PREPARE = 0;
    static final int MSG_RESUME = 1;
    static final int MSG_RESET = 3;
    static final int MSG_RELEASE = 4;
    static final int MSG_THUMB = 5;
    static final int MSG_END_FLASH = 6;
    static final int MSG_BITMAP = 7;
    static final int MSG_QUIT = 8;
    static final int MSG_FRAME_AVAILABLE = 9;
    static final int MSG_SEEK = 10;
    static final int MSG_PAUSE = 11;
    static final int MSG_PARSE_PARAMS = 12;
    static final int MSG_CACHE = 13;
    static final int MSG_CHECK_PROGRESS = 14;
    static final int MSG_PRO_QUIT = 15;
    static final int MSG_MUTE = 16;
    private static final long DEFAULT_PROGRESS_INTERVAL = 500;
    /** How long release waits for the play thread to end. */
    private static final long QUIT_WAIT_MILLIS = 1000;

    final Object mSurfaceLock = new Object();
    final Object mHandlerLock = new Object();
    final Object mQuitLock = new Object();
    SurfaceTexture mSurfaceTexture;
    /** The surface the video and the bitmaps are drawn on, made from mSurfaceTexture. */
    Surface mDisplaySurface;
    private SurfaceTexture mDisplayTexture;
    UrlPlayViewImplPlayHandler mHandler;
    HandlerThread mThread;
    UrlPlayViewImplProgressHandler mProHandler;
    HandlerThread mProThread;

    private MediaPlayer mMediaPlayer;
    private VideoPlayParams mParams;
    private String mPlayUrl;
    private boolean mMute;
    private boolean mPrepared;
    private long mFrameCount;
    private SightVideoPlayView.OnProgressUpdateListener mProgressListener;

    public UrlPlayViewImpl(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setOnProgressUpdateListener(SightVideoPlayView.OnProgressUpdateListener listener) {
        mProgressListener = listener;
    }

    public void setVideoParams(VideoPlayParams params) {
        sendPlayMessage(MSG_PARSE_PARAMS, 0, params);
    }

    /** Draws the url's first frame, then plays the video from its start. */
    public void play() {
        sendPlayMessage(MSG_THUMB, 0, null);
        sendPlayMessage(MSG_PREPARE, 0, null);
    }

    /** Starts fetching the video, to play it later without a wait. */
    public void preload() {
        sendPlayMessage(MSG_CACHE, 0, null);
    }

    public void pause() {
        sendPlayMessage(MSG_PAUSE, 0, null);
    }

    public void resume() {
        sendPlayMessage(MSG_RESUME, 0, null);
    }

    public void seekTo(int msec) {
        sendPlayMessage(MSG_SEEK, msec, null);
    }

    public void setMute(boolean mute) {
        sendPlayMessage(MSG_MUTE, mute ? 1 : 0, null);
    }

    public void drawBitmap(Bitmap bitmap) {
        sendPlayMessage(MSG_BITMAP, 0, bitmap);
    }

    public void reset() {
        sendPlayMessage(MSG_RESET, 0, null);
    }

    /**
     * Releases the player and ends both threads; waits (at most QUIT_WAIT_MILLIS) until the play
     * thread has let go of its surface.
     */
    public void release() {
        UrlPlayViewImplProgressHandler proHandler = mProHandler;
        if (proHandler != null) {
            proHandler.sendEmptyMessage(MSG_PRO_QUIT);
        }
        synchronized (mQuitLock) {
            if (sendPlayMessage(MSG_RELEASE, 0, null) && sendPlayMessage(MSG_QUIT, 0, null)) {
                try {
                    mQuitLock.wait(QUIT_WAIT_MILLIS);
                } catch (InterruptedException e) {
                    Logger.E(TAG, "release wait", e);
                }
            }
        }
    }

    private boolean sendPlayMessage(int what, int arg1, Object obj) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                if (what == MSG_QUIT || what == MSG_RELEASE) {
                    return false;
                }
                mThread = new HandlerThread("UrlPlayView_play");
                mThread.setUncaughtExceptionHandler(new UrlPlayViewImplUncaughtHandler(this));
                mThread.start();
                mHandler = new UrlPlayViewImplPlayHandler(this, mThread.getLooper());
            }
            return mHandler.sendMessage(mHandler.obtainMessage(what, arg1, 0, obj));
        }
    }

    private synchronized void startCheckProgress() {
        if (mProHandler == null) {
            mProThread = new HandlerThread("UrlPlayView_progress");
            mProThread.setUncaughtExceptionHandler(new UrlPlayViewImplUncaughtHandler(this));
            mProThread.start();
            mProHandler = new UrlPlayViewImplProgressHandler(this, mProThread.getLooper());
        }
        mProHandler.removeMessages(MSG_CHECK_PROGRESS);
        mProHandler.sendEmptyMessage(MSG_CHECK_PROGRESS);
    }

    final void stopCheckProgress() {
        UrlPlayViewImplProgressHandler proHandler = mProHandler;
        if (proHandler != null) {
            proHandler.removeMessages(MSG_CHECK_PROGRESS);
        }
    }

    /** Reports the position while the video plays, again after each progress interval. */
    final void handleCheckProgress() {
        MediaPlayer player = mMediaPlayer;
        if (player == null || !mPrepared || !player.isPlaying()) {
            return;
        }
        if (mProgressListener != null) {
            mProgressListener.onProgressUpdate(player.getCurrentPosition());
        }
        long interval = mParams != null && mParams.mProgressInterval > 0 ? mParams.mProgressInterval : DEFAULT_PROGRESS_INTERVAL;
        UrlPlayViewImplProgressHandler proHandler = mProHandler;
        if (proHandler != null) {
            proHandler.sendEmptyMessageDelayed(MSG_CHECK_PROGRESS, interval);
        }
    }

    final void handleParseParams(VideoPlayParams params) {
        mParams = params;
        mPlayUrl = params == null ? null : params.mVideoId;
        mMute = params != null && !params.mEnableAudio;
    }

    /** Makes the display surface from the texture, anew when the texture changed. */
    final void handleSetSurfaceTexture(SurfaceTexture texture) {
        if (texture == null || (mDisplaySurface != null && texture == mDisplayTexture)) {
            return;
        }
        if (mDisplaySurface != null) {
            mDisplaySurface.release();
        }
        mDisplaySurface = new Surface(texture);
        mDisplayTexture = texture;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mDisplaySurface);
        }
    }

    /** Opens the url's video on a new player and fetches its start, without playing it. */
    final void handleCache() {
        if (mMediaPlayer != null) {
            return;
        }
        if (mPlayUrl == null || mPlayUrl.length() == 0) {
            Logger.E(TAG, "no url to play");
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(mPlayUrl);
            if (mDisplaySurface != null) {
                player.setSurface(mDisplaySurface);
            }
            player.setOnCompletionListener(new UrlPlayViewImplCompletionListener(this));
            player.prepare();
            mMediaPlayer = player;
            mPrepared = true;
            applyVolume();
        } catch (Exception e) {
            Logger.E(TAG, "prepare " + mPlayUrl, e);
            player.release();
        }
    }

    final void handlePrepare() {
        handleCache();
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            startCheckProgress();
        }
    }

    final void handleResume() {
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            startCheckProgress();
        }
    }

    final void handlePause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        stopCheckProgress();
    }

    final void handleSeek(int msec) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec);
        }
    }

    final void handleMute(boolean mute) {
        mMute = mute;
        applyVolume();
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            float volume = mMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    final void handleReset() {
        stopCheckProgress();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    final void handleRelease() {
        handleReset();
        Logger.D(TAG, this + " released, frames shown: " + mFrameCount);
    }

    /** Counts the video frames that reached the texture. */
    final void handleFrameAvailable() {
        mFrameCount++;
    }

    /** The url's first frame, null when it cannot be read. */
    final Bitmap getThumbnail() {
        if (mPlayUrl == null || mPlayUrl.length() == 0) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPlayUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            Logger.E(TAG, "getThumbnail " + mPlayUrl, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Logger.E(TAG, "getThumbnail release", e);
            }
        }
    }

    /**
     * Draws the bitmap fitted into the surface, on black. The surface takes no bitmap while a
     * player draws on it.
     */
    final void handleDrawBitmap(Bitmap bitmap) {
        if (bitmap == null || mDisplaySurface == null || mMediaPlayer != null) {
            return;
        }
        try {
            Canvas canvas = mDisplaySurface.lockCanvas(null);
            canvas.drawColor(Color.BLACK);
            float scale = Math.min((float) canvas.getWidth() / bitmap.getWidth(), (float) canvas.getHeight() / bitmap.getHeight());
            int w = (int) (bitmap.getWidth() * scale);
            int h = (int) (bitmap.getHeight() * scale);
            int left = (canvas.getWidth() - w) / 2;
            int top = (canvas.getHeight() - h) / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
            mDisplaySurface.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            Logger.E(TAG, "handleDrawBitmap", e);
        }
    }

    /**
     * At the end of the video the player lets go of the surface and the surface is cleared to
     * black, so its last frame does not stay on the view.
     */
    final void drawEndFlash() {
        handleReset();
        if (mDisplaySurface == null) {
            return;
        }
        try {
            Canvas canvas = mDisplaySurface.lockCanvas(null);
            canvas.drawColor(Color.BLACK);
            mDisplaySurface.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            Logger.E(TAG, "drawEndFlash", e);
        }
    }

    /** Lets go of the display surface; the view draws on it directly, without a GL context. */
    final void releaseGl() {
        if (mDisplaySurface != null) {
            mDisplaySurface.release();
            mDisplaySurface = null;
            mDisplayTexture = null;
        }
    }

    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        synchronized (mSurfaceLock) {
            mSurfaceTexture = texture;
            mSurfaceLock.notifyAll();
        }
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * The surface made from the texture is released on the play thread, after the commands before
     * it; the texture itself is released by the view.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        synchronized (mSurfaceLock) {
            mSurfaceTexture = null;
        }
        synchronized (mHandlerLock) {
            if (mHandler != null) {
                mHandler.post(new UrlPlayViewImplReleaseSurfaceRunnable(this));
            }
        }
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        synchronized (mHandlerLock) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_FRAME_AVAILABLE);
            }
        }
    }
}
