package com.alipay.mobile.personalbase;

/**
 * Layout IDs. Inflating by a changed number loads another layout.
 */
public final class R$layout {
        public static final int addfriend_display_layout = 1023541249;
        public static final int per_simple_add_layout = 1023541248;
        public static final int perview_layout = 1023541250;
    }
