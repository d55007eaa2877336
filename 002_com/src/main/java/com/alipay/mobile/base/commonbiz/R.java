package com.alipay.mobile.base.commonbiz;

public final class R {
    /**
     * View tag keys of the auto tracker; the app's resources declare them as ids 0x7f060067 and
     * 0x7f060068.
     */
    public static final class id {
        public static final int auto_track_entityId = 0x7f060067;
        public static final int auto_track_semId = 0x7f060068;
    }
}
