package com.belrovia.wealth.transformer;

public final class R {

    /**
     * Generated resource table; this package declares no attributes.
     */
    public static final class attr {
    }

    public static final class color {
        /**
         * Generated resource id; the value is assigned by the resource build.
         */
        public static final int transparent = 0x4d030000;
    }

    /**
     * Generated view ids; values are assigned by the resource build.
     */
    public static final class id {
        public static final int empty_line = 0x4d040001;
        public static final int middleware_child_empty_container = 0x4d040000;
        public static final int middleware_group_empty_container = 0x4d040002;
    }

    /**
     * Generated layout ids for the empty group and child layouts.
     */
    public static final class layout {
        public static final int middleware_child_empty_layout = 0x4d020000;
        public static final int middleware_group_empty_layout = 0x4d020001;
    }
}
