/*
 * Opens the system dialer for one phone number, or first lets the user pick from a pop-up list
 * when several numbers are given; a toast is shown when no app handles dialing.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneUtils {

    /**
     * ACTION_DIAL only fills the number into the dialer, and the user still places the call. Empty
     * numbers are ignored.
     */
    static void setCallPhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
   public static void dialAction(final Context context, final List<String> tels){
       if(tels == null || tels.isEmpty()){
           return ;
       }
       Intent intent = new Intent(Intent.ACTION_DIAL);
       PackageManager localPackageManager = context.getPackageManager();
       // An empty list means no activity can handle ACTION_DIAL, so the user gets a toast instead
       // of the ActivityNotFoundException that startActivity would throw.
       List localList = localPackageManager.queryIntentActivities(intent, 0);
       if (localList.size() == 0) {
           SimpleToast.makeToast(context, 0, "设备不支持此功能！", 0).show();
           return ;
       }

       if(tels.size() == 1){
           setCallPhone(tels.get(0), context);
           return;
       }

       final ArrayList<PopMenuItem> items = new ArrayList<>();
       for(String phone : tels){
           PopMenuItem item = new PopMenuItem(phone);
           items.add(item);
       }


       APListPopDialog apListPopDialog = new APListPopDialog(items, context);
       apListPopDialog.setOnItemClickListener(new APListPopDialog.OnItemClickListener() {
           @Override
           public void onItemClick(int index) {
               // Dialog indexes follow the list order, so the chosen index reads back the same
               // number.
               setCallPhone((String)items.get(index).getName(), context);
           }
       });
       apListPopDialog.show();
   }
}
