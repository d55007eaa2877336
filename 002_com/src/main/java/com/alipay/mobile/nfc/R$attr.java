package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$attr {
        public R$attr() {
                // Boolean.FALSE unboxes to false, so this call never runs.
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
