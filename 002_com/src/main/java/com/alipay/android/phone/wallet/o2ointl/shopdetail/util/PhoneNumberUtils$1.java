package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.content.Context;

import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class PhoneNumberUtils$1 implements APListPopDialog.OnItemClickListener {
    final Context val$context;
    final ArrayList val$menus;

    PhoneNumberUtils$1(ArrayList arrayList, Context context) {
        this.val$menus = arrayList;
        this.val$context = context;
    }

    public final void onItemClick(int index) {
        // Ignores indexes outside the list, and items that are not phone entries.
        if (index >= 0 && index < this.val$menus.size()) {
            PopMenuItem item = (PopMenuItem) this.val$menus.get(index);
            if (item instanceof PhoneNumberUtils$PhoneNumberMenu) {
                // Goes through the single-number dial, so the dial goes through the same aspect
                // routing.
                PhoneNumberUtils.dial(this.val$context, ((PhoneNumberUtils$PhoneNumberMenu) item).phoneNumber);
            }
        }
    }
}
