/*
 * Keeps the signed-in user's contact accounts in step with the relation server: a local account
 * store is read first, and the missing or stale parts are fetched over RPC and written back.
 * Stranger lookups go through loadStrangerAccounts, either synchronously under a private lock or
 * by handing the missing ids to a task on the RPC executor. The full or incremental friend-list
 * refresh is tryToRefreshData, guarded by the loading flag. It keys its version and timestamp
 * state in shared preferences by accountId, then fans the result out to the combined mobile
 * records, the labels, the long-link sync key and a local broadcast.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UidLidMappingDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UserLabelDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UserLabel;
import com.alipay.mobile.socialcontactsdk.contact.util.MyAccountInfoUtil;
import com.alipay.mobilerelation.biz.shared.req.MultiFriendsReq;
import com.alipay.mobilerelation.biz.shared.req.SetConfigReq;
import com.alipay.mobilerelation.biz.shared.req.model.ReqUserModel;
import com.alipay.mobilerelation.biz.shared.resp.MultiFriendsResult;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationQueryService;
import com.alipay.mobilerelation.biz.shared.rpc.pb.AllFriendsResult;
import com.alipay.mobilerelation.biz.shared.rpc.pb.GetAllFriendReq;
import com.alipay.mobilerelation.biz.shared.rpc.pb.PropertyVO;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.common.service.facade.result.FriendVO;
import com.alipay.mobilerelation.rpc.MobileRelationFriendListRpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 联系对账户的核心操作类
 *
 */
public class AliAccountProcesser {
	/**
	 * Account store scoped to accountId; both stranger lookups and friend refreshes read and write
	 * through it.
	 */
	final AliAccountDaoOp aliAccountDao;

	final AlipayRelationQueryService queryService;

	private final MobileRelationFriendListRpc friendListRpc;

	private final AlipayRelationManageService manageService;

	final TraceLogger logger;

	final String accountId;

	private final LongLinkSyncService longLinkSyncService;

	private final RpcService rpcService;
	
    /**
     * Monitor for queryAndLoadStrangerProfile only, so concurrent synchronous stranger lookups run
     * one at a time; tryToRefreshData and clearIsLoading use the instance monitor instead.
     */
    private final Object lock = new Object();
    
    /**
     * Busy flag for tryToRefreshData, read and written only inside synchronized(this).
     * tryToRefreshData sets it and none of its return paths resets it, so clearIsLoading must be
     * called before another refresh can get past the guard.
     */
    private Boolean loading = false;
    
    /**
     * Mirrors resp.fullDose from the last refresh that passed the uid and result-code checks.
     */
    private boolean loadedAllFriends = false;

	/**
	 * @param accountName 当前用户的userId
	 */
	public AliAccountProcesser(String accountName) {
		accountId = accountName;
		// The account store comes from the per-user cache, so every DAO this instance touches
		// belongs to the user named by accountId.
		aliAccountDao = UserIndependentCache.getCacheObj(accountId, AliAccountDaoOp.class);
		
		final AlipayApplication alipayApplicationInstance = AlipayApplication.getInstance();
		final MicroApplicationContext microApplicationContext = alipayApplicationInstance.getMicroApplicationContext();
		rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());

		queryService = rpcService.getRpcProxy(AlipayRelationQueryService.class);
		friendListRpc = rpcService.getRpcProxy(MobileRelationFriendListRpc.class);
		// Retry is enabled on the query and friend-list proxies; the manage proxy used for the top
		// flag keeps its default context.
		rpcService.getRpcInvokeContext(queryService).setAllowRetry(true);
		RpcInvokeContext context = rpcService.getRpcInvokeContext(friendListRpc);
		context.setAllowRetry(true);
		// The interceptor is attached to the friend-list proxy's invoke context and receives this
		// instance.
		context.addRpcInterceptor(new FindAllFriendsRpcInterceptor(this));
		
		manageService = rpcService.getRpcProxy(AlipayRelationManageService.class);

		logger = LoggerFactory.getTraceLogger();
		longLinkSyncService = (LongLinkSyncService) microApplicationContext.findServiceByInterface(LongLinkSyncService.class.getName());
	}

	/**
	 * <br>查询陌生人账户信息，本地缺失的通过网络请求补齐
	 */
	private HashMap<String, ContactAccount> loadStrangerAccounts(List<String[]> strangerList,
                                                                 boolean queryWithAccount) {

		// Null or empty input returns a fresh empty map, so callers never get null.
		if (strangerList == null || strangerList.isEmpty()) {
			logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerProfile:要查询的账户列表为空");
			return new HashMap<>();
		}

		//步骤1：在本地缓存查询有哪些列表
		HashSet<String> reqSetLocal = new HashSet<String>(strangerList.size());
		// Each entry is read as {userId, alipayAccount}; only index 0 is used for the local
		// lookup, and the set removes duplicate ids.
		for (String[] stringArray : strangerList) {
			reqSetLocal.add(stringArray[0]);
		}

		HashMap<String, ContactAccount> queryResultFromDB =
				aliAccountDao.queryExistingAccounts(reqSetLocal, queryWithAccount);

		// A count match means every distinct id was found locally, so no request is made. Example:
		// ids A, B, A give a set of 2, and if the store returns both A and B the method returns at
		// once.
		if (queryResultFromDB.size() == reqSetLocal.size()) {
			return queryResultFromDB;
		}

		//步骤2：没有的userid需要刷新
		List<ReqUserModel> reqList = new ArrayList<>();
		// This loop walks the original list rather than the set, so a missing id listed twice is
		// requested twice. Example: A, B, A with only B local yields two models for A.
		for (String[] reqmodel : strangerList) {
			if (!queryResultFromDB.containsKey(reqmodel[0])) {
				ReqUserModel model = new ReqUserModel();
				model.targetUserId = reqmodel[0];
				model.alipayAccount = reqmodel[1];
				reqList.add(model);
				logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerProfile:没找到" + reqmodel[0]);
			}
		}

		if (reqList.isEmpty()) {
			return queryResultFromDB;
		}

		//步骤3：拉取netwrok
		MultiFriendsReq req = new MultiFriendsReq();
		req.targetUsers = reqList;
		boolean storeMapping = true;
		try {

			logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerProfile:请求" + reqList.size() + "用户信息");
			MultiFriendsResult resp = queryService.getMultiContacts(req);
			// Result code 100 is treated as success; results are used only when the list is also
			// non-empty.
			if (resp != null && resp.resultCode == 100 && resp.resultList != null && !resp.resultList.isEmpty()) {
				List<ContactAccount> accountsAll = new ArrayList<ContactAccount>(resp.resultList.size());
				for (FriendVO item : (List<FriendVO>) resp.resultList) {
					accountsAll.add(new ContactAccount(item));
				}

				// The fetched accounts are merged into the returned map only if the store reports
				// the write succeeded; otherwise control falls through to the mapping step with
				// storeMapping still true.
				if (aliAccountDao.refreshDataSource(accountsAll, false, false)) {
					//入库成功后合并到本地查询结果中
					try {
						for (ContactAccount dao : accountsAll) {
							queryResultFromDB.put(dao.userId, dao);
						}
						logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerProfile:合并网络请求后,总共" + queryResultFromDB.size() + "用户信息");
						return queryResultFromDB;
					} catch (Exception e) {
						// A failure while merging already-stored accounts skips the uid-lid
						// mapping and returns only the local hits.
						storeMapping = false;
						logger.error("SocialSdk_Sdk", e);
					}
				}
			} else if (resp != null && resp.resultCode == 100) {
				// A successful but empty reply also skips the mapping, while an RPC failure, a
				// non-100 code or a failed write leaves storeMapping true so the requested ids are
				// still recorded.
				storeMapping = false;
				logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerProfile:请求返回成功但无数据");
			} else {
				logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerProfile:请求返回结果为空");
			}
		} catch (Exception e) {
			logger.error("SocialSdk_Sdk", e);
		}

		//没有成功拉取 也要添加到待请求的列表中 至少每次去拉取过 防止出现有些被拉取到但是本地却没有 坏账
		//刷新uid-lid映射
		if (storeMapping) {
			// Stores every requested model, not just the ones the server returned, as the comment
			// above explains.
			UidLidMappingDaoOp mappingDao = UserIndependentCache.getCacheObj(accountId, UidLidMappingDaoOp.class);
			mappingDao.storeUidLidMapping(reqList);
		}

		logger.debug("SocialSdk_Sdk", "queryAndLoadStrangerProfile:本地只有" + queryResultFromDB.size() + "用户信息");
		return queryResultFromDB;
	}

	/**
	 * 刷新标签的本地信息
	 */
	private void saveLabels(List<PropertyVO> tagGroups) {
		// Nothing is written for a null or empty group list, so existing local labels stay
		// untouched.
		if (tagGroups == null || tagGroups.isEmpty()) {
			return;
		}

		UserLabelDaoOp dao = UserIndependentCache.getCacheObj(accountId, UserLabelDaoOp.class);

		//插入label及标签和关联人的关系 用于更新本地数据
		List<UserLabel> tagList = new ArrayList<>();

		//require pk
		List<String> itemsPKList = new ArrayList<>();
		// Each group yields one row keyed by labelId, plus one row per member keyed
		// "userId-labelId". The primary-key list carries the same keys as the rows, in the same
		// order.
		for (PropertyVO item : tagGroups) {
			String labelId = item.propertyId;
			String labelName = item.property;

			//label本身
			UserLabel labelItems = new UserLabel();
			labelItems.labelId = labelId;
			labelItems.labelName = labelName;
			labelItems.userLabelId = labelId;
			tagList.add(labelItems);
			itemsPKList.add(labelId);

			//如果添加过人员再插入
			if (item.targetUserIds != null && !item.targetUserIds.isEmpty()) {
				for (String labelMutualId : (List<String>) item.targetUserIds) {
					UserLabel labelItemsCon = new UserLabel();
					labelItemsCon.labelId = labelId;
					labelItemsCon.labelName = labelName;
					// The composite key lets one user appear under many labels and one label hold
					// many users without key clashes.
					labelItemsCon.userLabelId = labelMutualId + "-" + labelId;
					labelItemsCon.targetUserId = labelMutualId;
					tagList.add(labelItemsCon);
					itemsPKList.add(labelMutualId + "-" + labelId);
				}
			}
		}

		// The whole label set and its key list are passed to the store in one call.
		dao.updateLocalAllLabel(tagList, itemsPKList);
		// Since each group adds exactly one label row, tagList.size() - tagNum is the number of
		// member rows. Example: 2 labels with 3 members in total give 5 rows, which is logged as 2
		// labels and 3 people.
		int tagNum = tagGroups.size();
		LoggerFactory.getTraceLogger().info("SocialSdk_label", "首次登陆获取标签总数为 = " + tagNum + ",对应人数为：" + (tagList.size() - tagNum));
	}

	/**
	 * 判断是否需要拉取全量好友列表
	 */
	private boolean needPullAllFriends(AllFriendsResult resp) {
		// Null or -1 for friendNum means the server did not report a count, so no comparison is
		// made and the result stays false.
		boolean nextTimePullAll = false;
		try {
			//服务端返回了好友数量时与本地数量比较
			if (resp.friendNum != null && resp.friendNum != -1) {
				nextTimePullAll = aliAccountDao.queryAllFriendsNum() != resp.friendNum;
			}
		} catch (Exception e) {
			logger.error("SocialSdk_Sdk", e);
			// If the local count query throws, the method returns false without setting the force
			// flag.
			return false;
		}

		try {
			if (nextTimePullAll) {
				//如果预期数量不相等 则非预期结果 则下次强转设置版本号
				SocialPreferenceManager.putBoolean(1, "friend_forcepulllist" + accountId, true);
			}

			logger.info("SocialSdk_Sdk",
					"tryToRefreshData:服务端好友数量：" + resp.friendNum + " nextTimePullAll:" + nextTimePullAll);
		} catch (Exception e) {
			logger.error("SocialSdk_Sdk", e);
		}
		return nextTimePullAll;
	}

	/**
	 * 内存中的job状态为空闲
	 */
	public void clearIsLoading() {
		synchronized (this) {
			loading = false;
		}
	}

	/**
	 * 清除本地保存的好友列表版本信息
	 */
	public void clearLocalFriendDataVersion() {
		// The same five per-account keys that getLocalFriendDataVersion reads and
		// setLocalFriendDataVersion writes are removed, so the next read gets the defaults and the
		// next refresh is a full pull.
		APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(1);
		sp.remove("friend_version_v2" + accountId);
		sp.remove("friend_extversion_v2" + accountId);
		sp.remove("friend_update_v2" + accountId);
		sp.remove("friend_deleteverion" + accountId);
		sp.remove("friend_lastdatestime" + accountId);
		sp.commit();
	}

	/**
	 * @return long[0] version
	 * long[1] extVersion
	 * long[2] lastUpdateTime
	 * long[3] friendDeleteVersion
	 * long[4] lastGetDatasTime
	 */
	public long[] getLocalFriendDataVersion() {
		long[] result = new long[5];
		// Version, ext version and last update time default to 0; a 0 last update time is what
		// tryToRefreshData treats as never refreshed.
		result[0] = SocialPreferenceManager.getLong(1, "friend_version_v2" + accountId, 0L);
		result[1] = SocialPreferenceManager.getLong(1, "friend_extversion_v2" + accountId, 0L);
		result[2] = SocialPreferenceManager.getLong(1, "friend_update_v2" + accountId, 0L);
		// Delete version and last fetch time default to -1, which tryToRefreshData sends as null
		// in an incremental request.
		result[3] = SocialPreferenceManager.getLong(1, "friend_deleteverion" + accountId, -1L);
		result[4] = SocialPreferenceManager.getLong(1, "friend_lastdatestime" + accountId, -1L);
		return result;
	}

	/**
	 * 是否加载过全量好友列表
     */
	public boolean hasLoadAllFriends(){
		return loadedAllFriends;
	}

	/**
	 * 设置好友置顶状态，状态与本地一致时不请求
	 *
	 * @return 服务端设置失败时返回错误描述，否则为null
	 */
	public String markPersonTop(String toDoUserId, boolean toppedStatus) {
		String warningMessage = null;

		// No request is sent when the account is not stored locally or already has the requested
		// top state; in both cases the result is null.
		ContactAccount dao = aliAccountDao.getAccountById(toDoUserId);
		if (dao != null && (dao.isTop != toppedStatus)) {
			//请求网络
			SetConfigReq req = new SetConfigReq();
			req.targetUserId = toDoUserId;
			req.alipayAccount = dao.account;
			req.switchStatus = toppedStatus;
			req.switchName = "putTop";
			// The local isTop flag changes only after the server returns 100. A null response
			// leaves the result null, so null does not prove the server applied the change.
			BaseResult bnet = manageService.setFriendConfig(req);
			if (bnet != null && bnet.resultCode == 100) {
				aliAccountDao.updateCertainFriendStatus(toDoUserId, "isTop", toppedStatus);
			} else if (bnet != null) {
				warningMessage = bnet.resultDesc;
			}
		}

		return warningMessage;
	}

	/**
	 * 查询用户资料。优先返回本地信息，本地缺失的请求服务端并存入本地
	 */
	public HashMap<String, ContactAccount> queryAndLoadStrangerProfile(List<String[]> strangerList,
                                                                       boolean queryWithAccount) {
		//同一时间只允许一个线程查询
        synchronized (lock) {
			// Holding the lock across the whole lookup, including its blocking RPC, makes a second
			// caller wait for the first to finish.
			return loadStrangerAccounts(strangerList, queryWithAccount);
		}
	}

	/**
	 * 查询本地缓存，本地缺失的账户异步请求服务端
	 */
	public void queryThenLoadStranger(List<String[]> strangerList) {
		// Runs the same local check and missing-id collection as loadStrangerAccounts, always
		// querying with accounts, but not under the lock.
		if (strangerList == null || strangerList.isEmpty()) {
			logger.debug("SocialSdk_Sdk", "queryThenLoadStranger:要查询的账户列表为空");
			return;
		}
		//步骤1：在本地缓存查询有哪些列表
		HashSet<String> reqSetLocal = new HashSet<String>(strangerList.size());
		for (String[] stringArray : strangerList) {
			reqSetLocal.add(stringArray[0]);
		}

		HashMap<String, ContactAccount> queryResultFromDB =
				aliAccountDao.queryExistingAccounts(reqSetLocal, true);

		// When every distinct id is already local, nothing is scheduled.
		if (queryResultFromDB.size() == reqSetLocal.size()) {
			logger.debug("SocialSdk_Sdk", "queryThenLoadStranger:人都有" + reqSetLocal.size());
			return;
		}

		//步骤2：没有的userid需要刷新
		final List<ReqUserModel> reqList = new ArrayList<ReqUserModel>();
		for (String[] reqmodel : strangerList) {
			if (!queryResultFromDB.containsKey(reqmodel[0])) {
				ReqUserModel model = new ReqUserModel();
				model.targetUserId = reqmodel[0];
				model.alipayAccount = reqmodel[1];
				reqList.add(model);
				logger.debug("SocialSdk_Sdk", "queryThenLoadStranger:没找到" + reqmodel[0]);
			}
		}

		if (reqList.isEmpty()) {
			return;
		}

		//步骤3：拉取network
        final MultiFriendsReq req = new MultiFriendsReq();
        req.targetUsers = reqList;

        //在RPC线程池中异步请求
		final MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
		TaskScheduleService taskScheduleService =
				(TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());
		// The request is handed to the RPC executor together with the missing models and the local
		// hits; this method returns at once and has no result.
		taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new QueryStrangerAccountsTask(this,reqList, queryResultFromDB, req));
	}

	/**
	 * 保存本地好友列表版本信息，负值(lastUpdateTime为非正值)不保存
	 */
	public void setLocalFriendDataVersion(long version, long extVersion, long lastUpdateTime,
                                          long deleteVersion, long lastGetDatasTime) {
		// Each value is written only if it passes its own bound, so passing -1 (or 0 for
		// lastUpdateTime) keeps the stored value. Example: a refresh whose reply has no
		// deleteVersion passes -1, and the previous delete version survives.
		logger.debug("SocialSdk_Sdk", "setLocalFriendDataVersion:好友列表版本号升为" + version + "-" + extVersion + "-" +
				deleteVersion + "-" + lastGetDatasTime);

		APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(1);
		if (version >= 0) {
			sp.putLong("friend_version_v2" + accountId, version);
		}
		if (extVersion >= 0) {
			sp.putLong("friend_extversion_v2" + accountId, extVersion);
		}

		if (lastUpdateTime > 0) {
			sp.putLong("friend_update_v2" + accountId, lastUpdateTime);
		}

		if (deleteVersion >= 0) {
			sp.putLong("friend_deleteverion" + accountId, deleteVersion);
		}

		if (lastGetDatasTime >= 0) {
			sp.putLong("friend_lastdatestime" + accountId, lastGetDatasTime);
		}

		// All accepted keys are committed together in one call.
		sp.commit();
	}

	/**
	 * 刷新好友列表
	 */
	public void tryToRefreshData(boolean viaDB, boolean needIncrement) {
		// Keeps the default of not resetting all local friend states.
		tryToRefreshData(viaDB, needIncrement, false);
	}

    /**
	 * 从服务端拉取好友列表并入库
	 *
	 * @param viaDB 是否按配置的时间间隔限制刷新
	 * @param needIncrement 是否基于本地版本号增量拉取
	 * @param needClearLocal 非增量且不限时拉取时是否重置本地所有好友状态
     */
	public void tryToRefreshData(boolean viaDB, boolean needIncrement, boolean needClearLocal) {
		//return if is loading
		synchronized (this) {
			// A second caller returns at once while a refresh is marked busy.
			if (loading) {
				logger.error("SocialSdk_Sdk", "tryToRefreshData:正在获取好友列表,返回");
				return;
			} else {
				loading = true;
			}
		}

		long[] versionInfo = getLocalFriendDataVersion();
		logger.debug("SocialSdk_Sdk", "tryToRefreshData:获取好友列表");

		if (!SocialPreferenceManager.getBoolean("friend_has_get_myprofile" + accountId,
                false)) {
			// This one-time, per-account flag is set before the check, so the own-profile fetch is
			// attempted at most once even if it fails.
			SocialPreferenceManager.putBoolean("friend_has_get_myprofile" + accountId, true);
			if (aliAccountDao.getAccountById(accountId) == null) {
				MyAccountInfoUtil.getMyProfileV2();
			}
		}

		//9.6 首次强制全量拉取一次好友列表
		if (!SocialPreferenceManager.getBoolean("friend_has_clear_v2_96" + accountId, false)) {
			logger.debug("SocialSdk_Sdk", "9.6 尝试全量拉取一次好友列表");
			// This is also a one-time, per-account flag; clearing viaDB and needIncrement forces
			// the following code to make an unthrottled full request.
			SocialPreferenceManager.putBoolean("friend_has_clear_v2_96" + accountId, true);
			viaDB = false;
            needIncrement = false;
		}

		if (viaDB) {
			//刷新间隔由配置决定，默认一天
			boolean notUpdate = false;
            // The interval is configured in days, with an empty string as the default value.
            String syncFriendInterval =
                    SocialConfigManager.getInstance().getString("social_friend_interval", "");
			logger.info("SocialSdk_Sdk_SCM", "tryToRefreshData:social_friend_interval配置的时间间隔为" + syncFriendInterval + "天");
			long interval;
			try {
				// A value that does not parse, including the empty default, falls back to one day.
				// Example: "3" gives 3 × 86,400,000 = 259,200,000 ms.
				interval = Long.parseLong(syncFriendInterval) * (3600 * 24 * 1000);
			} catch (Exception e) {
				interval = (3600 * 24 * 1000);
			}
			//距上次更新未超过时间间隔则不刷新
			notUpdate = Math.abs(System.currentTimeMillis() - versionInfo[2]) <= interval;

			if (notUpdate) {
				logger.debug("SocialSdk_Sdk", "tryToRefreshData:时间间隔未到, 无需更新好友" + syncFriendInterval + " 单独更新自己信息");
				return;
			}
		}

		GetAllFriendReq req = new GetAllFriendReq();
        //是否基于本地版本号增量请求
		if (!needIncrement || versionInfo[2] == 0) {
			req.version = 0L;
			req.extVersion = 0L;
		} else {
			req.version = versionInfo[0];
			req.extVersion = versionInfo[1];
			req.deleteVersion = versionInfo[3] == -1 ? null : versionInfo[3];
			req.lastGetDatasTime = versionInfo[4] == -1 ? null : versionInfo[4];
		}

		//如果需要强制拉取全量 则需要置为全量
		boolean allFriendsPullList = SocialPreferenceManager
				.getBoolean(1, "friend_forcepulllist" + accountId, false);
		// A pending force flag from needPullAllFriends resets only version to 0 and is removed at
		// once, so it applies to a single request.
		if (allFriendsPullList) {
			logger.info("SocialSdk_Sdk", "tryToRefreshData:强制拉取全部好友");
			req.version = 0L;
			SocialPreferenceManager.remove(1, "friend_forcepulllist" + accountId);
		}

		//请求好友列表
		AllFriendsResult resp = friendListRpc.getAllFriendsPBV2(req);

		//请求前后用户不一致时放弃结果
		String lastUid = BaseHelperUtil.obtainUserId();
		// If the signed-in user changed while the RPC was in flight, the result is dropped so that
		// one user's friends are not written under another account's key.
		if (!TextUtils.equals(lastUid, accountId)) {
			logger.error("SocialSdk_Sdk", "tryToRefreshData:前后uid不一致,放弃RPC结果" + accountId + "--" + lastUid);
			ErrorReporter.mtBizReport("BIZ_ssdk", "pullContactInvalidUid", accountId + "--" + lastUid, null);
			return;
		}

		// Failure returns before any local state, version or sync key is touched.
		if (resp == null || resp.resultCode == null || resp.resultCode != 100) {
			logger.debug("SocialSdk_Sdk", "tryToRefreshData:账户请求失败");
			return;
		} else {
			logger.debug("SocialSdk_Sdk", "tryToRefreshData:接收正常响应");
		}

		//success
		ArrayList<ContactAccount> localResult = new ArrayList<>();

		int pulledCount = 0;
		if (resp.resultList != null) {
			for (com.alipay.mobilerelation.biz.shared.rpc.pb.FriendVO item : (List<com.alipay.mobilerelation.biz.shared.rpc.pb.FriendVO>) resp.resultList) {
				localResult.add(new ContactAccount(item));
			}
			pulledCount = resp.resultList.size();
			logger.info("SocialSdk_Sdk", "tryToRefreshData:拉取好友数量：" + resp.resultList.size());
		}

		int deletedCount = 0;
		//服务端返回全量数据时重置本地所有好友状态，否则按增量合并
		if (!localResult.isEmpty() && ((resp.fullDose != null && resp.fullDose) ||
						needIncrement == false && viaDB == false && needClearLocal == true)) {
			logger.error("SocialSdk_Sdk", "tryToRefreshData: 清空本地所有好友状态 resp.fullDose = " + resp.fullDose);
			aliAccountDao.updateAllFriendsStatus(localResult);
		} else {
			if(resp.deletedIds != null){
				// Deleted ids become stub accounts with only userId and isDelete set, and are
				// merged in the same call as the updated friends.
				for(String deletedId: (List<String>) resp.deletedIds){
					ContactAccount deletedItem = new ContactAccount();
					deletedItem.userId = deletedId;
					deletedItem.isDelete = true;
					localResult.add(deletedItem);
				}
				deletedCount = resp.deletedIds.size();
			}
			aliAccountDao.refreshDataSource(localResult, true, false);
		}

		//是否需要下次拉全量;置初始状态
		boolean nextTimePullAll = needPullAllFriends(resp);

		longLinkSyncService.updateBizSyncKey(accountId, "UCHAT-MRFC", resp.syncMaxOpId);
		logger.debug("SocialSdk_Sdk", "tryToRefreshData:账户报告Sync同步点UCHAT-MRFC " + resp.syncMaxOpId);

		// Missing versions are stored as 0, while missing delete version and fetch time become -1
		// and keep their old values. The current time becomes the last update time used by the
		// interval check.
		setLocalFriendDataVersion(
				resp.version == null ? 0 : resp.version,
				resp.extVersion == null ? 0 : resp.extVersion,
				System.currentTimeMillis(),
				resp.deleteVersion == null ? -1 : resp.deleteVersion,
				resp.lastGetDatasTime == null ? -1 : resp.lastGetDatasTime);

		loadedAllFriends = resp.fullDose != null ? resp.fullDose : false;

		//上报
		try {
			Behavor behavor = new Behavor();
			behavor.setBehaviourPro("SocialChat");
			behavor.setUserCaseID("SO-PF-201707251457");
			behavor.setSeedID("socialPullFriends");
			// Param1 is "pulled|deleted". Example: 40 friends received and 2 deletions give
			// "40|2".
			behavor.setParam1(pulledCount + "|" + deletedCount);
			behavor.setParam2(nextTimePullAll ? "Y" : "N");
			behavor.setParam3(loadedAllFriends ? "Y" : "N");
			LoggerFactory.getBehavorLogger().event(null, behavor);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}

		//将好友列表合并到通讯录记录中
		List<ContactAccount> localResultCon = aliAccountDao.queryFriendsForMobile(null);
		CombinedMobileRecordDaoOp combinedMobileRecordDao =
                UserIndependentCache.getCacheObj(accountId, CombinedMobileRecordDaoOp.class);
		combinedMobileRecordDao.combineFriendList(localResultCon);

		//刷新标签
		saveLabels(resp.tagGroups);

		// The local broadcast is sent only when the refresh gets this far, after the store,
		// versions, sync key and labels have been updated; early returns send nothing.
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(new Intent(
				"com.alipay.mobile.socialwidget.ui.action.loadfriendsdone"));
	}

}
