/*
 * Counts the current user's unread messages on an IO executor, then sends a local broadcast. A
 * count above zero sends the refresh action and any other count sends the dismiss action, so
 * listeners can show or hide the red dot.
 */
package com.alipay.android.phone.discovery.o2ohome.personal;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl.MyMessageDaoImpl;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 我的消息的工具类
 */
public class MineMsgUtils {

	/**
	 * <pre>
	 * 从数据库查询数据，如果未读消息数据大于 0，那么就广播显示小红点，
	 * 否则，就隐藏小红点</pre>
	 */
	public static void requestMessageCount()
	{
		final String curUserId = GlobalConfigHelper.getCurUserId();
		// With no current user nothing is broadcast at all, so a red dot already shown is left as
		// it is.
		if (TextUtils.isEmpty(curUserId)){
			return;
		}
		
		TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils
				.findServiceByInterface(TaskScheduleService.class);
		taskScheduleService.acquireExecutor(
				TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
			public void run() {
				MyMessageDaoImpl myMessageDao = new MyMessageDaoImpl();
				// The count goes into a local first, so the helper can be released before the
				// broadcast is sent.
				long messageCount = myMessageDao.getNotReadMsgCount(curUserId);
				//这一段代码一定不能缺
				myMessageDao.releaseDataHelper();
				O2OLog.getInstance().debug("MineMsgUtils","read database success, MessageNum:"+messageCount);
				Intent intent = new Intent();
				// For example, a count of 3 sends the refresh action and a count of 0 sends
				// dismiss.
				if (messageCount > 0) {
					intent.setAction("com.alipay.android.phone.lorrezo.message.refresh");
				}else{
					intent.setAction("com.alipay.android.phone.lorrezo.message.dismiss");
				}
				LocalBroadcastManager localBroadManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
				localBroadManager.sendBroadcast(intent);
			}
		});
	}
	
}
