/*
 * Receives app-upgrade pushes from the long-link sync service and turns them into stored upgrade
 * info and an update prompt. registerUpgradeSync registers a biz type with a callback. That
 * callback acknowledges each message and drops it during the upgrade silent interval; otherwise it
 * hands the message to a worker thread. The worker parses the first payload and takes one of two
 * paths. An "upgrade-data" payload is validated, checked against this device's id and app version,
 * and stored; an "upgrade-rpc" payload waits a delay, calls the upgrade-check RPC and stores the
 * result. Both paths end by scheduling the update dialog attempt, and message handling is
 * serialized on this manager's monitor.
 */
package com.alipay.mobile.security.devicesync;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.about.service.UpdateAlertHelper;
import com.alipay.mobile.about.service.UpdateUtils;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;
import com.alipay.mobile.framework.service.ext.about.UpgradeSyncInfo;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.securitycommon.ErrMsgConstants;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobileappcommon.biz.rpc.upgrade.ClientUpgradeFacade;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeSyncManager {
    private static final String        TAG           			= "UpgradeSyncManager";
    /**
     * Four sync biz types, each registered by its own public method and all four by
     * registUpgradeSync; each is also passed to the behaviour log when a message for it arrives.
     */
    private static final String        UTDID_BIZTYPE_G = "MS-DUPGRADE-G";
    private static final String        UTDID_BIZTYPE 	= "MS-DUPGRADE";
    private static final String        UID_BIZTYPE   	= "MS-UIDUPGRADE";
    private static final String        UID_BIZTYPE_G 	= "MS-UIDUPGRADE-G";
    /**
     * Values of the payload "type" field, compared case-insensitively in onProcessUpgradeMessage
     * to pick the data path or the RPC path.
     */
    private static final String        UPGRADE_DATA  	= "upgrade-data";
    private static final String        UPGRADE_RPC   	= "upgrade-rpc";

    /**
     * 是否满足升级需要的条件
     * @param upgradeSyncInfo
     * @return
     */
    private boolean checkUpgradeConformCondition(UpgradeSyncInfo upgradeSyncInfo){
    	// Both checks run, even if the first fails, so both comparisons are always written to the
    	// trace log.
    	boolean isUtdidConform =  checkUtdidCondition(upgradeSyncInfo.utdid);
    	boolean isVersionConform = checkVersionCondition(upgradeSyncInfo.currentVersion);
    	return isUtdidConform && isVersionConform;
    }
    
    private boolean checkUtdidCondition(String utdid){
		boolean isUtdidConform = false;
		
		String did = DeviceInfo.getInstance().getmDid();
		// A null utdid never matches; a utdid absent from the payload arrives as the empty string
		// from optString and must still equal the device id exactly.
		if (utdid != null && utdid.equals(did)) {
			isUtdidConform = true;
		}
		LoggerFactory.getTraceLogger().debug(TAG,
				"当前utdid=" + did + " sync下发的utdid=" + utdid + " 是否满足同一个设备的条件isUtdidConform= " + isUtdidConform);
		return isUtdidConform;
    }
    
    private boolean checkVersionCondition(String version) {
 		boolean isVersionConform = false;

 		String currentVersion = AppInfo.getInstance().getmProductVersion();		
        // Exact string match against the running product version, so a push aimed at any other
        // version is not stored.
        if (version != null && version.equals(currentVersion)) {
        	isVersionConform = true;
        }
        LoggerFactory.getTraceLogger().debug(TAG,
        		"当前版本号=" + currentVersion + " sync下发的版本号=" + version + " 是否满足同一个版本isVersionConform= " + isVersionConform);
        return isVersionConform;
    }

    private void dealSyncRpcResult(ClientUpgradeRes clientUpgradeRes) {
        if (clientUpgradeRes == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "dealSyncRpcResult clientUpgradeRes is null");
            return;
        }
        // Status 201 ends processing here, before validation, reporting or storing, so nothing is
        // logged for it.
        if (clientUpgradeRes.resultStatus.intValue() == 201) {
            return;
        }

        //关键字段为空的情况下不升级
        if (!UpdateUtils.checkRPCDataIsValid(clientUpgradeRes)) {
            //上报异常信息，不升级
            reprortRPCDataIsInValid();
            LoggerFactory.getTraceLogger().debug(TAG, "sync-rpc 数据返回response关键数据为空");
            return;
        }

        // Only statuses matching ABOUT_UPDATE_NOTICE or ABOUT_UPDATE_OPTIONAL produce behaviour
        // events; see reportUpgradeType.
        reportUpgradeType(clientUpgradeRes.resultStatus, clientUpgradeRes.upgradeVersion);

        LoggerFactory.getTraceLogger().debug(TAG, "UPDATE args clientUpgradeRes = " + clientUpgradeRes.toString());

        //rpc获取的升级数据，每次都更新
        getUpdateServices().updateRpcRes(clientUpgradeRes);

        //如果满足条件就立即升级
        upgradeNowIfComformCondition();
    }

    /**
     * Looked up from the framework on every call, with no caching; the caller uses the result
     * without a null check.
     */
    private UpdateServices getUpdateServices() {
        return (UpdateServices) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(UpdateServices.class.getName());
    }

    /**
     * Called on the sync callback thread before any work is queued; a true result tells the
     * callback to drop the message.
     */
    final boolean onPreCheckUpgradeMessage(MicroApplicationContext context, LongLinkSyncService longLinkService, SyncMessage message, String biztype) {
    	LoggerFactory.getTraceLogger().debug(TAG, String.format("receive upgradeMsg sync message：%s", message.toString()));
        
        // The receipt is reported before the silent-interval check, so a message that is then
        // dropped has still been acknowledged to the sync service.
        longLinkService.reportMsgReceived(message.userId, message.biz, message.id);
        
        //处于升级静默期时返回true，调用方丢弃该消息
        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "sync_arrived", "UPGRADE-SYNC-ARRIVE-0518-01", biztype, "", "");
        return UpdateUtils.isInUpgradeInterval();
    }

    /**
     * 处理sync下发的升级数据
     * @param pl
     */
    private void onProcessSyncData(JSONObject pl) throws JSONException{
    	// getString throws JSONException when "data" is missing; it propagates to
    	// onProcessUpgradeMessage, which reports a parse exception.
    	String dataStr = pl.getString("data");

        JSONObject jsonData = new JSONObject(dataStr);
        UpgradeSyncInfo upgradeSyncInfo = new UpgradeSyncInfo();
        // Fields read with getInt/getString are mandatory, and a missing one aborts parsing with
        // JSONException. The opt* fields default to "" or 0 when absent, so a missing
        // syncUpgradeSleepTime sets the interval to 0 below.
        upgradeSyncInfo.resultStatus = jsonData.getInt("resultStatus");
        upgradeSyncInfo.downloadURL = jsonData.getString("downloadURL");
        upgradeSyncInfo.newestVersion = jsonData.getString("newestVersion");
        upgradeSyncInfo.guideMemo = jsonData.getString("guideMemo");
        upgradeSyncInfo.fullMd5 = jsonData.getString("fullMd5");
        upgradeSyncInfo.upgradeVersion = jsonData.getString("upgradeVersion");
        upgradeSyncInfo.netType = jsonData.getString("netType");
        upgradeSyncInfo.utdid = jsonData.optString("utdid");
        upgradeSyncInfo.userId = jsonData.optString("userId");
        upgradeSyncInfo.currentVersion = jsonData.optString("currentVersion");
        upgradeSyncInfo.syncUpgradeSleepTime = jsonData.optInt("syncUpgradeSleepTime");
        upgradeSyncInfo.isWifi = jsonData.optInt("isWifi");
        upgradeSyncInfo.silentType = jsonData.optInt("silentType");
        upgradeSyncInfo.upgradeValidTime = jsonData.optInt("upgradeValidTime");

        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "sync-data", "UPGRADE-SYNC-TYPE-OF-DATA-160614-01", "", "newversion", upgradeSyncInfo.upgradeVersion);

        // Status 201 exits before validation and before the sleep interval is updated.
        if (upgradeSyncInfo.resultStatus == 201) {
            return;
        }

        //关键字段为空的情况下不升级
        if (!UpdateUtils.checkSyncDataIsValid(upgradeSyncInfo)) {
            //上报关键字段缺失，不升级
            reprortSyncDataIsInValid();
            LoggerFactory.getTraceLogger().debug(TAG, "sync-data升级关键数据为空");
            return;
        }

        //设置服务端通知下来的升级检测时间间隔
        UpdateUtils.setUpgradeTimeInterval(upgradeSyncInfo.syncUpgradeSleepTime);

        boolean isUpgradeConformCondition = checkUpgradeConformCondition(upgradeSyncInfo);
        LoggerFactory.getTraceLogger().debug(TAG, "是否满足升级信息存储条件isUpgradeConformCondition = "+isUpgradeConformCondition);

        // Only a push whose utdid and version both match this install is stored and leads to the
        // update dialog attempt.
        if(isUpgradeConformCondition){
        	updateSyncDataInfo(upgradeSyncInfo);
        }
    }
    
    /**
     * 处理sync下发的升级数据对应的rpc逻辑
     * @param pl
     * @throws RpcException
     */
    private void onProcessSyncRpc(JSONObject pl) throws RpcException, JSONException{
    	// A missing "data" or malformed JSON throws JSONException before any delay or RPC takes
    	// place.
    	String dataStr = pl.getString("data");
    	
    	JSONObject jsonData = new JSONObject(dataStr);
    	
    	// Both are read as strings with an empty default and converted inside the try below; a
    	// missing or non-numeric value throws there, is caught, and the RPC is sent without any
    	// delay.
    	String delayTime = jsonData.optString("delayTime");
    	String maxRandomTime = jsonData.optString("maxRandomTime");

        //设置服务端通知下来的升级检测时间间隔
        UpdateUtils.setUpgradeTimeInterval(jsonData.optInt("syncUpgradeSleepTime"));

    	//增加rpc拉起的延迟时间
        final Random randomObj = new Random();
        
        int totalDelayTime = 0;//sleep的秒时间
        try{
        	// Example: maxRandomTime "0" and delayTime "5" give 5 seconds. maxRandomTime "10" and
        	// delayTime "5" give nextInt(10), from 0 to 9, plus 5, so 5 to 14 seconds. A negative
        	// maxRandomTime makes nextInt throw, which is caught.
        	if(Integer.valueOf(maxRandomTime) == 0){
        		totalDelayTime = Integer.valueOf(delayTime);//只有延迟，没有随机时间
        	}else{
        		int randomSeconds = randomObj.nextInt(Integer.valueOf(maxRandomTime));
        		totalDelayTime = randomSeconds+Integer.valueOf(delayTime);
        	}
        	
        	LoggerFactory.getTraceLogger().debug(TAG, "升级rpc延迟多少秒发送，totalDelayTime = "+totalDelayTime);
        	
        	//本线程睡眠
        	Thread.sleep(totalDelayTime*1000);
        } catch(Throwable e){
        	LoggerFactory.getTraceLogger().error(TAG,"rpc拉起延迟时间异常",e);
        }

        ClientUpgradeFacade clientUpgradeFacade = ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface( RpcService.class.getName()) ).getRpcProxy(ClientUpgradeFacade.class);
        Bundle bundle = new Bundle();
        bundle.putString("scene", "sync");
        // The request is built by UpdateUtils with scene "sync" in the bundle; an RpcException
        // from this call reaches onProcessUpgradeMessage and is logged there.
        ClientUpgradeRes clientUpgradeRes = clientUpgradeFacade.versionUpdateCheck(UpdateUtils.buildClientUpgradeReq(bundle));

        //日志处理
        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "sync-rpc", "UPGRADE-SYNC-TYPE-OF-RPC-160614-02", "", "newversion", (clientUpgradeRes != null) ? clientUpgradeRes.upgradeVersion : "");

        // RPC results are stored through updateRpcRes, while sync-data results go through update,
        // keeping the two sources separate in UpdateServices.
        dealSyncRpcResult(clientUpgradeRes);
    }

    final void onProcessUpgradeMessage(SyncMessage syncMessage) {
    	//同步处理升级消息
    	synchronized(this){
    		try {
				// An empty or null msgData is ignored silently.
				if (!TextUtils.isEmpty(syncMessage.msgData)) {
					String msgData = syncMessage.msgData;
					JSONArray msgDataJSONArray = new JSONArray(msgData);
					if (msgDataJSONArray.length() > 0) {
						// Only the first array element is processed; any further entries in the
						// same message are skipped. A non-object element fails the cast and lands
						// in the Throwable handler.
						JSONObject msgDataJSON = (JSONObject) msgDataJSONArray.get(0);

						String pl = msgDataJSON.getString("pl");
						JSONObject plJSON = new JSONObject(pl);

						String type = plJSON.getString("type");
						// Any type other than the two known values falls through and the message
						// is ignored.
						if (UPGRADE_DATA.equalsIgnoreCase(type)) {
							onProcessSyncData(plJSON);
						}else if(UPGRADE_RPC.equalsIgnoreCase(type)){
							onProcessSyncRpc(plJSON);
						}
					}
				}
			} catch (RpcException e) {
	            LoggerFactory.getTraceLogger().error(TAG, "处理升级信息rpc异常", e);
			} catch (JSONException e) {
				// Only JSON errors get a monitor report; RPC and other failures are just written
				// to the trace log.
				reportParseUpgradeDataException(e);
				LoggerFactory.getTraceLogger().error(TAG, "处理升级信息json解析异常", e);
			} catch(Throwable e){
				LoggerFactory.getTraceLogger().error(TAG, "处理升级信息异常", e);
			}
    	}
    }

    private void reportParseUpgradeDataException(Exception e) {
        LoggerFactory.getTraceLogger().error(TAG, "reportParseUpgradeDataException", e);
        //上报异常信息
        LoggerUtils.writeUpdateMonitorLog("SYNC-UPGRADE-DATA", "SYNC-DATA-JSON-EXCEPTION", "160526-01", "", "");
    }

    /**
     * Example: a NOTICE status writes both the "ever_upgrade" and the "need_upgrade" event; an
     * OPTIONAL status writes only "need_upgrade"; any other status writes nothing.
     */
    private void reportUpgradeType(int resultStatus, String versionCode) {
        if (ErrMsgConstants.ABOUT_UPDATE_NOTICE == resultStatus) {
            //升级过的 史记数据
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "ever_upgrade", "EVER-UPGRADE-160323", "", "newversion", versionCode);
        }
        if (ErrMsgConstants.ABOUT_UPDATE_NOTICE == resultStatus || ErrMsgConstants.ABOUT_UPDATE_OPTIONAL == resultStatus) {
            //需要升级的
            Map<String, String> args = new HashMap<String, String>();
            args.put("upgrade_type", "normal_upgrade");
            args.put("newversion", versionCode);//服务端下发的版本信息
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "need_upgrade", "ALL-NEED-UPGRADE-160323", "", args);
        }
    }

    private void reprortRPCDataIsInValid() {
        LoggerFactory.getTraceLogger().debug(TAG, "reprortRPCDataIsInValid()");
        //上报异常信息
        LoggerUtils.writeUpdateMonitorLog("RPC-UPGRADE-DATA", "SYNC-RPC-RES-KEY-DATA-NULL", "160526-03", "", "");
    }

    private void reprortSyncDataIsInValid() {
        LoggerFactory.getTraceLogger().debug(TAG, "reprortDataIsInValid");
        //上报异常信息
        LoggerUtils.writeUpdateMonitorLog("SYNC-UPGRADE-DATA", "SYNC-DATA-KEY-DATA-NULL", "160526-02", "", "");
    }

    /**
     * 更新sync通道升级信息
     * @param syncInfo
     */
    private void updateSyncDataInfo(UpgradeSyncInfo syncInfo) {
        UpdateServices updateServices = getUpdateServices();

        // A null argument does nothing, including no dialog attempt; callers in this class pass a
        // freshly built object.
        if(null != syncInfo){
            int forceType = ErrMsgConstants.ABOUT_UPDATE_NONEED; //默认无升级
            reportUpgradeType(syncInfo.resultStatus, syncInfo.upgradeVersion);

            LoggerFactory.getTraceLogger().debug(TAG, "UPDATE args upgradeSyncInfo = " + syncInfo.toString());
            // Stores the pushed upgrade info so the alert helper can use it when it runs next.
            updateServices.update(syncInfo);

            //如果满足条件就立即升级
            upgradeNowIfComformCondition();
        }
    }

    /**
     * 条件满足立即升级
     */
    private void upgradeNowIfComformCondition() {
        // Uses the launcher's context rather than the AlipayApplication one used by
        // getUpdateServices.
        final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        
        TaskScheduleService taskService  = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        // The dialog attempt runs on a NORMAL-type executor, so the current worker, which may
        // still hold the manager's lock, is not blocked by it.
        taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
            	LoggerFactory.getTraceLogger().debug(TAG, "upgradeNowIfComformCondition()");
                // Whether a dialog actually appears is decided by UpdateAlertHelper; this call
                // only triggers the attempt.
                UpdateAlertHelper.getInstance(microApplicationContext).tryToAlertUpdateDialog();
            }
        });
    }


    /**
     * 注册全局utdid升级通道
     */
    public void registGlobalUtdidUpgradeSync(){
    	// The same callback logic serves every biz type; only the type string differs.
    	registerUpgradeSync(UTDID_BIZTYPE_G);
    }
    
    /**
     * 注册全局uid升级通道
     */
    public void registGlobalUidUpgradeSync(){
    	registerUpgradeSync(UID_BIZTYPE_G);
    }
    
    /**
     * 注册utdid仅推当前设备升级通道
     */
    public void registUtdidUpgradeSync(){
    	registerUpgradeSync(UTDID_BIZTYPE);
    }
    
    /**
     * 注册uid只推当前账户下升级通道
     */
    public void registUidUpgradeSync(){
    	registerUpgradeSync(UID_BIZTYPE);
    }
    
    /**
     * 升级通道注册
     */
    public void registUpgradeSync(){
    	//1 utdid
    	registUtdidUpgradeSync();
    	//2 uid
    	registUidUpgradeSync();
    	
    	//3 全局utdid
    	registGlobalUtdidUpgradeSync();
    	
    	//4 全局uid
    	registGlobalUidUpgradeSync();
    }
	/**
	 * 注册升级sync通道，收到的消息以任务形式执行
	 * @param biztype
	 */
	public void registerUpgradeSync(final String biztype) {
        // Any failure in lookup or registration is caught and logged, so registUpgradeSync's calls
        // to this method run one after another and a failure for one biz type does not stop the
        // others.
        try {
        	LoggerFactory.getTraceLogger().debug(TAG, "init registUpgradeSync：" + biztype);
            final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final MicroApplicationContext context = microApplicationContext;

            final LongLinkSyncService longLinkService;
            Class<?> clazz = LongLinkSyncService.class;
            // The service is looked up once and captured by the callback, which reuses it to
            // acknowledge each message.
            longLinkService = (LongLinkSyncService) context.findServiceByInterface(clazz.getName());
            // The biz type is registered before its callback is attached.
            longLinkService.registerBiz(biztype);

            ISyncCallback mCallback = new ISyncCallback() {
                @Override
                public void onReceiveCommand(SyncCommand command) {
                }

                @Override
                public void onReceiveMessage(final SyncMessage message) {
                    // Runs on the sync service's callback thread; the parsing, delay and RPC are
                    // pushed onto an executor so that thread is not held by them.
                    if (onPreCheckUpgradeMessage(context, longLinkService, message, biztype)) {
                        //在升级静默期，直接丢弃该消息
                        LoggerFactory.getTraceLogger().debug(TAG, "在升级静默期，丢弃该条sync消息：" + biztype);
                    } else {
                        //不在升级静默期，走升级逻辑
                        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "sync_arrived_not_in_silent", "UPGRADE-SYNC-ARRIVE-NOT-SILENT-0518-02", biztype, "", "");
                        // The task service is looked up per message, at the time the message
                        // arrives.
                        TaskScheduleService taskService = (TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());
                        taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                            @Override
                            public void run() {
                                LoggerFactory.getTraceLogger().debug(TAG, "开始处理升级sync消息: " + biztype);
                                onProcessUpgradeMessage(message);
                            }
                        });
                    }
                }
            };
            //注册回调
            longLinkService.registerBizCallback(biztype, mCallback);
            LoggerFactory.getTraceLogger().debug(TAG, "升级sync注册逻辑执行完毕：" + biztype);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "registUpgradeSync error: " + biztype, e);
        }
    }
	
}
