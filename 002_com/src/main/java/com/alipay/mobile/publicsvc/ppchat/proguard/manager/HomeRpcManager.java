/*
 * Implements HomeRpcService for the life-account home page with two groups of methods. The request
 * methods each build an RpcRunConfig, choose a runnable for one facade call and wrap the caller's
 * RpcCallback2 in a FollowRpcSubscriber bound to the stored view. They then hand everything to
 * RpcRunner with the request as the single argument. The cache methods convert between RPC beans
 * and DAO beans through BeanConverter or JSON, and every DAO call is scoped to the current user id
 * from PubSvcUtil. The view is set only by the public constructor.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.life.model.bean.TMLifeHomeInfo;
import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.FollowRpcSubscriber;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.HomeRpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeMerchantDynamicsQueryRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * 首页接口管理
 * </p>
 */
public final class HomeRpcManager implements HomeRpcService {

	/**
	 * <p>
	 * 上下文ActivityResponsable类
	 * </p>
	 */
	private ActivityResponsable view;

	@Override
	public final void requestFollow(final TmLifeDoFollowRequest followRequest,
			final RpcCallback2 callback) {
		LogCatUtil.debug("PP_TMLifeHomeManager", "requestFollow: ");
		RpcRunConfig rpcRunConfig = new RpcRunConfig();
		// A follow runs in SILENT mode, while unfollow and delete use cancelable loading modes.
		rpcRunConfig.loadingMode = LoadingMode.SILENT;
		FollowRunnable followRunnable = new FollowRunnable();
		FollowRpcSubscriber followRpc = new FollowRpcSubscriber(view, callback);
		// The request must be element 0 of the array, because FollowRunnable casts args[0].
		RpcRunner.run(rpcRunConfig, followRunnable, followRpc,
				new Object[] { followRequest });
	}

	@Override
	public final void requestUnFollow(
			final TmLifeDoUnFollowRequest unFollowRequest,
			final RpcCallback2 callback) {
		LogCatUtil.debug("PP_TMLifeHomeManager", "requestUnFollow: ");
		RpcRunConfig rpcRunConfig = new RpcRunConfig();
		// Unfollow uses CANCELABLE_EXIT_LOADING, so its loading state differs from the silent
		// follow call.
		rpcRunConfig.loadingMode = LoadingMode.CANCELABLE_EXIT_LOADING;
		UnFollowRunnable unFollowRunnable = new UnFollowRunnable();
		FollowRpcSubscriber followRpc = new FollowRpcSubscriber(view, callback);
		RpcRunner.run(rpcRunConfig, unFollowRunnable, followRpc,
				new Object[] { unFollowRequest });
	}

	@Override
	public final void requestDeleteDynamic(
			final TmLifeDynamicsDeleteRequest deleteRequest,
			final RpcCallback2 callback) {
		LogCatUtil.debug("PP_TMLifeHomeManager", "requestDeleteDynamic: ");
		RpcRunConfig rpcRunConfig = new RpcRunConfig();
		rpcRunConfig.loadingMode = LoadingMode.CANCELABLE_LOADING;
		DeleteDynamicsRunnable deleteRunnable = new DeleteDynamicsRunnable();
		// Delete reuses FollowRpcSubscriber, so its results reach the callback through the same
		// success and failure paths as follow.
		FollowRpcSubscriber rpcSubscriber = new FollowRpcSubscriber(view,
				callback);
		RpcRunner.run(rpcRunConfig, deleteRunnable, rpcSubscriber,
				new Object[] { deleteRequest });
	}

	/**
	 * <p>
	 * 请求首页信息
	 * </p>
	 * 
	 * @param homeRequest
	 * @param isLoadCache
	 * @param callback
	 */
	@Override
	public final void requestHomeInfo(final TmLifeHomeRequest homeRequest,
			boolean isLoadCache, final RpcCallback2 callback) {
		LogCatUtil.debug("PP_TMLifeHomeManager", "requestHomeInfo: ");
		RpcRunConfig rpcRunConfig = new RpcRunConfig();

		// Both branches use SILENT; only the non-cache branch also turns on showNetError and
		// showWarn.
		if (isLoadCache) {
			rpcRunConfig.loadingMode = LoadingMode.SILENT;
		} else {
			// 非缓存加载时显示网络错误和警告提示
			rpcRunConfig.loadingMode = LoadingMode.SILENT;
			rpcRunConfig.showNetError = true;
			rpcRunConfig.showWarn = true;
		}

		HomeRunnable homeRunnable = new HomeRunnable();

		FollowRpcSubscriber rpcSubscriber = new FollowRpcSubscriber(view,
				callback);
		RpcRunner.run(rpcRunConfig, homeRunnable, rpcSubscriber,
				new Object[] { homeRequest });
	}

	/**
	 * <p>
	 * 请求Dynamics接口
	 * </p>
	 */
	@Override
	public final void requestDynamics(
			final TmLifeMerchantDynamicsQueryRequest dynamicsRequest,
			final RpcCallback2 callback) {
		LogCatUtil.debug("PP_TMLifeHomeManager", "requestDynamics: ");
		RpcRunConfig rpcRunConfig = new RpcRunConfig();
		rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
		// With this processor, a response whose result.success flag is not true is routed to the
		// failure path even when the call itself completes.
		rpcRunConfig.baseRpcResultProcessor = new DynamicsResultProcessor(this);

		QueryDynamicsRunnable dynamicsRunnable = new QueryDynamicsRunnable();

		FollowRpcSubscriber rpcSubscriber = new FollowRpcSubscriber(view,
				callback);
		RpcRunner.run(rpcRunConfig, dynamicsRunnable, rpcSubscriber,
				new Object[] { dynamicsRequest });
	}

	@Override
	public final boolean saveHomeInfo(TmLifeHomeResponse homeInfo,
			boolean isCreate) {
		LogCatUtil.debug("PP_TMLifeHomeManager", "createOrUpdateHomeInfo: ");
		// A null response returns false before conversion, so nothing is written to the DAO.
		if (null == homeInfo) {
			LogCatUtil.warn("PP_TMLifeHomeManager",
					"createOrUpdateHomeInfo: homeInfo is null!");
			return false;
		}
		TMLifeHomeInfo homeInfoDb = BeanConverter
				.convertToHomeInfo(homeInfo);

		boolean result;
		// The caller chooses between create and update, so it must already know whether a cached
		// row exists for this account and user.
		if (isCreate) {
			result = DaoHelper.getTMLifeHomeInfoDao().create(
					homeInfoDb);
		} else {
			result = DaoHelper.getTMLifeHomeInfoDao().update(
					homeInfoDb);
		}
		return result;
	}

	@Override
	public final boolean saveFirstPageDynamics(List msgList, boolean isPending) {
		LogCatUtil.debug("PP_TMLifeHomeManager",
				"saveFirstPageDynamics: msgList=" + msgList);

		// An empty list returns false and leaves the cache untouched, including existing
		// non-pending rows.
		if (PpChatUtils.isEmptyList(msgList)) {
			LogCatUtil.warn("PP_TMLifeHomeManager",
					"saveFirstPageDynamics: msgList is empty!");
			return false;
		}

		// Response转换成数据库表对应的List
		List<TMLifeHomeMsg> homeMsgList = new ArrayList<TMLifeHomeMsg>();
		for (TmLifeDynamicsDetailInfo msgInfo : (List<TmLifeDynamicsDetailInfo>) msgList) {
			// A null element produces a null entry, so homeMsgList keeps the same size and order
			// as msgList.
			TMLifeHomeMsg homeMsg = null == msgInfo ? null
					: new TMLifeHomeMsg();
			if (null != msgInfo) {
				homeMsg.publicId = msgInfo.publicId;
				homeMsg.msgId = msgInfo.msgId;
				// The whole detail object is stored as JSON in msgContent, alongside the key
				// fields that are copied into columns.
				homeMsg.msgContent = JSON.toJSONString(msgInfo);
				homeMsg.userId = PubSvcUtil.getCurrentUserId();
				homeMsg.createTime = msgInfo.createTime;
			}
			homeMsgList.add(homeMsg);
		}

		boolean result;
		// isPending为false时，先删除该服务号的非pending消息
		if (!isPending) {
			// The publicId of the first element selects which rows are deleted, so the whole list
			// is treated as one account's messages. For example, with isPending false and a list
			// for account A, A's non-pending rows are removed and the new list is then inserted,
			// while A's pending rows stay.
			result = DaoHelper.getTMLifeHomeMsgDao()
					.deleteNoPendingMsgByPublicId(
							((TmLifeDynamicsDetailInfo) msgList.get(0)).publicId,
							PubSvcUtil.getCurrentUserId());
			// If the delete fails, the method returns false before inserting, so the old rows are
			// not joined by new ones.
			if (!result) {
				LogCatUtil.warn("PP_TMLifeHomeManager",
						"saveFirstPageDynamics: delete no pending messages failed");
				return false;
			}
		}
		// The result of the insert becomes the method's return value.
		result = DaoHelper.getTMLifeHomeMsgDao().createMessages(
				homeMsgList, PubSvcUtil.getCurrentUserId());
		return result;
	}

	@Override
	public final int getUnreadCount(String publicId) {
		// The count is read from the system message DAO for this account and the current user.
		int result = DaoHelper.getTMLifeSysMsgDao().queryUnreadCount(publicId,
				PubSvcUtil.getCurrentUserId());
		return result;
	}

	@Override
	public final List getDynamicsCache(String publicId) {
		LogCatUtil.debug("PP_TMLifeHomeManager", "getDynamicsCache: publicId=" + publicId);
		List result = DaoHelper.getTMLifeHomeMsgDao()
				.queryMessages(publicId, PubSvcUtil.getCurrentUserId());
		// The cached list is reordered by send status before it is returned.
		PubSvcUtil.sortBySendStatus(result);
		return result;
	}

	@Override
	public final TmLifeHomeResponse getHomeInfo(String publicId) {
		TMLifeHomeInfo cacheHomeInfo = DaoHelper.getTMLifeHomeInfoDao()
				.query(publicId, PubSvcUtil.getCurrentUserId());
		// Returns null when nothing is cached, otherwise a response rebuilt from the cached row.
		return null != cacheHomeInfo ? BeanConverter
				.convertToHomeResponse(cacheHomeInfo) : null;
	}

	/**
	 * <p>
	 * Constructor(only to support)
	 * </p>
	 */
	private HomeRpcManager() {

	}

	/**
	 * <p>
	 * Constructor
	 * </p>
	 * 
	 * @param responsable
	 */
	public HomeRpcManager(final ActivityResponsable responsable) {
		// Every subscriber created by the request methods is bound to this view.
		view = responsable;
	}

}
