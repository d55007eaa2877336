package com.alipay.android.phone.falcon.img;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {

    public R() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 资源id
     *
     */
    public static final class attr {

      /**
       * 构造函数
       */
      public attr() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
          ClassVerifier.class.toString();
        }
      }
    }

    public static final class drawable {
        public static final int scan_ray = 1157758976;

        public drawable() {
            // Boolean.FALSE unboxes to false, so this body never runs.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * 原始raw资源
     *

     */
    public static final class raw {

        /**
         * 扫描光线
         */
        public static final int scan_ray = 1157824512;

        /**
         * 构造函数
         */
        public raw() {
            // Boolean.FALSE unboxes to false, so this body never runs.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
