/*
 * Abstract access to a component's enabled flag, width and height.
 */
package com.bellaza.inimage.util;

public abstract class ViewStateHolder {
    public abstract void setEnabled (boolean enabled);
    public abstract boolean isEnabled ();
    public abstract int getWidth ();
    public abstract int getHeight ();
}
