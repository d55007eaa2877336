/*
 * Grid view that draws 1-pixel light-grey borders around its visible children after normal child
 * drawing. Every constructor builds the stroke paint. dispatchDraw then walks the children and
 * uses the column count to decide which cells also draw a left edge.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APGridView;

public class LineGridView extends APGridView {
    private Paint gridPaint;
    
    public LineGridView(Context context) {
        super(context);
        initPaint();
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        initPaint();
    }
    
    private void initPaint() {
        gridPaint = new Paint();
        gridPaint.setStyle(Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(0xffd8d8d8);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the lines on top of the cell content.
        super.dispatchDraw(canvas);
        
        final int columns = this.getNumColumns();
        final int childCount = this.getChildCount();
        int row = 0;
        
        for (int i = 0; i < childCount; i++) {
            final View cellView = this.getChildAt(i);

            // Only the first child of each row draws its left edge, while every cell draws its
            // right and bottom edges, so a shared edge is drawn once. With 3 columns, children 0,
            // 3 and 6 draw a left edge. No top edge is drawn.
            if(i%columns==0){
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getLeft(), cellView.getBottom(), gridPaint);
            }
            canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), gridPaint);
            canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), gridPaint);
        }

    }
}
