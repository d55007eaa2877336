/*
 * Enum with one constant, Send, so values() returns a single element and Send has ordinal 0.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.factory;

import com.alipay.android.hackbyte.ClassVerifier;

public enum CouponViewFactory$CouponType {
        Send;

        private CouponViewFactory$CouponType() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
