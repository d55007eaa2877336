/*
 * Keeps locally cached welcome (splash) images in step with the server. On a login broadcast it
 * registers sync callbacks and queues WelcomeInitTask on a shared single-thread pool. That task
 * queries the server and calls isDeleteWelcome and addOrUpdateWelcome, which reconcile an ORMLite
 * table of SpaceObjectInfoModel rows with image files under files/welcome. Sync pushes arrive
 * through processCMD, which updates the cacheTime preference or queues a WelcomeDeleteTask on the
 * same pool. The tasks and this receiver share the dao, dataHelper, downloadService and mContext
 * fields, so the pool's one worker keeps the init and delete work from overlapping.
 */
package com.alipay.mobile.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.aspect.Monitor;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.mobile.cdp.core.model.sync.domain.CdpSyncOrder;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class WelcomeBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Describes onReceive's signature; it is built once in the static initializer and reused for
	 * every JoinPoint made in onReceive.
	 */
	private static JoinPoint.StaticPart onReceiveStaticPart;
	/**
	 * Static, so it holds the callback from the most recent registration, which points at the
	 * receiver instance that handled that login.
	 */
	private static WelSyncCallbackImpl syncCallback;
	/**
	 * Single worker thread: init and delete tasks run one at a time, in submission order, against
	 * the shared dao and dataHelper.
	 */
	private static ExecutorService singlePool = Executors
			.newSingleThreadExecutor();
	static String TAG_WEL = "welcome";

	static {
		initJoinPointStaticParts();
	}

	/**
	 * Set by registerSyncCallback; stays null if the service lookup fails, and WelSyncCallbackImpl
	 * reads it to acknowledge messages.
	 */
	LongLinkSyncService syncService;
	Context mContext;

	/**
	 * Assigned by WelcomeInitTask or WelcomeDeleteTask from the data helper before any add, update
	 * or delete method touches the table.
	 */
	Dao<SpaceObjectInfoModel, String> dao;

	private String TAG = "WelcomeBroadcastReceiver";
	WelcomeDataHelper dataHelper;

	SpaceInfo spaceInfo;
	SpaceQueryReq spaceQueryReq;
	SpaceQueryResult spaceQueryResult;
	DownloadService downloadService = null;

	LauncherApplicationAgent agent;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Wraps this call and its arguments in a JoinPoint so onReceiveWithTiming can log the
		// target class, the intent and the elapsed time around the real work.
		JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
		onReceiveWithTiming(context, intent, joinPoint, Monitor.aspectOf(), null, joinPoint);
	}

	/**
	 * The same callback is registered for both the user-level and global CDPINIT topics. If the
	 * long-link service is unavailable, nothing is registered.
	 */
	private void registerSyncCallback() {
		syncService = (LongLinkSyncService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(LongLinkSyncService.class.getName());
		if (syncService == null)
			return;
		syncCallback = new WelSyncCallbackImpl(this);
		syncService.registerBizCallback("CDPINIT-USER", syncCallback);
		syncService.registerBizCallback("CDPINIT-GLOBAL", syncCallback);
	}

	/**
	 * Matches server items to stored rows by widgetId. A matched row is updated when the server
	 * version is higher, when isUpdateByBirthday says the user changed, or when the local image
	 * file is missing. Items with no matching row are added. If the table is empty, every server
	 * item is added.
	 */
	final void addOrUpdateWelcome(List<SpaceObjectInfo> resInfoList,
			List<SpaceObjectInfoModel> dbInfoList) throws SQLException {
		if (dbInfoList.size() == 0) {
			for (int i = 0; i < resInfoList.size(); i++) {
				addWelcome(resInfoList.get(i));
			}
		} else {
			for (int i = 0; i < resInfoList.size(); i++) {
				boolean fexist = false;
				for (int j = 0; j < dbInfoList.size(); j++) {
					if (dbInfoList.get(j).widgetId.equals(resInfoList.get(i).widgetId)) {
						fexist = true;
						// The checks short-circuit in order, so later checks such as the file
						// lookup only run when the earlier ones return false.
						boolean needAdd = compareVersionPrecise(
								resInfoList.get(i).resVersion,
								dbInfoList.get(j).resVersion);//版本号升高，需要更新
						if (!needAdd) {
							needAdd = isUpdateByBirthday(resInfoList.get(i).userId,
									dbInfoList.get(j).userId);//比较符合规则重新更新图片
						}
						
						if (!needAdd) {//没有当前的图片返回true否则false
							needAdd = isCurImageNotExist(
									dbInfoList.get(j).hrefUrl,
									dbInfoList.get(j).widgetId);
						}
						if (needAdd) {
							updateWelcome(resInfoList.get(i));
							// Stops scanning rows for this item after one update, so a widgetId
							// stored twice is updated only once.
							break;
						}
					}
				}
				// A row with the same widgetId that needs no update still counts as existing, so
				// the item is not added again.
				if (!fexist) {
					addWelcome(resInfoList.get(i));
				}
			}
		}
	}

	/**
	 * Finds stored rows whose widgetId no longer appears in the server list and deletes the first
	 * one found. At most one row is removed per call; the return value tells whether one was.
	 */
	final boolean isDeleteWelcome(List<SpaceObjectInfo> resInfoList,
			List<SpaceObjectInfoModel> dbInfoList) throws SQLException {

		if (dbInfoList.size() != 0) {
			for (int i = 0; i < dbInfoList.size(); i++) {
				boolean found = false;
				for (int j = 0; j < resInfoList.size(); j++) {
					LogCatLog.d("welcome", "dbinfo = "
							+ dbInfoList.get(i).widgetId + " resinfo = "
							+ resInfoList.get(j).widgetId);
					if (dbInfoList.get(i).widgetId
							.equals(resInfoList.get(j).widgetId)) {
						found = true;
					}
				}
				// 服务端已不再下发的记录需要删除
				if (!found) {
					deleteWelcome(dbInfoList.get(i));
					return true;
				}
			}
		}

		return false;

	}

	/**
	 * Relies on downloadService already being set, as WelcomeInitTask does before reconciling. The
	 * download target is the same path getFileName gives for later existence checks.
	 */
	private void addWelcome(SpaceObjectInfo spaceObjectInfo) throws SQLException {
		// add new
		downloadService.addDownload(spaceObjectInfo.hrefUrl,
				getFileName(spaceObjectInfo.hrefUrl, spaceObjectInfo.widgetId),
				null, null);
		SpaceObjectInfoModel spaceObjectInfoModel = SpaceObjectModelUtil
				.spaceObjectInfo2Model(spaceObjectInfo);
		// 标记数据库存在
		tagDbExist();
		// createIfNotExists keys on the model's id, so a row that is already stored is not
		// duplicated.
		dao.createIfNotExists(spaceObjectInfoModel);
	}

	/**
	 * Compares dot-separated numeric versions part by part, padding the shorter one with zeros.
	 * For example, "1.2" against "1.10" compares 2 with 10 and returns false; "1.2.1" against
	 * "1.2" compares 1 with the padded 0 and returns true. Equal versions return false. A
	 * non-numeric part makes Integer.parseInt throw NumberFormatException.
	 */
	private boolean compareVersionPrecise(String serverVersion,
			String localVersion) {
		String server[] = serverVersion.split("\\.");
		String local[] = localVersion.split("\\.");

		int LENGTH = server.length > local.length ? server.length
				: local.length;

		int ver_server_int;
		int ver_local_int;

		for (int i = 0; i < LENGTH; i++) {
			if (i < server.length)
				ver_server_int = Integer.parseInt(server[i]);
			else
				ver_server_int = 0;
			if (i < local.length)
				ver_local_int = Integer.parseInt(local[i]);
			else
				ver_local_int = 0;
			if (ver_server_int > ver_local_int)
				return true;
			else if (ver_server_int < ver_local_int)
				return false;
		}

		return false;

	}

	/**
	 * True when href is empty or the file at the path getFileName derives does not exist, so a
	 * missing href always forces an update.
	 */
	private boolean isCurImageNotExist(String href, String widgetId) {
		LoggerFactory.getTraceLogger().info(TAG_WEL,
				"isCurImageNotExist=" + widgetId);
		if (!TextUtils.isEmpty(href)) {
			String curImageFile = getFileName(href, widgetId);
			LoggerFactory.getTraceLogger().info(TAG_WEL,
					"current Image path = " + curImageFile);
			File file = new File(curImageFile);
			if (file.exists()) {
				return false;
			} else {

				return true;
			}
		}

		return true;
	}

	/**
	 * Deletes the row's own image, then every file in the welcome directory whose name before the
	 * first underscore equals the widgetId, and finally the database row.
	 */
	private void deleteWelcome(SpaceObjectInfoModel spaceObjectInfoModel) throws SQLException {
		LogCatLog.d("welcome", "delete info = " + spaceObjectInfoModel.widgetId);
		File f = new File(getFileName(spaceObjectInfoModel.hrefUrl,
				spaceObjectInfoModel.widgetId));
		if (f.exists()) {
			f.delete();
		}

		String widget = "";

		File dir = new File(getFilePath());
		LogCatLog.d("welcome", getFilePath());

		if (dir.exists()) {
			if (dir.isDirectory()) {
				File[] files = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					File f2 = files[i];
					LogCatLog.d("welcome", f2.getName());
					// File names have the form widgetId_lastUrlSegment, so the text before the
					// first underscore identifies the owning widget. This assumes widgetIds
					// themselves contain no underscore.
					widget = f2.getName().split("_")[0];
					if (widget.equals(spaceObjectInfoModel.widgetId)) {
						LogCatLog.d("welcome", "f widget " + widget);
						f2.delete();
					}

				}
			}
		}

		dao.delete(spaceObjectInfoModel);

	}

	/**
	 * Deletes every stored row whose objectId equals that of an item in resInfoList, checking
	 * every pair. Any exception ends the loop and is only logged, so rows after the failure are
	 * left in place.
	 */
	final void deleteWelcomeByObjectId(List<SpaceObjectInfo> resInfoList,
			List<SpaceObjectInfoModel> dbInfoList) {
		if (resInfoList != null && dbInfoList != null) {
			try {
				for (int i = 0; i < resInfoList.size(); i++) {
					SpaceObjectInfo spaceObjectInfo = resInfoList.get(i);
					for (int j = 0; j < dbInfoList.size(); j++) {
						SpaceObjectInfoModel spaceObjectInfoModel = dbInfoList.get(j);
						if (spaceObjectInfo != null && spaceObjectInfoModel != null
								&& spaceObjectInfo.objectId.equals(spaceObjectInfoModel.objectId)) {
							deleteWelcome(spaceObjectInfoModel);
						}
					}
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG_WEL, e);
			}
		}
	}

	/**
	 * Handles a pushed JSON array whose entries carry a CdpSyncOrder in their "pl" field. Entries
	 * are walked from last to first, and any parse error abandons the remaining entries.
	 */
	final void processCMD(String data) {
		boolean isSetCacheTime = false;
		try {
			JSONArray jsonArray = JSONArray.parseArray(data);

			for (int i = jsonArray.size() - 1; i >= 0; i--) {
				CdpSyncOrder order = JSON.parseObject(jsonArray.getJSONObject(i).getString("pl"), CdpSyncOrder.class);
				// Add and update commands for single objects are skipped here; those objects are
				// picked up only by the next WelcomeInitTask query.
				if(order.cmd.equals("ADD_SPACE_OB")||order.cmd.equals("UPDATE_SPACE_OB")){
					continue;
				}
				// Because the walk runs backwards, only the last UPDATE_SPACE entry in the array
				// sets cacheTime. An RPC entry met later in the walk, which sits earlier in the
				// array, still resets cacheTime to 0.
				if(order.cmd.equals("UPDATE_SPACE")&&!isSetCacheTime){
						mContext.getSharedPreferences(TAG_WEL, Context.MODE_PRIVATE)
						.edit()
						.putLong("cacheTime", order.spaceInfo.reqRpcTime)
						.commit();
						isSetCacheTime = true;
				}else if(order.cmd.equals("RPC")){
					LogCatLog.d("welcome","cmd = RPC,clear cache time");
					SharedPreferences.Editor editor = mContext.getSharedPreferences(TAG_WEL, Context.MODE_PRIVATE)
					.edit();
					editor.putLong("cacheTime", 0);
					editor.commit();
				}else if(order.cmd.equals("DELETE_OB_BY_ID")){
					WelcomeDeleteTask deleteTask = new WelcomeDeleteTask(this,order.spaceInfo.spaceObjectList);
					Thread thread = new Thread(deleteTask);
					if (singlePool != null) {
						singlePool.execute(thread);
					}
					continue;
				}
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG_WEL, e);
		}

	}
    
	/**
	 * Builds the local path from the widgetId and the last '/'-separated part of the URL. For
	 * example, widgetId "w1" with a URL ending in ".../img/a.png" gives files/welcome/w1_a.png.
	 */
	private String getFileName(String hrefUrl, String widgetId) {
		String[] path = hrefUrl.split("/");

		return getFilePath() + "/" + widgetId + "_"
				+ path[path.length - 1];
	}

	/**
	 * Creates files/welcome on first use, so every caller gets a path to an existing directory.
	 */
	private String getFilePath() {
		File fileDirectory = new File(mContext.getFilesDir().getAbsolutePath()
				+ "/welcome");
		if (!fileDirectory.exists()) {
			fileDirectory.mkdirs();
		}

		return fileDirectory.getAbsolutePath();
	}

	/**
	 * Decides whether a stored image must be refreshed for user reasons. It returns true when the
	 * server item's userId differs from the stored one, or when it matches the stored one but
	 * differs from the last logged-in user. An empty server userId or a missing AuthService or
	 * current id gives false.
	 */
	private boolean isUpdateByBirthday(String needUserId, String cacheUserId) {
		if (TextUtils.isEmpty(needUserId)) {
			LoggerFactory.getTraceLogger().info(TAG,
					"isUpdateByBirthday resUserId is null");
			return false;
		} else if (!needUserId.equals(cacheUserId)) {//用户不同，需要更新图片
			return true;
		}
		AuthService authService = (AuthService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(AuthService.class.getName());
		if (null == authService) {
			LoggerFactory.getTraceLogger().info(TAG,
					"isUpdateByBirthday authService is null");
			return false;
		}
		final String currentId = authService.getLastLoginedUserInfo()
				.getUserId();
		if (TextUtils.isEmpty(currentId)) {
			LoggerFactory.getTraceLogger().info(TAG,
					"isUpdateByBirthday currentId is null");
			return false;
		} else if (needUserId.equals(currentId)) {
			LoggerFactory.getTraceLogger().info(TAG,
					"isUpdateByBirthday currentId=resUserId");
			return false;
		} else {
			LoggerFactory.getTraceLogger().info(TAG,
					"isUpdateByBirthday currentId!=resUserId");
			return true;
		}

	}

	/**
	 * Sets a flag in its own preferences file recording that at least one welcome row has been
	 * written.
	 */
	private void tagDbExist() {
		SharedPreferences.Editor editor = mContext.getSharedPreferences(
				"welcome_DB_exist", Context.MODE_PRIVATE).edit();
			editor.putBoolean("exist", true);
			editor.commit();

	}

	/**
	 * Removes every file belonging to the widget and the widget's own preferences file, starts a
	 * fresh download to the same path, and overwrites the stored row with the server data.
	 */
	private void updateWelcome(SpaceObjectInfo spaceObjectInfo) throws SQLException {

		File closeFile = new File(getFileName(spaceObjectInfo.hrefUrl, spaceObjectInfo.widgetId));

		File f = new File(getFilePath());

		String widgetId = "";

		LoggerFactory.getTraceLogger().info(TAG_WEL,
				"updateWelcome " + getFilePath());
		if (f.exists()) {
			if (f.isDirectory()) {
				File[] files = f.listFiles();
				for (int i = 0; i < files.length; i++) {
					File f2;
					try {
						f2 = files[i];
						LoggerFactory.getTraceLogger().info(TAG_WEL,
								"updateWelcome" + f2.getName());
						LoggerFactory.getTraceLogger().info(TAG_WEL,
								"needUpdate_widgetId"+ spaceObjectInfo.widgetId);
						widgetId = f2.getName().split("_")[0];
						if (widgetId.equals(spaceObjectInfo.widgetId) && f2.exists()) {
							LoggerFactory.getTraceLogger().info(TAG_WEL,
									"delete f widget " + widgetId);
							f2.delete();
						}
					} catch (Exception e) {
						LoggerFactory.getTraceLogger().error(TAG_WEL, e);
					}
				}
			}
		}
		// The preferences file is named after the widgetId, so clearing it drops any state kept
		// for that widget alone.
		SharedPreferences sharedPreferences=mContext.getSharedPreferences(spaceObjectInfo.widgetId,Context.MODE_PRIVATE);//清除该widget的缓存
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.clear();
		editor.commit();
		try{
			if(closeFile.exists()){//清除之前的图片
				
				closeFile.delete();
			}
		}catch(Exception e){
			
		}
		
		// Looked up lazily, because updateWelcome can run without WelcomeInitTask having set this
		// field.
		if (downloadService == null)
			downloadService = (DownloadService) LauncherApplicationAgent
					.getInstance().getMicroApplicationContext()
					.findServiceByInterface(DownloadService.class.getName());
		downloadService.addDownload(spaceObjectInfo.hrefUrl,
				getFileName(spaceObjectInfo.hrefUrl, spaceObjectInfo.widgetId),
				null, null);

		SpaceObjectInfoModel spaceObjectInfoModel = SpaceObjectModelUtil
				.spaceObjectInfo2Model(spaceObjectInfo);
		// update matches on the model's id; a row with no matching id is left unchanged.
		dao.update(spaceObjectInfoModel);
	}

	/**
	 * Records the method-execution signature of onReceive (its parameter types, names and void
	 * return) for the JoinPoints built in onReceive.
	 */
	private static void initJoinPointStaticParts() {
		Factory factory = new Factory("WelcomeBroadcastReceiver.java",
				WelcomeBroadcastReceiver.class);
		onReceiveStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive",
						"com.alipay.mobile.splash.WelcomeBroadcastReceiver",
						"android.content.Context:android.content.Intent",
						"context:intent", "", "void"), 58);
	}

	/**
	 * Only the login action does work: it stores the context and registers sync callbacks. It then
	 * opens the data helper before queuing WelcomeInitTask, because the task reads dataHelper and
	 * mContext.
	 */
	private final void onReceiveBodyOfReal(Context context, Intent intent,
			JoinPoint joinPoint) {
		if (intent != null
				&& intent.getAction().equals("com.alipay.security.login")) {
			// 处理登录
			mContext = context;
			// Registration happens before the init task is queued, so pushes arriving during the
			// initial query already reach processCMD.
			registerSyncCallback();
			dataHelper = WelcomeDataHelper.getInstance(context);

			WelcomeInitTask initTask = new WelcomeInitTask(this);
			Thread thread = new Thread(initTask);
			if (singlePool != null) {
				try {
					singlePool.execute(thread);
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().error(TAG_WEL, e);
				}
			}
		} else if (intent != null
				&& intent.getAction().equals("com.alipay.mobile.push.CMD_TRANSFERD")) {
			// 推送命令广播在此无需处理
		} 
	}

	/**
	 * Runs the real body between two clock reads. It then logs the elapsed milliseconds with the
	 * target class and args[1], which is the intent passed to onReceive. It always returns null.
	 */
	private final Object onReceiveWithTiming(Context context, Intent intent,
			JoinPoint joinPoint, Monitor aspectOf,
			AroundClosure roundClosure, JoinPoint temp) {
		TraceLogger logger = LoggerFactory.getTraceLogger();
		Object[] args = temp.getArgs();
		String targetName = temp.getThis().getClass().getName();
		long start = System.currentTimeMillis();
		onReceiveBodyOfReal(context, intent, joinPoint);
		long end = System.currentTimeMillis();
		logger.info("Monitor", "onReceive at: " + targetName + ", Intent: "
				+ args[1].toString() + ", cost:" + (end - start) + " ms.");
		return null;
	}
	
}
