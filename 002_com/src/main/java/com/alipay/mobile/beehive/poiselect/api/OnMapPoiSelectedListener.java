package com.alipay.mobile.beehive.poiselect.api;

/**
 * A picker listener that is also told when the user leaves the map picker without a choice.
 */
public abstract class OnMapPoiSelectedListener implements OnPoiSelectedListener {
    public abstract void onPoiSelectCancel();
}
