/*
 * Records connection lifecycle events and keeps the preference state that links them.
 * recordSuccess stores the track id and time of the last success; recordBroken compares the
 * current id with it to set the track state and duration, and stores the broken id; recordStart
 * compares the stored success and broken ids to emit a PUSH_LCBR event describing the previous
 * connection.
 */
package com.alipay.pushsdk.replays.performance;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.pushsdk.push.amnet.AmnetConnection;
import com.alipay.pushsdk.push.connection.PushConnection;
import com.alipay.pushsdk.util.NetworkHelper;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

public class ConnectRecorder {

	/**
	 * initTrackID must run before getTrackID so the start event carries the new connection's id.
	 */
	public static void recordStart(PushConnection connection) {
		connection.initTrackID();
		String id = connection.getTrackID();
		ConnectStart entity = new ConnectStart();
		entity.setParam2(id);
		entity.setParam1(String.valueOf(LogUtil.bgState));
		if (connection instanceof AmnetConnection) {
			entity.setTunnel(1);
		} else {
			entity.setTunnel(0);
		}
		entity.setParam3(connection.getTrackTrigger());
		entity.report(true);

		Context ctx = connection.getCtx();
		// LCBR判断
		if (ctx != null) {
			ConnectLCBR lcbr = new ConnectLCBR();
			lcbr.setParam1(String.valueOf(LogUtil.bgState));
			String lastId = PushPreferences.getInstance(ctx).getString("PUSH_CNT_SUC_ID");
			String brokenId = PushPreferences.getInstance(ctx).getString("PUSH_CNT_BK_ID");
			String resumeid = "";
			// resumeid joins the last success id and last broken id; "a" and "b" give "a_b" with
			// param3 "broken_unkonwn", while equal ids mean the previous connection's break was
			// recorded.
			if (TextUtils.isEmpty(lastId)) { // 首次运行
				resumeid = "first_run";
			} else {
				String st = "broken_unkonwn";
				if (lastId.equals(brokenId)) {
					st = "broken_konwn"; // 连接断开有日志
				}
				lcbr.setParam3(st);
				resumeid = lastId + "_" + brokenId;
			}
			lcbr.setParam2(resumeid);
			// Reports only when resumeid differs from the stored "lcbr_last", so repeated starts
			// with no new success or break report once.
			if (!resumeid.equals(PushPreferences.getInstance(ctx).getString("lcbr_last"))) {
				PushPreferences.getInstance(ctx).putString("lcbr_last", resumeid);
				lcbr.report(true);
			}
		}
	}

	/**
	 * Saves the track id and time as the last success, which recordBroken reads back for the
	 * duration and recordStart for the PUSH_LCBR check.
	 */
	public static void recordSuccess(PushConnection connection, boolean force) {
		String id = connection.getTrackID();
		ConnectSuccess entity = new ConnectSuccess();
		entity.setParam2(id);
		entity.setParam1(String.valueOf(LogUtil.bgState));
		long time = System.currentTimeMillis();
		entity.addExtParam("PUSH_CNT_SUC_TIME", String.valueOf(time));
		entity.report(force);

		Context ctx = connection.getCtx();
		if (ctx != null) {
			PushPreferences.getInstance(ctx).putString("PUSH_CNT_SUC_ID", id);
			PushPreferences.getInstance(ctx).putLong("PUSH_CNT_SUC_TIME", time);
		}
	}

	/**
	 * Overload that always uploads.
	 */
	public static void recordBroken(PushConnection connection) {
		recordBroken(connection, true);
	}

	/**
	 * Track state is 1 when this id matches the last success id, else 0; with no context, no
	 * state, duration or reason is added.
	 */
	public static void recordBroken(PushConnection connection, boolean force) {
		String id = connection.getTrackID();
		ConnectBroken entity = new ConnectBroken();
		entity.setParam2(id);
		entity.setParam1(String.valueOf(LogUtil.bgState));
		Context ctx = connection.getCtx();
		if (ctx != null) {
			if (id.equals(PushPreferences.getInstance(ctx).getString("PUSH_CNT_SUC_ID"))) {
				long sucTime = PushPreferences.getInstance(ctx).getLong("PUSH_CNT_SUC_TIME", 0L);
				long currentTime = System.currentTimeMillis();
				// Duration since the recorded success; success at 1000 and break at 61000 give
				// PUSH_CNT_BK_DUR 60000.
				long timeDif = currentTime - sucTime;
				entity.addExtParam("PUSH_CNT_BK_TIME",
						String.valueOf(currentTime));
				entity.addExtParam("PUSH_CNT_BK_DUR", String.valueOf(timeDif));
				entity.setTrackState(1);
				PushPreferences.getInstance(ctx).putString("PUSH_CNT_BK_ID", id);
			} else {
				entity.setTrackState(0);
			}

			// Reason is "nonet" when no network is available at the break, otherwise "other".
			if (NetworkHelper.isNetworkAvailable(ctx)) {
				entity.addExtParam("reason", "other");
			} else {
				entity.addExtParam("reason", "nonet");
			}
		} else {
			LogUtil.e("recordFail ctx is null");
		}

		entity.report(force);
	}

}
