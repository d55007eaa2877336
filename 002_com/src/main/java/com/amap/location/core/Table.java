/*
 * Runtime class marker naming the table, and whether mapped fields come from the superclass.
 */
package com.amap.location.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Table {
    String name();
    boolean inherited();
}
