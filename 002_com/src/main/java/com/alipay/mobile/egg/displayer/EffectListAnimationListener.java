/*
 * Relays an animation's start and end to the displayer's own listener; on end it first hands each
 * effect of a stored list to the displayer's handleEggEffect, so the effects chained to one
 * animation are passed on once it finishes.
 */
package com.alipay.mobile.egg.displayer;

import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.alipay.mobile.egg.EggEffect;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 单个彩蛋动画
 *
 */
final class EffectListAnimationListener implements AnimationListener {
    final ArrayList effects;
    final Resources resources;
    final AbsEggsEffectDisplayer displayer;

    EffectListAnimationListener(AbsEggsEffectDisplayer aImpl, ArrayList aArrayList, Resources aResources) {
        this.displayer = aImpl;
        this.effects = aArrayList;
        this.resources = aResources;
    }

    /**
     * Effects are handled in list order before the displayer's listener hears the end, so that
     * listener learns of the end only after every chained effect was passed on.
     */
    public void onAnimationEnd(Animation animation) {
        Iterator it = this.effects.iterator();
        while (it.hasNext()) {
            EggEffect gifEffect = (EggEffect) it.next();
            this.displayer.handleEggEffect(this.resources, gifEffect);
        }
        this.displayer.mAnimationListener.onAnimationEnd(animation);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        this.displayer.mAnimationListener.onAnimationStart(animation);
    }
}
