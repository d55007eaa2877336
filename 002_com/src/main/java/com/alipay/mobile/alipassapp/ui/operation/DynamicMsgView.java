/*
 * Text view that paints a filled shape behind its text: a rectangle whose left edge is notched
 * inward to a point halfway down. The fill colour starts at a fixed default and is replaced
 * through setBackground, which only stores the value and does not invalidate, so a change shows on
 * the next redraw.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APTextView;

public class DynamicMsgView extends APTextView {
    private int backgroundColor;
    private final Paint paint;
    private final Path path;

    public DynamicMsgView(Context context) {
        this(context, null, 0);
    }

    public DynamicMsgView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DynamicMsgView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        this.path = new Path();
        this.backgroundColor = -16776961;
    }

    protected void onDraw(Canvas canvas) {
        // Clears the canvas to transparent first, so only the notched shape is filled and the
        // notch stays see-through.
        canvas.drawColor(0);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(this.backgroundColor);
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        // The notch tip sits at half the left padding and half the height; for paddingLeft 20 and
        // height 40 it is at (10, 20).
        this.path.lineTo((float) (getPaddingLeft() / 2), (float) (getHeight() / 2));
        this.path.lineTo(0.0f, (float) getHeight());
        this.path.lineTo((float) getWidth(), (float) getHeight());
        this.path.lineTo((float) getWidth(), 0.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // The text is drawn after the shape, so it appears on top of the fill.
        super.onDraw(canvas);
    }

    public void setBackground(int i) {
        this.backgroundColor = i;
    }
}
