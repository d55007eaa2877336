package com.alipay.android.phone.falcon.falconlooks;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int beauty_3 = 0x22020000;
        public static final int charmcolor = 0x22020001;
        public static final int icecolor = 0x22020002;
        public static final int inkwellmap = 0x22020003;
        public static final int lomomap_new = 0x22020004;
        public static final int orangecolor = 0x22020005;
        public static final int sunshinecolor = 0x22020006;
        public static final int vignette_map = 0x22020007;
        public static final int walden_map = 0x22020008;
    }
}
