/*
 * Opens the phone dialer for one number from a list. dialAction first checks that some activity
 * can handle ACTION_DIAL and shows a toast if none can. With one number it dials at once; with
 * more it shows a list dialog and passes the chosen number to dialPhone. dialPhone fills the
 * dialer with a tel: URI and leaves placing the call to the user.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneUtils {

    /**
     * Package-private. A null or empty number does nothing.
     */
    static void dialPhone(String telphone, Context context) {
        if (!TextUtils.isEmpty(telphone)) {
            Intent callIntent = new Intent();
            callIntent.setAction(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + telphone));
            context.startActivity(callIntent);
        }
    }

    public static void dialAction(Context context, List<String> phones) {
        if (phones == null || phones.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        // This check runs before the single-number case, so even a single number gets the "not
        // supported" toast when the device has no dialer.
        if (resolveInfos.size() == 0) {
            AUToast.makeToast(context, 0, "设备不支持此功能！", 0).show();
            return;
        }
        
        if (phones.size() == 1) {
            dialPhone(phones.get(0), context);
            return;
        }
             
        final ArrayList<PopMenuItem> menuItems = new ArrayList<PopMenuItem>();
        for (final String phone : phones) {
            PopMenuItem item = new PopMenuItem(phone);
            menuItems.add(item);
        }
        AUListDialog dialog = new AUListDialog(menuItems, context);
        dialog.setOnItemClickListener(new AUListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position indexes menuItems, which was built in the same order as
                // phones, so it maps back to the number shown on that row.
                String phone = menuItems.get(position).getName();
                dialPhone(phone, context);
            }
        });
        dialog.show();
    }


}
