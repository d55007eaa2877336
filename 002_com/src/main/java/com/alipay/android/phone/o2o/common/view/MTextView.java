/*
 * Draws text that overflows one line by itself, one character at a time, so it can wrap at any
 * character and end the last permitted line with "..." when the text does not fit. Text that fits
 * within the width between the paddings is left to TextView's own drawing.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MTextView extends TextView {

    public MTextView(Context context) {
        super(context);
    }

    private float availableTextWidth;
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private int maxLines;

    /**
     * The custom drawing path reads only the limit stored here. A limit set by calling setMaxLines
     * directly leaves maxLines at 0, and then no ellipsis is drawn.
     */
    public void setmMaxLines(int maxLines) {
        setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        availableTextWidth = getMeasuredWidth() - paddingLeft - paddingRight;
        String text = getText().toString();
        if (null == text) {
            return;
        }
        float textWidth = paint.measureText(text);
        if (availableTextWidth > textWidth) {
            super.onDraw(canvas);
        } else {
            char[] lineChar = text.toCharArray();
            float x = 0;
            float y = 0;

            // set default y
            y += (getTextSize());
            // width of "..."
            float end;
            end = paint.measureText("...");
            int lineCount = 0;
            for (int i = 0; i < lineChar.length; i++) {
                float charlength = paint.measureText(lineChar, i, 1);
                if (lineChar[i] == '\n') {
                    // A line break on the last permitted line ends the drawing with "..." unless
                    // it is the final character of the text.
                    if (maxLines > 0 && lineCount == maxLines - 1 && i < lineChar.length - 1) {
                        canvas.drawText("...", x + paddingLeft, y + paddingTop, paint);
                        return;
                    }
                    lineCount++;
                    y += getLineHeight();
                    x = 0;
                    continue;
                }
                // On the last permitted line the next character must fit together with the
                // ellipsis, e.g. width 100, x 85, char 8 and ellipsis 12 gives 15 < 20, so "..."
                // is drawn at x 85 and drawing stops.
                if (maxLines > 0 && lineCount == maxLines - 1) {
                    if (availableTextWidth - x < (charlength + end)) {
                        canvas.drawText("...", x + paddingLeft, y + paddingTop, paint);
                        return;
                    }
                } else if (availableTextWidth - x < charlength) {
                    lineCount++;
                    y += getLineHeight();
                    x = 0;
                }

                canvas.drawText(lineChar, i, 1, x + paddingLeft, y + paddingTop, paint);
                x += charlength;
            }
        }
    }
}
