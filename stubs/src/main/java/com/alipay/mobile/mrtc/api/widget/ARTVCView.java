/*
 * Stand-in for the real-time video SDK (com.alipay.mobile.mrtc, the ARTVC streaming bundle that the
 * app downloads on demand as "mobile-mrtc-mrtc"; code of its maker that the build cannot have). Only the
 * members the project calls.
 * The view a remote stream is rendered into; with no engine it shows nothing but its background.
 */
package com.alipay.mobile.mrtc.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.alipay.mobile.mrtc.api.enums.APScalingType;

public class ARTVCView extends FrameLayout {
    private APScalingType mScalingType = APScalingType.SCALE_ASPECT_FILL;

    public ARTVCView(Context context) {
        super(context);
    }

    public void setAPScalingType(APScalingType scalingType) {
        this.mScalingType = scalingType;
    }
}
