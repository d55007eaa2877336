/*
 * Describes a blank placeholder inside a tab: why it is blank, an optional message, and the
 * placeholder's height and background color.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

import android.graphics.Color;

import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabBlankLayout.BlankReason;

public class CommonTabContentBlankData extends IntlDelegateData{

    /**
     * Shown only when blankReason is LoadFailed or Empty; for any other reason the delegate passes
     * null instead.
     */
    public String errorMessage;

    public BlankReason blankReason;

    public int blankContentHeight = 0; //指定占位布局的高度

    public int blankContentBkgColor = Color.WHITE;

    public CommonTabContentBlankData(String uniqueKey) {
        super(uniqueKey);

    }
}
