/*
 * Looks up the current user and, when there is one, hands an IO-executor task the user id and a
 * cutoff time, so that MyMessageDaoImpl can delete the messages older than that cutoff. Both
 * values are fixed when run() is called, not when the IO task executes.
 */
package com.alipay.android.phone.discovery.o2ohome.personal;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl.MyMessageDaoImpl;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 删除过期消息的线程
 */
public class DoExpireMsgRunnable implements Runnable {
    @Override
    public void run() {
        UserInfo userInfo = AlipayUtils.getUserInfo();
        if (userInfo != null) {
            final String userId = userInfo.getUserId();
            // 90 天前的消息视为过期
            final long expireMilliSecond = System.currentTimeMillis() - 7776000000L;
            ((TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class)).acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                @Override
                public final void run() {
                    MyMessageDaoImpl myMessageDao = new MyMessageDaoImpl();
                    // An empty id or a non-positive cutoff skips both the delete and the helper
                    // release.
                    if (!TextUtils.isEmpty(userId) && expireMilliSecond > 0) {
                        myMessageDao.deleteExpireMessage(userId, expireMilliSecond);
                        myMessageDao.releaseDataHelper();
                    }
                }
            });
        }
    }
}
