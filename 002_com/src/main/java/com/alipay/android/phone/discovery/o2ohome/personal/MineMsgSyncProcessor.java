/*
 * Receives long-connection sync messages for ten biz keys and turns them into local message
 * records, local broadcasts and red-dot reports. One lazily created instance registers itself with
 * O2oSyncProcessor for every key, and asyncRegisterSyncProcessor does this registration on a
 * NORMAL executor. Each received message moves to an IO executor, where handleMessage picks a
 * branch by biz. The comment and message bizes write or delete rows through MyMessageDaoImpl,
 * while the order, question and headline bizes only set broadcast actions or badges. Each handled
 * message ends with one local broadcast and, unless suppressed, a red-dot entry through
 * H5SyncDataPlugin.
 */
package com.alipay.android.phone.discovery.o2ohome.personal;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.LcBadgeViewUtil;
import com.alipay.android.phone.o2o.o2ocommon.h5bridge.H5SyncDataPlugin;
import com.alipay.android.phone.o2o.o2ocommon.sync.O2oSyncCallback;
import com.alipay.android.phone.o2o.o2ocommon.sync.O2oSyncProcessor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl.MyMessageDaoImpl;
import com.alipay.android.phone.o2o.o2ocommon.util.db.model.MyKBSyncData;
import com.alipay.android.phone.o2o.o2ocommon.util.db.model.O2OCommentVoucherSyncData;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * The syncProcessor for the message list(mine page)
 *
 * 消息中心处理小红点的长连接
 */
public class MineMsgSyncProcessor extends O2oSyncCallback {

	/** 新的我的消息的同步的 biz 长连接 */
	private static final String SYNC_BIZ_NOTPAYMSG = "MC-O2O-UCN";

	/** 口碑订单的同步的 biz */
	private static final String SYNC_BIZ_LORREZO_ORDER = "BK-ISV-ORDER";

	/** 商品购买同步的 biz */
	private static final String SYNC_BIZ_RUN_SCORE = "MBUYER-GOODSPURCHASE";

	/** 问答同步的 biz */
	private static final String SYNC_BIZ_ASK = "CONTENT-QA";

	/** 评论送券同步的 biz */
	private static final String SYNC_BIZ_COMMENT_VOUCHER = "COMMENT-QUAN";

	/** 关注生活号同步的 biz */
	private static final String SYNC_BIZ_MY_HEADLINE = "HEADLINE-FOLLOW";

	/** 打赏反馈的同步的 biz */
	private static final String SYNC_BIZ_COMMENT_REWARD = "COMMENT-REWARD";

	/** 口碑点赞小红点的长连接 */
	private static final String SYNC_BIZ_KB_COMMENT_GOOD = "KB-COMMENT-GOOD";

	/** 口碑评分小红点的长连接 */
	private static final String SYNC_BIZ_KB_COMMENT_STAR = "KB-COMMENT-STAR";

	/** 口碑回复小红点的长连接 */
	private static final String SYNC_BIZ_KB_COMMENT_REPLY = "KB-COMMENT-REPLY";

	/**
	 * volatile keeps the double-checked locking in getInstance from giving another thread a
	 * reference to a partly constructed object.
	 */
	private static volatile MineMsgSyncProcessor instance = null;

	/** 我的消息的 {@link O2oSyncProcessor }*/
	private O2oSyncProcessor syncProcessor;

	private MineMsgSyncProcessor() {
		syncProcessor = O2oSyncProcessor.getInstance();
	}

	/**
	 * 异步注册同步监听
	 */
	public static void asyncRegisterSyncProcessor() {
		TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
		// Without the scheduling service, registration is skipped silently and no sync messages
		// reach this class.
		if (taskScheduleService != null) {
			taskScheduleService.acquireExecutor(
					TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
						@Override
						public void run() {
							MineMsgSyncProcessor.getInstance().registerSync();
						}
					});
		}
	}

	public static MineMsgSyncProcessor getInstance() {
		if (instance == null) {
			synchronized (MineMsgSyncProcessor.class) {
				if (instance == null) {
					instance = new MineMsgSyncProcessor();
				}
			}
		}

		return instance;
	}

	/**
	 * 注册同步监听
	 */
	public void registerSync() {
		// The same callback serves every biz, and handleMessage tells them apart by
		// syncMessage.biz. A biz registered here without a branch there still gets a broadcast
		// with no action and a red-dot entry under its own name.
		syncProcessor.registerSync(SYNC_BIZ_NOTPAYMSG, this);

		syncProcessor.registerSync(SYNC_BIZ_LORREZO_ORDER, this);

		syncProcessor.registerSync(SYNC_BIZ_RUN_SCORE, this);

		syncProcessor.registerSync(SYNC_BIZ_ASK, this);

		syncProcessor.registerSync(SYNC_BIZ_COMMENT_VOUCHER, this);

		syncProcessor.registerSync(SYNC_BIZ_MY_HEADLINE, this);

		syncProcessor.registerSync(SYNC_BIZ_COMMENT_REWARD, this);

		syncProcessor.registerSync(SYNC_BIZ_KB_COMMENT_GOOD, this);

		syncProcessor.registerSync(SYNC_BIZ_KB_COMMENT_STAR, this);

		syncProcessor.registerSync(SYNC_BIZ_KB_COMMENT_REPLY, this);
	}

	/**
	 * 处理同步消息
	 *
	 * @param syncMessage 同步过来的消息对象 {@link SyncMessage}
	 */
	@Override
	public void onReceiveMessage(final SyncMessage syncMessage) {
		if (syncMessage == null) {
			O2OLog.getInstance().debug("MyKBSyncProcessor", "onReceiveMessage return");
			return;
		}

		// Parsing and database writes run on the IO executor, so this callback returns quickly.
		TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils
				.findServiceByInterface(TaskScheduleService.class);
		taskScheduleService.acquireExecutor(
				TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
			public void run() {
				handleMessage(syncMessage);
			}
		});

	}

	/**
	 * 处理同步消息
	 *
	 * @param syncMessage 同步过来的消息对象 {@link SyncMessage}
	 */
	protected void handleMessage(SyncMessage syncMessage) {
		try {

			String biz = syncMessage.biz;

			// Stays true unless a message-list item has op D or the biz is the headline follow. A
			// single D item clears it for the whole batch.
			boolean isSendDot = true;

			// 上报红点时使用的 biz
			String dotBiz = biz;

			LocalBroadcastManager localBroadManager = null;

			//如果有红点展示栏的长连接
			Intent intent = new Intent();
			if (SYNC_BIZ_NOTPAYMSG.equals(biz) ||
					SYNC_BIZ_COMMENT_VOUCHER.equals(biz) ||
					SYNC_BIZ_COMMENT_REWARD.equals(biz) ||
					SYNC_BIZ_KB_COMMENT_GOOD.equals(biz) ||
					SYNC_BIZ_KB_COMMENT_STAR.equals(biz) ||
					SYNC_BIZ_KB_COMMENT_REPLY.equals(biz)) {

				// msgData must be a JSON array of objects whose pl field holds a JSON payload
				// string. A parse failure or a null array falls to the outer catch, which skips
				// both the broadcast and the red dot.
				JSONArray array = JSONArray.parseArray(syncMessage.msgData);
				int size = array.size();
				for (int i = 0; i < size; i++) {
					JSONObject obj = array.getJSONObject(i);
					// 取到数据后，需要对列表进行插入或者刷新处理
					String pl = obj.getString("pl");

					// A fresh DAO is made for each item and released in the finally block, even
					// when parsing throws.
					MyMessageDaoImpl myMessageDao = new MyMessageDaoImpl();//插入本地数据库
					try {
					// The five comment branches differ only in the key written into the sync data,
					// which records the source biz. A pl that parses to null throws when the key
					// is set, and that ends the whole batch in the outer catch.
					if (SYNC_BIZ_COMMENT_VOUCHER.equals(biz)) {//评论送券
						O2OCommentVoucherSyncData syncData = JSON.parseObject(pl, O2OCommentVoucherSyncData.class);
						syncData.key = SYNC_BIZ_COMMENT_VOUCHER;

						MyMessage myMessage = new MyMessage(syncData);
						myMessageDao.saveMyMessageData(myMessage);

						intent.setAction("com.alipay.android.phone.lorrezo.message.refresh");
					} else if (SYNC_BIZ_COMMENT_REWARD.equals(biz)) { //打赏反馈
						O2OCommentVoucherSyncData syncData = JSON.parseObject(pl, O2OCommentVoucherSyncData.class);
						syncData.key = SYNC_BIZ_COMMENT_REWARD;

						MyMessage myMessage = new MyMessage(syncData);
						myMessageDao.saveMyMessageData(myMessage);

						intent.setAction("com.alipay.android.phone.lorrezo.message.refresh");
					} else if (SYNC_BIZ_KB_COMMENT_GOOD.equals(biz)) { //口碑点赞小红点
						O2OCommentVoucherSyncData syncData = JSON.parseObject(pl, O2OCommentVoucherSyncData.class);
						syncData.key = SYNC_BIZ_KB_COMMENT_GOOD;

						MyMessage myMessage = new MyMessage(syncData);
						myMessageDao.saveMyMessageData(myMessage);

						intent.setAction("com.alipay.android.phone.lorrezo.message.refresh");
					} else if (SYNC_BIZ_KB_COMMENT_STAR.equals(biz)) { //口碑评分小红点
						O2OCommentVoucherSyncData syncData = JSON.parseObject(pl, O2OCommentVoucherSyncData.class);
						syncData.key = SYNC_BIZ_KB_COMMENT_STAR;

						MyMessage myMessage = new MyMessage(syncData);
						myMessageDao.saveMyMessageData(myMessage);

						intent.setAction("com.alipay.android.phone.lorrezo.message.refresh");
					} else if (SYNC_BIZ_KB_COMMENT_REPLY.equals(biz)) { //口碑回复小红点
						O2OCommentVoucherSyncData syncData = JSON.parseObject(pl, O2OCommentVoucherSyncData.class);
						syncData.key = SYNC_BIZ_KB_COMMENT_REPLY;

						MyMessage myMessage = new MyMessage(syncData);
						myMessageDao.saveMyMessageData(myMessage);

						intent.setAction("com.alipay.android.phone.lorrezo.message.refresh");
					} else {
						// Only MC-O2O-UCN reaches here. op A saves the message and asks for a
						// refresh; op D logically deletes it and turns off the red dot. Any other
						// or missing op changes nothing but leaves the dot on. For example, items
						// [A, D] save one row, delete another, broadcast refresh and report no
						// dot.
						MyKBSyncData kbSyncData = JSON.parseObject(pl, MyKBSyncData.class);
						MyMessage myMessage = new MyMessage(kbSyncData);

						if (kbSyncData != null
								&& kbSyncData.op != null) {
							if ("A".equals(kbSyncData.op)) {
								myMessageDao.saveMyMessageData(myMessage);
								//将动作设置到 intent 中
								intent.setAction("com.alipay.android.phone.lorrezo.message.refresh");
							} else if ("D".equals(kbSyncData.op)) {
								myMessageDao.logicDeleteSingle(myMessage);
								isSendDot = false;
							}
						}
					}
					} finally {
					//这一段代码一定不能缺
					myMessageDao.releaseDataHelper();
					}
				}
				// 消息类的 biz 统一按 MC-O2O-UCN 上报红点
				dotBiz = SYNC_BIZ_NOTPAYMSG;
			} else if (SYNC_BIZ_LORREZO_ORDER.equals(biz)) {
				// Order sync parses no payload; it only broadcasts the ISV order type, and the red
				// dot is reported under this biz.
				O2OLog.getInstance().debug("MyKBSyncProcessor", "SYNC_BIZ:" + biz);
				intent.setAction("com.alipay.android.phone.lorrezo.order.hot");
				intent.putExtra("ORDER_HOT_TYPE", "ISV_ORDER");
			} else if (SYNC_BIZ_RUN_SCORE.equals(biz)) {
				JSONArray array = JSONArray.parseArray(syncMessage.msgData);
				// Only the first array item is read, and only the action createdOrder sets a
				// broadcast action. An empty array or any other action leaves the intent without
				// an action, and the red dot is still reported.
				if (array.size() > 0) {
					JSONObject obj = array.getJSONObject(0);

					if (obj.containsKey("pl")) {
						JSONObject pl = JSON.parseObject(obj.getString("pl"));
						String action = pl.getString("action");
						if (TextUtils.equals(action, "createdOrder")) {
							intent.setAction("com.alipay.android.phone.lorrezo.order.hot");
							intent.putExtra("ORDER_HOT_TYPE", "STANDARD_ORDER");
						}
					}
				}
			} else if (SYNC_BIZ_ASK.equals(biz)) {
				//接收服务端的“问答需要刷新”的推送
				intent.setAction("com.alipay.android.phone.lorrezo.myQuestion.hot");
			} else if (SYNC_BIZ_MY_HEADLINE.equals(biz)) {
				//接收服务端的“关注头条小红点”的推送
				O2OLog.getInstance().debug("MyKBSyncProcessor", "SYNC_BIZ:" + biz);
				// The headline follow badges are set directly here, so the red-dot report is
				// turned off for this biz.
				LcBadgeViewUtil.setBadgeViewLcTab(true);
				LcBadgeViewUtil.setBadgeViewFollowLabel(true);
				intent.setAction("com.alipay.android.phone.lorrezo.lifeCircle.follow.hot");
				isSendDot = false;
			}

			localBroadManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
			localBroadManager.sendBroadcast(intent);

			// 如果需要显示小红点,在首页显示小红点需要告诉客户端对应的 biz
			if (isSendDot) {
				// The order, run-score and question bizes report under their own biz name.
				H5SyncDataPlugin.addRedDotSyncData(dotBiz);
			}
		} catch (Exception e) {
			// Failures are only logged at debug level, and items already saved stay saved.
			O2OLog.getInstance().debug("MyKBSyncProcessor", "SyncMessage error" + e);
		}
	}
}
