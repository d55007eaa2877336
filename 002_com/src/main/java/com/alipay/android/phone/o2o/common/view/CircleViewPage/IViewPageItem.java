/*
 * Lets ViewPagerAdapter create page views and bind them by position.
 */
package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import android.view.View;

public interface IViewPageItem {
    void bindViewPageItem(View view, int pos);
    View createViewPageItem();
}
