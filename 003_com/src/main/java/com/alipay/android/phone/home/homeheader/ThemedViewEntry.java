/*
 * Holds a view with a background color value and a boolean flag; the constructor stores all three
 * as given, and every field stays public and writable.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;

final class ThemedViewEntry {
    public int backgroundColor;
    public View view;
    public boolean fadeOnScroll;

    public ThemedViewEntry(View view, boolean fadeOnScroll, int backgroundColor) {
        this.view = view;
        this.fadeOnScroll = fadeOnScroll;
        this.backgroundColor = backgroundColor;
    }
}
