package com.alipay.mobile.openplatform.common;

public final class R {

    /**
     * Android drawable resource id for this package.
     */
    public static final class drawable {
      public static final int app_default = 0x35020000;
    }

    /**
     * Ids are not in declaration order: the tips id falls between the other two.
     */
    public static final class string {
      public static final int openplatform_app_gotoMore = 0x35030000;
      public static final int openplatform_app_login_exception = 0x35030002;
      public static final int openplatform_app_tips = 0x35030001;
    }
}
