/*
 * A Scrollable that also holds Scrollable children, which are added with or without an index and
 * removed by reference or by index.
 */
package com.alipay.android.phone.o2o.common.view;

public interface ScrollableParent extends Scrollable {
    void addScrollableChild(Scrollable scrollable);

    void addScrollableChild(Scrollable scrollable, int i);

    void removeScrollableChild(Scrollable scrollable);

    void removeScrollableChildAt(int i);
}
