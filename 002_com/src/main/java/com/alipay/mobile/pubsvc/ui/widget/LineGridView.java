/*
 * Grid view that draws one-pixel lines around its cells after the children are drawn. Every cell
 * gets right and bottom edges, and only first-column cells get a left edge, so shared edges are
 * drawn once. No line is drawn above the first row.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APGridView;

public class LineGridView extends APGridView {
    private Paint linePaint;

    public LineGridView(Context context) {
        super(context);
        initPaint();
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        this.linePaint = new Paint();
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(1.0f);
        // The color is a packed ARGB int.
        this.linePaint.setColor(-2565928);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after super.dispatchDraw so they sit on top of the cell contents.
        super.dispatchDraw(canvas);
        int numColumns = getNumColumns();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // With 3 columns, children 0, 3 and 6 start rows and get the left edge.
            if (i % numColumns == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getLeft(), cellView.getBottom(), this.linePaint);
            }
            canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), this.linePaint);
            canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), this.linePaint);
        }
    }
}
