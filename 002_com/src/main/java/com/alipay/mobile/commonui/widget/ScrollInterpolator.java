/*
 * Maps animation progress t to 1 + (t - 1)^5; t = 0.5 gives 0.96875, so motion starts fast and
 * slows into rest.
 */
package com.alipay.mobile.commonui.widget;

import android.view.animation.Interpolator;

// Quintic ease-out curve.
final class ScrollInterpolator
        implements Interpolator {
    public final float getInterpolation(float input) {
        return 1.0F + (input + -1.0F) * ((input + -1.0F) * (input + -1.0F) * (input + -1.0F) * (input + -1.0F));
    }
}
