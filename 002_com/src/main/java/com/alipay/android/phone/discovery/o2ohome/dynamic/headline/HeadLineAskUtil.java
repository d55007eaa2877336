/*
 * Handles a tap on the ask icon. The first tap shows a guide and records that in shared
 * preferences, and later taps open the question entrance through the life-circle service. The flag
 * is read once when the class loads and is then kept both in memory and in the stored preference.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.o2o.o2ocommon.services.O2oLifeCircleService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class HeadLineAskUtil {

    public static HeadLineGuide headLineGuide;

    /**
     * Because this is read at class initialization, a guide shown in an earlier launch is skipped
     * from the start.
     */
    public static boolean hasShowGuide = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("HeadLine.ShowGuide", Context.MODE_PRIVATE).getBoolean("hasShow", false);

    public static void clickAskIcon(Activity activity){
        if(activity == null || activity.isFinishing()){
            return;
        }

        // Rapid repeat taps are dropped before either branch runs.
        if(CommonUtils.isFastClick()){
            return;
        }

        if(!hasShowGuide){
            // The guide is built for this activity and the static reference is cleared once it is
            // shown, so the activity is not kept.
            if(headLineGuide == null){
                headLineGuide = new HeadLineGuide(activity);
            }
            headLineGuide.show();
            headLineGuide = null;
            hasShowGuide = true;
            setHasShowGuide();
            return;
        }

        // No entrance opens when the service cannot be found.
        O2oLifeCircleService lifeCircleService = (O2oLifeCircleService) AlipayUtils.getExtServiceByInterface(O2oLifeCircleService.class);
        if(lifeCircleService != null){
            lifeCircleService.showQuestionEntranceView(activity, 0, 0, null);
        }
    }

    public static void setHasShowGuide(){
        SharedPreferences.Editor editor = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("HeadLine.ShowGuide", Context.MODE_PRIVATE).edit();
        editor.putBoolean("hasShow", true);
        // apply writes asynchronously, while the in-memory flag has already changed.
        editor.apply();
    }
}
