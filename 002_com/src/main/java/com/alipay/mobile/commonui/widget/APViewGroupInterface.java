package com.alipay.mobile.commonui.widget;

import android.view.View;

/**
 * A common layout of this package that hands out itself as a view.
 */
public interface APViewGroupInterface {

    View getView();
}
