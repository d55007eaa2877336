/*
 * Bridges the message screen and the local message store. Each public action runs its DAO call on
 * an IO executor from TaskScheduleService and posts the result back to the view on the activity's
 * UI thread. The user id is read once, at construction. deleteAllMessage does nothing when it is
 * empty, and requestData reports error 17. The presenter's monitor guards every DAO access in the
 * worker tasks and the release in onDestroy, so a task that runs after onDestroy finds a null DAO
 * and returns without touching the view.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.personal.activity.MyMessageActivity;
import com.alipay.android.phone.o2o.comment.personal.view.IMessageView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageData;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl.MyMessageDaoImpl;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 我的消息页面的控制类
 */
public class MyMessagePresenter {
    /** 当前页面*/
    MyMessageActivity activity;
    /** MVP中的V*/
	IMessageView view;
	/** 获取数据的DAO层*/
	MyMessageDaoImpl messageDao;
	/** 用户userId*/
	String userId;

	/**
	 * The presenter creates its own DAO instance. userId stays null when no user info is
	 * available, which later makes deleteAllMessage return silently and requestData call
	 * showError(17).
	 */
	public MyMessagePresenter(MyMessageActivity activity, IMessageView view) {
		this.activity = activity;
		this.view = view;
		messageDao = new MyMessageDaoImpl();
		UserInfo loginUserInfo = AlipayUtils.getUserInfo();
		if (loginUserInfo != null) {
			this.userId = loginUserInfo.getUserId();
		}
	}

	/**
	 * 删除所有消息
	 */
	public void deleteAllMessage() {
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		TaskScheduleService taskScheduleService = AlipayUtils
				.findServiceByInterface(TaskScheduleService.class);

		taskScheduleService.acquireExecutor(ScheduleType.IO).execute(
			new Runnable() {
				@Override
				public void run() {
					final boolean deleteAll;
					// Locking on the presenter pairs with onDestroy: the null check and the delete
					// run as one step, so the DAO cannot be released between them.
					synchronized (MyMessagePresenter.this) {
						if (messageDao == null) {
							return;
						}
						deleteAll = messageDao.deleteAll(userId);
					}
					// The view is updated only on the UI thread; the debug log after it still runs
					// on the worker thread.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							view.deleteAllResult(deleteAll);
						}
					});
					O2OLog.getInstance().debug("MyMessagePresenter", "deleteAll, result:" + deleteAll);
				}
			});
	}

	/**
	 * 删除一条消息
	 * @param message 需要删除的消息
	 * @param positionTmp index处
	 */
	public void deleteSingleMessage(final MyMessage message, final int positionTmp) {
	    // The UI callback reports the position passed to this call.
		TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
		// Unlike deleteAllMessage, this method schedules the work without checking userId first;
		// the message object alone is passed to the DAO.
		taskScheduleService.acquireExecutor(ScheduleType.IO).execute(
			new Runnable() {
				@Override
				public void run() {
					final boolean deleteSingle;
					synchronized (MyMessagePresenter.this) {
						if (messageDao == null) {
							return;
						}
						deleteSingle =  messageDao.deleteSingle(message);
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							view.deleteSingleResult(deleteSingle, positionTmp);
						}
					});
					O2OLog.getInstance().debug("MyMessagePresenter", "deleteSingle, result:" + deleteSingle);
				}
			});
	}

	/**
	 * onDestroy时回调
	 */
	public void onDestroy() {
	    // Releasing and clearing the DAO under the lock the worker tasks use means a task either
	    // finishes its DAO call before the release or sees null afterwards. A second onDestroy
	    // call skips the release because of the null check.
	    synchronized (this) {
	    if (messageDao != null)
	    {
	        messageDao.releaseDataHelper();
	    }
		messageDao = null;
	    }
	}

	/**
	 * 从数据库加载相应消息列表
	 */
	public void requestData(final int pageSize, final boolean msgState, final long endTimestamp,
	                        final boolean firstLoad) {
		// beforeLoading runs at once on the caller's thread. afterLoading is reached only on the
		// UI thread after a load completes, not on the empty-userId path or when the DAO was
		// already released.
		view.beforeLoading();
		O2OLog.getInstance()
				.debug(
				"xxm",
				"pageSize:" + pageSize + ", msgState:" + msgState + ", time:"
						+ endTimestamp + ", first:" + firstLoad);
		if (TextUtils.isEmpty(userId)) {
			view.showError(17);
			O2OLog.getInstance().debug("MyMessagePresenter", "loadMyMessageData failed, userId is null");
			return;
		}
		TaskScheduleService taskScheduleService = AlipayUtils
				.findServiceByInterface(TaskScheduleService.class);

		taskScheduleService.acquireExecutor(ScheduleType.IO).execute(
			new Runnable() {
				@Override
				public void run() {
					final MyMessageData data;
					synchronized (MyMessagePresenter.this) {
						if (messageDao == null) {
							return;
						}
						// pageSize, msgState, endTimestamp and firstLoad go unchanged to the DAO,
						// which decides how they page the results.
						data = messageDao.loadMyMessageData(userId, pageSize, msgState, endTimestamp, firstLoad);
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// A null result, a null list and an empty list are all handled alike
							// through showError(17).
							if ((data == null) || (data.messageList == null)
									|| (data.messageList.isEmpty())) {
								view.showError(17);
								O2OLog.getInstance()
										.debug(
										"MyMessagePresenter",
										"loadMyMessageData success, data is null");
							} else {
								view.onDataChanged(data);
								O2OLog.getInstance()
										.debug(
										"MyMessagePresenter",
										"loadMyMessageData success, [MyMessageData.messageList:"
												+ data.messageList.toString()
												+ ", MyMessageData.msgState:"
												+ data.msgState
												+ ", MyMessageData.endTime:"
												+ data.endTime + "]");
							}

							// Runs after either branch, so the loading state ends whether or not
							// data arrived.
							view.afterLoading();
						}
					});
				}
			});
	}

}
