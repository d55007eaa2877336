/*
 * Stand-in for the real-time video SDK (com.alipay.mobile.mrtc, the ARTVC streaming bundle that the
 * app downloads on demand as "mobile-mrtc-mrtc"; code of its maker that the build cannot have). Only the
 * members the project calls.
 * How a render view scales the video into its bounds.
 */
package com.alipay.mobile.mrtc.api.enums;

public enum APScalingType {
    SCALE_ASPECT_FILL
}
