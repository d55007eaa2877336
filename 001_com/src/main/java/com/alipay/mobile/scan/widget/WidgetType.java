/*
 * Integer constants naming the two kinds of title widget that TitleWidgetFactory builds.
 */
package com.alipay.mobile.scan.widget;

public final class WidgetType {
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_IMAGE = 1;
    private static final int[] TYPES = {TYPE_IMAGE, TYPE_TEXT};
}
