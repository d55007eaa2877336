/*
 * Handles clicks on the title bar's right button on the notification settings screen. It looks up
 * the scheme service through the activity and hands it a fixed in-app URI, so changing the help
 * target means editing that string.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.framework.service.common.SchemeService;

 final class NotificationHelpClickListener implements View.OnClickListener{

    final NotificationSettingActivity activity;

    NotificationHelpClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

     @Override
     public final void onClick(View v) {
         SchemeService schemeService = (SchemeService) activity.findServiceByInterface(SchemeService.class.getName());
         schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000691&url=%2Fwww%2Fsrc%2Findex.html%3Fscene%3Dapp_shezhikuaijiefangshi"));
     }
}
