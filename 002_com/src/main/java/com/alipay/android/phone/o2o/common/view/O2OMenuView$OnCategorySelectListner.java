/*
 * Called by O2OMenuView with each chosen tab index, or -1 when the selection is cleared.
 */
package com.alipay.android.phone.o2o.common.view;

public interface O2OMenuView$OnCategorySelectListner {
    void onCategorySelect(int groupId);
}
