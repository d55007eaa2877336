package com.alipay.mobile.beehive.capture.modle;

/**
 * One effect (a material drawn over the camera preview) offered by the effect panel; the camera
 * view is told its id when it is chosen.
 */
public class Effect {
    public String effectId;

    public Effect() {
    }

    public Effect(String effectId) {
        this.effectId = effectId;
    }
}
