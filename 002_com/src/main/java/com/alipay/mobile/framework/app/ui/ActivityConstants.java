package com.alipay.mobile.framework.app.ui;

public class ActivityConstants {

    /**
     * Public mutable statics, shared across the whole process.
     */
    public static boolean judged = false;

    //need replace or not
    public static  boolean replace = false;

    //mobilecommon contained bundlenames
    public static String[] bundleNames ={"android-phone-mobilecommon-ui"};
}
