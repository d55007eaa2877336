package com.alipay.android.phone.o2o.common.view;

import android.view.View;

/**
 * Called once per child during measure with that child's row index, before the second measure
 * pass.
 */
public abstract interface O2OFlowLayout$OnRowLayoutListener {
    public void onRowLayout(int rowNum, View view, int index);
}
