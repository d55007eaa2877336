/*
 * Drives the short snap-back animation that corrects an image's position and zoom after a gesture.
 * A 0-to-10 integer animator runs for 100 ms, and its listener turns each tick into a slice of the
 * total correction using the per-tick steps stored here by the caller. Callers copy the image
 * state into the working fields, set the steps and the update listener, then attach
 * animatorListener and start. reset undoes all of that.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.ali.user.mobile.util.ReflectUtils;

public class BounceAnimationHelper {
    final ValueAnimator animator;
    private final Matrix spareMatrix;
    final RectF clipRect;
    final ValueAnimator.AnimatorUpdateListener animatorListener = new BounceAnimatorListener(this);
    BounceUpdateListener updateListener;
    final Matrix imageMatrix = new Matrix();
    final RectF imageRect = new RectF();
    private final float[] matrixValues = new float[9];
    float stepX;
    float stepY;
    float scaleStep;
    int lastAnimatedValue = 0;

    public interface BounceUpdateListener {
        void onBounceUpdate(float dx, float dy, float scale);
    }

    public interface RectAdjuter {
        float getMaxScale();

        float getMinScale();

        void mapRect(RectF rectF, Matrix matrix);
    }

    public BounceAnimationHelper() {
        this.clipRect = new RectF();
        this.spareMatrix = new Matrix();
        this.animator = ValueAnimator.ofInt(new int[]{0, 10});
        this.animator.setDuration(100);
        this.animator.setRepeatCount(0);
        // A duration scale of 0 would skip the animation, so fall back to 1
        String name = ValueAnimator.class.getName();
        Float valueOf = Float.valueOf(1.0f);
        Float f = (Float) ReflectUtils.invokeStaticMethod(name, "getDurationScale");
        if (f != null && 0.0f != f.floatValue()) {
            valueOf = f;
        }
        ReflectUtils.invokeStaticMethod(name,"setDurationScale",new Class[]{Float.TYPE},new Object[]{valueOf});
    }

    /**
     * Reads the scale as the length of the matrix's first column, so rotation does not change it:
     * a plain 2x scale gives sqrt(4 + 0) = 2. Uses matrixValues as a shared scratch buffer.
     */
    public final float getMatrixScale(Matrix matrix) {
        matrix.getValues(this.matrixValues);
        return (float) Math.sqrt((double) ((this.matrixValues[0] * this.matrixValues[0]) + (this.matrixValues[3] * this.matrixValues[3])));
    }

    public final void reset() {
        this.updateListener = null;
        this.animator.removeAllUpdateListeners();
        this.animator.cancel();
        this.animator.setCurrentPlayTime(0);
        this.lastAnimatedValue = 0;
    }
}
