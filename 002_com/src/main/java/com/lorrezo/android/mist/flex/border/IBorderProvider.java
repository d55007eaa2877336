/*
 * Declares three setters for a border: corner radii, stroke width and color, and reset.
 */
package com.lorrezo.android.mist.flex.border;

public interface IBorderProvider {
    void setRoundedRadius(float[] radii);

    void setBorder(int width, int color);

    void clearBorder();
}
