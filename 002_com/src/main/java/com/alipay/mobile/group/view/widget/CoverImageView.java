/*
 * Image view that paints a vertical dark gradient over its image, clear down to 43% of the height
 * and then darkening toward the bottom. The gradient is first sized from a dimension resource and
 * is rebuilt to the view's height whenever its size changes.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.group.DimenRes;

public class CoverImageView extends APImageView {

    /**
     * Both colors are black in ARGB form: the first is fully transparent and the second partly
     * opaque.
     */
    private static final int[] GRADIENT_COLORS = {0x00000000, 0x66000000 };
    private static final float[] GRADIENT_POSITIONS = { 0.43f, 1.0f };
    private LinearGradient gradient;
    private Paint paint;

    public CoverImageView(Context context) {
        super(context);
        initGradient(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGradient(context);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGradient(context);
    }

    private void initGradient(Context context) {
        int height = context.getResources().getDimensionPixelSize(DimenRes.life_cover_height);
        gradient = new LinearGradient(0, 0, 0, height, GRADIENT_COLORS, GRADIENT_POSITIONS,
            Shader.TileMode.MIRROR);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The overlay is drawn after super.onDraw so it sits on top of the image, and it covers
        // the full view bounds.
        super.onDraw(canvas);
        paint.setShader(gradient);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // MIRROR tiling only matters outside the range from 0 to h, which the drawn rectangle
        // never reaches once the gradient matches the height.
        gradient = new LinearGradient(0, 0, 0, h, GRADIENT_COLORS, GRADIENT_POSITIONS,
            Shader.TileMode.MIRROR);
    }
}
