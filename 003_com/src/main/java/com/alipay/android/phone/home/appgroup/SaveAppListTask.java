/*
 * Runnable that saves a list of app ids as the user's own apps through the helper's app manage
 * service. It logs how many ids it is saving.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SaveAppListTask implements Runnable {
    final  List apps;
    final  AppGroupHelper helper;

     SaveAppListTask(AppGroupHelper helper, List apps) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.helper = helper;
        this.apps = apps;
    }

    public final void run() {
        List appIds = new ArrayList();
        // A null list saves an empty id list rather than skipping the save. Each element is cast
        // to String, so a non-String element throws ClassCastException.
        if(this.apps != null) {
            Iterator iterator = this.apps.iterator();
            while(iterator.hasNext()) {
                appIds.add(((String)iterator.next()));
            }
        }
        LoggerFactory.getTraceLogger().info("AppGroupHelper", "saveApplist to appcenter, homeApp.size = " + appIds.size());
        this.helper.appManageService.saveMineApps(appIds, null, 0);
    }
}
