package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index bar of letters (A to Z, then "#"): a tap or drag picks the letter under the finger and
 * tells the listener, and the bar darkens while touched.
 */
public class APBladeView extends View implements APViewInterface {

    /**
     * Hears the letter picked, and the finger lifting.
     */
    public interface OnItemClickListener {
        void onItemClick(String s);

        void onClickUp();
    }

    /** The letters shown, top to bottom. */
    protected String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener mItemClickListener;
    private int mChoose = -1;
    private boolean mShowBackground;

    public APBladeView(Context context) {
        super(context);
    }

    public APBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APBladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * b.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mShowBackground = true;
                if (index != mChoose && index >= 0 && index < b.length) {
                    mChoose = index;
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(b[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mShowBackground = false;
                mChoose = -1;
                if (mItemClickListener != null) {
                    mItemClickListener.onClickUp();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBackground) {
            canvas.drawColor(0x44000000);
        }
        String[] letters = b;
        int singleHeight = getHeight() / letters.length;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getHeight() < 400 ? 10 : 12,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < letters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.BLACK : 0xFF565656);
            float x = getWidth() / 2f - mPaint.measureText(letters[i]) / 2f;
            float y = (i + 1) * singleHeight;
            canvas.drawText(letters[i], x, y, mPaint);
        }
    }
}
