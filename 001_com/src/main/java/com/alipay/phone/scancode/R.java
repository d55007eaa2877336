package com.alipay.phone.scancode;

/**
 * Resource ids of the scan bundle (package byte 0x48), the ones its views use. The drawables hold
 * the same ids as config2.DrawableRes.
 */
public final class R {

    public static final class drawable {
        /** Corners of the aiming box: left-down, left-up, right-down, right-up. */
        public static final int scan_aimingbox_ld = 0x48020006;
        public static final int scan_aimingbox_lu = 0x48020007;
        public static final int scan_aimingbox_rd = 0x48020008;
        public static final int scan_aimingbox_ru = 0x48020009;
    }

    public static final class styleable {
        /**
         * Attributes of the scan finder view; index 0 is the shadow color that ScaleFinderView
         * reads. The bundle's first attr (type 0x01, entry 0).
         */
        public static final int[] scan = {0x48010000};
    }
}
