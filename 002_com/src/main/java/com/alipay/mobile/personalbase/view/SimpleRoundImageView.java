package com.alipay.mobile.personalbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.mobile.personalbase.R;

/**
 * Image view drawn inside a rounded rectangle. The styleable SimpleRoundImageView gives the corner
 * radius, a default colour filled while no image is set, and a border width and colour drawn over
 * the edge.
 */
public class SimpleRoundImageView extends ImageView {
    private float radius;
    private int defaultColor;
    private float border;
    private int borderColor;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleRoundImageView(Context context) {
        this(context, null);
    }

    public SimpleRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundImageView);
            radius = a.getDimension(R.styleable.SimpleRoundImageView_radius, 0.0f);
            defaultColor = a.getColor(R.styleable.SimpleRoundImageView_default_color, 0);
            border = a.getDimension(R.styleable.SimpleRoundImageView_border, 0.0f);
            borderColor = a.getColor(R.styleable.SimpleRoundImageView_border_color, 0);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        if (getDrawable() == null && defaultColor != 0) {
            canvas.drawColor(defaultColor);
        }
        super.onDraw(canvas);
        canvas.restore();
        if (border > 0.0f && borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(border);
            paint.setColor(borderColor);
            float half = border / 2.0f;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
