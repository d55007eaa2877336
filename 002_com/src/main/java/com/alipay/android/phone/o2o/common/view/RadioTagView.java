/*
 * Draws a filled triangle across its whole bounds, colored and shaped by its selected state.
 * onLayout stores the size that onDraw uses. setColor supplies the two colors, which take effect
 * at the next draw.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RadioTagView extends View {
    private int height;
    private Paint paint;
    private Path path;
    private int selectedColor;
    private int unselectedColor;
    private int width;
    private boolean newStyle = false;

    public RadioTagView(Context context) {
        super(context);
        initPaint();
    }

    public RadioTagView(Context context, AttributeSet attr) {
        super(context, attr);
        initPaint();
    }

    public RadioTagView(Context context, AttributeSet attr, int dev) {
        super(context, attr, dev);
        initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Both colors are still 0 here. onDraw picks the color again on every draw, so setColor
        // only needs to be called before drawing.
        this.paint.setColor(this.unselectedColor);
        this.path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Focus alone gives the selected color, but not the selected shape, which depends on
        // isSelected only.
        if (isSelected() || isFocused()) {
            this.paint.setColor(this.selectedColor);
        } else {
            this.paint.setColor(this.unselectedColor);
        }
        this.path.reset();
        // The new style points up when selected (base along the bottom, apex at top center) and
        // down otherwise. The apex x uses integer halving, so width 15 puts it at 7. The old style
        // is a right triangle in the bottom-right corner.
        if (this.newStyle) {
            if (isSelected()) {
                this.path.moveTo(0.0f, (float) this.height);
                this.path.lineTo((float) this.width, (float) this.height);
                this.path.lineTo((float) (this.width / 2), 0.0f);
            } else {
                this.path.moveTo(0.0f, 0.0f);
                this.path.lineTo((float) this.width, 0.0f);
                this.path.lineTo((float) (this.width / 2), (float) this.height);
            }
        } else {
            this.path.moveTo(0.0f, (float) this.height);
            this.path.lineTo((float) this.width, 0.0f);
            this.path.lineTo((float) this.width, (float) this.height);
        }
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right - left != this.width || bottom - top != this.height) {
            this.width = right - left;
            this.height = bottom - top;
        }
    }

    public void setColor(int unselectedColor2, int selectedColor2) {
        this.unselectedColor = unselectedColor2;
        this.selectedColor = selectedColor2;
    }

    public void setNewStyle(boolean newStyle2) {
        this.newStyle = newStyle2;
    }
}
