package com.alipay.android.phone.mobilecommon.dynamicrelease;

/**
 * View ids of the dynamic release bundle (package byte 0x2a), the views of the bundle download page.
 */
public final class ViewIds {
    public static final int cancelButton = 0x2a060000;
    public static final int downloadInfo = 0x2a060001;
    public static final int img = 0x2a060002;
    public static final int mainButton = 0x2a060003;
    public static final int progress = 0x2a060004;
    public static final int skipButton = 0x2a060005;
    public static final int subTitle = 0x2a060006;
    public static final int title = 0x2a060007;
}
