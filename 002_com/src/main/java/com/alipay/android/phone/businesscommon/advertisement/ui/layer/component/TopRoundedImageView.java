/*
 * An ImageView that clips its drawing so the top two corners are rounded by 7 dp while the bottom
 * corners stay square. Each constructor converts the radius to pixels once. Each draw builds a
 * rounded path over the view's current size and clips the canvas before the image is drawn.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.common.utils.DensityUtil;
import android.view.View;

public class TopRoundedImageView extends ImageView {
    private final float cornerRadius = 7.0f;
    /**
     * Eight values form x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left. Only the first four are filled, which rounds just the top corners.
     */
    private float[] cornerRadii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};

    public TopRoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initCorners(context);
    }

    public TopRoundedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initCorners(context);
    }

    public TopRoundedImageView(Context context) {
        super(context);
        initCorners(context);
    }

    private void initCorners(Context context) {
        // Below API 18, clipPath is not supported with hardware acceleration, so this view uses a
        // software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            AdLog.logDebug("api<18,close hard accelerate");
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // At density 3.0, 7 dp becomes 21 px, used as both radii of each top corner.
        float radius = (float) DensityUtil.dip2px(context, this.cornerRadius);
        this.cornerRadii[0] = radius;
        this.cornerRadii[1] = radius;
        this.cornerRadii[2] = radius;
        this.cornerRadii[3] = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // If building the path or clipping fails, the error is logged and the image is still
        // drawn, only without rounded corners.
        try {
            int width = getWidth();
            int height = getHeight();
            Path path = new Path();
            RectF rectF = new RectF(0.0f, 0.0f, (float) width, (float) height);
            path.addRoundRect(rectF, this.cornerRadii, Path.Direction.CW);
            canvas.clipPath(path);
        } catch (Exception e) {
            AdLog.logError("TopRoundedImageView onDraw", e);
        }
        super.onDraw(canvas);
    }
}
