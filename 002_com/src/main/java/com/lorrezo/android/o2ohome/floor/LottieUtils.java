/*
 * Uses a hardware layer only when enable is true and the view is hardware accelerated, otherwise a
 * software layer.
 */
package com.lorrezo.android.o2ohome.floor;

import android.view.View;

public class LottieUtils {

    public static void setHardwareEnable(View view, boolean enable) {
        if (view.isHardwareAccelerated() && enable) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
