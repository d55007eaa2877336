/*
 * Holds the height in pixels and the color that a delegate applies to a full-width divider view;
 * the color defaults to white.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

import android.graphics.Color;

public class CommonTabBottomLineData extends IntlDelegateData{

    public int mBottomLineHeight;

    public int mBottomLineColor = Color.WHITE;

    public CommonTabBottomLineData(String uniqueKey) {
        super(uniqueKey);
    }
}
