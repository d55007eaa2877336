/*
 * Holds the geometry of a frame: its width and height, the screen's width and height, a rotation
 * value and a region-of-interest rectangle. The fields are public, so direct writes and the
 * setters reach the same storage, and nothing is validated.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

import android.graphics.Rect;

public class FrameBase {
    public int height;
    public Rect roiRect;
    public int rotation;
    public int screenHeight;
    public int screenWidth;
    public int width;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public void setRotation(int d) {
        this.rotation = d;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setScreenWidth(int width) {
        this.screenWidth = width;
    }

    public void setScreenHeight(int height) {
        this.screenHeight = height;
    }

    /**
     * Stores the caller's Rect itself, so later edits to that Rect show through getRoiRect.
     */
    public void setRoiRect(Rect roi) {
        this.roiRect = roi;
    }

    public Rect getRoiRect() {
        return this.roiRect;
    }
}
