package com.alipay.mobile.beehive.capture.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The hold-to-record button: pressing starts a recording, lifting the finger ends it, and lifting
 * it outside the button cancels it. A recording shorter than the least time is reported as too
 * short instead of finished.
 */
public class CustomRecordImageView extends ImageView {
    /**
     * The least length of a kept recording.
     */
    private static final long MIN_RECORD_TIME_MS = 1000;

    /**
     * Hears the gestures of the button.
     */
    public interface RecordListener {
        void onRecordStart();

        /**
         * isTimeUp is true when the recording was ended by its time running out, false when the
         * finger was lifted.
         */
        void onRecordFinish(boolean isTimeUp);

        void onRecordCanceled();

        void onRecordTimeUnSatisfied();

        void onTouchOutside(boolean isOutside);
    }

    private RecordListener recordListener;
    private boolean isRecording;
    private boolean isOutside;
    private boolean interceptUserRecordAction;
    private long recordStartTime;

    public CustomRecordImageView(Context context) {
        super(context);
    }

    public CustomRecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecordImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    /**
     * While set, a press on the button starts nothing.
     */
    public void setInterceptUserRecordAction(boolean intercept) {
        this.interceptUserRecordAction = intercept;
    }

    /**
     * Ends the recording in progress as finished because its time ran out.
     */
    public void performFinsihRecord() {
        if (!this.isRecording) {
            return;
        }
        resetState();
        if (this.recordListener != null) {
            this.recordListener.onRecordFinish(true);
        }
    }

    /**
     * Puts the button back to its idle state, cancelling a recording in progress.
     */
    public void performCancelRecord() {
        boolean wasRecording = this.isRecording;
        resetState();
        if (wasRecording && this.recordListener != null) {
            this.recordListener.onRecordCanceled();
        }
    }

    private void resetState() {
        this.isRecording = false;
        this.isOutside = false;
        setPressed(false);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.interceptUserRecordAction || this.isRecording) {
                    return true;
                }
                this.isRecording = true;
                this.isOutside = false;
                this.recordStartTime = System.currentTimeMillis();
                setPressed(true);
                if (this.recordListener != null) {
                    this.recordListener.onRecordStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.isRecording) {
                    boolean outside = isOutside(event);
                    if (outside != this.isOutside) {
                        this.isOutside = outside;
                        if (this.recordListener != null) {
                            this.recordListener.onTouchOutside(outside);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.isRecording) {
                    boolean outside = this.isOutside || event.getAction() == MotionEvent.ACTION_CANCEL;
                    long duration = System.currentTimeMillis() - this.recordStartTime;
                    resetState();
                    if (this.recordListener != null) {
                        if (outside) {
                            this.recordListener.onRecordCanceled();
                        } else if (duration < MIN_RECORD_TIME_MS) {
                            this.recordListener.onRecordTimeUnSatisfied();
                        } else {
                            this.recordListener.onRecordFinish(false);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isOutside(MotionEvent event) {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        return !rect.contains((int) event.getX(), (int) event.getY());
    }
}
