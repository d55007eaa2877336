/*
 * Draws a wrapped drawable with an optional Animation applied. Each draw samples the animation at
 * the current animation time, concatenates its matrix onto the canvas, draws the proxied target
 * and restores the canvas. Callers start or reset the animation through this wrapper and poll
 * hasEnded and hasStarted. With no animation, the target is drawn unchanged and the wrapper
 * reports ended but not started.
 */
package com.alipay.mobile.egg.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 单个动画
 */
public class AnimateDrawable extends ProxyDrawable {
    private Animation mAnimation;
    /**
     * Reused on every frame so that draw allocates nothing; getTransformation overwrites it on
     * each call.
     */
    private Transformation mTransformation = new Transformation();

    public AnimateDrawable(Drawable target) {
        super(target);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public AnimateDrawable(Drawable target, Animation animation) {
        super(target);
        this.mAnimation = animation;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable target = getProxy();
        if (target != null) {
            // Saving first and restoring to sc afterwards keeps the animation matrix from leaking
            // into later drawing on the same canvas.
            int sc = canvas.save();
            if (mAnimation!=null) {

                mAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), mTransformation);
                Matrix matrix = mTransformation.getMatrix();
                canvas.concat(matrix);
            }
            
            target.draw(canvas);
            canvas.restoreToCount(sc);
        }

    }

    /**
     * 检查动画是否结束
     * @Title: hasEnded
     */
    public boolean hasEnded() {
        return mAnimation != null ? mAnimation.hasEnded() : true;
    }

    /**
     * 检查动画是否开始
     * @Title: hasStarted
     */
    public boolean hasStarted() {
        return mAnimation != null ? mAnimation.hasStarted() : false;
    }

    public void startAnimationNow() {
        if (mAnimation != null) {
            mAnimation.startNow();
        }
    }

    public void stopAnimationNow() {
        if (mAnimation != null) {
            mAnimation.reset();
        }
    }
}
