package com.belrovia.wealth.qengine;

public final class R {

    /**
     * Holds no attribute ids; this bundle declares no custom attributes.
     */
    public static final class attr {
    }

    public static final class string {
        /**
         * Android resource id for the app name; look strings up through resources.
         */
        public static final int app_name = 2130837504;
    }
}
