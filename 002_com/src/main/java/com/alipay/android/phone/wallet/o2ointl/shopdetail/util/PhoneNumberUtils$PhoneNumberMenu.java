/*
 * Pop-up menu entry whose label is the phone number itself. It keeps the number so the click
 * listener can dial it.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;

class PhoneNumberUtils$PhoneNumberMenu extends PopMenuItem {
    final String phoneNumber;

    PhoneNumberUtils$PhoneNumberMenu(String phoneNumber) {
        super(phoneNumber, 0);
        this.phoneNumber = phoneNumber;
    }
}
