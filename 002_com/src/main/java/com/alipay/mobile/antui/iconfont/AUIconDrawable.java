package com.alipay.mobile.antui.iconfont;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.antui.iconfont.model.IconPaintBuilder;

/**
 * Drawable of one icon-font glyph, square, at the builder's size and colour. The glyph is the
 * builder's string resource (by id, or by name in the app's package).
 */
public class AUIconDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mGlyph;
    private final int mSize;

    public AUIconDrawable(Context context, IconPaintBuilder builder) {
        int resId = builder.iconResId;
        if (resId == 0 && builder.iconResName != null) {
            resId = context.getResources().getIdentifier(builder.iconResName, "string", context.getPackageName());
        }
        mGlyph = resId != 0 ? context.getString(resId) : "";
        mSize = builder.size;
        mPaint.setColor(builder.color);
        mPaint.setTextSize(builder.size);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(mGlyph, bounds.exactCenterX(), baseline, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
