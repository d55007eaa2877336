package com.lorrezo.android.mist.flex.node;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The view of a line node: a line through the middle of the view, along its longer side, in
 * color. With a dash length above 0 it is dashed, dashes spaceLength apart.
 */
public class MistLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MistLineView(Context context, int color, float dashLength, float spaceLength) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        updateAttributes(color, dashLength, spaceLength);
    }

    public void updateAttributes(int color, float dashLength, float spaceLength) {
        paint.setColor(color);
        paint.setPathEffect(dashLength > 0 ? new DashPathEffect(new float[]{dashLength, spaceLength}, 0) : null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        if (w >= h) {
            paint.setStrokeWidth(h);
            path.moveTo(0, h / 2f);
            path.lineTo(w, h / 2f);
        } else {
            paint.setStrokeWidth(w);
            path.moveTo(w / 2f, 0);
            path.lineTo(w / 2f, h);
        }
        canvas.drawPath(path, paint);
    }
}
