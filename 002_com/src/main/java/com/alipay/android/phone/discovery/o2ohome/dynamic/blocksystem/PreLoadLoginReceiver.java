/*
 * Reacts to a login broadcast only when the broadcast marks an account switch. In that case it
 * starts a preload task on the urgent task executor and posts a route message to the marketing
 * presenter. A broadcast without the "switchaccount" extra, or with it set to false, is ignored.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache.PreLoadRunnable;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class PreLoadLoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean switchaccount = intent.getBooleanExtra("switchaccount", false);
        if (switchaccount) {
            O2OLog.getInstance().debug("MIST-Home","SECURITY_LOGIN_SWITCHACCOUNT");
            ((TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class))
                    .acquireExecutor(ScheduleType.URGENT).execute(new PreLoadRunnable());

            // Tells the listener named "O2oMarketingPresenter" that the account has changed. The
            // message is posted right after the preload is scheduled, without waiting for the
            // preload to finish.
            BaseRouteMessage msg = new BaseRouteMessage();
            msg.setIdentifier("ROUTE_BIZ_LOGIN_SWITCH_ACCOUNT");
            RouteManager.getInstance().post(msg, "O2oMarketingPresenter");
        }
    }
}
