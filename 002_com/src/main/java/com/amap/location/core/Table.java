package com.amap.location.core;

/**
 * Names the table; inherited takes columns from the direct superclass's fields.
 */
public @interface Table {
    String name();
    boolean inherited();
}
