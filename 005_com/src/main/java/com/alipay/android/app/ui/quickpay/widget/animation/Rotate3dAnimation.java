/*
 * Turns a view about the Y axis through the pivot (centerX, centerY) and moves it along Z by up to
 * 310 units. With reverse false the view starts pushed back and ends at zero depth; with reverse
 * true it starts flat and recedes. The Camera is only created in initialize, so initialize must
 * run before applyTransformation.
 */
package com.alipay.android.app.ui.quickpay.widget.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,
                             float centerY, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = 310.0f;
        this.reverse = reverse;
    }

    /**
     * 按进度绕Y轴旋转，并沿Z轴平移
     *
     * @param interpolatedTime 动画进度
     * @param transformation   变换对象
     */
    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {

        final float fromDegrees = this.fromDegrees;
        // Linear interpolation between the two angles; for example, 0 to 90 degrees at progress
        // 0.5 gives 45.
        float degrees = fromDegrees + ((this.toDegrees - fromDegrees) * interpolatedTime);

        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        camera.save();

        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }

        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting the pivot to the origin before the camera matrix and back after it makes the
        // rotation happen about (centerX, centerY) rather than the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
