package com.alipay.android.phone.mobilecommon.multimedia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;

/**
 * A view that plays a short video (a local path or a url, as the play params say) on a texture,
 * fitted into the view or center-cropped, optionally looping and muted, and reports preparation,
 * progress, seeks, size, completion and errors to its listeners.
 */
public class SightVideoPlayView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "SightVideoPlayView";
    private static final long DEFAULT_PROGRESS_INTERVAL = 500;

    public interface OnPreparedListener {
        void onPrepared(Bundle extData);
    }

    public interface OnCompletionListener {
        void onCompletion(Bundle extData);
    }

    public interface OnPlayErrorListener {
        void onError(int errorCode, String errorMsg);
    }

    public interface OnProgressUpdateListener {
        void onProgressUpdate(long progress);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, Bundle extData);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(Bundle extData);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height, Bundle extData);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent, Bundle extData);
    }

    private final TextureView textureView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Surface surface;
    private VideoPlayParams params;
    private boolean looping;
    private boolean autoFitCenter = true;
    private boolean mute;
    private boolean prepared;
    private boolean startWhenReady;
    /** A position (msec) to seek to once the player is prepared, or -1. */
    private int pendingSeek = -1;
    private int videoWidth;
    private int videoHeight;
    private int rotation;
    private int cropWidth;
    private int cropHeight;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnPlayErrorListener onErrorListener;
    private OnProgressUpdateListener onProgressUpdateListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                if (onProgressUpdateListener != null) {
                    onProgressUpdateListener.onProgressUpdate(player.getCurrentPosition());
                }
                long interval = params != null && params.mProgressInterval > 0 ? params.mProgressInterval
                        : DEFAULT_PROGRESS_INTERVAL;
                handler.postDelayed(this, interval);
            }
        }
    };

    public SightVideoPlayView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SightVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public SightVideoPlayView(Context context, VideoPlayParams params) {
        this(context, (AttributeSet) null);
        this.params = params;
    }

    public void setVideoParams(VideoPlayParams params) {
        this.params = params;
    }

    public String getVideoId() {
        return params == null ? null : params.mVideoId;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** Fits the whole video into the view, keeping its aspect. */
    public void setAutoFitCenter(boolean autoFitCenter) {
        this.autoFitCenter = autoFitCenter;
        relayout();
    }

    /** Crops the video to fill the view. */
    public void setCenterCropped() {
        autoFitCenter = false;
        cropWidth = 0;
        cropHeight = 0;
        relayout();
    }

    /**
     * Crops the video to fill a width x height area; the view is given viewWidth x viewHeight.
     */
    public void setCenterCropped(int width, int height, int viewWidth, int viewHeight) {
        autoFitCenter = false;
        cropWidth = width;
        cropHeight = height;
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        lp.width = viewWidth;
        lp.height = viewHeight;
        lp.gravity = Gravity.CENTER;
        textureView.setLayoutParams(lp);
        relayout();
    }

    public void setVideoRotation(int rotation) {
        this.rotation = rotation;
        relayout();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public void start() {
        startWhenReady = true;
        if (player != null && prepared) {
            player.start();
            handler.post(progressTask);
            return;
        }
        if (player == null && surface != null) {
            openVideo();
        }
    }

    /** Starts playing from msec: seeks now if the player is prepared, else once it is. */
    public void start(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        } else {
            pendingSeek = msec;
        }
        start();
    }

    public void pause() {
        startWhenReady = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        start();
    }

    public void stop() {
        startWhenReady = false;
        pendingSeek = -1;
        handler.removeCallbacks(progressTask);
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "stop", e);
            }
            player.release();
            player = null;
        }
        prepared = false;
    }

    public void seekTo(long msec) {
        if (player != null && prepared) {
            player.seekTo((int) msec);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    /** Maps a touch on this view to the point of the video frame under it. */
    public Point getTouchPoint(int x, int y) {
        if (videoWidth <= 0 || videoHeight <= 0 || textureView.getWidth() <= 0 || textureView.getHeight() <= 0) {
            return new Point(x, y);
        }
        float px = (x - textureView.getLeft()) * videoWidth / (float) textureView.getWidth();
        float py = (y - textureView.getTop()) * videoHeight / (float) textureView.getHeight();
        return new Point((int) px, (int) py);
    }

    /** Shows a still frame (a thumb, say) until the video draws. */
    public void drawBitmap(Bitmap bitmap) {
        if (bitmap == null || !textureView.isAvailable() || player != null) {
            return;
        }
        Canvas canvas = textureView.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        } finally {
            textureView.unlockCanvasAndPost(canvas);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnPlayErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnProgressUpateListener(OnProgressUpdateListener listener) {
        onProgressUpdateListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    private void applyVolume() {
        if (player != null) {
            boolean silent = mute || (params != null && !params.mEnableAudio);
            player.setVolume(silent ? 0f : 1f, silent ? 0f : 1f);
        }
    }

    private void openVideo() {
        String videoId = getVideoId();
        if (videoId == null || videoId.length() == 0) {
            notifyError(-1, "no video");
            return;
        }
        prepared = false;
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(videoId));
            player.setSurface(surface);
            player.setLooping(looping);
            applyVolume();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (pendingSeek >= 0) {
                        mp.seekTo(pendingSeek);
                        pendingSeek = -1;
                    }
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(null);
                    }
                    if (startWhenReady) {
                        mp.start();
                        handler.post(progressTask);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(progressTask);
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(null);
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    notifyError(what, String.valueOf(extra));
                    return true;
                }
            });
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return onInfoListener != null && onInfoListener.onInfo(what, null);
                }
            });
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete(null);
                    }
                }
            });
            player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    videoWidth = width;
                    videoHeight = height;
                    relayout();
                    if (onVideoSizeChangedListener != null) {
                        onVideoSizeChangedListener.onVideoSizeChanged(width, height, null);
                    }
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "openVideo " + videoId, e);
            player.release();
            player = null;
            notifyError(-1, e.getMessage());
        }
    }

    private void notifyError(int code, String msg) {
        handler.removeCallbacks(progressTask);
        if (onErrorListener != null) {
            onErrorListener.onError(code, msg);
        }
    }

    /** Scales the texture so the video fits in (or, cropped, fills) its area. */
    private void relayout() {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        boolean turned = rotation % 180 != 0;
        float vw = turned ? videoHeight : videoWidth;
        float vh = turned ? videoWidth : videoHeight;
        float areaWidth = cropWidth > 0 ? cropWidth : viewWidth;
        float areaHeight = cropHeight > 0 ? cropHeight : viewHeight;
        float scale = autoFitCenter ? Math.min(areaWidth / vw, areaHeight / vh) : Math.max(areaWidth / vw, areaHeight / vh);
        Matrix matrix = new Matrix();
        matrix.setScale(vw * scale / viewWidth, vh * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        if (rotation != 0) {
            matrix.postRotate(rotation, viewWidth / 2f, viewHeight / 2f);
        }
        textureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        } else if (startWhenReady) {
            openVideo();
        }
        relayout();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        relayout();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stop();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
