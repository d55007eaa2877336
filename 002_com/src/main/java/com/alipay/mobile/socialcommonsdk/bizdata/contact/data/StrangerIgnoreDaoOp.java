/*
 * Keeps the current account's ignored-stranger rows in the encrypted "ignore_stranger" table. Bulk
 * inserts and deletes run synchronously, each inside one batch task. The three per-user updates
 * are queued on the shared IO executor, return to the caller at once, and first load the row
 * through queryStrangerIgnoreForId, doing nothing if it is absent. Failures are only logged, so
 * callers never see an error.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.StrangerIgnore;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 陌生人忽略列表
 *
 */
public class StrangerIgnoreDaoOp implements DaoOpBase {
	/**
	 * Obtained once in the constructor from the task scheduling service and used by all
	 * asynchronous updates.
	 */
	private final ThreadPoolExecutor ioExecutor;
	private final ContactEncryptOrmliteHelper dbHelper;
	/** 忽略表 */
	Dao ignoreDao;


	public StrangerIgnoreDaoOp(String account) {
		dbHelper = ContactEncryptOrmliteHelper.getInstance(account);
		if(dbHelper != null){
			ignoreDao = dbHelper.getDbDao(StrangerIgnore.class, "ignore_stranger");
		}
		TaskScheduleService taskExecutorService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		ioExecutor = taskExecutorService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
		SocialLogger.info("cm", "StrangerIgnoreDaoOp");
	}

	@Override
	public boolean checkIsGood() {
		if(dbHelper != null && ignoreDao != null){
			return true;
		}
		return false;
	}

	/**
	 * 批量写入忽略记录
	 */
	public void newStrangerRequest(final List list) {
		// A null list or missing table throws inside the batch and ends in the log; rows already
		// created may remain, depending on how the batch is handled.
		try {
			Callable<Boolean> insertCallable = new Callable<Boolean>() {
				public Boolean call() throws Exception {
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						StrangerIgnore next = (StrangerIgnore) iterator.next();
						ignoreDao.create(next);
					}
					return true;
				}
			};
			ignoreDao.callBatchTasks(insertCallable);
		} catch (Exception e) {
            SocialLogger.error("cm", e);
		}
	}

	/**
	 * 批量删除忽略记录
	 */
	public void deleteStrangerRequest(final List list) {
		try {
			Callable<Boolean> insertCallable = new Callable<Boolean>() {
				public Boolean call() throws Exception {
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						StrangerIgnore next = (StrangerIgnore) iterator.next();
						ignoreDao.delete(next);
					}
					return true;
				}
			};
			ignoreDao.callBatchTasks(insertCallable);
		} catch (Exception e) {
            SocialLogger.error("cm", e);
		}
	}

	/**
	 * 在IO线程更新忽略时间
	 * @param userId
	 * @param userTime
	 */
	public void updateStrangerIgnoreTime(final String userId, final long userTime) {

		// Runs later on the IO executor, so a read made right after this call may still see the
		// old removeTime.
		ioExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {

					UpdateBuilder updb = null;
					StrangerIgnore strangerIgnore = null;
					// The lookup skips the update when no row exists for the user.
					strangerIgnore = queryStrangerIgnoreForId(userId);
					if(strangerIgnore != null){
						updb = ignoreDao.updateBuilder();
						updb.where().eq("userId", userId);
						updb.updateColumnValue("removeTime", userTime);
						updb.update();
					}
					
				} catch (Exception e) {
					SocialLogger.error("cm", e);
				}
				
			}
		});

	}
	
	/**
	 * 在IO线程设置忽略时间
	 * @param userId
	 * @param userTime
	 */
	public void setStrangerIgnoreTime(final String userId, final long userTime) {
		ioExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Writes newTime on the loaded row and saves the whole row with update.
					StrangerIgnore stranger = queryStrangerIgnoreForId(userId);
					if(stranger != null){
						stranger.newTime = userTime;
						ignoreDao.update(stranger);
					}
				} catch (Exception e) {
					SocialLogger.error("cm", e);
				}

			}
		});
		
	}
	
	public void setStrangerAcceptFlag(final String userId, final boolean isAccept, final boolean isBlack) {
		ioExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					StrangerIgnore stranger = queryStrangerIgnoreForId(userId);
					if(stranger == null){
						return;
					}
					// Reuses the time columns as 1/0 flags, overwriting any timestamps they held.
					stranger.removeTime = isAccept ? 1 : 0;
					stranger.newTime = isBlack ? 1 : 0;
					ignoreDao.update(stranger);
				} catch (Exception e) {
					SocialLogger.error("cm", e);
				}
				
			}
		});
		
	}
	/**
	 * 
	 * @param userId
	 * @return
	 */
	public StrangerIgnore queryStrangerIgnoreForId(String userId) {
		StrangerIgnore friend;
		try {
			// Returns null both when no row has this id and when the query throws.
			friend = (StrangerIgnore)ignoreDao.queryForId(userId);
		} catch (Exception e) {
            SocialLogger.error("cm", e);
			friend = null;
		}
		return friend;
	}
	

}
