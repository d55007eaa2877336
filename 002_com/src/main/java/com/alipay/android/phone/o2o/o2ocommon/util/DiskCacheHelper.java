/*
 * Stores objects in the framework's disk cache, either as fastjson text in UTF-8 or as Wire
 * protobuf bytes, keyed by a user id and an identifier. Each synchronous read, write or remove
 * looks up DiskCacheService, opens it, does one operation and closes it in a finally block,
 * logging failures and returning null rather than throwing. The async variants hand a runnable to
 * a TaskScheduleService executor, NORMAL for reads and IO for writes. The read runnables call back
 * into this class on the worker thread and then post the result to the main thread.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

/**
 * 硬盘存储读写的工具方法
 */
public class DiskCacheHelper {
	/**
	 * Default expiry value passed to DiskCacheService.put by writePbToDisk and the two-argument
	 * writeToDisk.
	 */
	public static final long OUT_TIME = 129600000000L;

	/**
	 * Callback for asyncReadPbFromDisk; it runs on the main thread and receives the requested
	 * identifier with the parsed message, or null on a miss or failure.
	 */
	public static interface ReadDiskNotify {
		public void readPbResult(String identifier, Message dataObj);
	}

	/**
	 * Callback for asyncReadFromDisk; it runs on the main thread and receives the parsed object,
	 * or null on a miss or failure.
	 */
	public static interface ReadJsonNotify<T> {
		public void readJsonResult(T dataObj);
	}

	/**
	 * With a null callback or an empty identifier nothing is scheduled and the callback is never
	 * invoked; otherwise the read goes through readFromCache for the last logged-in user.
	 */
	public static void asyncReadFromDisk(Class cls, String identifier, ReadJsonNotify notify) {
		if (notify == null || TextUtils.isEmpty(identifier)) {
			return;
		}
		((TaskScheduleService)AlipayUtils.findServiceByInterface(TaskScheduleService.class))
		.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)
		.execute(new JsonReadRunnable(cls,identifier,notify));
	}
	/**
	 * Same guard as asyncReadFromDisk; the read goes through readPbFromDisk and the result comes
	 * back together with its identifier.
	 */
	public static void asyncReadPbFromDisk(Class cls, String identifier, ReadDiskNotify notify) {
		if (notify == null || TextUtils.isEmpty(identifier)) {
			return;
		}
		((TaskScheduleService)AlipayUtils.findServiceByInterface(TaskScheduleService.class))
		.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)
		.execute(new PbReadRunnable(cls,identifier,notify));
	}

	/**
	 * Arguments are not checked here; writePbToDisk drops a null message or an empty identifier
	 * when the task runs.
	 */
	public static void asyncWritePbToDisk(Message dataObj, String identifier) {
		((TaskScheduleService)AlipayUtils.findServiceByInterface(TaskScheduleService.class))
		.acquireExecutor(TaskScheduleService.ScheduleType.IO)
		.execute(new PbWriteRunnable(dataObj, identifier));
	}
	/**
	 * The two-argument writeToDisk, run later on the IO executor, skips null data, an empty
	 * identifier and a missing user id.
	 */
	public static void asyncWriteToDisk(Object obj, String identifier) {
		((TaskScheduleService)AlipayUtils.findServiceByInterface(TaskScheduleService.class))
		.acquireExecutor(TaskScheduleService.ScheduleType.IO)
		.execute(new JsonWriteRunnable(obj,identifier));
	}
	/**
	 * 从Disk上读取最近一个用户的cache
	 */
	public static Object readFromCache(Class cls, String identifier) {
		// getLastUserId yields an empty string when no user is known, so in that case the cache is
		// never queried.
		String userid = GlobalConfigHelper.getLastUserId();
		if (!TextUtils.isEmpty(userid)) {
			return readFromCache(cls, userid, identifier);
		}
		return null;
	}
	
	/**
	 * 从硬盘中读取对象
	 * 
	 */
	public static Object readFromCache(Class cls, String userId, String identifier) {
		// Returns null when the service is absent, the entry is missing, or decoding or parsing
		// throws; the entry must hold UTF-8 JSON that fastjson can map onto cls.
		DiskCacheService cacheService = (DiskCacheService) AlipayUtils
				.findServiceByInterface(DiskCacheService.class);
		if (cacheService != null) {
			String errMsg = "cache was not found";
			try {
				cacheService.open();
				byte[] data = cacheService.get(userId, identifier);
				if (data != null) {
					String text = new String(data, "UTF-8");
					return JSON.parseObject(text, cls);
				} else {
					errMsg = "cache was not found";
				}
			} catch (CacheException e) {
				errMsg = e.getMsg();
				O2OLog.getInstance().printError("O2O_DiskCache", e);
			} catch (Exception e) {
				errMsg = e.getMessage();
				O2OLog.getInstance().printError("O2O_DiskCache", e);
			} finally {
				// Runs even after the return inside try, so the service is closed on every path
				// once open was attempted.
				cacheService.close();
			}
			 // Reached only when nothing was returned; errMsg holds the miss text, the
			 // CacheException message or the exception message.
			 O2OLog.getInstance().info("O2O_DiskCache",
					"readFromCache_fail. Identifier: " + identifier + " errMsg: " + errMsg);
		}
		return null;
	}
	
	/**
	 * Reads the Wire-encoded message stored under the last logged-in user and the identifier; an
	 * empty identifier or user id, a missing service, a miss or a parse error all yield null.
	 */
	public static Message readPbFromDisk(Class cls, String identifier) {
		String userid = GlobalConfigHelper.getLastUserId();
		if (!TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userid)) {
			DiskCacheService cacheService = (DiskCacheService) AlipayUtils
					.findServiceByInterface(DiskCacheService.class);
			if (cacheService != null) {
				cacheService.open();
				String errMsg = "cache was not found";
				try {
					byte[] data = cacheService.get(userid, identifier);
					if (data != null) {
						// cls must be the Wire message class the bytes were written from.
						return new Wire().parseFrom(data, cls);
					}else{
						errMsg = "cache was not found";
					}
				} catch (CacheException e) {
					errMsg = e.getMsg();
					O2OLog.getInstance().printError("O2O_DiskCache", e);
				} catch (Exception e) {
					errMsg = e.getMessage();
					O2OLog.getInstance().printError("O2O_DiskCache", e);
				} finally {
					cacheService.close();
				}
				 O2OLog.getInstance().info("O2O_DiskCache",
						"readPbFromDisk_fail. Identifier: " + identifier + " errMsg: " + errMsg);
			}
		}
		return null;
	}

	/**
	 * Removes the entry by identifier alone, with no user id. A successful remove returns at once,
	 * so the failure log below runs only after an exception; close runs in both cases.
	 */
	public static void removeFromCache(String identifier) {
		DiskCacheService cacheService = (DiskCacheService) AlipayUtils
				.findServiceByInterface(DiskCacheService.class);
		if (cacheService != null) {
			String errMsg = "";
			try {
				cacheService.open();
				cacheService.remove(identifier);
				return;
			} catch (Exception e) {
				errMsg = e.getMessage();
				O2OLog.getInstance().printError("O2O_DiskCache", e);
			} finally {
				cacheService.close();
			}
			 O2OLog.getInstance().info("O2O_DiskCache",
					"removeFromCache_fail. Identifier: " + identifier + " errMsg: " + errMsg);
		}
	}

	/**
	 * Nothing is written when the message is null, the identifier is empty, the user id is empty
	 * or the service is missing.
	 */
	public static void writePbToDisk(Message dataObj, String identifier) {
		if (dataObj == null || TextUtils.isEmpty(identifier)) {
			return;
		}
		String userid = GlobalConfigHelper.getLastUserId();
		DiskCacheService cacheService = (DiskCacheService) AlipayUtils
				.findServiceByInterface(DiskCacheService.class);
		if (!TextUtils.isEmpty(userid) && cacheService != null) {
			try {
				byte[] data = dataObj.toByteArray();
				cacheService.open();
				// Stored under the user id, the fixed string "discovery_o2ohome" and the
				// identifier, with the current time and OUT_TIME; readPbFromDisk later looks the
				// bytes up by user id and identifier.
				cacheService.put(userid, "discovery_o2ohome", identifier, data,
						System.currentTimeMillis(), OUT_TIME, "text/json");
			} catch (Exception e) {
				O2OLog.getInstance().printError("O2O_DiskCache", e);
				 O2OLog.getInstance().info("O2O_DiskCache",
						"writePbToDisk_fail. Identifier: " + identifier + " errMsg: " + e.getMessage());
			} finally {
				cacheService.close();
			}
		}
	}

	public static void writeToDisk(Object dataObj, String identifier){
		if(dataObj != null && !TextUtils.isEmpty(identifier)){
			String userid = GlobalConfigHelper.getLastUserId();
			if(!TextUtils.isEmpty(userid)){
				// Uses the default OUT_TIME expiry for the last logged-in user.
				writeToDisk(dataObj, userid, identifier, OUT_TIME);
			}
		}
	}
	/**
	 * 将对象以JSON写入硬盘
	 * 
	 */
	public static void writeToDisk(Object dataObj, String userid, String identifier, long outTime) {
		// Unlike the two-argument overload, userid is not checked here. Serialization happens
		// before open, and errors from serialization, encoding or put are logged and swallowed.
		DiskCacheService cacheService = (DiskCacheService) AlipayUtils
				.findServiceByInterface(DiskCacheService.class);
		if (cacheService != null) {
			try {
				String text = JSON.toJSONString(dataObj);
				cacheService.open();
				byte[] data = text.getBytes("UTF-8");
				cacheService.put(userid, "discovery_o2ohome", identifier, data, System.currentTimeMillis(), outTime,
						"text/json");
			} catch (Exception e) {
				O2OLog.getInstance().printError("O2O_DiskCache", e);
				 O2OLog.getInstance().info("O2O_DiskCache",
						"writeToDisk. Identifier: " + identifier + " errMsg: " + e.getMessage());
			} finally {
				cacheService.close();
			}
		}
	}

}
