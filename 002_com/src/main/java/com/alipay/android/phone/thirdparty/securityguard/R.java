package com.alipay.android.phone.thirdparty.securityguard;

public final class R {

    /**
     * Has no members, so no attribute ids are declared here.
     */
    public static final class attr {
    }

    public static final class string {
      /**
       * Generated resource id: package 0x7f, type 0x02, entry 0x0000.
       */
      public static final int app_name=0x7f020000;
    }
}
