package com.ant.phone.airecognize.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the camera preview outside the crop frame, so only the frame the picture is cut to shows
 * clear. Until setMaskOptions is called nothing is drawn.
 */
public class CaptureMaskView extends View {
    private static final int MASK_COLOR = 0x99000000;

    private final Paint mPaint = new Paint();
    private MaskOptions mMaskOptions;

    public CaptureMaskView(Context context) {
        super(context);
        mPaint.setColor(MASK_COLOR);
    }

    public CaptureMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(MASK_COLOR);
    }

    public void setMaskOptions(MaskOptions maskOptions) {
        this.mMaskOptions = maskOptions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMaskOptions == null || mMaskOptions.rect == null) {
            return;
        }
        Rect rect = mMaskOptions.rect;
        int width = getWidth();
        int height = getHeight();
        // Four bands around the frame: above, below, then left and right of it.
        canvas.drawRect(0, 0, width, rect.top, mPaint);
        canvas.drawRect(0, rect.bottom, width, height, mPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, mPaint);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, mPaint);
    }

    /**
     * The crop frame, in this view's coordinates.
     */
    public static class MaskOptions {
        public Rect rect;

        public MaskOptions(Rect rect) {
            this.rect = rect;
        }

        @Override
        public String toString() {
            return "MaskOptions{rect=" + rect + "}";
        }
    }
}
