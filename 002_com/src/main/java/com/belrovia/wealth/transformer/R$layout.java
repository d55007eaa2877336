package com.belrovia.wealth.transformer;

/**
 * Generated layout ids for the empty group and child layouts.
 */
public final class R$layout {
    public static final int middleware_child_empty_layout = 0x4d020000;
    public static final int middleware_group_empty_layout = 0x4d020001;
}
