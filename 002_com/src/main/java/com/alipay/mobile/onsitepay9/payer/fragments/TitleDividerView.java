/*
 * A view that draws a gray title centred in itself, with a light gray horizontal line on each side
 * at half height. Each line stops titleSpacing pixels short of the text. All three constructors
 * call initAttributes, which reads the title and text size from XML attributes.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.onsitepay.DimenResources;
import com.alipay.mobile.onsitepay.StyleableIds;

public class TitleDividerView extends View {

    /**
     * One paint is shared by text and lines, and onDraw sets its color before each use.
     */
    private Paint paint;
    private CharSequence title;
    private int titleSpacing;
    private int textSize;

    public TitleDividerView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public TitleDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public TitleDividerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Read from a dimension resource and truncated to whole pixels.
        titleSpacing = (int) context.getResources().getDimension(DimenResources.title_divider_view_title_spacing);

        int defTextSize = (int) context.getResources().getDimension(DimenResources.title_divider_view_def_text_size);

        // title and textSize come only from XML attributes; title falls back to empty, and
        // without attrs textSize stays 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.TitleDividerView);
            // A missing attribute gives null here, which is replaced below.
            title = ta.getString(0);
            // Index 1 follows the order of the styleable array. If the attribute is absent, the
            // resource default size is used.
            textSize = (int) ta.getDimension(1, defTextSize);
            ta.recycle();
        }
        if (title == null) {
            title = "";
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw title
        paint.setColor(Color.GRAY);
        paint.setTextSize(textSize);
        paint.setTextAlign(Align.CENTER);
        int x = canvas.getWidth() / 2;
        // Moving the baseline down by half the sum of ascent and descent centres the glyphs
        // vertically, because ascent is negative. For height 40, ascent -12 and descent 4: y = 20
        // - (-8)/2 = 24.
        int y = (int) (canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(title, 0, title.length(), x, y, paint);

        paint.setColor(0xFFDADADA);
        // Each line ends half the text width plus titleSpacing from the centre. For width 300,
        // text width 60 and spacing 10, the left line ends at 110 and the right line starts at
        // 190.
        int w1 = (int) paint.measureText(title, 0, title.length());
        int startX = getPaddingLeft();
        int startY = getHeight() / 2;
        int stopX = getWidth() / 2 - w1 / 2 - titleSpacing;
        int stopY = getHeight() / 2;
        canvas.drawLine(startX, startY, stopX, stopY, paint);

        startX = getWidth() / 2 + w1 / 2 + titleSpacing;
        startY = getHeight() / 2;
        stopX = getWidth() - getPaddingRight();
        stopY = getHeight() / 2;
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

}
