/*
 * Holds the three text views of one payment row, cached in the row's tag by PayBillListAdapter.
 */
package com.alipay.mobile.contactsapp.billlist.adapter;

import com.alipay.mobile.commonui.widget.APTextView;

final class PayItemHolder {
    APTextView itemText;
    APTextView hintText;
    APTextView amountText;

    PayItemHolder() {
    }
}
