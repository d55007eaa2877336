/*
 * Draws its text one character at a time with its own wrapping and a trailing "..." instead of the
 * normal TextView layout, but only when the text is wider than the space between the paddings.
 * onDraw walks the characters, moving right by each glyph's width and down by getLineHeight on a
 * newline or when a glyph no longer fits. mMaxline, set through setmMaxLines, caps the number of
 * lines drawn, and 0 means no cap.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Description : 改控件将不会在重新设置TextView的text，只是重新设置一些格式
 *
 */
public class MTextView extends TextView {
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float textShowWidth;
    /**
     * Only setmMaxLines sets this; a plain setMaxLines call leaves it at 0, which turns off the
     * "..." handling in onDraw.
     */
    private int mMaxline;

    /**
     * 带有效换行的TextView
     *
     * @param context
     */
    public MTextView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 注意mMaxline需要被设置,否则TextView后面的点点点失效
        TextPaint paint = getPaint();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // 显示区域的宽度
        textShowWidth = this.getMeasuredWidth() - paddingLeft - paddingRight;
        String str = this.getText().toString();
        if (str == null) {
            return;
        }
        // 如果显示区域比字符串内容还要宽，就直接调用super.onDraw(canvas);
        if (textShowWidth > paint.measureText(str)) {
            super.onDraw(canvas);
            return;
        }
        char data[] = str.toCharArray();
        int line = 0;
        // The first baseline sits one text size below the top padding; later lines move down by
        // getLineHeight.
        float text_Y = 0 + getTextSize();
        float textX = 0F;
        float widthDot = paint.measureText("...");

        // 画布中的位置 从0开始
        for (int i = 0; i < data.length; i++) {
            // 字符所占宽度
            float widthFont = paint.measureText(data, i, 1);
            char word = data[i];
            // 如果是换行
            if (word == '\n') {
                // A newline on the last allowed line with more characters after it ends drawing
                // with "..." at the current x.
                if (mMaxline > 0 && line == mMaxline - 1 && i < data.length - 1) {
                    canvas.drawText("...", textX + paddingLeft, text_Y
                            + paddingTop, paint);
                    break;
                }
                text_Y += getLineHeight();
                textX = 0F;
                line++;
                continue;
            }
            // 设置最大的显示行数
            if (mMaxline > 0 && line == mMaxline - 1) {
                // On the last line, drawing stops once the remaining width cannot hold the next
                // glyph plus the dots. With width 100, x at 85, glyph 10 and dots 12, 15 < 22, so
                // "..." is drawn at 85.
                if (textShowWidth - textX < widthFont + widthDot) {
                    canvas.drawText("...", textX + paddingLeft, text_Y
                            + paddingTop, paint);
                    break;
                }
            }
            // 当剩余的宽度不够，就换到下一行
            if (textShowWidth - textX < widthFont) {
                text_Y += getLineHeight();
                textX = 0F;
                canvas.drawText(data, i, 1, textX + paddingLeft, text_Y
                        + paddingTop, paint);
                textX += widthFont;
                line++;
            } else {
                canvas.drawText(data, i, 1, textX + paddingLeft, text_Y
                        + paddingTop, paint);
                textX += widthFont;
            }
        }
    }

    /**
     * Use this instead of setMaxLines so that both TextView and the custom drawing in onDraw apply
     * the same line limit.
     */
    public void setmMaxLines(int maxLines) {
        this.setMaxLines(maxLines);
        this.mMaxline = maxLines;
    }
}
