/*
 * Starts the network adapter. The adapter service singleton is created on the calling thread, and
 * a background task then initializes the long link event handler only when the active link type is
 * MMTP.
 */
package com.alipay.mobile.rome.syncservice.control;

import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;

public class ReflectInvoke {

    public static void init() {
        AmnetAdapterService.getInstance();
        LogUtils.i("ReflectInvoke" , "init: [ ReflectInvoke init ] AmnetAdapterService singleton");

        // The link type check runs on the task thread, possibly after init has returned.
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("ReflectInvoke" , "init: [ ReflectInvoke init ] ");
                if (LinkManager.getImpl().getLinkType() == LinkType.MMTP) {
                    LongLinkEventHandle.getInstance().init();
                }

            }
        });
    }
}
