/*
 * Holds the geometry shared by camera frame requests: frame width, height and rotation, a region
 * of interest and the screen size. Fields are public and also reachable through plain getters and
 * setters that do no checks, so any value is stored as given; the ints start at 0 and roiRect at
 * null. YUVFrameRequest extends it with the frame data.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import android.graphics.Rect;

import com.alipay.android.hackbyte.ClassVerifier;

public class FrameBase {
    public int rotation;
    public int width;
    public int height;
    public Rect roiRect;
    public int screenWidth;
    public int screenHeight;

    public FrameBase() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Rect getRoiRect() {
        return roiRect;
    }

    public void setRoiRect(Rect roiRect) {
        this.roiRect = roiRect;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
