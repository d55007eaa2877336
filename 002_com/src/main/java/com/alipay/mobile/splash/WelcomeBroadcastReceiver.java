/*
 * Keeps a local cache of splash-screen images in step with the server's STARTPAGE space. On a
 * login broadcast, the receiver registers a long-link sync callback and queues a job on a
 * one-thread pool. Once the stored cacheTime has passed, that job queries the space by RPC,
 * deletes stale rows and image files, and adds or re-downloads the rest, recording each object in
 * an ORMLite table. Later sync messages change cacheTime or delete objects by id through the same
 * pool. The login branch must run first, since it sets the context and services the other paths
 * use.
 */
package com.alipay.mobile.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.mobile.cdp.core.model.sync.domain.CdpSyncOrder;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WelcomeBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Helper and DAO are reassigned by each pool job before use; the pool runs one task at a time,
	 * so jobs do not overlap on them.
	 */
	WelcomeDataHelper dataHelper;
	
	Dao dao;
	
	String TAG;
	
	/**
	 * Looked up by the login job; updateWelcome looks it up again if still null, but addWelcome
	 * uses it as is.
	 */
	DownloadService downloadService = null;

	/**
	 * Bound to the main looper so doScaleImage's delayed post runs on the main thread, not on the
	 * short-lived pool worker.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public WelcomeBroadcastReceiver() {
		TAG = "WelcomeBroadcastReceiver";
	}
	
	
	//单线程线程池
	private static ExecutorService singlePool = new ThreadPoolExecutor(1, 1,
			10L, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
				
				// Gives each pool worker a fixed name and normal priority.
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r);
					t.setPriority(Thread.NORM_PRIORITY);
					t.setName("welcome-broadcast-receiver");
					return t;
				}
			});

	// let the idle worker thread time out
	static {
		// With core-thread timeout on, the single worker exits after 10 ms idle and is recreated
		// on the next execute. Jobs still run one at a time, in submission order, from the
		// unbounded queue. A failure here is swallowed and leaves the pool as constructed.
		try {
			((ThreadPoolExecutor) singlePool).setKeepAliveTime(10, TimeUnit.MILLISECONDS);
			((ThreadPoolExecutor) singlePool).allowCoreThreadTimeOut(true);
		} catch (Throwable e) {
		}
	}
	
	Context mContext;

	/**
	 * Static, so each login replaces it with a callback bound to the newest receiver; the same
	 * object serves both registered biz codes.
	 */
	private static WelSyncCallbackImpl syncCallback;

	/**
	 * Request, result and chosen space are written by the login job on the pool thread.
	 */
	SpaceQueryReq spaceQueryReq;
	
	SpaceQueryResult spaceQueryResult;
	
	SpaceInfo spaceInfo;
	
	LongLinkSyncService syncService;

    /**
     * Also the name of the SharedPreferences file that holds cacheTime and currentTime.
     */
    static String TAG_WEL = "welcome";
	
	static class WelSyncCallbackImpl implements ISyncCallback {

		/**
		 * Its syncService and mContext are set in onReceive's login branch before this callback is
		 * registered.
		 */
		final WelcomeBroadcastReceiver receiver;

		WelSyncCallbackImpl(WelcomeBroadcastReceiver receiver) {
            this.receiver = receiver;
        }
		
		@Override
		public void onReceiveCommand(SyncCommand command) {
			
		}

		@Override
		public void onReceiveMessage(final SyncMessage message) {

            LogCatLog.d(TAG_WEL,"onReceiveMessage "+message.msgData);
            // Reports receipt before processing; processCMD logs its own failures rather than
            // throwing them back here.
            receiver.syncService.reportMsgReceived(message.userId, message.biz, message.id);

            receiver.processCMD(message.msgData);


		}
	}
	
	final void processCMD(String msgData){
        // Ensures only the first UPDATE_SPACE order met in the loop writes cacheTime.
        boolean needUpInit = false;
		try {
			JSONArray plArr = JSONArray.parseArray(msgData);
			// Walks from last to first, so with several UPDATE_SPACE orders the last one in the
			// array wins. A parse error in any element jumps to the outer catch and skips the
			// elements before it.
			for (int i = plArr.size() - 1; i >= 0; i--) {
				JSONObject jsonObject = plArr.getJSONObject(i);
				String pl = jsonObject.getString("pl");
				String decodePl = pl;
				CdpSyncOrder order = JSON.parseObject(decodePl,
						CdpSyncOrder.class);
				// Object add and update orders carry no local action here.
				if (order.cmd.equals("ADD_SPACE_OB")
						|| order.cmd.equals("UPDATE_SPACE_OB")) {
				} else if (order.cmd.equals("UPDATE_SPACE") && !needUpInit) {
                    // Login compares System.currentTimeMillis against cacheTime, so storing
                    // reqRpcTime postpones the next RPC until that moment.
                    this.mContext.getSharedPreferences(TAG_WEL,Context.MODE_PRIVATE).edit().putLong("cacheTime", order.spaceInfo.reqRpcTime).commit();
                    needUpInit = true;
                }else if(order.cmd.equals("RPC")){
                    LogCatLog.d(TAG_WEL,"cmd = RPC,clear cache time");
                    SharedPreferences.Editor editor = this.mContext.getSharedPreferences(TAG_WEL, Context.MODE_PRIVATE).edit();
                    // Zero makes the login check now >= cacheTime true, forcing an RPC on the next
                    // login.
                    editor.putLong("cacheTime", 0);
                    editor.commit();
				}else if(order.cmd.equals("DELETE_OB_BY_ID")){
					// Objects to remove; matched to local rows by objectId on the pool thread.
					final List cacheInfo = order.spaceInfo.spaceObjectList;
					// A Thread used only as a Runnable: execute runs it on the pool worker, so
					// this deletion is serialized with login jobs.
					final Thread th = new Thread(new Runnable() {
						
						@Override
						public void run() {
							try {
							    dataHelper = WelcomeDataHelper.getInstance(mContext);
								dao = dataHelper.getSpaceObjectModelDao();
						        List dbInfo = dao.queryForAll();
						        deleteWelcomeByObjectId(cacheInfo, dbInfo);
							} catch (Exception e) {
								LoggerFactory.getTraceLogger().error(TAG_WEL, e);
							}finally{
								// Closes the helper even when the query or deletion fails.
								dataHelper.close();
							}
						}
					});
					if(singlePool!=null){
						singlePool.execute(th);
					}
				}
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG_WEL, e);
		}
	}

	/**
	 * Looks up the long-link sync service and registers one callback under both the user and
	 * global CDP init biz codes; if the service is missing, syncService stays null and no messages
	 * arrive.
	 */
	private void registerSyncCallback() {
		//注册数据更新通知
        this.syncService = (LongLinkSyncService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (this.syncService != null) {
            syncCallback = new WelSyncCallbackImpl(this);
            this.syncService.registerBizCallback("CDPINIT-USER", syncCallback);
            this.syncService.registerBizCallback("CDPINIT-GLOBAL", syncCallback);
        }
	}
	
	/**
	 * Marks in the welcome_DB_exist preferences that an object row has been written; addWelcome
	 * calls it just before each insert.
	 */
	private void tagDbExist() {

		SharedPreferences pref = this.mContext.getSharedPreferences(
				"welcome_DB_exist", Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean("exist", true);
		editor.commit();
	}

	/**
	 * Only the login action does work: it saves the context and registers the sync callback on the
	 * calling thread, then queues the RPC and database job on singlePool so onReceive returns
	 * quickly.
	 */
	public void onReceive(Context context, Intent intent) {
		
		if(intent==null){
			return;
		}
		
		if(intent.getAction().equals("com.alipay.security.login")){//登录
			this.mContext = context;
            registerSyncCallback();
            Runnable r = new Runnable() {

                @Override
                public void run() {
                    AuthService authService = (AuthService) AlipayApplication
                            .getInstance().getMicroApplicationContext()
                            .getExtServiceByInterface(AuthService.class.getName());
                    if (authService != null) {
                        // 统计用户登录
                        UserInfo userInfo = authService.getUserInfo();
                        if (null != userInfo) {
                            LoggerFactory
                                    .getLogContext()
                                    .notifyClientEvent("userLogin", userInfo.getUserId());
                        }
                        dataHelper = WelcomeDataHelper
                                .getInstance(mContext);

                        // The timestamps only feed debug logs of DAO setup time.
                        long currentTime1 = System.currentTimeMillis();
                        dao = dataHelper.getSpaceObjectModelDao();
                        long currentTime = System.currentTimeMillis();
                        LogCatLog.d(TAG_WEL,"init time "+(currentTime-currentTime1));

                        downloadService = (DownloadService) LauncherApplicationAgent
                                .getInstance().getMicroApplicationContext()
                                .findServiceByInterface(DownloadService.class.getName());
                        SharedPreferences spCache = WelcomeBroadcastReceiver.this.mContext.getSharedPreferences(
                                TAG_WEL, Context.MODE_PRIVATE);
                        long currentTimeCache = System.currentTimeMillis();
                        long currentTimeCache2 = System.currentTimeMillis();
                        LogCatLog.d(TAG_WEL,"init cacheTime "+(currentTimeCache-currentTime1));

                        // The RPC runs only when the stored cacheTime is at or before now; with no
                        // stored value the default 0 always passes. Example: cacheTime 1000 and
                        // now 999 skips the query and keeps the local images.
                        if (currentTimeCache2 >= spCache.getLong("cacheTime", 0)) {

                            RpcService rpcService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                                    RpcService.class.getName()));
                            SpaceQueryFacade spaceQueryFacade = (SpaceQueryFacade) rpcService.getRpcProxy(SpaceQueryFacade.class);
                            spaceQueryReq = new SpaceQueryReq();
                            List spaceCodeList = new ArrayList();
                            spaceCodeList.add("STARTPAGE");
                            spaceQueryReq.spaceCodeList = spaceCodeList;
                            // Without a last logged-in user the job ends here, before any request
                            // is sent.
                            if(authService.getLastLoginedUserInfo()==null){
                                LoggerFactory.getTraceLogger().warn(TAG,"authService.getLastLoginedUserInfo()==null");
                                return;
                            }
                            spaceQueryReq.userId = authService
                                    .getLastLoginedUserInfo().getUserId();
                            try {
                                // Synchronous RPC on the pool thread; a failure is logged and
                                // treated as no result.
                                spaceQueryResult = spaceQueryFacade.queryBySpaceCode(spaceQueryReq);
                            } catch (Exception e) {
                                spaceQueryResult = null;
                                LoggerFactory.getTraceLogger().error(TAG_WEL, e);
                            }
                            if (spaceQueryResult != null
                                    && spaceQueryResult.spaceInfoList != null
                                    && spaceQueryResult.spaceInfoList.size() > 0) {
                                // Only the first returned space is used; the request names only
                                // STARTPAGE.
                                spaceInfo = (SpaceInfo) spaceQueryResult.spaceInfoList.get(0);
                                if (spaceInfo == null) {
                                    return;
                                }
                                // Under TIMER policy reqRpcTime becomes the next allowed query
                                // time and currentTime records when it was set; other policies
                                // leave both keys unchanged.
                                if (spaceInfo.updatePolicy.equals("TIMER")) {
                                    long cacheTime = spaceInfo.reqRpcTime;
                                    long currentTime2 = System
                                            .currentTimeMillis();
                                    spCache.edit().putLong("cacheTime", cacheTime)
                                            .commit();
                                    spCache.edit().putLong("currentTime", currentTime2).commit();
                                }
                                if (spaceInfo.spaceObjectList != null) {
                                    try {
                                        // Deletion and add/update both use this one list read
                                        // before any deletion, so a row removed by isDeleteWelcome
                                        // still counts as present when addOrUpdateWelcome matches
                                        // widgetIds.
                                        List dbInfo = dao.queryForAll();
                                        isDeleteWelcome(spaceInfo.spaceObjectList, dbInfo);
                                        addOrUpdateWelcome(spaceInfo.spaceObjectList, dbInfo);
                                    } catch (Throwable e) {
                                        LoggerFactory.getTraceLogger().error(TAG_WEL, e);
                                    }

                                }
                            }
                        }
                        dataHelper.close();
                    } }
            };
            if(singlePool!=null){
                try {
                    singlePool.execute(r);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG_WEL, e);
                }
            }
		}else if(intent!=null && intent.getAction().equals("com.alipay.mobile.push.CMD_TRANSFERD")){
			//不使用透传推送
		}
	}

	/**
	 * Removes an object's images in two passes: the file named from its current hrefUrl, then
	 * every file in the welcome directory whose name up to the first underscore equals the
	 * widgetId, which also catches files from earlier URLs. Example: for widgetId w1, w1_a.png and
	 * w1_b.jpg go, w10_c.png stays since its prefix is w10. The row is deleted last.
	 */
	private void deleteWelcome(SpaceObjectInfoModel spaceObj) throws SQLException {
		LogCatLog.d(TAG_WEL,"delete info = "+spaceObj.widgetId);
		
		File f = new File(getFileName(spaceObj.hrefUrl, spaceObj.widgetId));
		if(f.exists()){
			f.delete();
		}
		
		File filePath = new File(getFilePath());
        LogCatLog.d(TAG_WEL, getFilePath());
		if (filePath.exists() && filePath.isDirectory()) {
			String[] strs = null;
			for (int i = 0; i < filePath.listFiles().length; i++) {
				File ff = filePath.listFiles()[i];
				LogCatLog.d(TAG_WEL, ff.getName());
				strs = ff.getName().split("_");
				String widgetId = strs[0];
				if(widgetId.equals(spaceObj.widgetId)){
					LogCatLog.d(TAG_WEL, "f widget " + widgetId);
					ff.delete();
				}
			}
		}
		
		dao.delete(spaceObj);
	}

	/**
	 * Replaces an object's image: removes the widget's files and clears the SharedPreferences file
	 * named after its widgetId, then starts a fresh download under the same naming scheme. The row
	 * is updated right after the download is queued, not when it finishes.
	 */
	private void updateWelcome(SpaceObjectInfo needUpdate) throws SQLException {

		SpaceObjectInfoModel lastSpaceObjectModel = null;
		File ff2 = new File(getFileName(needUpdate.hrefUrl, needUpdate.widgetId));
		File filePath = new File(getFilePath());
		LoggerFactory.getTraceLogger().info(TAG_WEL,"updateWelcome "+getFilePath());
		if(filePath.exists() && filePath.isDirectory()){
			String[] strs = null;
			String delWId ;
			for (int i = 0; i < filePath.listFiles().length; i++) {
				try {
					File ff = filePath.listFiles()[i];
					LoggerFactory.getTraceLogger().info(TAG_WEL,"updateWelcome"+ff.getName());
					LoggerFactory.getTraceLogger().info(TAG_WEL,"needUpdate_widgetId"+needUpdate.widgetId);
					strs = ff.getName().split("_");
					delWId = strs[0];
					if(delWId.equals(needUpdate.widgetId) && ff.exists()){
						LoggerFactory.getTraceLogger().info(TAG_WEL,"delete f widget "+delWId);
						ff.delete();
					}
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error(TAG_WEL,e);
				}
			}
		}
		Editor edt2 = this.mContext.getSharedPreferences(needUpdate.widgetId, Context.MODE_PRIVATE).edit();
		edt2.clear();
		edt2.commit();
		
		try{
			if(ff2.exists()){
				ff2.delete();
			}
		} catch (Exception e) {
		}
				
		// Lazy lookup covers calls made before the login job set the field.
		if(downloadService==null){
			downloadService = (DownloadService) LauncherApplicationAgent
					.getInstance().getMicroApplicationContext()
					.findServiceByInterface(DownloadService.class.getName());
		}
		final String fileName = getFileName(needUpdate.hrefUrl, needUpdate.widgetId);
		downloadService.addDownload(needUpdate.hrefUrl, fileName , null,
					new TransportCallback() {

						@Override
						public void onCancelled(Request arg0) {
						}

						@Override
						public void onFailed(Request arg0, int arg1,
								String arg2) {
						}

						@Override
						public void onPostExecute(Request arg0, Response arg1) {
							// Scaling is scheduled only after a successful download; failure and
							// cancel do nothing.
							doScaleImage(fileName);
						}

						@Override
						public void onPreExecute(Request arg0) {
						}

						@Override
						public void onProgressUpdate(Request arg0,
								double arg1) {
						}

					});
		lastSpaceObjectModel = SpaceObjectModelUtil.spaceObjectInfo2Model(needUpdate);
		
		dao.update(lastSpaceObjectModel);
		
	}

	/**
	 * res holds server SpaceObjectInfo items, upd the local SpaceObjectInfoModel rows. With no
	 * rows every server object is added. Otherwise each server object is matched by widgetId:
	 * unmatched ones are added, and a matched one is re-downloaded when its version is higher, the
	 * userId check asks for it, or its image file is missing.
	 */
	final void addOrUpdateWelcome(List res, List upd) throws SQLException {

		boolean needUpdate = false;

		if (upd.size() == 0) {
			for (int i = 0; i < res.size(); i++) {
				SpaceObjectInfo spaceObj = (SpaceObjectInfo) res.get(i);
				addWelcome(spaceObj);
			}
		} else {
			for (int i = 0; i < res.size(); i++) {
				boolean isAdd = true;
				for (int j = 0; j < upd.size(); j++) {
					if (((SpaceObjectInfoModel) upd.get(j)).widgetId
							.equals(((SpaceObjectInfo) res.get(i)).widgetId)) {
						isAdd = false;
						// Example: server 1.2.10 against local 1.2.9 is higher at the third part,
						// so the object is updated.
						needUpdate = compareVersionPrecise(
								((SpaceObjectInfo) res.get(i)).resVersion,
								((SpaceObjectInfoModel) upd.get(j)).resVersion);
						if (needUpdate
								|| isUpdateByBirthday(
										((SpaceObjectInfo) res.get(i)).userId,
										((SpaceObjectInfoModel) upd.get(j)).userId)
								|| isCurImageNotExist(
										((SpaceObjectInfoModel) upd.get(j)).hrefUrl,
										((SpaceObjectInfoModel) upd.get(j)).widgetId)) {
							updateWelcome((SpaceObjectInfo) res.get(i));
							// Stops at the first matching row that triggers an update, so the
							// object is updated at most once per call.
							break;
						}
					}

				}
				if (isAdd) {
					addWelcome((SpaceObjectInfo) res.get(i));
				}
			}
		}
	}
	/**
	 * Waits 10 s on the main thread, then hands scaling to TaskScheduleService's ordered executor,
	 * which shrinks the file to the screen's width and height.
	 */
	final void doScaleImage(final String filePath) {//缩小图片
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication
							.getInstance().getMicroApplicationContext()
					.findServiceByInterface(TaskScheduleService.class.getName());

					scheduleService.getOrderedExecutorCore().execute(new Runnable() {

						@Override
						public void run() {
							int height = DeviceInfo.getInstance().getScreenHeight();
							int width = DeviceInfo.getInstance().getScreenWidth();
							// Unknown screen size (zero or negative) leaves the file unscaled.
							if (height <= 0 || width <= 0)
								return;
							LoggerFactory.getTraceLogger().info(TAG, "scaleBitmapToFile begin");

							File f = new File(filePath);
							BitmapTool.scaleBitmapToFile(f, width, height);
							LoggerFactory.getTraceLogger().info(TAG, "scaleBitmapToFile end");
						}

					});
				}
			}, 10000);
		}

	/**
	 * Queues the download and inserts the row at once; createIfNotExists leaves an existing row
	 * with the same id in place. Relies on downloadService already being set by the login job.
	 */
	private void addWelcome(SpaceObjectInfo res) throws SQLException {
		final String fileName = getFileName(res.hrefUrl, res.widgetId);
		
		downloadService.addDownload(res.hrefUrl, fileName , null,
				new TransportCallback() {

					@Override
					public void onCancelled(Request arg0) {
						
					}

					@Override
					public void onFailed(Request arg0, int arg1, String arg2) {
						
					}

					@Override
					public void onPostExecute(Request arg0, Response arg1) {
						doScaleImage(fileName);
						
					}

					@Override
					public void onPreExecute(Request arg0) {
						
					}

					@Override
					public void onProgressUpdate(Request arg0, double arg1) {
						
					}
					
				});
		
		SpaceObjectInfoModel spaceObjInfo = SpaceObjectModelUtil.spaceObjectInfo2Model(res);
		tagDbExist();
		dao.createIfNotExists(spaceObjInfo);
	}
	
	/**
	 * 
	 * @param newRes服务器下发的资源
	 * @param dbRes本地数据库
	 * @return 是否需要删除
	 */
	final boolean isDeleteWelcome(List newRes,List dbRes) throws SQLException {
		
		// With an empty table nothing is deleted. Otherwise a row is kept when some server object
		// has its widgetId and a resVersion that is not the same under !=. The first row not kept,
		// including any whose widget is absent from the server list, is deleted and true returned,
		// so one call deletes at most one row.
		if(dbRes.size()==0){
			return false;
		}else{
			
			boolean isDelete = false;
			
			for (int i = 0; i < dbRes.size(); i++) {
				isDelete = false;
				for (int j = 0; j < newRes.size(); j++) {
					LogCatLog.d(TAG_WEL,"dbinfo = "+((SpaceObjectInfoModel)dbRes.get(i)).widgetId+" resinfo = "+((SpaceObjectInfo)newRes.get(j)).widgetId);

					if (((SpaceObjectInfoModel) dbRes.get(i)).widgetId
							.equals(((SpaceObjectInfo) newRes.get(j))
									.widgetId)
							&& ((SpaceObjectInfoModel) dbRes.get(i)).resVersion != ((SpaceObjectInfo) newRes
									.get(j)).resVersion) {
						isDelete = true;
					} 
				}
				if (!isDelete) {
					deleteWelcome((SpaceObjectInfoModel) dbRes.get(i));
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Deletes every local row, with its files, whose objectId equals that of any object in
	 * cacheSpace. Null lists do nothing; the first exception stops the loop and is logged.
	 */
	final void deleteWelcomeByObjectId(List cacheSpace,List dbSpace){
		try {
			if(cacheSpace==null||dbSpace==null){
				return;
			}
			for (int i = 0; i < cacheSpace.size(); i++) {
				SpaceObjectInfo needInfo = null;
				SpaceObjectInfoModel dbInfo = null;
				needInfo = (SpaceObjectInfo) cacheSpace.get(i);
				for (int j = 0; j < dbSpace.size(); j++) {
					dbInfo = (SpaceObjectInfoModel) dbSpace.get(j);
					if (needInfo!=null&&dbInfo!=null&&needInfo.objectId.equals(dbInfo.objectId)) {
						deleteWelcome(dbInfo);
					}
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG_WEL, e);
		}
	}
	
	/**
	 * Empty server userId means no update; a server userId unlike the stored one means update. If
	 * they match, update only when the last logged-in user differs. Example: server u1, stored u1,
	 * current u2 gives true; current u1 gives false.
	 */
	private boolean isUpdateByBirthday(String resId, String dbId) {

		if (TextUtils.isEmpty(resId)) {
			LoggerFactory.getTraceLogger().info(TAG,
					"isUpdateByBirthday resUserId is null");
			return false;
		} else if (!resId.equals(dbId)) {
			return true;
		} else {
			AuthService authService = (AuthService) AlipayApplication
					.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(AuthService.class.getName());
			if (authService == null) {
				LoggerFactory.getTraceLogger().info(TAG,
						"isUpdateByBirthday authService is null");
				return false;
			} else {
				// 检查用户并判断是否需要更新
				String currentId = authService.getLastLoginedUserInfo()
						.getUserId();
				if (TextUtils.isEmpty(currentId)) {
					LoggerFactory.getTraceLogger().info(TAG,
							"isUpdateByBirthday currentId is null");
					return false;
				} else if (resId.equals(currentId)) {
					LoggerFactory.getTraceLogger().info(TAG,
							"isUpdateByBirthday currentId=resUserId");
					return false;
				} else {
					LoggerFactory.getTraceLogger().info(TAG,
							"isUpdateByBirthday currentId!=resUserId");
					return true;
				}

			}
		}
	}

	/**
	 * Joins the welcome directory, widgetId, an underscore and the URL's last path segment;
	 * widgetId w1 with .../img/a.png gives <filesDir>/welcome/w1_a.png. String.split drops
	 * trailing empty pieces, so a URL ending in / uses the segment before it.
	 */
	private String getFileName(String hrefUrl, String widgetId) {
		String[] strs = hrefUrl.split("/");
		return getFilePath() + "/" + widgetId + "_"
				+ strs[strs.length - 1];
	}

	/**
	 * True only when version is strictly higher. Parts are compared as integers from left to
	 * right, and missing parts count as 0: 1.2 against 1.2.0 is false, 1.1 against 1.2 is false. A
	 * non-numeric part throws NumberFormatException, which the login job catches.
	 */
	private boolean compareVersionPrecise(String version, String oldVersion) {// 资源版本检查

		boolean retVal = false;
		// 依据.转为数组
		String[] versionParts = version.split("\\.");
		String[] currentVersionParts = oldVersion.split("\\.");

		int versionPartsL = versionParts.length;
		int currentVersionPartsL = currentVersionParts.length;
		int versionPartsInt = 0;
		int currentVersionPartsInt = 0;
		int maxVersionPart = (versionPartsL > currentVersionPartsL ? versionPartsL
				: currentVersionPartsL);

		for (int i = 0; i < maxVersionPart; i++) {
			// 如果位数不够，补齐为0
			if (i < versionPartsL) {
				versionPartsInt = Integer.parseInt(versionParts[i]);
			} else {
				versionPartsInt = 0;
			}

			if (i < currentVersionPartsL) {
				currentVersionPartsInt = Integer
						.parseInt(currentVersionParts[i]);
			} else {
				currentVersionPartsInt = 0;
			}

			if (versionPartsInt > currentVersionPartsInt) {
				// 当前最后一项大于最早一项
				retVal = true;
				break;
			} else if (versionPartsInt < currentVersionPartsInt) {
				// 当前最后一项小于最早一项
				retVal = false;
				break;
			} else if (versionPartsInt == currentVersionPartsInt) {
				// 当前最后一项等于最早一项
				// 循环直到检查完
				continue;
			}
		}

		return retVal;
	}

	/**
	 * True when hrefUrl is empty or the file it maps to is absent; addOrUpdateWelcome then
	 * re-downloads the image.
	 */
	private boolean isCurImageNotExist(String hrefUrl, String widgetId) {// 本地当前注册版本是否有图
		LoggerFactory.getTraceLogger().info(TAG_WEL,
				"isCurImageNotExist=" + widgetId);

		boolean isNotExist = true;

		if(!TextUtils.isEmpty(hrefUrl)){
			String curImagePath = getFileName(hrefUrl, widgetId);
			LoggerFactory.getTraceLogger().info(TAG_WEL,
					"current Image path = " + curImagePath);
	
			File curImageFile = new File(curImagePath);
			if (curImageFile.exists()) {
				isNotExist = false;
			}
		}
		return isNotExist;
	}

    /**
     * Returns <filesDir>/welcome and creates it on first use; needs mContext, which only the login
     * branch sets.
     */
    private String getFilePath() {
        // TODO 统一定义图片路径及处理
        String path = mContext.getFilesDir().getAbsolutePath()
                + "/welcome";
        File fp = new File(path);
        if (!fp.exists()) {
            fp.mkdirs();
        }
        return fp.getAbsolutePath();
    }
}
