package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public static final class style {
      /**
       * Style IDs use type byte 0x09 in package 0x51; entries run 0 to 9 down this list.
       */
      public static final int AppBaseTheme = 1359544320; /* 0x51090000 */
      public static final int AppTheme = 1359544321; /* 0x51090001 */
      public static final int DialogAnimation = 1359544322; /* 0x51090002 */
      public static final int bottom_dialog = 1359544323; /* 0x51090003 */
      public static final int bottom_popup_dialog = 1359544324; /* 0x51090004 */
      public static final int keyboardStyle = 1359544325; /* 0x51090005 */
      public static final int keyboardStyle_0 = 1359544326; /* 0x51090006 */
      public static final int keyboardStyle_c = 1359544327; /* 0x51090007 */
      public static final int keyboardStyle_ok = 1359544328; /* 0x51090008 */
      public static final int out_pwd_dialog = 1359544329; /* 0x51090009 */
      public style() {
        // Never runs; the false condition only keeps ClassVerifier referenced.
        if (Boolean.FALSE) ClassVerifier.class.toString();
      }
    }
}
