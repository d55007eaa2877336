/*
 * Opens the system dialer with a phone number already filled in. A list with a single entry dials
 * that number directly. A longer list first shows a popup menu with one item per number, then
 * dials the one the user taps. Null or empty input does nothing.
 */
package com.alipay.android.phone.wallet.o2ointl.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberUtils {
    private PhoneNumberUtils() {
    }

    public static void dial(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }

        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // confirm the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    public static void dial(final Context context, List<String> numbers) {
        if (numbers == null || numbers.isEmpty()) {
            return;
        }
        if (numbers.size() == 1) {
            dial(context, numbers.get(0));
        } else {
            // menus is final so the click listener can look up the tapped item by index; the
            // bounds and type checks ignore any index outside the list.
            final ArrayList<PopMenuItem> menus = new ArrayList<PopMenuItem>();
            for (String number : numbers) {
                menus.add(new PhoneNumberMenu(number));
            }
            APListPopDialog dialog = new APListPopDialog(menus, context);
            dialog.setOnItemClickListener(new APListPopDialog.OnItemClickListener() {
                @Override public void onItemClick(int itemIndex) {
                    if (itemIndex >= 0 && itemIndex < menus.size()) {
                        PopMenuItem menu = menus.get(itemIndex);
                        if (menu instanceof PhoneNumberMenu) {
                            dial(context, ((PhoneNumberMenu) menu).phoneNumber);
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Popup item that keeps the raw number next to the label it passes to PopMenuItem, so the
     * click handler can read it back without parsing the label.
     */
    static class PhoneNumberMenu extends PopMenuItem {
        final String phoneNumber;

        PhoneNumberMenu(String phoneNumber) {
            super(phoneNumber);
            this.phoneNumber = phoneNumber;
        }
    }
}
