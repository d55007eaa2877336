/*
 * Holds the widgets of one income bill child row, plus the avatar URL last bound to it, cached in
 * the row's tag by IncomeExpandBillListAdapter.
 */
package com.alipay.mobile.contactsapp.billlist.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;

final class IncomeChildHolder {
    APImageView headerImage;
    String headImageUrl;
    APTextView userNameText;
    APTextView payTimeText;
    APTextView amountText;
    APView divider1;
    APView divider2;

    IncomeChildHolder() {
    }
}
