/*
 * Runtime field marker giving the column name and the type code DbManager maps.
 */
package com.amap.location.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    int type();
    String name();
}
