package com.bellaza.inimage.drawable;

/**
 * How a RoundRectDrawable paints its shape: filled or outlined.
 */
public enum DrawStyle {
    SOLID,
    HOLLOW
}
