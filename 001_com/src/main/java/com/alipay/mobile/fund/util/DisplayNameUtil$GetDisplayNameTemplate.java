/*
 * Base for display-name lookups run through the task scheduler: execute queues a
 * ContactDisplayNameRunnable holding this template and the account string, and each subclass
 * supplies the package-private onDisplayNameResolved.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public abstract class DisplayNameUtil$GetDisplayNameTemplate
{

    abstract void onDisplayNameResolved(String s);

    /**
     * The work is submitted to the TaskScheduleService fetched from MicroServiceUtil under the
     * task name getDisplayName; the account string is passed through unchanged.
     */
    public final void execute(String s)
    {
        ((TaskScheduleService)MicroServiceUtil.getMicroService(TaskScheduleService.class)).parallelExecute(new ContactDisplayNameRunnable(this, s), "getDisplayName");
    }

    public DisplayNameUtil$GetDisplayNameTemplate()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
}
