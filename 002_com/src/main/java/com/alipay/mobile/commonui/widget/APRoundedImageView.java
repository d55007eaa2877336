package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Image view drawn with rounded corners (4dp radius).
 */
public class APRoundedImageView extends APImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public APRoundedImageView(Context context) {
        super(context);
    }

    public APRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 4 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
