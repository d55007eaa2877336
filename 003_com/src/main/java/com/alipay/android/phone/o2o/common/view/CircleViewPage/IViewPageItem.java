/*
 * Contract for creating the page views and filling each by position.
 */
package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import android.view.View;

public interface IViewPageItem {

    void bindViewPageItem(View view, int position);

    View createViewPageItem();
}
