/*
 * Performs account operations for one public account and the current user. Settings, push, VIP and
 * location-upload switches go to the server through OfficialAccountFacade, follow actions go
 * through PublicPlatformService, and settings plus local switches are cached through DaoHelper.
 * Every method runs on the calling thread, and none catches RPC exceptions, so they reach the
 * caller. loadAccountSetWithListener is the one path that joins cache and server: it serves the
 * cached settings, queries fresh ones, then rewrites the cache through saveAccountSet.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PPChatDao;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.db.data.PubSvcSetBean;
import com.alipay.publiccore.biz.service.impl.rpc.OfficialAccountFacade;
import com.alipay.publiccore.biz.service.impl.rpc.UserAccountLayoutFacade;
import com.alipay.publiccore.client.pb.VipRequest;
import com.alipay.publiccore.client.pb.VipResult;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.req.OfficialAccountSetReq;
import com.alipay.publiccore.client.req.UploadGisSwitchReq;
import com.alipay.publiccore.client.result.AddFollowResult;
import com.alipay.publiccore.client.result.OfficialAccountSetResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.sql.SQLException;

/**
 * Holds the account RPC proxies and the publicId and userId it was made for by forPublicId.
 */
public final class PublicAccountManager {
	/**
	 * Package-private; AccountLayoutLoader calls getUserAccountLayout on it.
	 */
	final UserAccountLayoutFacade accountLayoutFacade;
	public static PublicAccountManager instance;
	public final OfficialAccountFacade officialAccountFacade;
	public String publicId;
	public String userId;
	/**
	 * Can be null if the extension service is not found; addFollow checks for that, while the
	 * other follow methods call it directly.
	 */
	private PublicPlatformService platformService;

	private PublicAccountManager() {
		RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().
				findServiceByInterface(RpcService.class.getName());
		this.officialAccountFacade = rpcService.getRpcProxy(OfficialAccountFacade.class);
		this.accountLayoutFacade = rpcService.getRpcProxy(UserAccountLayoutFacade.class);
		this.platformService = (PublicPlatformService) AlipayApplication.getInstance().
				getMicroApplicationContext().getExtServiceByInterface(PublicPlatformService.class.getName());
		// Captured once per manager, so a manager keeps the user who was current when it was
		// created.
		this.userId = PpChatUtils.getCurrentUserId();
	}

	/**
	 * Each call returns its own manager bound to publicId and the current userId. instance refers
	 * to the most recently returned manager.
	 */
	public static PublicAccountManager forPublicId(String publicId) {
		// publicId is assigned after construction, so it is null while the constructor runs;
		// callers such as AccountLayoutLoader also replace instance on each call.
		PublicAccountManager manager = new PublicAccountManager();
		manager.publicId = publicId;
		instance = manager;
		return manager;
	}

	public final PubSvcSetBean saveAccountSet(OfficialAccountSetResult officialAccountSetResult) {
		PubSvcSetBean pubSvcSetBean = null;
		// Only a non-null result with resultCode 200 is cached; anything else clears this
		// account's entry by writing null, and null is returned.
		if (officialAccountSetResult != null && officialAccountSetResult.resultCode == 200) {
			pubSvcSetBean = new PubSvcSetBean();
			pubSvcSetBean.resultCode = officialAccountSetResult.resultCode;
			pubSvcSetBean.resultMsg = officialAccountSetResult.resultMsg;
			pubSvcSetBean.buttonName = officialAccountSetResult.buttonName;
			pubSvcSetBean.buttonUrl = officialAccountSetResult.buttonUrl;
			pubSvcSetBean.officialAccountSetInfo = officialAccountSetResult.officialAccountSetInfo;
			pubSvcSetBean.officialAccountShareInfo = officialAccountSetResult.officialAccountShareInfo;
			pubSvcSetBean.thirdPartyAccountInfos = officialAccountSetResult.thirdPartyAccountInfos;
			DaoHelper.getPpchatDaoInstance().updatePubSvcSetBean(pubSvcSetBean, this.publicId, this.userId);
		} else {
			DaoHelper.getPpchatDaoInstance().updatePubSvcSetBean(null, this.publicId, this.userId);
		}
		return pubSvcSetBean;
	}

	public final AddFollowResult addFollow(FollowReq req) {
		AddFollowResult addFollowResult = null;
		if (platformService != null) {
			addFollowResult = platformService.addFollow(req);
		}
		return addFollowResult;
	}

	public final OfficialAccountSetResult loadAccountSet() {
		OfficialAccountSetResult officialAccountSetResult = null;
		// Returns null when nothing is cached; otherwise it copies back the same seven fields that
		// saveAccountSet stored.
		PubSvcSetBean pubSvcSetBean = DaoHelper.getPpchatDaoInstance().queryPubSvcSetBean(this.publicId, this.userId);
		if (pubSvcSetBean != null) {
			officialAccountSetResult = new OfficialAccountSetResult();
			officialAccountSetResult.buttonName = pubSvcSetBean.buttonName;
			officialAccountSetResult.buttonUrl = pubSvcSetBean.buttonUrl;
			officialAccountSetResult.officialAccountSetInfo = pubSvcSetBean.officialAccountSetInfo;
			officialAccountSetResult.officialAccountShareInfo = pubSvcSetBean.officialAccountShareInfo;
			officialAccountSetResult.resultCode = pubSvcSetBean.resultCode;
			officialAccountSetResult.resultMsg = pubSvcSetBean.resultMsg;
			officialAccountSetResult.thirdPartyAccountInfos = pubSvcSetBean.thirdPartyAccountInfos;
		}
		return officialAccountSetResult;
	}

	public final PublicResult removeFollow(String objectId, FollowReq req) {
		return platformService.removeFollow(objectId, req);
	}

	/**
	 * true sends "ON" and false sends "OFF" for this manager's publicId; unlike
	 * modifyUploadGisSwitch, no userId is sent.
	 */
	public final PublicResult modifyPushSwitch(boolean z, String followType) {
		FollowReq followReq = new FollowReq();
		followReq.followObjectId = this.publicId;
		followReq.followType = followType;
		String str = (z ? "ON" : "OFF");
		followReq.pushSwitch = str;
		return this.officialAccountFacade.modifyPushSwitch(followReq);
	}

	public final void loadAccountSetWithListener(AccountSetListener accountSetListener) {
		// The listener sees, in order: the cached result if any, onRefreshStarted, then the server
		// result, which may be null. A null listener only skips the callbacks; the RPC and the
		// cache write still run.
		OfficialAccountSetResult officialAccountSetResult = loadAccountSet();
		if (officialAccountSetResult != null && accountSetListener != null) {
			accountSetListener.onResultReceived(officialAccountSetResult);
		}
		if (accountSetListener != null) {
			accountSetListener.onRefreshStarted();
		}
		OfficialAccountSetReq officialAccountSetReq = new OfficialAccountSetReq();
		officialAccountSetReq.followType = "PUBLIC";
		officialAccountSetReq.publicId = this.publicId;
		officialAccountSetReq.userId = this.userId;
		// An RPC exception here propagates, so the listener gets no second result and the cache is
		// left as it was.
		officialAccountSetResult = this.officialAccountFacade.queryOfficialAccountSetMsg(officialAccountSetReq);
		if (accountSetListener != null) {
			accountSetListener.onResultReceived(officialAccountSetResult);
		}
		// Saving after delivery means a non-200 or null reply clears the cache only after the
		// listener has seen it.
		saveAccountSet(officialAccountSetResult);
	}

	public final void removeLocalFollow(String followType, String pId1) {
		this.platformService.removeLocalFollow(followType, pId1);
	}

	public final void updateFollowStatus(String pId, String followStatus, boolean z) {
		this.platformService.updateFollowStatus(pId, followStatus, z);
	}

	/**
	 * Local cache only; modifyUploadGisSwitch changes the server-side setting.
	 */
	public final void updateUpGisSwitch(boolean flag) {
		PPChatDao ppChatDao = DaoHelper.getPpchatDaoInstance();
		String str = (flag ? "ON" : "OFF");
		ppChatDao.updatePubSvcUpGisSwitch(str, this.publicId, this.userId);
	}

	/**
	 * Same call as updateFollowStatus, with the parameters in a different order: flag, status,
	 * then id.
	 */
	public final void updateFollowStatusSwapped(boolean z, String method, String pId) {
		platformService.updateFollowStatus(pId, method,z);
	}

	public final void updateVipStatus(boolean isVip) {
		try {
			// never taken; keeps the SQLException catch valid
			if(0 != 0) {
				throw new SQLException();
			}

			// Only SQLException is caught and logged; other exceptions from the DAO reach the
			// caller.
			DaoHelper.getFollowAccountInfoDaoInstance().setVipStatus(this.userId, this.publicId, isVip);
		} catch (SQLException e) {
			LoggerFactory.getTraceLogger().error("updatePubVipSwitch", e);
		}
	}

	/**
	 * Server-side VIP change; updateVipStatus is the matching local write and is not called here.
	 */
	public final VipResult modifyVipSwitch(boolean z) {
		VipRequest vipRequest = new VipRequest();
		vipRequest.publicId = this.publicId;
		vipRequest.vip = z;
		return this.officialAccountFacade.modifyVipSwitch(vipRequest);
	}

	public final PublicResult modifyUploadGisSwitch(boolean flag) {
		UploadGisSwitchReq uploadGisSwitchReq = new UploadGisSwitchReq();
		uploadGisSwitchReq.publicId = this.publicId;
		uploadGisSwitchReq.userId = this.userId;
		// flag true sends "ON" and false sends "OFF", along with both publicId and userId.
		String str = (flag ? "ON" : "OFF");
		uploadGisSwitchReq.uploadGisSwitch = str;
		return this.officialAccountFacade.modifyUploadGisSwitch(uploadGisSwitchReq);
	}
}
