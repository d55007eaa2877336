/*
 * Small static helpers for bank card screens: picking a table background drawable from a BgType,
 * turning a card type code into a localized label, and testing a string for the character 1. Each
 * method stands alone and keeps no state.
 */
package com.alipay.mobile.fund.util;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.ui.R;

public class BankCardUtil
{

    /**
     * normal and top share the top selector, while center and bottom share the normal selector; a
     * null type leaves the background unchanged, and the same view is returned so calls can be
     * chained.
     */
    public static View applyBackground(View view, BankCardContants.BgType bgtype)
    {
        if (bgtype == BankCardContants.BgType.normal) {
            view.setBackgroundResource(R.drawable.table_square_top_selector);
        } else if (bgtype == BankCardContants.BgType.top) {
            view.setBackgroundResource(R.drawable.table_square_top_selector);
        } else if (bgtype == BankCardContants.BgType.center) {
            view.setBackgroundResource(R.drawable.table_square_normal_selector);
        } else if (bgtype == BankCardContants.BgType.bottom) {
            view.setBackgroundResource(R.drawable.table_square_normal_selector);
        }
        return view;
    }

    /**
     * Only the codes DC and CC are recognized, compared case-sensitively; any other code,
     * including null, yields the empty string rather than null.
     */
    public static String getBankCardTypeName(Activity activity, String s)
    {
        String s1 = "";
        if ("DC".equals(s)) {
            s1 = activity.getResources().getString(com.alipay.android.phone.wealth.fund.R.string.dbankcard);
        } else if ("CC".equals(s)) {
            return activity.getResources().getString(com.alipay.android.phone.wealth.fund.R.string.cbankcard);
        }
        return s1;
    }

    /**
     * Null gives false; otherwise the 1 may sit at any position, so both 010 and 1 return true.
     */
    public static boolean containsOne(String s)
    {
        return s != null && s.indexOf("1") >= 0;
    }
}
