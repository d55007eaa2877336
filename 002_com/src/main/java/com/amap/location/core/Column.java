package com.amap.location.core;

/**
 * type is a code from 1 to 7 read by DbManager; name is the column.
 */
public @interface Column {
    int type();
    String name();
}
