/*
 * Maps a clicked shortcut row to an action. For positions 0, 1 and 2 it logs a click behavior with
 * a row-specific seed id under the "Settings" business code, then opens a fixed in-app URI through
 * the scheme service. The scheme service is looked up from the activity on the first click and
 * cached in the field for later clicks.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.common.SchemeService;

final class NotificationShortcutActionHandler implements NotificationAdapter.OnShortcutClickListener{

    final NotificationSettingActivity activity;
    SchemeService schemeService;

    NotificationShortcutActionHandler(NotificationSettingActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onShortcutClick(int position) {
        // The lookup runs before the switch, so it happens even for a position that matches no
        // case.
        if (schemeService == null) {
            schemeService = (SchemeService) activity.findServiceByInterface(SchemeService.class.getName());
        }
        // Positions follow the insert order in NotificationSettingActivity.onCreate; any other
        // position matches no case, so nothing is logged or opened.
        switch (position) {
            case 0:
                Behavor behavor1 = new Behavor();
                behavor1.setSeedID("a160.b2335.c5149.d8189");
                String spmBizCode = "Settings";
                behavor1.setBehaviourPro(spmBizCode);
                LoggerFactory.getBehavorLogger().click(behavor1);
                schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=10000007&actionType=shortcut"));
                break;
            case 1:
                Behavor behavor2 = new Behavor();
                behavor2.setSeedID("a160.b2335.c5149.d8190");
                String spmBizCode2 = "Settings";
                behavor2.setBehaviourPro(spmBizCode2);
                LoggerFactory.getBehavorLogger().click(behavor2);
                schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000056&actionType=createShortcut"));
                break;
            case 2:
                Behavor behavor3 = new Behavor();
                behavor3.setSeedID("a160.b2335.c5149.d8191");
                String spmBizCode3 = "Settings";
                behavor3.setBehaviourPro(spmBizCode3);
                LoggerFactory.getBehavorLogger().click(behavor3);
                schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000123&actionType=shortcut"));
                break;
        }
    }
}
