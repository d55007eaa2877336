package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style ids use type byte 0x08, entries 0 to 4; the names seperator and seperator2 must be used as
 * spelled.
 */
public final class R$style {
        public static final int AppThemeNew=0x2b080000;
        public static final int TransparentNoAnimationTheme=0x2b080001;
        public static final int action_bar=0x2b080002;
        public static final int seperator=0x2b080003;
        public static final int seperator2=0x2b080004;

        public R$style() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
