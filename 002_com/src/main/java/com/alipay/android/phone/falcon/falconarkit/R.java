package com.alipay.android.phone.falcon.falconarkit;

public final class R {

    /**
     * Declares no attribute IDs, so no R$attr field exists to reference.
     */
    public static final class attr {
    }

    public static final class layout {
      /**
       * Resource ID for layout my_layout; it is an identifier, not a size.
       */
      public static final int my_layout = 1325531136;
    }
}
