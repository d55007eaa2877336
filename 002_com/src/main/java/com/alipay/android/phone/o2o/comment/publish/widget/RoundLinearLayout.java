/*
 * Linear layout that clips itself and its children to a rectangle with some corners rounded. draw
 * builds a clip path from the mode and the corner radius and caches it until the size or radius
 * changes. It clips the canvas before the normal drawing, so the background and the children are
 * cut along the same edge. The defaults round the top corners with a 5 dp radius.
 */
package com.alipay.android.phone.o2o.comment.publish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Path.FillType;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;

public class RoundLinearLayout extends APLinearLayout {
    /**
     * Each mode value picks which corners are rounded; 0 skips clipping entirely.
     */
    public static final int MODE_ALL = 1;
    public static final int MODE_BOTTOM = 5;
    public static final int MODE_LEFT = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_TOP = 3;
    private Path clipPath;
    private int cornerRadius;
    private int lastCornerRadius;
    private int roundMode = 3;
    private int viewHeight;
    private int viewWidth;

    public RoundLinearLayout(Context context) {
        super(context);
        initialize();
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setBackgroundDrawable(getBackground());
        this.clipPath = new Path();
        this.clipPath.setFillType(FillType.EVEN_ODD);
        // dp2Px converts 5 dp to pixels once here, while setCornerRadius later takes pixels
        // directly.
        setCornerRadius(CommonUtils.dp2Px(5.0f));
    }

    public void setRoundMode(int mode) {
        this.roundMode = mode;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.roundMode != 0) {
            // Saving and restoring keeps this clip from affecting whatever the parent draws after
            // this view.
            int saveCount = canvas.save();
            // Rebuild the clip path only when the size or radius changed
            if (getWidth() != this.viewWidth || getHeight() != this.viewHeight || this.lastCornerRadius != this.cornerRadius) {
                this.viewWidth = getWidth();
                this.viewHeight = getHeight();
                this.lastCornerRadius = this.cornerRadius;
                // After this reset, any nonzero mode outside 1 to 5 leaves the path empty, so the
                // clip hides the whole view.
                this.clipPath.reset();
                switch (this.roundMode) {
                    case MODE_ALL /*1*/:
                        this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight), (float) this.cornerRadius, (float) this.cornerRadius, Direction.CW);
                        break;
                    case MODE_LEFT /*2*/:
                        // Radii come as x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left; here only the two left pairs are nonzero.
                        this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight), new float[]{(float) this.cornerRadius, (float) this.cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, (float) this.cornerRadius, (float) this.cornerRadius}, Direction.CW);
                        break;
                    case MODE_TOP /*3*/:
                        // Top-left and top-right get the radius: a radius of 10 gives 10 px arcs
                        // on the top edge and square bottom corners.
                        this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight), new float[]{(float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f}, Direction.CW);
                        break;
                    case MODE_RIGHT /*4*/:
                        this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight), new float[]{0.0f, 0.0f, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, 0.0f, 0.0f}, Direction.CW);
                        break;
                    case MODE_BOTTOM /*5*/:
                        this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight), new float[]{0.0f, 0.0f, 0.0f, 0.0f, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius}, Direction.CW);
                        break;
                }
            }
            // Because the clip is set before super.draw, the background and every child are drawn
            // inside the rounded shape.
            canvas.clipPath(this.clipPath);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
            return;
        }
        super.draw(canvas);
    }

    /**
     * The value is in pixels; on the next draw it differs from lastCornerRadius, so the path is
     * rebuilt.
     */
    public void setCornerRadius(int px) {
        this.cornerRadius = px;
    }
}
