/*
 * Declares scrolling by a horizontal or a vertical amount, each returning an int.
 */
package com.alipay.android.phone.o2o.common.view;

public interface Scrollable {
    int scrollHorizontallyBy(int i, int[] iArr);

    int scrollVerticallyBy(int i, int[] iArr);
}
