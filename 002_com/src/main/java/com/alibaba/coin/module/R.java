package com.alibaba.coin.module;

public final class R {

    /**
     * Holder for anim resource IDs; it declares no entries here.
     */
    public static final class anim {
    }

    /**
     * Holder for attr resource IDs; it declares no entries here.
     */
    public static final class attr {
    }

    /**
     * Holder for bool resource IDs; it declares no entries here.
     */
    public static final class bool {
    }

    /**
     * Holder for color resource IDs; it declares no entries here.
     */
    public static final class color {
    }

    /**
     * Holder for dimen resource IDs; it declares no entries here.
     */
    public static final class dimen {
    }

    /**
     * Holder for drawable resource IDs; it declares no entries here.
     */
    public static final class drawable {
    }

    /**
     * Holder for id resource IDs; it declares no entries here.
     */
    public static final class id {
    }

    /**
     * Holder for integer resource IDs; it declares no entries here.
     */
    public static final class integer {
    }

    /**
     * Holder for layout resource IDs; it declares no entries here.
     */
    public static final class layout {
    }

    public static final class string {
        /**
         * A resource identifier for the app name, not the text itself.
         */
        public static final int app_name = 975372289;
    }

    /**
     * Holder for style resource IDs; it declares no entries here.
     */
    public static final class style {
    }

    /**
     * Holder for styleable resource IDs; it declares no entries here.
     */
    public static final class styleable {
    }
}
