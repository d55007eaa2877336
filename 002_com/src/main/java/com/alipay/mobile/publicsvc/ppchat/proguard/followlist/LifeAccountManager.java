/*
 * A process-wide singleton that serves life account settings. It reads and writes cached settings
 * through a settings DAO, deletes stored broadcast messages through a message DAO, and starts two
 * RPCs through RpcRunner, one querying the settings and one removing a follow. Each RPC passes its
 * request as the only element of the params array, which QueryLifeAccountSetRunnable and
 * RemoveFollowRunnable read back as params[0]. The response goes to the caller's ResponseCallback
 * through RpcCallbackSubscriber.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.life.model.bean.LifeSetting;
import com.alipay.mobile.life.model.dao.IBroadcastMsgDao;
import com.alipay.mobile.life.model.dao.ISettingDao;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.LifeAccountApi;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.RpcCallbackSubscriber;
import com.alipay.publiccore.client.life.req.LifeAccountSetRequest;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.alipay.publiccore.client.req.FollowReq;

public class LifeAccountManager implements LifeAccountApi {
	private ISettingDao settingDao;
	private IBroadcastMsgDao broadcastMsgDao;

	/**
	 * Private so that instances come only from getInstance; both DAOs are looked up once here and
	 * kept for the singleton's lifetime.
	 */
	private LifeAccountManager() {
		settingDao = DaoHelper.getLifeSettingDaoInstance();
		broadcastMsgDao = DaoHelper.getBroadcastMsgDaoInstance();
	}

	/**
	 * volatile makes the fully built instance visible to other threads in the double-checked
	 * locking below.
	 */
	private volatile static LifeAccountApi instance = null;

	public static LifeAccountApi getInstance() {
		if (instance == null) {
			synchronized (LifeAccountManager.class) {
				if (instance == null) {
					instance = new LifeAccountManager();
				}
			}
		}
		return instance;
	}

	@Override
	public final LifeAccountSetResult fetchLifeAccountSet(String publicId) {
		LifeSetting data = settingDao.query(publicId);
		return BeanConverter.convertSetting2Result(data);
	}

	@Override
	public final void requestLifeAccountSet(final LifeAccountSetRequest req,
			final ActivityResponsable topActivity, final ResponseCallback cb, final boolean needUi) {
		final RpcRunConfig config = new RpcRunConfig();
		// needUi true shows only a title bar loading indicator. False shows a cancelable loading
		// indicator and turns on network error and warning display.
		if (needUi) {
			config.loadingMode = LoadingMode.TITLEBAR_LOADING;
		} else {
			config.loadingMode = LoadingMode.CANCELABLE_EXIT_LOADING;
			config.showNetError = true;
			config.showWarn = true;
		}
		QueryLifeAccountSetRunnable queryLifeAccountSetRunnable = new QueryLifeAccountSetRunnable();
		final RpcCallbackSubscriber handler = new RpcCallbackSubscriber(topActivity, cb);
		Object[] params = new Object[] {
			req
		};
		RpcRunner.run(config, queryLifeAccountSetRunnable, handler, params);
	}

	@Override
	public final void saveLifeAccountSet(final LifeAccountSetResult result) {
		LifeSetting data;
		if (result == null) {
			data = null;
		} else {
			data = new LifeSetting();
			// The whole result object is stored as a JSON string, keyed by its account id and the
			// current user. result.lifeAccountSetInfo must be non-null here.
			data.settingData = JSON.toJSONString(result);
			data.publicId = result.lifeAccountSetInfo.publicId;
			data.userId = PpChatUtils.getCurrentUserId();
		}
		settingDao.createOrUpdate(data);
	}

	// Sends a remove-follow request for the given public account.
	@Override
	public final void requestLifeAccountSetById(final String publicId,
			final ActivityResponsable topActivity, final ResponseCallback cb) {
		final FollowReq req = new FollowReq();
		req.followObjectId = publicId;
		final RpcRunConfig config = new RpcRunConfig();
		config.loadingMode = LoadingMode.UNAWARE;
		final RpcCallbackSubscriber handler = new RpcCallbackSubscriber(topActivity, cb);
		final Object[] params = new Object[] {
			req
		};
		RpcRunner.run(config, new RemoveFollowRunnable(), handler, params);
	}

	@Override
	public final void clearLifeAccountSet(String publicId) {
		// Only broadcast messages are deleted; the settings row written by saveLifeAccountSet is
		// left in place.
		broadcastMsgDao.deleteMsgByPublicId(publicId);
	}
}
