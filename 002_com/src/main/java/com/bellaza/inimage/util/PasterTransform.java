/*
 * Plain holder for a paster's visibility, center point and matrix-derived offsets.
 */
package com.bellaza.inimage.util;

import android.graphics.PointF;

public class PasterTransform {

    public boolean visible;

    public PointF center;
    public float offsetX;
    public float offsetY;
}
