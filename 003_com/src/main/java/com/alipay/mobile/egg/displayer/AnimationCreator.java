/*
 * Turns an egg effect's animation type into an animation by calling one of four direction methods
 * that subclasses implement. getEggEffectAnimation is the entry point the displayer calls, with
 * the egg image's intrinsic width and height as w and h. A null effect or any type outside the
 * four cases gives null, and the displayer then skips that egg.
 */
package com.alipay.mobile.egg.displayer;

import android.view.View;
import android.view.animation.Animation;

import com.alipay.mobile.egg.EggEffect;
import com.alipay.mobile.egg.view.AnimationType;

public abstract class AnimationCreator {
    public abstract Animation createTopToBottomAnimation(int w, int h,
                                                            EggEffect eggEffect);
    
    public abstract Animation createBottomToTopAnimation(int w, int h,
                                                            EggEffect eggEffect);
    
    public abstract Animation createLeftToRightAnimation(int w, int h,
                                                            EggEffect eggEffect);
    
    public abstract Animation createRightToLeftAnimation(int w, int h,
                                                            EggEffect eggEffect);
    
    public Animation getEggEffectAnimation(int w, int h, EggEffect eggEffect) {
        if (eggEffect == null) {
            return null;
        }
        AnimationType animationType = eggEffect.getAnimationType();
        switch (animationType) {
        case BottomToTop:
            return createBottomToTopAnimation(w, h, eggEffect);
        case TopToBottom:
            return createTopToBottomAnimation(w, h, eggEffect);
        case LeftToRight:
            return createLeftToRightAnimation(w, h, eggEffect);
        case RightToLeft:
            return createRightToLeftAnimation(w, h, eggEffect);
        default:
            return null;
        }
    }
    public abstract void setReferenceView(View topReferenceView, View bottomReferenceView);
}
