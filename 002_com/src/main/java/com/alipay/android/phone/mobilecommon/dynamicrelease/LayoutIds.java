package com.alipay.android.phone.mobilecommon.dynamicrelease;

/**
 * Layout ids of the dynamic release bundle (package byte 0x2a).
 */
public final class LayoutIds {
    public static final int activity_bundle_download = 0x2a030000;
}
