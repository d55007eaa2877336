/*
 * Callbacks for the soft keyboard appearing, with its height, and disappearing.
 */
package com.bellaza.inimage.util;

public interface KeyboardListener {
    public void onKeyboardShown (int keyboardHeight);
    public void onKeyboardHidden ();
}
