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
        public static final int a = 755302402;
        public static final int b = 755302403;
        public static final int c = 755302404;
        public static final int d = 755302405;
        public static final int e = 755302406;
        public static final int f = 755302407;
        public static final int particle_fragment_shader = 755302415;
        public static final int particle_vertex_shader = 755302416;
        public static final int water_fragment_shader = 755302425;
        public static final int water_vertex_shader = 755302426;
    }
}
