/*
 * Holds the settings of one egg effect: a resource path and cycle flag fixed at construction, an
 * optional bitmap, its position, egg type, animation type, delay, duration, random-drawable flag
 * and an optional list of effects that follow it. Delay and duration start at -1, position at 0,
 * the type at Image and the animation at TopToBottom.
 */
package com.alipay.mobile.egg;

import android.graphics.Bitmap;

import com.alipay.mobile.egg.view.AnimationType;

import java.util.ArrayList;

public class EggEffect {

    private AnimationType mAnimationType;
    private long delayMillis;
    private int duration;
    private EggType mEggType;
    private boolean isCycleEffect = false;
    private boolean isRandomDrawable;
    /**
     * Public field with no accessor; the constructor sets it to false.
     */
    public boolean isScaleImageToScreenDensity;
    private String resourcePath = null;
    private int left;
    private int top;
    private Bitmap resourceBitmap = null;
    /**
     * Public and left null by the constructor; no method here reads it.
     */
    public String resourceId;

    /**
     * Raw list created by the first addNextEggEffect call; until then getNextEggEffects returns
     * null.
     */
    private ArrayList mEggEffects;

    public EggEffect(String resPath, boolean isCycle) {
        mEggType = EggType.Image; // default type
        mAnimationType = AnimationType.TopToBottom; // default animation type
        delayMillis = -1;
        duration = -1;
        isRandomDrawable = false;
        isScaleImageToScreenDensity = false;
        left = 0;
        top = 0;
        resourcePath = resPath;
        isCycleEffect = isCycle;
    }

    public void addNextEggEffect(EggEffect effect) {
        if (mEggEffects == null) {
            mEggEffects = new ArrayList();
        }
        mEggEffects.add(effect);
    }

    public AnimationType getAnimationType() {
        return mAnimationType;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public int getDuration() {
        return duration;
    }

    public EggType getEggType() {
        return mEggType;
    }

    public int getLeft() {
        return left;
    }

    /**
     * Returns the list itself, so changes made by the caller alter this effect's chain.
     */
    public ArrayList getNextEggEffects() {
        return mEggEffects;
    }

    public Bitmap getResourceBitmap() {
        return resourceBitmap;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public int getTop() {
        return top;
    }

    public boolean isCycle() {
        return isCycleEffect;
    }

    public boolean isRandomDrawableEffect() {
        return isRandomDrawable;
    }

    public void setAnimationType(AnimationType animationType) {
        mAnimationType = animationType;
    }

    public void setDelayMillis(long millis) {
        delayMillis = millis;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEggType(EggType type) {
        mEggType = type;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRandomDrawableEffect(boolean isRandom) {
        this.isRandomDrawable = isRandom;
    }

    public void setResourceBitmap(Bitmap bitmap) {
        resourceBitmap = bitmap;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
