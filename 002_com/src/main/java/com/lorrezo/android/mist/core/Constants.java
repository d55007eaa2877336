/*
 * Declares two public int keys that this package shares by value.
 */
package com.lorrezo.android.mist.core;

public class Constants {
    public static final int TAG_KEY_BACKGROUND_URL = 1426063361;
    public static final int TAG_KEY_IMAGE_DRAWABLE_URL = 1426063362;
}
