package com.alipay.android.phone.mobilecommon.multimedia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A view that plays a whole video file (a local path) in place and tells its listener when the
 * video has played to its end.
 */
public class VideoPlayView extends FrameLayout {

    /**
     * Hears the video playing to its end.
     */
    public interface OnPlayCompletionListener {
        void onCompletion();
    }

    private final VideoView videoView;
    private OnPlayCompletionListener onPlayCompletionListener;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.videoView = new VideoView(context);
        addView(this.videoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (VideoPlayView.this.onPlayCompletionListener != null) {
                    VideoPlayView.this.onPlayCompletionListener.onCompletion();
                }
            }
        });
    }

    public void setOnPlayCompletionListener(OnPlayCompletionListener listener) {
        this.onPlayCompletionListener = listener;
    }

    /**
     * Plays the video at the path from its start, or goes on with the one paused when the path is
     * the same.
     */
    public void play(String path) {
        if (path != null && !path.equals(this.videoView.getTag())) {
            this.videoView.setTag(path);
            this.videoView.setVideoPath(path);
        }
        // the still frame would hide the video
        this.videoView.setBackground(null);
        this.videoView.start();
    }

    /** Shows a still frame (a thumb, say) until the video plays. */
    public void drawBitmap(Bitmap bitmap) {
        if (bitmap == null || this.videoView.isPlaying()) {
            return;
        }
        this.videoView.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public void pause() {
        this.videoView.pause();
    }

    public boolean isPlaying() {
        return this.videoView.isPlaying();
    }

    /**
     * The position played to, in milliseconds.
     */
    public int getCurrentPosition() {
        return this.videoView.getCurrentPosition();
    }
}
