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
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.io.File;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;

/**
 * A view that plays the video of a url on its texture. Only the members that its play thread
 * (UrlPlayViewImplPlayHandler), its progress thread (UrlPlayViewImplProgressHandler), their crash
 * handler and UrlPlayViewImplReleaseSurfaceRunnable call stand here. Before the video's frames
 * come, the url's first frame (its thumbnail) or a given bitmap is drawn on the surface.
 */
public class UrlPlayViewImpl extends TextureView {
    private static final String TAG = "UrlPlayViewImpl";
    static final int MSG_CHECK_PROGRESS = 14;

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

    public UrlPlayViewImpl(Context context) {
        super(context);
    }

    final void stopCheckProgress() {
        UrlPlayViewImplProgressHandler proHandler = mProHandler;
        if (proHandler != null) {
            proHandler.removeMessages(MSG_CHECK_PROGRESS);
        }
    }

    /** Logs the position while the video plays, again after the params' progress interval. */
    final void handleCheckProgress() {
        MediaPlayer player = mMediaPlayer;
        if (player == null || !mPrepared || !player.isPlaying()) {
            return;
        }
        Logger.D(TAG, this + " progress: " + player.getCurrentPosition());
        UrlPlayViewImplProgressHandler proHandler = mProHandler;
        if (proHandler != null && mParams != null && mParams.mProgressInterval > 0) {
            proHandler.sendEmptyMessageDelayed(MSG_CHECK_PROGRESS, mParams.mProgressInterval);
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
        }
    }

    final void handleResume() {
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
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

    /**
     * The bodies of the woven File.delete calls, run by UrlPlayViewImplDeleteClosure0..3 when an
     * aspect proceeds: each deletes the file.
     */
    static final boolean delete_aroundBody0(UrlPlayViewImpl view, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody2(UrlPlayViewImpl view, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody4(UrlPlayViewImpl view, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    static final boolean delete_aroundBody6(UrlPlayViewImpl view, File file, JoinPoint joinPoint) {
        return file.delete();
    }
}
