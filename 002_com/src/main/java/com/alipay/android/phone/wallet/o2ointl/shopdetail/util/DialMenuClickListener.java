/*
 * Handles taps in the phone-number pop-up list. It dials the number of the tapped entry, looked up
 * by index in the same list the dialog was built from.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.content.Context;

import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class DialMenuClickListener implements APListPopDialog.OnItemClickListener {
    final Context context;
    final ArrayList menus;

    DialMenuClickListener(ArrayList arrayList, Context context) {
        this.menus = arrayList;
        this.context = context;
    }

    public final void onItemClick(int index) {
        // The index is checked against the shared list. Out-of-range taps are ignored, and so are
        // entries that are not PhoneNumberMenu items.
        if (index >= 0 && index < this.menus.size()) {
            PopMenuItem item = (PopMenuItem) this.menus.get(index);
            if (item instanceof PhoneNumberUtils$PhoneNumberMenu) {
                PhoneNumberUtils.dial(this.context, ((PhoneNumberUtils$PhoneNumberMenu) item).phoneNumber);
            }
        }
    }
}
