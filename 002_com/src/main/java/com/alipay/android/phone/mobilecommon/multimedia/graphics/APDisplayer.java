package com.alipay.android.phone.mobilecommon.multimedia.graphics;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Puts a loaded image on its view; a caller that wants more than the default handles it here.
 */
public interface APDisplayer {

    void display(View view, Drawable drawable, String path);
}
