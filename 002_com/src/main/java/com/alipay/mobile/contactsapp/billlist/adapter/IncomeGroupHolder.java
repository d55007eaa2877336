/*
 * Holds the widgets of one income bill group row, cached in the row's tag by
 * IncomeExpandBillListAdapter.
 */
package com.alipay.mobile.contactsapp.billlist.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;

final class IncomeGroupHolder {
    APTextView titleText;
    APTextView totalAmountText;
    APImageView arrowIcon;
    APProgressBar progressBar;

    IncomeGroupHolder() {
    }
}
