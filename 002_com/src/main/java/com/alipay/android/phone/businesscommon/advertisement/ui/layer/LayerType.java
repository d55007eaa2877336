/*
 * Two integer layer type constants, 1 and 2, also gathered in a private array.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

final class LayerType {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    private static final int[] VALUES = new int[]{TYPE_ONE, TYPE_TWO};
}
