/*
 * Draws node text onto a canvas inside the bounds given at mount time, either from a prepared text
 * Layout shifted by an offset or from a plain Drawable. Each mount call replaces the content and
 * invalidates, so the next onDraw picks it up. When both are set, the Layout takes priority over
 * the Drawable.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;

import com.lorrezo.android.mist.flex.node.NodeDrawable;

import java.lang.reflect.Field;

public class TextDrawable extends NodeDrawable {

    private static Field paintField;
    /**
     * Shared by every instance and handed to any mounted Layout whose own paint field is null. It
     * is anti-aliased and sized to DisplayTextNode.sDefaultFontSize.
     */
    private static final TextPaint defaultPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    static {
        defaultPaint.setTextSize(DisplayTextNode.sDefaultFontSize);
    }

    private Layout layout;
    private Drawable drawable;
    private float offsetX, offsetY;

    public void mount(Drawable drawable, RectF bounds, Integer backgroundColor) {
        setBounds(bounds);
        this.drawable = drawable;
        // Clearing layout lets onDraw fall through to the drawable branch.
        this.layout = null;
        this.backgroundColor = backgroundColor;
        invalidateSelf();
    }

    public void mount(Layout layout, float[] drawParam, RectF bounds, Integer backgroundColor) {
        setBounds(bounds);
        this.backgroundColor = backgroundColor;
        this.layout = layout;
        // drawParam must hold at least two values, the x offset then the y offset, both relative
        // to the top-left of the bounds; a shorter array throws.
        offsetX = drawParam[0];
        offsetY = drawParam[1];

        if (layout != null) {
            try {
                if (paintField == null) {
                    // Looked up once and cached in the static field for all later mounts.
                    paintField = Layout.class.getDeclaredField("mPaint");
                    paintField.setAccessible(true);
                }
                // A mounted layout without its own paint is given the shared defaultPaint. If the
                // reflection fails, the error is only printed and the layout keeps its own paint.
                if (paintField.get(layout) == null) {
                    paintField.set(layout, defaultPaint);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        invalidateSelf();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (layout != null || drawable != null) {
            Rect bounds = getBounds();
            // save and restore keep the translate from leaking into whatever the canvas draws
            // next.
            canvas.save();

            if (this.layout != null) {
                canvas.translate(bounds.left + offsetX, bounds.top + offsetY);
                this.layout.draw(canvas);
            } else if (this.drawable != null) {
                drawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }
}
