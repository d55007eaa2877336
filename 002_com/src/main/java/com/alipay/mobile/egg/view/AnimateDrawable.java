/*
 * Wraps another Drawable and, when an Animation is set, applies that animation's current
 * transformation matrix to the canvas before drawing the wrapped one. Each draw samples the
 * animation at the current animation time, so the motion advances only as draw is called again.
 * Without an animation, the wrapped drawable is drawn unchanged.
 */
package com.alipay.mobile.egg.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

/**
 * Drawable  can do animation
 * 
 */
public class AnimateDrawable extends ProxyDrawable {
    private Animation  mAnimation;
    /**
     * Reused on every draw to receive the sampled transformation, instead of allocating a new one
     * per frame.
     */
    private Transformation mTransformation = new Transformation();
    
    /**
     * 
     * @param proxy drawable
     * @param animate rotate /translate
     */
    public AnimateDrawable(Drawable proxy, Animation animate) {
        super(proxy);
        mAnimation = animate;
    }
    
    /**
     * 
     * @param proxy drawable
     */
    public AnimateDrawable(Drawable proxy) {
        super(proxy);
    }
    
    /**
     * 
     * @return true|finish
     */
    public boolean hasEnded() {
        // Without an animation, the drawable counts as ended and never as started.
        return mAnimation == null ? true : mAnimation.hasEnded();
    }
    
    /**
     * 
     * @return true|started
     */
    public boolean hasStarted() {
        return mAnimation == null ? false : mAnimation.hasStarted();
    }
    
    @Override
    public void draw(Canvas canvas) {
        Drawable proxy = getProxy();
        if (proxy != null) {
            // Saving and restoring around the concat keeps the animation matrix from affecting
            // anything drawn on this canvas afterwards.
            int sc = canvas.save();
            if (mAnimation != null) {
                mAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), 
                        mTransformation);
                canvas.concat(mTransformation.getMatrix());
            }
            proxy.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    /**
     *  start animation now always
     *  for {@link #hasStarted()}  be true;
     */
    public void startAnimationNow() {
        if (mAnimation != null) {
            mAnimation.startNow();
        }
    }
    
    public void stopAnimationNow() {
        if (mAnimation != null) {
            // Reset clears the animation's started and ended state, so hasStarted reports false
            // again.
            mAnimation.reset();
        }
    }

}
