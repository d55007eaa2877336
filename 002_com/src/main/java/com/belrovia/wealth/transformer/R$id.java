package com.belrovia.wealth.transformer;

/**
 * Generated view ids; values are assigned by the resource build.
 */
public final class R$id {
    public static final int empty_line = 0x4d040001;
    public static final int middleware_child_empty_container = 0x4d040000;
    public static final int middleware_group_empty_container = 0x4d040002;
}
