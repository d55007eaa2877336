/*
 * Takes one parsed sync packet and turns it into a SyncMessage2 that is stored, advanced in the
 * per-biz sync key and announced to the business layer. A positive numeric pf marks an ext
 * command. For such a command, a row already stored with the same sKey is only re-notified. For
 * other packets the stored sync key is raised, never lowered. Packets carrying pd also get a push
 * delivery scheduled through SyncScheduler. The two static maps are keyed by the packet sKey as a
 * string and are shared by every scheduled task.
 */
package com.alipay.mobile.rome.syncservice.sync.recv;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.event.PushMsgSender;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.SyncPacket;
import com.alipay.mobile.rome.syncservice.sync.db.SyncMsgDb;
import com.alipay.mobile.rome.syncservice.sync.model.SyncMessage2;
import com.alipay.mobile.rome.syncservice.sync.notifier.SyncBizNotifier;
import com.alipay.mobile.rome.syncservice.util.SyncScheduler;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public class RecvMsg {
	private static final String LOGTAG = RecvMsg.class.getSimpleName();
	/**
	 * Holds the last scheduled push task per sKey string; a later packet with the same sKey
	 * replaces the earlier entry.
	 */
	public static Map<String,Future<?>> futureMap = new HashMap<String, Future<?>>();
	/**
	 * Counts push send attempts per sKey string across scheduled runs; entries are never removed
	 * here.
	 */
	public static Map<String,Integer> retryTimeMap =  new HashMap<String, Integer>();

	/**
	 * Returns 0 when the packet was handled or skipped, -1 when the DB insert failed after its
	 * retries, and -2 when any exception escaped the steps below.
	 */
	public static int recvMsg(final SyncPacket syncPacket) {
		LogUtils.i(LOGTAG, "recvMsg biz:" + syncPacket.biz + " sKey:"+syncPacket.sKey);
		// 处理PacketData
		SyncMessage2 msg = new SyncMessage2();
		msg.userId = syncPacket.userId;
		msg.biz = syncPacket.biz;
		msg.sKey = syncPacket.sKey;
		msg.pf = syncPacket.pf;
		msg.hm = syncPacket.hm;
		msg.md = syncPacket.md;
		msg.pd = syncPacket.pd;
		msg.state = 0;
		try {
			// 是否需要转发
			boolean isPFCmdNeedDispatch = isPFCmdNeedDispatch(msg.pf);
			//判断是否已有该消息
			if(isPFCmdNeedDispatch) {
				SyncMessage2 dbSyncMessage = SyncMsgDb.getInstance().queryMsg(msg.userId, msg.biz);
				// Duplicates are detected only for ext commands and only against the single stored
				// row for this user and biz, so an equal sKey returns early without writing the DB
				// or scheduling a push.
				if(dbSyncMessage != null && dbSyncMessage.sKey == msg.sKey) {
					LogUtils.w(LOGTAG, "recvMsg: already has this command: [ sKey="+msg.sKey + " ][ biz="+msg.biz+" ]");
					// 仍需要通知业务
					SyncBizNotifier.notifyBiz(syncPacket.biz);
					return 0;
				}
			}
			
			// A packet with empty md that is not an ext command has nothing to persist, but it
			// still reaches the sync key update below.
			if(TextUtils.isEmpty(msg.md) && !isPFCmdNeedDispatch) {
				LogUtils.i(LOGTAG, "syncPacket.md  is null or syncPacket.pf <= 0, msg will not insert to db.");
			} else {
				// 保存入库
				int saveMsgDbRet = insertMsgToDb(0, msg);
				if (saveMsgDbRet == -1) {
					// DB失败，上报异常
					String utdid = String.valueOf(System.currentTimeMillis());
					OpLogReporter.reportError("SYNC_EXP_DB", utdid, msg.biz, String.valueOf(msg.sKey), null);
					// 停止处理
					return saveMsgDbRet;
				}
			}

			// ext协议不做keymanager的处理
			if(!isPFCmdNeedDispatch) {
				long userSyncKey = SyncKeyManager.getInstance().getSyncKey(syncPacket.biz, syncPacket.userId);
				if (syncPacket.sKey > userSyncKey) {
					// 更新syncKey
					SyncKeyManager.getInstance().updateSyncKey(syncPacket.biz, syncPacket.sKey, syncPacket.userId);
				}
			}

			// 是否需要转发
			boolean isNeedDispatch = isNeedDispatch(syncPacket.md, syncPacket.pf);
			if (!isNeedDispatch) {
				return 0;
			}

			//如果携带了push消息
			if(!TextUtils.isEmpty(syncPacket.pd)){
				ScheduledFuture<?> sched = SyncScheduler.schedule(new Runnable() {
					@Override
					public void run(){
						// Each run increments the counter before sending; once it exceeds 3 the
						// run sends nothing, so one sKey gets at most four sends across runs.
						Integer count = retryTimeMap.get(String.valueOf(syncPacket.sKey));
						if(count != null && count >3){
							return;
						}
						retryTimeMap.put(String.valueOf(syncPacket.sKey), count == null?1:count + 1);
						PushMsgSender.sendMsgToPush(String.valueOf(syncPacket.sKey), syncPacket.pd);
					}
				});
				futureMap.put(String.valueOf(syncPacket.sKey), sched);
			}

			SyncBizNotifier.notifyBiz(syncPacket.biz);
			return 0;
		} catch (Exception e) {
			LogUtils.e(LOGTAG, "recvMsg: insertMsg: [ Exception=" + e + " ]");
		}
		return -2;
	}

	/**
	 * Counts attempts from insertFailTime; starting from 0, the first two failures sleep 200 ms
	 * and retry, and the third returns -1. A negative return from insertMsg is treated the same as
	 * a thrown exception.
	 */
	private static int insertMsgToDb(int insertFailTime, SyncMessage2 msg) {
		while (true) {
			// 如果插入数据库失败，则在200ms后再试，最多试3次
			try {
				insertFailTime++;
				if (SyncMsgDb.getInstance().insertMsg(msg) < 0) {
					throw new Exception("insertMsg failed");
				} else {
					return 0;
				}
			} catch (Exception e1) {
				LogUtils.d(LOGTAG, msg.biz + "=>" + msg.sKey + " insert to db failed.");
				switch (insertFailTime) {
				case 1:
				case 2:
					try {
						Thread.sleep(200L);
					} catch (InterruptedException ie) {
						// 中断后继续重试
					}
					break;

				case 3:
					return -1;
				default:
					return 0;
				}
			}
		}
	}

	/**
	 * 是否需要转发消息
	 */
	private static boolean isNeedDispatch(String pass_flag, String ext_flag) {
		boolean ext_flag_need_dispatch = isPFCmdNeedDispatch(ext_flag);
		return ext_flag_need_dispatch || !TextUtils.isEmpty(pass_flag);
	}

	/**
	 * Parses the flag as an int: "2" gives true, "0" or "-1" gives false, and empty or non-numeric
	 * text such as "a" gives false.
	 */
	private static boolean isPFCmdNeedDispatch(String ext_flag) {
		boolean ext_flag_need_dispatch = false;
		if (!TextUtils.isEmpty(ext_flag)) {
			int extCmd;
			try {
				extCmd = Integer.parseInt(ext_flag);
			} catch (Exception e) {
				LogUtils.e(LOGTAG, "isPFCmdNeedDispatch Integer.parseInt exception thrown.");
				return false;
			}
			if (extCmd > 0) {
				ext_flag_need_dispatch = true;
			}
		}
		return ext_flag_need_dispatch;
	}
}
