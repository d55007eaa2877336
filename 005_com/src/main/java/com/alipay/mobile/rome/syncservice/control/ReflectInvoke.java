/*
 * Queues a task on SyncExecuteTask that checks the selected link type. Only when LinkSelector
 * reports "mmtp" does the task initialize LongLinkEventHandle; otherwise it logs and ends. init
 * returns without waiting for the task.
 */
package com.alipay.mobile.rome.syncservice.control;

import com.alipay.mobile.rome.syncsdk.LinkSelector;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;

public class ReflectInvoke {
    static final String TAG = ReflectInvoke.class.getSimpleName();

    public static void init() {
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "init: [ ReflectInvoke init ] ");
                if (!"mmtp".equals(LinkSelector.getLinkType())) {
                    return;
                }
                LongLinkEventHandle.getInstance().init();

            }
        });
    }
}
