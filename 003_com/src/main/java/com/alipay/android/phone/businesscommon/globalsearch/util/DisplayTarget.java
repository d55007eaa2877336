/*
 * Tells a display task which view receives a loaded image, whether as its background or as
 * ImageView content, and at what url width.
 */
package com.alipay.android.phone.businesscommon.globalsearch.util;

import android.view.View;

final class DisplayTarget {

    boolean isBackground;
    View view;
    int targetWidth;
    boolean isImageView;


    DisplayTarget() {
        isBackground = false;
        view = null;
        targetWidth = 0;
        isImageView = true;
    }
}
