/*
 * Callbacks from the displayer: pre when a run's first animation starts, finish when its last
 * ends, cancel when it is cleared.
 */
package com.alipay.mobile.egg.displayer;

import com.alipay.mobile.egg.EggEffectGroup;

public interface EffectDisplayerListener {
    
    public void onPreEffectDisplay(EggEffectGroup eggEffectGroup);
    
    public void onFinishEffectDisplay(EggEffectGroup eggEffectGroup);
    
    public void onCancelEffectDisplay(EggEffectGroup eggEffectGroup);
}
