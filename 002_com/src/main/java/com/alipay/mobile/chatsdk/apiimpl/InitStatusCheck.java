package com.alipay.mobile.chatsdk.apiimpl;

import android.util.Pair;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.msg.MsgEventDispatch;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.publicplatform.relation.RelationRecv;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class InitStatusCheck {

	static final String LOGTAG = "chatsdk_"
			+ ChatSdkServiceImpl.class.getSimpleName();
	private static final long DOT_OVERDUE_TIME = 15 * 24 * 3600 * 1000L;

	public static String OLD_MSG_PROCESSED_FLAG = "old_msg_processed_flag";
	public static String RE_INIT_SUMMARY_FLAG = "re_init_summary_flag";

	public void checkInitCmdReceived() {
		final String userId = PublicServiceUtil.getUserId();
		if (!CacheSet
				.getInstance(
						AlipayApplication.getInstance()
								.getApplicationContext()).getBoolean(
						"pp_init_cmd_received_flag" + userId, false)) {
			TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
					.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(TaskScheduleService.class.getName());
			taskScheduleService.acquireScheduledExecutor().schedule(
					new Runnable() {
						public void run() {
							LoggerFactory
									.getTraceLogger()
									.info(LOGTAG,
											"start checkInitCmdReceived pp_init_cmd_received_flag"
													+ userId);
							if (!CacheSet
									.getInstance(
											AlipayApplication.getInstance()
													.getApplicationContext())
									.getBoolean(
											"pp_init_cmd_received_flag"
													+ userId, false)) {
								LoggerFactory
										.getTraceLogger()
										.info(LOGTAG,
												"Init Cmd never exe . start  initLoad ,pp_init_cmd_received_flag"
														+ userId);
								CacheSet
										.getInstance(
												AlipayApplication
														.getInstance()
														.getApplicationContext())
										.putBoolean(
												"pp_init_cmd_received_flag"
														+ userId, true);
								try {
									RelationRecv.getInstance().initLoad(userId);
								} catch (Exception e) {
									LoggerFactory.getTraceLogger().error(LOGTAG, "checkInitCmdReceived",e);
								}
							}
						}
					}, 20, TimeUnit.SECONDS);

		}
	}

	public void copyOldData() {
		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				boolean msgIsProcessed = CacheSet.getInstance(
						AlipayApplication.getInstance()
								.getApplicationContext()).getBoolean(
						OLD_MSG_PROCESSED_FLAG, false);
				boolean rebuildSummaryFlag = CacheSet.getInstance(
						AlipayApplication.getInstance()
								.getApplicationContext()).getBoolean(
						RE_INIT_SUMMARY_FLAG, false);
				if (msgIsProcessed && rebuildSummaryFlag) {
					LogCatUtil.debug(LOGTAG, "no need to copyOldData");
				} else {
					try {
						OldMsgProcessor oldMsgProcessor = new OldMsgProcessor();
						//老数据没有处理过，迁移数据
						if (!msgIsProcessed) {
							oldMsgProcessor.importOldMessageToChat();
							CacheSet
									.getInstance(
											AlipayApplication.getInstance()
													.getApplicationContext())
									.putBoolean(OLD_MSG_PROCESSED_FLAG, true);
						}
						//无论是否处理过老数据，都重新计算所有summary
						oldMsgProcessor.initSummaryFromOld();
						//计算标记
						if (!rebuildSummaryFlag) {
							CacheSet.getInstance(
									AlipayApplication.getInstance()
											.getApplicationContext())
									.putBoolean(RE_INIT_SUMMARY_FLAG, true);
						}
					} catch (Exception e) {
						LoggerFactory.getTraceLogger().error(LOGTAG, "oldMsgProcessor",e);
					}
				}
			}
		});
	}

	public void markOverDayRead() {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String userId = PublicServiceUtil.getUserId();
					LoggerFactory.getTraceLogger().info(LOGTAG,
							"markOverDayRead   userId=" + userId
									+ " , dotTime= " + DOT_OVERDUE_TIME);
					upDateOverTimeMessage(userId, System.currentTimeMillis(),
							DOT_OVERDUE_TIME);
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error(LOGTAG, "markOverDayRead",e);
				}
			}
		});
	}

	/**
	 * 更新过期时间之前所有未读消息
	 */
	public int upDateOverTimeMessage(String userId, long time, long dotTime) {
		LoggerFactory.getTraceLogger().info(LOGTAG,
				"upDateOverTimeMessage : " + dotTime);
		int effectItems = 0;
		if (ChatMsgDbManager.getInstance() != null) {
			List<Pair<String, String>> fromIdAndToId = ChatMsgDbManager
					.getInstance().chatUpdateOverTimeMsg(userId, time, dotTime);
			LoggerFactory.getTraceLogger().info(LOGTAG,
					"start update  getFollowAccountShowInfo ");
			if (fromIdAndToId != null && !fromIdAndToId.isEmpty()) {
				for (Pair<String, String> pair : fromIdAndToId) {
					String fromId = pair.first;
					String toId = pair.second;
					try {
						FollowAccountShowInfo followAccountShowInfo = DaoHelper
								.getFollowAccountInfoDaoInstance()
								.getFollowAccountShowInfo(fromId, toId);
						if (followAccountShowInfo != null) {
							FollowAccountBiz followAccountBiz = new FollowAccountBiz();
							FollowAccountShowInfo info = followAccountBiz
									.updateShowInfoSummary(followAccountShowInfo);
							if (info != null) {
								DaoHelper.getFollowAccountInfoDaoInstance()
										.updateFollowAccountShowInfo(fromId,info);
								LoggerFactory.getTraceLogger().info(
										LOGTAG,
										"update  getFollowAccountShowInfo userId="
												+ fromId + ",toId=" + toId
												+ ",unReadCount="
												+ info.unReadMsgCount);
								if (StringUtils.equals(fromId, userId)) {
									FollowAccountShowModel showModel = DaoHelper
											.getFollowAccountInfoDaoInstance()
											.getFollowAccountShowModel(userId,
													toId);
									if (showModel != null) {
										NotifyCenter.getInstance()
												.notityShowModel(showModel,
														true);
										MsgEventDispatch
												.getInstance()
												.dispatchAddOrUpdate(userId,
														showModel);
									}
								}
							}

						}
					} catch (Exception e) {
						LoggerFactory
								.getTraceLogger()
								.error(LOGTAG,
										"chatUpdateOverTimeMsg   exception", e);
					}
				}
			}else{
				LoggerFactory.getTraceLogger().info(LOGTAG," upDateOverTimeMessage   effectItems is 0");
			}
		
		}
		return effectItems;
	}
}
