/*
 * Runnable that writes a user's gesture record to the security database and logs the error count
 * it was built with.
 */
package com.alipay.mobile.security.gesture.component;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityDbHelper;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class UpdateUserGestureTask implements Runnable
{
    final AlipayPattern pattern;

    /**
     * Appears only in the log line; the stored record comes from userInfo as passed.
     */
    final int errorNum;
    
    final UserInfo userInfo;

    UpdateUserGestureTask(AlipayPattern pattern, int errorNum, UserInfo userInfo)
    {
    	this.pattern = pattern;
        this.errorNum = errorNum;
        this.userInfo = userInfo;
    }

    public void run()
    {
    	LoggerFactory.getTraceLogger().info("AlipayPattern", "updateUserGesture errorNum=" + errorNum);
        // The database helper is fetched with the application context rather than with a screen's
        // context.
        SecurityDbHelper.getInstance(AlipayApplication.getInstance().getApplicationContext()).updateUserGesture(userInfo);
    }
}
