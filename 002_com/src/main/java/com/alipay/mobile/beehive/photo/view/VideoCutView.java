package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A strip of a video's frames on which the part to keep is chosen: dragging moves the nearer end
 * of the kept part (at least minGap of the strip apart), the rest is dimmed, and a line shows how
 * far playing has come through the kept part.
 */
public class VideoCutView extends FrameLayout {
    /**
     * Told while an end is dragged (done false) and when it is let go (done true), with the kept
     * part's ends as fractions (0 to 1) of the video.
     */
    public interface OnCutListener {
        void onCut(float begin, float end, boolean done);
    }

    private static final float MIN_GAP = 0.1f;
    private final ImageView[] frames;
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint();
    private float begin;
    private float end = 1f;
    private int playingProgress;
    private boolean draggingBegin;
    private OnCutListener listener;

    public VideoCutView(Context context, int frameCount) {
        super(context);
        setWillNotDraw(false);
        dimPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4f);
        LinearLayout strip = new LinearLayout(context);
        frames = new ImageView[frameCount];
        for (int i = 0; i < frameCount; i++) {
            frames[i] = new ImageView(context);
            frames[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            strip.addView(frames[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getFrame(int index) {
        return frames[index];
    }

    public void setOnCutListener(OnCutListener listener) {
        this.listener = listener;
    }

    /**
     * How far playing has come through the kept part, 0 to 100.
     */
    public void setPlayingProgress(int progress) {
        playingProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = getWidth() > 0 ? Math.max(0f, Math.min(1f, event.getX() / getWidth())) : 0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingBegin = Math.abs(x - begin) < Math.abs(x - end);
                // fall through: the end touched moves at once
            case MotionEvent.ACTION_MOVE:
                if (draggingBegin) {
                    begin = Math.min(x, end - MIN_GAP);
                    begin = Math.max(0f, begin);
                } else {
                    end = Math.min(1f, Math.max(x, begin + MIN_GAP));
                }
                invalidate();
                notifyCut(false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifyCut(true);
                return true;
            default:
                return true;
        }
    }

    private void notifyCut(boolean done) {
        if (listener != null) {
            listener.onCut(begin, end, done);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, begin * w, h, dimPaint);
        canvas.drawRect(end * w, 0, w, h, dimPaint);
        float x = (begin + (end - begin) * playingProgress / 100f) * w;
        canvas.drawLine(x, 0, x, h, linePaint);
    }
}
