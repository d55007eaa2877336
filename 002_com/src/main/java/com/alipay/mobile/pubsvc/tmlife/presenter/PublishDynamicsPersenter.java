/*
 * Connects a timeline publish service to the life home page so that merchant posts ("dynamics")
 * show up at once and can be retried or dismissed. publishmentListener receives the composed
 * message and posts it on a pooled executor with a new FeedReqHandler. That handler's callbacks
 * store a "sending" row and card, send the RPC, and then turn the row into a "failed" or "succeed"
 * record. Each user's SharedPreferences file maps clientId to limitNum. Together with the
 * sendStatus stored in the database, that map decides which posts the retry banner offers again or
 * drops. The SUCCEED branch depends on publishFeed having first succeeded on the same handler
 * instance.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;
import com.alipay.mobile.personalbase.sender.IFeedReqHandler;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeHomeActivity;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcommonsdk.api.view.PubFailHeaderView;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeFacade;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsPublishRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsPublishResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ThreadPoolExecutor;

public final class PublishDynamicsPersenter {
	/**
	 * Values sent as the request's msgType; toString returns the lower-case wire string, so IMAGE
	 * becomes "image".
	 */
	public enum MsgType {
		TEXT("text"), IMAGE("image"), CAP("cap");

		private final String string;
		private MsgType(String string2) {
			this.string = string2;
		}
		@Override
		public String toString() {
			return this.string;
		}
	}

	/**
	 * Static methods cannot reach this instance field, so they repeat the same literal.
	 */
	private final String logTag = "PP_PublishDynamicsPersenter";

	RpcService rpcService;

	SocialSdkTimelinePublishService publishService;

	/**
	 * Overwritten by every publishFeed call on any handler, so it holds the type of the most
	 * recent publish.
	 */
	public MsgType msgType;

	/**
	 * Matches the literal that getPendingMsgPrefs puts in front of the user id to name the file.
	 */
	private final String prefsPrefix = "PublishDynamics";

	public TMLifeHomeActivity activity;

	/**
	 * Acquired from the NORMAL schedule pool in the constructor; the listeners only log or skip
	 * their work when it is null.
	 */
	public ThreadPoolExecutor executor;

	/**
	 * One media item serialized by fastjson into the request's mediaList; ext carries height "h"
	 * and width "w" as strings.
	 */
	public static class MediaReqModel {

		public String type;
		public String src;
		public Map ext;

	}

	/**
	 * A new instance is created for each post or repost, so its fields carry state only between
	 * the callbacks of one publish.
	 */
	class FeedReqHandler implements IFeedReqHandler {

		/**
		 * Set only when publishFeed gets a successful response; the SUCCEED branch reads its
		 * msgId.
		 */
		TmLifeDynamicsDetailInfo succFeedDetailInfo;
		/**
		 * Captured in onFeedCreated so the failed card keeps the sending card's timestamp; it
		 * stays 0 on a handler whose onFeedCreated never ran.
		 */
		long createTime;

		@Override
		public void onFeedStateUpdate(String clientId,
				SocialMediaMessage socialMediaMessage, String tempData,
				final STATE sstate, String content, Bundle option) {

			LogCatUtil.debug(logTag, "onFeedStateUpdate " + clientId + " " + sstate);

			String uid = PubSvcUtil.getCurrentUserId();

			switch (sstate) {
				case FAIL :

					BaseCard baseCard = null;
					TMLifeHomeMsg theFailMsg = null;

					// convert TmLifeDynamicsDetailInfo
					TmLifeDynamicsDetailInfo detailInfo = PublishDynamicsPersenter.this.createTMLifeHomeDynamicsInfo(socialMediaMessage, clientId, tempData, createTime);

					// convert msgModel
					TMLifeHomeMsg msgModel = PublishDynamicsPersenter.this.createTMLifeHomeMsg(detailInfo, "failed", uid);

					// convert baseCard
					baseCard = BeanConverter.convertToCardWithState(detailInfo, 2);

					theFailMsg = msgModel;

					// save fail message and show fail card
					if (theFailMsg != null && baseCard != null && uid != null) { // 先删了再插入

						// Deleting before inserting replaces the "sending" row that has the same
						// msgId; removing the card before showing the new one keeps a single card
						// per msgId.
						DaoHelper.getTMLifeHomeMsgDao().deleteByMsgId(theFailMsg.msgId, uid);

						DaoHelper.getTMLifeHomeMsgDao().createMessage(theFailMsg);

						removeCard(theFailMsg.msgId);
						showCard(baseCard);
					}

					// show retry view
					activity.setRetryBannerVisibility(View.VISIBLE);

					break;
				case SUCCEED :

					// delete fail
					boolean deleteOldStateCard = DaoHelper.getTMLifeHomeMsgDao().deleteByMsgId(clientId, uid);

					LogCatUtil.debug(logTag, "deleteMsg " + clientId + " " + deleteOldStateCard);

					removeCard(clientId);

					// delete fail over ! 

					TMLifeHomeMsg msgDb = DaoHelper.getTMLifeHomeMsgDao().queryByMsgId(succFeedDetailInfo.msgId, uid);

					if (msgDb != null) {
						LogCatUtil.warn(logTag, "no need create realCard" + succFeedDetailInfo.msgId);
						break;
					} else {
						// convert msgModel
						TMLifeHomeMsg msgModel2 = PublishDynamicsPersenter.this.createTMLifeHomeMsg(succFeedDetailInfo, "succeed", uid);

						boolean createMessage = DaoHelper.getTMLifeHomeMsgDao().createMessage(msgModel2);

						// The home info is requested again so that the page shows the server's
						// version of the post.
						activity.homePresenter.requestAndShowHomeInfo(activity.publicId, true, activity.source);

						LogCatUtil.debug(logTag, "mock realCard " + createMessage + " " + succFeedDetailInfo.msgId);
					}

					// Drops this clientId from the pending prefs so that retry no longer offers
					// it. The banner is then recomputed counting only failed entries.
					List<String> msgList = new ArrayList<String>();
					msgList.add(clientId);
					removePendingMsgs(msgList);

					// remove fail view
					updatePubFailHeaderView(false);

					break;

				default :
					break;
			}
		}

		@Override
		public String publishFeed(String clientId, SocialMediaMessage socialMediaMessage, Bundle option) {
			TmLifeDynamicsPublishResponse tmLifeDynamicsPublishResponse = null;
			LogCatUtil.debug(logTag, "publishFeed " + clientId);

			if (socialMediaMessage == null) {
				LogCatUtil.warn(logTag, "socialMediaMessage null");
				return null;
			}

			final TmLifeFacade tmLifeFacade = rpcService.getRpcProxy(TmLifeFacade.class);

			try {
				TmLifeDynamicsPublishRequest tmLifeDynamicsPublishRequest = new TmLifeDynamicsPublishRequest();

				// mediaList is set only when images exist, and msgType follows from it. For
				// example, two images produce a two-item JSON array and msgType "image"; no images
				// leave mediaList null and give "text".
				List<MediaReqModel> tempList = PublishDynamicsPersenter.getMediaList(socialMediaMessage);

				if (!tempList.isEmpty()) {
					tmLifeDynamicsPublishRequest.mediaList = JSON.toJSONString(tempList);
				}
				msgType = TextUtils.isEmpty(tmLifeDynamicsPublishRequest.mediaList) ? MsgType.TEXT : MsgType.IMAGE;

				tmLifeDynamicsPublishRequest.msgType = msgType.toString();
				tmLifeDynamicsPublishRequest.content = socialMediaMessage.title;
				tmLifeDynamicsPublishRequest.clientId = clientId;

				LogCatUtil.debug(logTag, tmLifeDynamicsPublishRequest.msgType + " " + tmLifeDynamicsPublishRequest.content + " "
					+ tmLifeDynamicsPublishRequest.mediaList + " " + tmLifeDynamicsPublishRequest.clientId);

				// A blocking RPC that runs on whatever thread calls publishFeed.
				tmLifeDynamicsPublishResponse = tmLifeFacade.publishMerchantDynamics(tmLifeDynamicsPublishRequest);

			} catch (Exception e) {
				LogCatUtil.error(logTag, "publishFeed", e);
			}

			if (tmLifeDynamicsPublishResponse == null || tmLifeDynamicsPublishResponse.result == null) {
				LogCatUtil.debug(logTag, "publishFeed return null");
				return "e_retry";

			} else if (tmLifeDynamicsPublishResponse.result.success) { // OK

				// Kept for the SUCCEED callback, which stores it under the server's msgId.
				succFeedDetailInfo = tmLifeDynamicsPublishResponse.feedDetailInfo;

				// update db cache
				updateRemainingSendTimes(tmLifeDynamicsPublishResponse.remainingSendTimes);

				LogCatUtil.debug(logTag, "publishFeed success " + tmLifeDynamicsPublishResponse.result.resultCode + " " + succFeedDetailInfo.msgId);

				return "succeed";

			} else { // OUT

				if (!TextUtils.isEmpty(tmLifeDynamicsPublishResponse.result.resultMsg)) {
					showToast(tmLifeDynamicsPublishResponse.result.resultMsg);
				}

				LogCatUtil.debug(logTag, "publishFeed fail " + tmLifeDynamicsPublishResponse.result.resultCode + " " + tmLifeDynamicsPublishResponse.result.resultMsg);

				return "e_no_retry";
			}
		}

		@Override
		public void onFeedCreated(String clientId,
				SocialMediaMessage socialMediaMessage, String tempData,
				String limitNum, Bundle option) {
			LogCatUtil.debug(logTag, "onFeedCreated " + clientId + "  " + JSON.toJSONString(socialMediaMessage));

			if (socialMediaMessage == null) {
				LogCatUtil.debug(logTag, "param null");
				return;
			}

			createTime = System.currentTimeMillis();
			TmLifeDynamicsDetailInfo detailInfo = PublishDynamicsPersenter.this.createTMLifeHomeDynamicsInfo(socialMediaMessage, clientId, tempData, createTime);

			TMLifeHomeMsg msgModel = PublishDynamicsPersenter.this.createTMLifeHomeMsg(detailInfo, "sending", PubSvcUtil.getCurrentUserId());

			boolean createMessage = DaoHelper.getTMLifeHomeMsgDao().createMessage(msgModel);

			LogCatUtil.debug(logTag, "createMockMessage " + clientId + " " + createMessage);

			BaseCard baseCard = BeanConverter.convertToCardWithState(detailInfo, 1);

			showCard(baseCard);

			// save limitNum
			if (clientId != null && limitNum != null) {
				try {
					PublishDynamicsPersenter.getPendingMsgPrefs(PubSvcUtil.getCurrentUserId()).edit().putString(clientId, limitNum).commit();
					LogCatUtil.debug(logTag, "savePendingMsg " + clientId + " " + limitNum);
				} catch (Exception e) {
					LogCatUtil.error(logTag, e);
				}
			}
		}
	}

	/**
	 * 
	 * 页面点击回调处理
	 * 
	 */
	public PubFailHeaderView.HeaderPubFailViewOnClickListener pubFailClickListener = new PubFailHeaderView.HeaderPubFailViewOnClickListener() {

		@Override
		public void onClickRetry() {
			LogCatUtil.debug(logTag, "onClickRetry");
			if (executor != null) {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						Map<String, Object> map = checkPendingMsgs(false);

						if (map != null) {
							for (Entry<String, Object> entry : map.entrySet()) {
								String key = entry.getKey();
								String value = (String) entry.getValue();

								ContactAccount contactAccount = new ContactAccount();

								if (activity.homeInfo.appInfo != null) {
									contactAccount.name = activity.homeInfo.appInfo.appName;
									contactAccount.headImageUrl = activity.homeInfo.appInfo.logoUrl;
								}
								Bundle option = new Bundle();
								option.putSerializable("account", contactAccount);
								option.putString("headScheme", "-1");
								option.putString("menuActions", "p|");

								// The key is the clientId and the value is the limitNum stored by
								// onFeedCreated; the cast holds because only putString writes to
								// this file.
								publishService.rePostFeedReq(key, value, new FeedReqHandler(), option);

								activity.setRetryBannerVisibility(View.GONE);
							}
						}
					}
				});
			}

			try {
				ChannelTracker.logBelongTapAlt(activity.homeInfo.appInfo.appId);
			} catch (Exception e) {
				LogCatUtil.error(logTag, e);
			}
		}

		@Override
		public void onClickIgnore() {

			LogCatUtil.debug(logTag, "onClickIgnore");
			if (executor != null) {
				executor.execute(new Runnable() {
					@Override
					public void run() {

						Map<String, Object> map = checkPendingMsgs(true);

						if (map != null) {
							for (Entry<String, Object> entry : map.entrySet()) {
								String key = entry.getKey();
								DaoHelper.getTMLifeHomeMsgDao().deleteByMsgId(key, PubSvcUtil.getCurrentUserId());
								removeCard(key);
							}
						}

						resetPendingMsg(PubSvcUtil.getCurrentUserId());
						activity.setRetryBannerVisibility(View.GONE);
					}
				});
			}
			try {
				ChannelTracker.logBelongTap(activity.homeInfo.appInfo.appId);
			} catch (Exception e) {
				LogCatUtil.error(logTag, e);
			}
		}
	};

	/**
	 * 
	 * 发布动态回调处理
	 * 
	 */
	public SocialSdkTimelinePublishService.PublishmentListener publishmentListener = new SocialSdkTimelinePublishService.PublishmentListener() { // 真实request

		@Override
		public boolean needClosePage(Activity arg0) {
			LogCatUtil.debug(logTag, "needClosePage");
			return true;
		}

		@Override
		public void publishendClose(int arg0) {
			LogCatUtil.debug(logTag, "publishendClose " + arg0);
		}

		@Override
		public void TPPublishmentListener(final SocialMediaMessage socialMediaMessage) {
			if (socialMediaMessage == null) {
				LogCatUtil.warn(logTag, "socialMediaMessage null");
				return;
			}
			if (executor != null) {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						LogCatUtil.debug(logTag, "postFeedReq " + socialMediaMessage.appId);
						ContactAccount contactAccount = new ContactAccount();

						if (activity.homeInfo.appInfo != null) {
							contactAccount.name = activity.homeInfo.appInfo.appName;
							contactAccount.headImageUrl = activity.homeInfo.appInfo.logoUrl;
						}
						Bundle option = new Bundle();
						option.putSerializable("account", contactAccount);
						option.putString("headScheme", "-1");
						option.putString("menuActions", "p|");

						publishService.postFeedReq(socialMediaMessage, new FeedReqHandler(), option);
					}
				});
			} else {
				LogCatUtil.debug(logTag, "executor null");
			}
		}
	};

	/**
	 * The executor and services are looked up once here; every handler and listener later relies
	 * on them.
	 */
	public PublishDynamicsPersenter(TMLifeHomeActivity activity) {
		super();
		this.activity = activity;
		TaskScheduleService scheduleService = MicroServiceUtil.getServiceByInterface(TaskScheduleService.class);
		executor = scheduleService.acquireExecutor(ScheduleType.NORMAL);
		publishService = (SocialSdkTimelinePublishService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkTimelinePublishService.class.getName());
		rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
	}

	/**
	 * Each user has a separate file, "PublishDynamics" followed by the uid, mapping clientId to
	 * limitNum.
	 */
	public static SharedPreferences getPendingMsgPrefs(String uid) {
		return AlipayApplication.getInstance().getSharedPreferences("PublishDynamics" + uid, Context.MODE_PRIVATE);
	}

	// --------------------------- View & Model Creator --------------------

	private TMLifeHomeMsg createTMLifeHomeMsg(TmLifeDynamicsDetailInfo tmLifeDynamicsDetailInfo, String sendStatus, String uid) {

		if (tmLifeDynamicsDetailInfo == null) {
			LogCatUtil.debug(logTag, "createTMLifeHomeMsg param null");
			return null;
		}

		TMLifeHomeMsg msgModel = new TMLifeHomeMsg();

		String jsonStr = JSONObject.toJSONString(tmLifeDynamicsDetailInfo);

		msgModel.msgId = tmLifeDynamicsDetailInfo.msgId;
		msgModel.msgContent = jsonStr;
		msgModel.publicId = activity.homeInfo.appInfo.appId;
		msgModel.userId = uid;
		msgModel.sendStatus = sendStatus;
		msgModel.msgDirection = "up";
		msgModel.receiveType = "rpc";
		msgModel.createTime = tmLifeDynamicsDetailInfo.createTime;

		LogCatUtil.debug(logTag, "buildMsg " + jsonStr);

		return msgModel;
	}

	/**
	 * templateId is "socialImage" when getMediaList finds at least one image, otherwise
	 * "socialText"; sceneCode and bizType are fixed.
	 */
	private TmLifeDynamicsDetailInfo createTMLifeHomeDynamicsInfo(SocialMediaMessage socialMediaMessage, String clientId, String tempData, long createTime) {

		if (socialMediaMessage == null) {
			LogCatUtil.debug(logTag, "createTMLifeHomeDynamicsInfo param null");
			return null;
		}

		TmLifeDynamicsDetailInfo tmLifeDynamicsDetailInfo = new TmLifeDynamicsDetailInfo();

		tmLifeDynamicsDetailInfo.msgId = clientId;
		tmLifeDynamicsDetailInfo.publicId = activity.homeInfo.appInfo.appId;
		tmLifeDynamicsDetailInfo.tempData = tempData;
		tmLifeDynamicsDetailInfo.sceneCode = "LIFEAPP";
		tmLifeDynamicsDetailInfo.bizType = "TMLIFE_MSG_PRAISE";
		tmLifeDynamicsDetailInfo.createTime = createTime;

		List<MediaReqModel> mediaReqModelList = PublishDynamicsPersenter.getMediaList(socialMediaMessage);
		tmLifeDynamicsDetailInfo.templateId = (mediaReqModelList.isEmpty()) ? "socialText" : "socialImage";
		tmLifeDynamicsDetailInfo.tempData = tempData;

		return tmLifeDynamicsDetailInfo;
	}

	/**
	 * Adding the card is posted to the UI thread because callers run on background threads; the
	 * log line dereferences baseCard right away.
	 */
	void showCard(final BaseCard baseCard) {

		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.addCard(baseCard);
				}
			});
		}
		LogCatUtil.debug(logTag, "showCard " + baseCard.cardId);
	}

	/**
	 * Like showCard, the removal is posted to the UI thread and matched by msgId.
	 */
	void removeCard(final String msgId) {

		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.removeDynamic(msgId);
				}
			});
		}
		LogCatUtil.debug(logTag, "removeCard msgid:" + msgId);
	}

	void updateCurrentPage() {

		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.onRefresh();
				}
			});
		}
	}

	/**
	 * 
	 * 是否有未重试成功的消息
	 * 
	 * @param isIgnore
	 */
	public void updatePubFailHeaderView(boolean isIgnore) {
		LogCatUtil.debug(logTag, "checkAndRemovePubFailHeaderView containSendingMsg=" + isIgnore);
		boolean containsPendingMsg = false;

		Map<String, Object> map = checkPendingMsgs(isIgnore); // isIgnore, true-->包含发送中消息
		if (map != null && !map.isEmpty()) {
			containsPendingMsg = true;
		} else {
			containsPendingMsg = false;
		}

		final int visibility = containsPendingMsg ? View.VISIBLE : View.GONE;

		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.setRetryBannerVisibility(visibility);
				}
			});
		}
	}

	/**
	 * 返回有效(可用于重试)的消息
	 * 
	 * @param isIgnore
	 *            ,true-->包含发送中消息,false-->不包含发送中消息
	 */
	public static Map<String, Object> checkPendingMsgs(boolean isIgnore) {
		String uid = PubSvcUtil.getCurrentUserId();
		Map<String, Object> callBackMap = null;
		Map<String, ?> map = getPendingMsgPrefs(uid).getAll();

		if (map != null && !map.isEmpty()) {
			callBackMap = new HashMap<String, Object>();
			List<String> delList = new ArrayList<String>();
			for (Entry<String, ?> entry : map.entrySet()) {
				String key = entry.getKey();
				TMLifeHomeMsg temp = DaoHelper.getTMLifeHomeMsgDao().queryByMsgId(key, uid);
				if (temp == null || "succeed".equals(temp.sendStatus)) {
					// 把已经发送成功的pending消息,id取出放入delList
					delList.add(key);
				} else if ("failed".equals(temp.sendStatus)) {
					// 把失败的pending消息,id和value取出放入callBackMap
					callBackMap.put(key, entry.getValue());
				} else if (isIgnore && "sending".equals(temp.sendStatus)) {
					callBackMap.put(key, entry.getValue());
				}
			}
			// 看看是否有需要清理的过期pending信息
			LogCatUtil.debug("PP_PublishDynamicsPersenter", "checkValidPendingMsg" + callBackMap);
			// Stale entries are cleaned as a side effect of every check.
			removePendingMsgs(delList);
		}
		return callBackMap;
	}

	/**
	 * 删除指定的pending缓存
	 */
	private static void removePendingMsgs(List<String> ids) {

		String uid = PubSvcUtil.getCurrentUserId();

		if (ids == null || ids.isEmpty()) {
			return;
		}
		try {
			for (String msgId : ids) {

				getPendingMsgPrefs(uid).edit().remove(msgId).commit(); // 删除pending消息

				LogCatUtil.debug("PP_PublishDynamicsPersenter", "delPendingMsg " + msgId);
			}
		} catch (Exception e) {
			LogCatUtil.error("PP_PublishDynamicsPersenter", e);
		}
	}

	/**
	 * 删除全部pending缓存
	 */
	private static void resetPendingMsg(String uid) {

		try {
			getPendingMsgPrefs(uid).edit().clear().commit();

			LogCatUtil.debug("PP_PublishDynamicsPersenter", "resetPendingMsg ");

		} catch (Exception e) {
			LogCatUtil.error("PP_PublishDynamicsPersenter", e);
		}
	}

	/**
	 * 获取发动态的mediaList + 保存会话记录的mediaList
	 * 
	 * @param socialMediaMessage
	 */
	static List<MediaReqModel> getMediaList(SocialMediaMessage socialMediaMessage) {
		List<MediaReqModel> mediaList = new ArrayList<MediaReqModel>();

		try {
			if (socialMediaMessage != null && socialMediaMessage.mediaObject != null && 3 == socialMediaMessage.mediaObject.type()) {
				MultiImageObject imageObject = (MultiImageObject) socialMediaMessage.mediaObject;

				for (ImageObject fileObject : (List<ImageObject>) imageObject.multiImages) {
					if (fileObject == null) {
						continue;
					}
					MediaReqModel mediaReqModel = new MediaReqModel();
					mediaReqModel.type = "image";
					mediaReqModel.src = fileObject.imageUrl;

					mediaReqModel.ext = new HashMap<String, String>();
					mediaReqModel.ext.put("h", String.valueOf(fileObject.imageHeight));
					mediaReqModel.ext.put("w", String.valueOf(fileObject.imageWidth));

					mediaList.add(mediaReqModel);
				}
			}
		} catch (Exception e) {
			LogCatUtil.error("PP_PublishDynamicsPersenter", e);
		}
		return mediaList;
	}

	/**
	 * 更新剩余发送次数
	 * 
	 * @param remainingSendTimes
	 */
	private void updateRemainingSendTimes(int remainingSendTimes) {

		TmLifeHomeResponse resp = activity.homeInfo;

		if (resp != null && resp.publishRule != null && resp.appInfo != null) {

			resp.publishRule.dailyDynimacRestCount = remainingSendTimes;

			// delete first
			DaoHelper.getTMLifeHomeInfoDao().delete(resp.appInfo.appId, PubSvcUtil.getCurrentUserId());

			// insert
			DaoHelper.getTMLifeHomeInfoDao().create(BeanConverter.convertToHomeInfo(resp));

			LogCatUtil.debug(logTag, "updateRemainingSendTimes " + remainingSendTimes);
		} else {
			LogCatUtil.warn(logTag, "updateRemainingSendTimes null");
		}
	}

	/**
	 * Shows a long toast on the UI thread; with no activity nothing happens, not even the log
	 * line.
	 */
	void showToast(final String msg) {

		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (activity != null) {
						Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
					}
				}
			});
			LogCatUtil.debug(logTag, "toast:" + msg);
		}
	}
}
