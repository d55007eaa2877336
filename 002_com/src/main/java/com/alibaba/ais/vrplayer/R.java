package com.alibaba.ais.vrplayer;

public final class R {
    public R() {}

    /** 
     * Resource IDs for raw assets.
     */
    public static final class raw {
        public raw() {}

        /**
         * These are compile-time constants, so classes that use them inline the values and must be
         * recompiled if they change.
         */
        public static final int resourceId0 = 755302402;
        public static final int resourceId1 = 755302403;
        public static final int resourceId2 = 755302404;
        public static final int resourceId3 = 755302405;
        public static final int resourceId4 = 755302406;
        public static final int resourceId5 = 755302407;
        public static final int resourceId6 = 755302415;
        public static final int resourceId7 = 755302416;
        public static final int resourceId8 = 755302425;
        public static final int resourceId9 = 755302426;
    }
}
