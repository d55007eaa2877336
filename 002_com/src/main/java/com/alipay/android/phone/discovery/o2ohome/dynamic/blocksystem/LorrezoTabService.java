package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

import android.os.Bundle;

import com.alipay.android.launcher.ILorrezoService;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache.PreLoadRunnable;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

/**
 * Prepares the o2o tab's content when the launcher asks: its home blocks are read from the disk
 * cache on the urgent executor, as PreLoadLoginReceiver does after an account switch.
 */
public class LorrezoTabService extends ILorrezoService {

    @Override
    public void initTab() {
        ((TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class))
                .acquireExecutor(ScheduleType.URGENT).execute(new PreLoadRunnable());
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
