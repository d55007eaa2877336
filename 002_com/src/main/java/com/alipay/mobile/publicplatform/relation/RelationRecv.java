/*
 * Applies sync commands and messages about followed public accounts to local storage and the UI.
 * processSyncCmd handles the "init" and "fullUpdate" commands by acknowledging them and calling
 * initLoad. initLoad fetches the full follow list remotely and keeps a per-user failure flag in
 * CacheSet. processSyncMsg parses the payload into FollowMessageModel objects sorted by timestamp
 * and replays each one as an update, delete or recommend action. Replays write through
 * FollowAccountBiz and the DAO helpers, then notify MsgEventDispatch, NotifyCenter and local
 * broadcast receivers.
 */
package com.alipay.mobile.publicplatform.relation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.msg.MsgEventDispatch;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.service.FrequentlyHelper;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.LifeHome;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicplatform.relation.biz.FollowUpdateResult;
import com.alipay.mobile.publicplatform.relation.model.FollowMessageModel;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.publiccore.client.model.FollowAccountInfo;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.result.OfficialHomeListResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RelationRecv {

	/**
	 * Orders messages by ascending timestamp using comparisons rather than subtraction, so no
	 * difference is computed that could overflow. Equal timestamps give 0, and Collections.sort is
	 * stable, so such messages keep their arrival order.
	 */
	class SortFollowMessgeModel implements java.util.Comparator<FollowMessageModel> {
		public int compare(FollowMessageModel o1, FollowMessageModel o2) {
            return o1.timestamp > o2.timestamp ? 1 : (o1.timestamp < o2.timestamp ? -1 : 0); 
		}
    }  
	
    /**
     * Stateless, so one shared instance serves every sort in extractMessage.
     */
    private final Comparator comparator = new SortFollowMessgeModel();
    
	/**
	 * Created once in the private constructor and used by every replay and by initLoad.
	 */
	private FollowAccountBiz followAccountBiz = null;

	/**
	 * Filled lazily by obtainLongLinkSyncService and stays null until the first lookup succeeds.
	 */
	private LongLinkSyncService longLinkSyncService;
	
	public static final String TAG = "chatsdk_SyncProcessor";
	
	/**
	 * Joined with the user id to form a per-user CacheSet key; processInitCmd sets it to true
	 * before acknowledging the init command.
	 */
	public static final String INIT_CMD_RECEVIED_FLAG = "pp_init_cmd_received_flag";
	
	/**
	 * Joined with the user id; initLoad sets it when the remote fetch throws or does not return
	 * code 200, and removes it after a successful fetch.
	 */
	public static final String TOTAL_LOAD_FAILD_FLAG = "pp_total_load_faild_flag";
	public static final String PART_LOAD_FAILD_ITEMS = "pp_part_load_faild_items";

	/**
	 * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
	 * object.
	 */
	private static volatile RelationRecv instance;

	/**
	 * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
	 * and the second check inside the lock stops two threads from both constructing it.
	 */
	public static RelationRecv getInstance() {
		if (instance == null) {
			synchronized (RelationRecv.class) {
				if (instance == null) {
					instance = new RelationRecv();
				}
			}
		}
		return instance;
	}
	private RelationRecv() {
		followAccountBiz = new FollowAccountBiz();
	}

	/**
	 * Caches the first non-null lookup result; if the lookup returns null, the next call tries
	 * again.
	 */
	private LongLinkSyncService obtainLongLinkSyncService() {
		if (longLinkSyncService == null) {
			longLinkSyncService = (LongLinkSyncService) MicroServiceUtil.getExtServiceByInterface(LongLinkSyncService.class);
		}
		return longLinkSyncService;
	}

	/**
	 * Receipt is reported for every non-null command before dispatch. Commands other than "init"
	 * and "fullUpdate" are acknowledged as received and otherwise ignored.
	 */
	public void processSyncCmd(final SyncCommand syncCommand) {
		if (syncCommand != null) {
			obtainLongLinkSyncService().reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
			
			if (TextUtils.equals(syncCommand.command, "init")) {
				// 接到init指令，初始化全量数据
				processInitCmd(syncCommand);
			} else if(TextUtils.equals(syncCommand.command, "fullUpdate")){// 服务端下发的指令为fullUpdate
				LogCatLog.d("SyncProcessor", "syncCommand:"+syncCommand.command);
				processFullUpdateCmd(syncCommand);
			}
		}
	}

	/**
	 * Reports the command as handled before loading, so the acknowledgement does not depend on
	 * initLoad succeeding; a failed load is recorded in the failure flag instead.
	 */
	private void processFullUpdateCmd(SyncCommand syncCommand) {
		if (syncCommand != null) {
			obtainLongLinkSyncService().reportCommandHandled(syncCommand.userId, syncCommand.biz, syncCommand.id);
			LogCatLog.d("SyncProcessor", "processFullUpdateCmd:");
			initLoad(syncCommand.userId);
		}
	}

	/**
	 * Unlike fullUpdate, it first sets the per-user init-received flag, then acknowledges, then
	 * loads.
	 */
	private void processInitCmd(final SyncCommand syncCommand) {
		if (syncCommand != null) {
			LogCatUtil.debug(TAG, "start processInitCmd");
			
			// 标记接到init指令
			CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putBoolean(INIT_CMD_RECEVIED_FLAG + syncCommand.userId, true);
			
			// Runs after the flag is written, so by the time the command is acknowledged the flag
			// is already set.
			obtainLongLinkSyncService().reportCommandHandled(syncCommand.userId, syncCommand.biz, syncCommand.id);
			
			initLoad(syncCommand.userId);
		}
	}
	

	public void processSyncMsg(final SyncMessage syncMessage) {
		if (syncMessage == null) {
			LogCatUtil.debug(TAG, "process syncMsg is empty");
			return;
		}
		// Returns before reporting receipt when the sync service cannot be obtained; reporting
		// itself goes through SyncServiceHelper.
		if (obtainLongLinkSyncService()==null) {
		    return ;
		}
		
		SyncServiceHelper.reportMsgReceived(syncMessage.userId, syncMessage.id, syncMessage.biz);
		
		LogCatUtil.debug(TAG, "process syncMsg" + syncMessage.msgData);
		
		// Comes back sorted oldest first, so replays apply in timestamp order; null means nothing
		// was parseable.
		List list = extractMessage(syncMessage);
		if (list == null || list.isEmpty()) {
			LogCatUtil.debug(TAG, "can process msg size is empty! exit");
			return;
		} else {
			LogCatUtil.debug(TAG, " start replay ");
			// Both branches replay every message in list order; the split changes only the log
			// output.
			if (list.size() == 1 && !syncMessage.hasMore) {
				LogCatUtil.debug(TAG,"only one mesaage and no more message");
				replayMessage(syncMessage.userId, (FollowMessageModel) list.get(0));
			} else {
				LogCatUtil.debug(TAG, "more than one message or has more message");
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					FollowMessageModel execute = (FollowMessageModel) iterator.next();
					replayMessage(syncMessage.userId, execute);
				}
			}
		}
	}

	/**
	 * 转化为followAccountInfo
	 */
	private FollowAccountInfo extractFollowAccountInfo(String  json){
		// Returns null for empty input or when parsing throws or yields null, so every caller
		// receives either a parsed object or null.
		if (TextUtils.isEmpty(json)) {
			LogCatUtil.debug(TAG, "extractFollowAccountInfo faild  becouse data is empty");
			return null;
		}
		FollowAccountInfo followAccountInfo = null;
		Object parseObject = null;
		try {
			parseObject = JSON.parseObject(json,
					FollowAccountInfo.class);
		} catch (Exception e) {
			LogCatUtil.error(TAG, "extractFollowAccountInfo faild ", e);
		}
		if (parseObject != null) {
			followAccountInfo = (FollowAccountInfo) parseObject;
		} else {
			 LogCatUtil.debug(TAG, "extractFollowAccountInfo faild "+ json);
			 return null;
		}
		return followAccountInfo;
	}

	/**
	 * Copies the parsed messages into a fresh list and returns null instead of an empty list. It
	 * sorts only when there are at least two messages.
	 */
	private List extractMessage(SyncMessage syncMessage) {
		List<FollowMessageModel> followMessageModels = new ArrayList<FollowMessageModel>();
		List<FollowMessageModel> list = extractMsg(syncMessage.msgData);
		if (list == null || list.isEmpty()) {
			LogCatUtil.debug(TAG, "message extract result is null");
			return null;
		} else {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				FollowMessageModel execute = (FollowMessageModel) iterator
						.next();
				followMessageModels.add(execute);
			}

			if (followMessageModels.isEmpty()) {
				LogCatUtil.debug(TAG, "can process message is empty,exit");
				return null;
			}
			if (followMessageModels.size() > 1) {
				// sort
				Collections.sort(followMessageModels, comparator);
			}
			return followMessageModels;
		}

	}

	/**
	 * Expects a JSON array whose items each hold a "pl" string, which is itself JSON for a
	 * FollowMessageModel. For example, [{"pl":"{...}"},{"x":1}] keeps the first item and skips the
	 * second, because getString throws on the missing key. Returns null only for empty input.
	 */
	private List extractMsg(String msgData) {
		if (TextUtils.isEmpty(msgData)) {
			LogCatUtil.debug(TAG, "extract follow msg faild  becouse msgData is empty");
			return null;
		}
		List followMessageModels = new ArrayList<FollowMessageModel>();
		try {
			// If the outer text is not a JSON array, the exception is caught below and whatever
			// has been collected so far, here an empty list, is returned.
			JSONArray jsonArray = new JSONArray(msgData);
			int len = jsonArray.length();
			for(int i=0; i<len; i++){
				String pl = null;
				FollowMessageModel followMessageModel = null;
				try{
					JSONObject followMessageModelJson = jsonArray.getJSONObject(i);
					pl = followMessageModelJson.getString("pl");
					LogCatUtil.debug(TAG, "pl string " + pl);					
					followMessageModel = JSON.parseObject(pl,
							FollowMessageModel.class); 
				}catch(Exception e){
					LogCatUtil.error(TAG, "extract follow msg faild data faild ", e);
					continue;
				}
				followMessageModels.add(followMessageModel);
			}
		} catch (Exception e) {
			LogCatUtil.error(TAG, "extract follow msg faild data faild ", e);
		}
		return followMessageModels;
	}

	/**
	 * Command names are matched exactly and case-sensitively; TextUtils.equals also treats a null
	 * command as matching nothing.
	 */
	private boolean isRecommendCmd(FollowMessageModel model) {
		return TextUtils.equals(model.command, "recommendFollowInfo");
	}

	/**
	 * Both "follow" and "modifyFollowInfo" go through replayUpdateCmd; the "follow" case differs
	 * later in the broadcasts it sends and in the flag passed to updateFollowAccountInfo.
	 */
	private boolean isUpdateCmd(FollowMessageModel model) {
		if(TextUtils.equals(model.command, "follow") || TextUtils.equals(model.command, "modifyFollowInfo")){
			return true;
		}
		return false;
	}

	private boolean isDeleteCmd(FollowMessageModel model) {
		
		return TextUtils.equals(model.command, "unfollow");
	}

	/**
	 * Update is checked before delete and recommend. Any exception is logged here, so one bad
	 * message does not stop the loop in processSyncMsg.
	 */
	private void replayMessage(String userId, FollowMessageModel message) {
		try {
			if (isUpdateCmd(message)) {
				LogCatUtil.debug(TAG, " replayUpdateCmd isUpdateCmd data=" + message.data);
				replayUpdateCmd(userId, message);
			} else if (isDeleteCmd(message)) {
				LogCatUtil.debug(TAG, " replayDeleteCmd isDeleteCmd data=" + message.data);
				replayDeleteCmd(userId, message);
			} else if (isRecommendCmd(message)) {
				LogCatUtil.debug(TAG, " replayRecommendCmd isRecommendCmd data=" + message.data);
				replayRecommendCmd(userId, message);
			} else {
				LogCatUtil.debug(TAG, " unknow command" + message.command);
			}
		} catch (Exception e) {
			LogCatUtil.error(TAG, "replay failed" + message.command, e);
		}
	}

	/**
	 * The base info is read before deletion, so its vip flag is still available for
	 * FrequentlyHelper at the end. Event dispatch and notification happen only when the delete
	 * reports success, but the history flag is cleared and both remove broadcasts are sent in
	 * every case.
	 */
	private void replayDeleteCmd(String userId, FollowMessageModel model) {
		if (!isDeleteCmd(model)) {
			return;
		}
		FollowAccountBaseInfo followAccountBaseInfo = followAccountBiz.getFollowAccountBaseInfo(userId, model.publicId);
		if (followAccountBiz.deleteFollowAccountInfoByUserId(userId, model.publicId)) {
			MsgEventDispatch.getInstance().dispatchDelete(userId, model.publicId);
			NotifyCenter.getInstance().deleteItem(model.userId, model.publicId, false);
		}
		StorageUtils.clearHistoryMsgFlag(model.publicId);
		Intent intent = new Intent();
		intent.setAction("com.alipay.mobile.android.main.publichome.remove.result");
		intent.putExtra("objectId", model.publicId);
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
		LogCatUtil.debug(TAG, "send ACTION_PUBLIC_REMOVE_RESULT broadcast,publicId:" + model.publicId);
		Intent intent2 = new Intent();
		intent2.setAction("com.alipay.mobile.android.main.publichome.remove");
		intent2.putExtra("objectId", model.publicId);
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent2);
		if (followAccountBaseInfo != null) {
			FrequentlyHelper.delete(model.publicId, followAccountBaseInfo.isVipApp());
		}
	}

	/**
	 * The account info comes from the message's data JSON; a null parse result is passed to the
	 * biz call as is.
	 */
	private void replayRecommendCmd(String userId, FollowMessageModel model) {
		LogCatUtil.debug(TAG, "replayRecommendCmd isRecommendCmd, start");
		FollowAccountInfo followAccountInfo = extractFollowAccountInfo(model.data);
		followAccountBiz.createRecommendFollowAccountInfo(userId, followAccountInfo);
	}
	

	private void replayUpdateCmd(final String userId, FollowMessageModel model) {
		
		if (!isUpdateCmd(model)) {
			return;
		} 
		// Messages for "ALIPAY_MSG" (in any case) or for the fixed id compared here are dropped
		// before their data is parsed.
		if (StringUtils.equalsIgnoreCase("ALIPAY_MSG", model.publicId)
				|| StringUtils.equals("2014120100018252", model.publicId)) {
			return;
		}
		
		final FollowAccountInfo followAccountInfo = extractFollowAccountInfo(model.data);
		
		if (followAccountInfo==null) {
			
			LogCatUtil.debug(TAG, " followAccountInfo is null ");
			return;
		}
		
		// 升级为生活号时，清理旧消息与关系，并保存升级信息
		LogCatUtil.debug(TAG, "followAccountInfo.modifyType=" + followAccountInfo.modifyType);
		// The branches are exclusive and keyed on modifyType, compared ignoring case, and for the
		// third branch also on bizType, compared exactly. Whichever branch runs, execution
		// continues to updateFollowAccountInfo below.
		if (StringUtils.equalsIgnoreCase("upgrade", followAccountInfo.modifyType)) {
			LogCatUtil.debug(TAG, "life app upgrade, and save to SharedPreferences");
			ChatMsgDbManager dbManager = ChatMsgDbManager.getInstance();
			// The result records whether any messages were removed; it decides below whether
			// unread counts are recalculated.
			boolean isDeleteDB = dbManager.deleteMsgByUpgradeToLife(userId, followAccountInfo.followObjectId);
			//delete relation
			DaoHelper.getPpchatDaoInstance().clearAllData(followAccountInfo.followObjectId, userId);
			SharedPreferences share = StorageUtils.getSharedPreferences(userId);
			// save to SP
			share.edit().putString(followAccountInfo.followObjectId, followAccountInfo.modifyType).apply();
			
			// The unread count is recalculated only when stored messages were actually deleted.
			if (isDeleteDB) {//有删除消息，重算未读数量
				FollowAccountBaseInfo followAccountBaseInfo = followAccountBiz.getFollowAccountBaseInfo(userId, followAccountInfo.followObjectId);
				followAccountBiz.recalulateUnreadMsgCount(userId, followAccountBaseInfo);
			}
			NotifyCenter notifyCenter = NotifyCenter.getInstance();
			notifyCenter.notityShowModel(userId, followAccountInfo.followObjectId, false);
		} else if (StringUtils.equalsIgnoreCase("downgrade", followAccountInfo.modifyType)) {
			LogCatUtil.debug(TAG, "life  app downgrade, and save to SharedPreferences");
			//delete relation
			DaoHelper.getPpchatDaoInstance().clearAllData(followAccountInfo.followObjectId, userId);
		} else if ((StringUtils.equals("LIFE_APP",followAccountInfo.bizType)||StringUtils.equals("LIFE_SUBSCRIPTION",followAccountInfo.bizType))
				&& StringUtils.equalsIgnoreCase("modify", followAccountInfo.modifyType)) {
			// Runs on the background executor, so this life-home write may finish after the
			// synchronous follow update below. It patches the avatar, name and followed state into
			// the stored publicData JSON and returns without writing if that JSON does not parse.
			BackgroundExecutor.execute(new Runnable() {
				public void run() {
					LifeHome working = DaoHelper.getLifeHomeDaoInstance().query(followAccountInfo.followObjectId);
					if (working != null) {
						LogCatUtil.debug(TAG, "更新生活号信息");
						LifeHomeResult lifeHomeResult = convertLifeHome2LifeHomeResult(working);
						if (lifeHomeResult == null || lifeHomeResult.publicLifeInfo == null) {
							return;
						}
						lifeHomeResult.publicLifeInfo.logoUrl = followAccountInfo.avatar;
						lifeHomeResult.publicLifeInfo.publicName = followAccountInfo.name;
						// Followed is true only when isFollow is exactly "1"; any other value,
						// including null, sets it to false.
						lifeHomeResult.followed = StringUtils.equals(followAccountInfo.isFollow, "1");
						working.publicData = JSON.toJSONString(lifeHomeResult);
						DaoHelper.getLifeHomeDaoInstance().createOrUpdate(working);
					}
				}
			});
		} else if (TextUtils.equals(model.command, "follow")) {
			// 关注公众号，发送广播通知
			LogCatUtil.debug(TAG, "replayUpdateCmd, command = " + model.command);
			Intent intent = new Intent();
			intent.setAction("com.alipay.mobile.android.main.publichome.add.result");
			intent.putExtra("objectId", followAccountInfo.followObjectId);
			LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
			LogCatUtil.debug(TAG, "send ACTION_PUBLIC_ADD_RESULT broadcast,publicId:" + followAccountInfo.followObjectId);
			Intent intent2 = new Intent("com.alipay.mobile.android.main.publichome.add");
			intent2.putExtra("objectId", followAccountInfo.followObjectId);
			LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent2);
			LogCatUtil.debug(TAG, "send PUBLIC_HOME_ADD broadcast,publicId:" + followAccountInfo.followObjectId);
		}

		// The last argument is true only for the "follow" command, and false for
		// "modifyFollowInfo".
		FollowUpdateResult updateResult = followAccountBiz.updateFollowAccountInfo(userId, followAccountInfo, TextUtils.equals(model.command, "follow"));

		followAccountBiz.checkNoFollowItem(userId);
		
		// All follow-up notification is gated on the update having changed at least one record.
		if (updateResult.modifyCount > 0) {
			LogCatUtil.debug(TAG, "replayUpdateCmd: vip status changed. vip2NoVip=" + updateResult.vip2NoVip + ";noVip2Vip=" + updateResult.noVip2Vip);
			
			// Only one of the two vip transitions is applied to FrequentlyHelper, with vip2NoVip
			// checked first.
			if (updateResult.vip2NoVip) {
				FrequentlyHelper.changeVip2NoVip(followAccountInfo.followObjectId);
				
			} else if (updateResult.noVip2Vip) {
				FrequentlyHelper.changeNoVip2Vip(followAccountInfo.followObjectId);
				
			}
			
			FollowAccountShowModel showModel = followAccountBiz.getFollowAccountShowModel(userId, followAccountInfo.followObjectId);
			if (showModel == null) {
				LogCatUtil.warn(TAG, "replayUpdateCmd: showModel=null, followAccountInfo name=" + followAccountInfo.name);
			} else {
				// The item is dispatched and announced as new only when the show model says it
				// belongs in the list.
				if (showModel.needShowInList()) {
					MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, showModel);
					
					NotifyCenter notifyCenter = NotifyCenter.getInstance();
					notifyCenter.notityShowModelFromNew(userId, followAccountInfo.followObjectId, false);
				}
				
				// When vip status changed, the old vip item is removed first if needed, then
				// merged items are refreshed, so the list does not show the account twice.
				if (updateResult.vip2NoVip || updateResult.noVip2Vip) { // vip与非vip变更了，需要刷新消息列表
					LogCatUtil.debug(TAG, "replayUpdateCmd: vip status changed, and notify showModel");
					
					if (updateResult.vip2NoVip) { // vip转为非vip了，需要删除掉原来的vip项
						LogCatUtil.debug(TAG, "replayUpdateCmd: vip2NoVip, delete vip showItem");
						
						NotifyCenter notifyCenter = NotifyCenter.getInstance();
						notifyCenter.deleteVipItem(userId, showModel.followObjectId);
						
					}
					
					NotifyCenter notifyCenter = NotifyCenter.getInstance();
					notifyCenter.notifyMergeItem(userId, true, false);
				}
			}
		}

	}
	
	/**
	 * Returns null when the object is null or its publicData fails to parse; callers must check
	 * both the result and its publicLifeInfo.
	 */
	final LifeHomeResult convertLifeHome2LifeHomeResult(LifeHome object) {
		LifeHomeResult lifeHomeResult = null;
		if (object != null) {
			try {
				String publicData = object.publicData;
				lifeHomeResult = JSON.parseObject(publicData, LifeHomeResult.class);

			} catch (Exception e) {
				LogCatUtil.error(TAG, "convertLifeHome2LifeHomeResult error");
			}
		}
		return lifeHomeResult;
	}

	/**
	 * 拉取全量信息
	 */
	public void initLoad(final String userId) {
		// The failure flag is set on either a thrown exception or a null or non-200 result. After
		// an exception the result stays null, so the check below sets the flag again and returns.
		LogCatUtil.debug(TAG, "start initLoad whole public item ");
		
		// load follow accounts
		OfficialHomeListResult officialHomeListResult = null;
		try {
			officialHomeListResult = followAccountBiz.queryUserFollowAccountFromRemote();
		} catch (Exception e) {
			LogCatUtil.error(TAG, e);
			
			// 标记一下拉取失败
			CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putBoolean(TOTAL_LOAD_FAILD_FLAG + userId, true);
		}
		
		if (officialHomeListResult == null || officialHomeListResult.resultCode != 200) {
			LogCatUtil.debug(TAG, "load whole public items fail, save fail flag ");
			
			// 标记一下拉取失败
			CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putBoolean(TOTAL_LOAD_FAILD_FLAG + userId, true);
			return;
		}
		
		LogCatUtil.debug(TAG, "load whole public items success ,start to save  ");
		
		// The reload event and tab initialization fire only when the initial save changed at least
		// one record and the show-model list is non-null. The failure flag is cleared after any
		// successful fetch, changed or not.
		if (followAccountBiz.initFollowAccountInfos(userId, officialHomeListResult.followAccounts).modifyCount > 0) {
			List list = followAccountBiz.getFollowAccountShowModels(userId);
			if (list != null) {
				MsgEventDispatch.getInstance().dispatchOnReload(userId, list);
				NotifyCenter notifyCenter = NotifyCenter.getInstance();
				notifyCenter.initTab(userId, false);
			}
		}
		
		// 拉取成功则需要将之前的拉取失败的标记清除
		CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).remove(TOTAL_LOAD_FAILD_FLAG + userId);
	}

}
