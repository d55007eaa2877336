package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The flip of the new-year envelope: turns the view about the Y axis around (centerX, centerY)
 * while moving it along Z from fromZ to toZ, fading its alpha from fromAlpha to toAlpha and
 * scaling it from fromScale to toScale. Each value goes linearly with the animation's progress.
 */
public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float fromZ;
    private final float toZ;
    private final float fromAlpha;
    private final float toAlpha;
    private final float fromScale;
    private final float toScale;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float fromZ, float toZ,
                             float fromAlpha, float toAlpha, float fromScale, float toScale) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.fromZ = fromZ;
        this.toZ = toZ;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.fromScale = fromScale;
        this.toScale = toScale;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        float z = fromZ + (toZ - fromZ) * interpolatedTime;
        float scale = fromScale + (toScale - fromScale) * interpolatedTime;
        t.setAlpha(fromAlpha + (toAlpha - fromAlpha) * interpolatedTime);
        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0.0f, 0.0f, z);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preScale(scale, scale);
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
