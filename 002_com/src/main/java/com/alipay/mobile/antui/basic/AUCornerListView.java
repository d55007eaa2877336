package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * List view drawn with rounded corners (4dp radius), as used in pop menus.
 */
public class AUCornerListView extends AUListView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public AUCornerListView(Context context) {
        super(context);
    }

    public AUCornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUCornerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float radius = 4 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
