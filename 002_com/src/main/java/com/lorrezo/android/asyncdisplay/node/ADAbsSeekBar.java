package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

/**
 * A horizontal progress node whose thumb the user drags; subclasses hear of progress changes
 * and of the start and end of a drag.
 */
public abstract class ADAbsSeekBar extends ADNode {
    private int mMax = 100;
    private int mProgress;
    private boolean mIsDragging;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTrackHeight;
    private final int mThumbRadius;

    public ADAbsSeekBar(Context context) {
        this(context, null);
    }

    public ADAbsSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADAbsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float density = getResources().getDisplayMetrics().density;
        mTrackHeight = Math.max(1, (int) (2 * density));
        mThumbRadius = (int) (8 * density);
        mTrackPaint.setColor(0xffcccccc);
        mProgressPaint.setColor(0xff108ee9);
        mThumbPaint.setColor(0xffffffff);
        setFocusable(true);
        setClickable(true);
    }

    public synchronized int getMax() {
        return mMax;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (max != mMax) {
            mMax = max;
            if (mProgress > max) {
                mProgress = max;
            }
            refreshProgress(false);
        }
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    public synchronized void setProgress(int progress) {
        setProgress(progress, false);
    }

    synchronized void setProgress(int progress, boolean fromUser) {
        progress = Math.max(0, Math.min(mMax, progress));
        if (progress != mProgress) {
            mProgress = progress;
            refreshProgress(fromUser);
        }
    }

    private void refreshProgress(boolean fromUser) {
        onProgressRefresh(mMax > 0 ? (float) mProgress / (float) mMax : 0, fromUser);
    }

    void onProgressRefresh(float scale, boolean fromUser) {
        invalidate();
    }

    void onStartTrackingTouch() {
        mIsDragging = true;
    }

    void onStopTrackingTouch() {
        mIsDragging = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.max(mTrackHeight, mThumbRadius * 2) + mPaddingTop + mPaddingBottom;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int left = mPaddingLeft + mThumbRadius;
        final int right = getWidth() - mPaddingRight - mThumbRadius;
        final float centerY = mPaddingTop + (getHeight() - mPaddingTop - mPaddingBottom) / 2f;
        final float scale = mMax > 0 ? (float) mProgress / (float) mMax : 0;
        final float thumbX = left + (right - left) * scale;
        canvas.drawRect(left, centerY - mTrackHeight / 2f, right, centerY + mTrackHeight / 2f, mTrackPaint);
        canvas.drawRect(left, centerY - mTrackHeight / 2f, thumbX, centerY + mTrackHeight / 2f, mProgressPaint);
        canvas.drawCircle(thumbX, centerY, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                onStartTrackingTouch();
                trackTouchEvent(event);
                if (mParent != null) {
                    mParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    trackTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                }
                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    onStopTrackingTouch();
                }
                setPressed(false);
                break;
        }
        return true;
    }

    private void trackTouchEvent(MotionEvent event) {
        final int available = getWidth() - mPaddingLeft - mPaddingRight - mThumbRadius * 2;
        final float x = event.getX() - mPaddingLeft - mThumbRadius;
        float scale = available <= 0 ? 0 : Math.max(0f, Math.min(1f, x / available));
        setProgress(Math.round(scale * mMax), true);
    }
}
