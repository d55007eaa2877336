/*
 * Declares the contract for an egg effect on a ViewGroup: firing it with typed invoker data,
 * drawing it onto a canvas, supplying its animation creator and reporting to a listener.
 */
package com.alipay.mobile.egg.displayer;

import android.graphics.Canvas;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

public interface EggsEffectDisplayer<T> {
   static final Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    public void drawEggs(ViewGroup view, Canvas canvas);
    public void fireEggs(ViewGroup view, T invokerData);

    /**
     * 彩蛋的animation创建器，需要增加动画在此增加
     */
    public AnimationCreator getAnimationCreator();
    /**
     * 设置彩蛋效果展示的监听
     */
    void setEffectDisplayerListener(EffectDisplayerListener displayerListener);
}
