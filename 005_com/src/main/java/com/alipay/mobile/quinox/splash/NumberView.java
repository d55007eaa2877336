/*
 * Draws white 30sp digits directly onto its canvas instead of through TextView text. With no
 * number set, it paints the digits string as a vertical column and, when speed is non-zero,
 * scrolls that column each frame and wraps it, like a rolling counter. Once setNum supplies a
 * non-empty number, it paints that single line instead. The view is sized to one digit's width and
 * one row's height, so only one row is visible at a time.
 */
package com.alipay.mobile.quinox.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.widget.TextView;

public class NumberView extends TextView {
    String digits;
    String number;
    Paint paint;
    float speed;
    float x;
    float y;

    public NumberView(Context context) {
        super(context);
        this.digits = "0123456789";
        this.x = 0.0f;
        this.y = 0.0f;
        this.speed = 0.0f;
        this.number = "";
        this.paint = new Paint();
        this.paint.setColor(-1);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize((float) sp2px(context, 30.0f));
        // The width is one "0" glyph, so digits of a wider font may be clipped.
        setWidth((int) this.paint.measureText("0"));
        setHeight((int) measureTextHeight(this.paint));
    }

    public NumberView(Context context, String digits, float speed) {
        this(context);
        this.digits = digits;
        // A custom digits string replaces the default column, but the view keeps the single-digit
        // size set above.
        this.speed = speed;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    /**
     * Row height is descent minus ascent, rounded up; every row offset and the scroll wrap point
     * derive from it.
     */
    private double measureTextHeight(Paint paint) {
        FontMetrics fm = paint.getFontMetrics();
        return Math.ceil((double) (fm.descent - fm.ascent));
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) ((pxValue / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Rounds to the nearest pixel: with scaledDensity 3.0, 30sp gives 90.5, truncated to 90.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * spValue) + 0.5f);
    }

    /**
     * Reports focus no matter what the real focus state is.
     */
    public boolean isFocused() {
        return true;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i;
        if (this.number.equals("")) {
            for (i = 0; i < this.digits.length(); i++) {
                // Row i's baseline is (i+1) row heights minus a quarter of the text size, shifted
                // up by y; with a 40px row and 30px text, row 0 sits at 32.5 - y.
                canvas.drawText(this.digits.substring(i, i + 1), 0.0f, ((float) ((i + 1) * measureTextHeight(this.paint)) - (this.paint.getTextSize() / 4.0f)) - this.y, this.paint);
            }
            // Scroll the digit column and wrap around after ten rows
            if (this.speed != 0.0f) {
                this.y += this.speed;
                if (this.y >= 10.0 * measureTextHeight(this.paint)) {
                    this.y = 0.0f;
                }
                // Asking for another draw from inside onDraw keeps the column moving on every
                // frame while speed is non-zero.
                invalidate();
                return;
            }
            return;
        }
        // Uses the same baseline as row 0 of the column, with no scroll offset.
        canvas.drawText(this.number, 0.0f, ((float) measureTextHeight(this.paint)) - (this.paint.getTextSize() / 4.0f), this.paint);
    }

    public void setNum(String number) {
        this.number = number;
    }
}
