/*
 * Receives drag deltas, pinch scale with its focus point, and fling position and velocity.
 */
package com.bellaza.inimage.util;

public interface GestureCallback {
    public void onMove(float dx, float dy);
    public void onScale(float factor, float fx, float fy);
    public void onFling(float x, float y, float vX, float vY);
}
