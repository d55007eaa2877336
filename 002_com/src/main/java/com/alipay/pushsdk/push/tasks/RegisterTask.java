/*
 * Builds and sends the push registration request. run() returns early when the manager is already
 * registered. Otherwise it wraps the JSON from prepareRegJson in a type-0, uncompressed Packet,
 * attaches the packet listener dispatcher to the manager's connection, and sends the packet.
 * prepareRegJson starts from DataHelper's amnet or plain JSON and adds user, app, trigger, timing,
 * location and, under amnet, command fields. prepareRegPB builds the same kind of request as a
 * serialized PushInit, adding the client channel, device token and a one-shot preference value.
 * Both builders catch and log exceptions instead of throwing.
 */
package com.alipay.pushsdk.push.tasks;

import android.text.TextUtils;

import com.alipay.pushcore.biz.link.PushInit;
import com.alipay.pushsdk.data.PubMsgRecord;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.lbs.PushLBSHelper;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.push.packetListener.PacketListenerDispatcher;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.NotificationUtils;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single registration attempt over the manager's connection; it sends nothing when
 * pushManager.registered is already true.
 */
public class RegisterTask implements Runnable {
	/**
	 * Shared manager supplying the context, user id, trigger, connection timestamps and connection
	 * used by every builder here.
	 */
	final PushManager pushManager;

	public RegisterTask(PushManager pushManager) {
		this.pushManager = pushManager;
	}

	/**
	 * Leaves the JSON unchanged unless the amnet flag is set; then it adds command type 100,
	 * command version 4 and lastBroadcastId, which is PubMsgRecord's largest stored message id.
	 */
	private static void addAmnetParams(JSONObject result,
			PushManager pushManager) throws JSONException {
		boolean amnetOn = PushConnectConfig.getInstance().useAmnet;
		if (amnetOn) {
			result.put("commandType", 100);
			result.put("commandVersion", 4);
			String maxMsgId = new PubMsgRecord(pushManager.context).getMaxMsgId();
			LogUtil.d("maxMsgId " + maxMsgId);
			result.put("lastBroadcastId", maxMsgId);
		}
	}

	/**
	 * Exceptions propagate to prepareRegJson, which catches them around this call alone, so a
	 * location failure leaves all other fields in place.
	 */
	private static void addLBSInfo(PushManager pushManager, JSONObject result) throws JSONException {
		String locationString = new PushLBSHelper(pushManager.context).getLbsInfo();
		LogUtil.d("RegisterTask() locationString=" + locationString);
		result.put("lbsInfo", locationString);
	}
	
	/**
	 * Protobuf counterpart of addLBSInfo that catches internally, so prepareRegPB goes on with
	 * lbsInfo unset when the lookup fails.
	 */
	public static void addLBSInfoPB(PushManager pushManager, PushInit init) {
		try {
			String locationString = new PushLBSHelper(pushManager.context).getLbsInfo();
			LogUtil.d("RegisterTask() locationString=" + locationString);
			init.lbsInfo = locationString;
		} catch (Exception e) {
			LogUtil.printErr(e);
		}
	}

	/**
	 * Returns appIdSource unless the package name matches one of two values:
	 * "com.eg.android.AlipayGphoneRC" gives "alipayclient-rc", "com.eg.android.AlipayGphone" gives
	 * "alipayclient". A null package name keeps appIdSource; prepareRegJson passes "", so every
	 * other package sends an empty appId.
	 */
	public static String getAppID(String appIdSource,
			String currentPackageName) {

		String appId = appIdSource;
		if (currentPackageName != null
				&& currentPackageName.equals("com.eg.android.AlipayGphoneRC")) {
			appId = "alipayclient-rc";
		} else if (currentPackageName != null
				&& currentPackageName.equals("com.eg.android.AlipayGphone")) {
			appId = "alipayclient";
		}
		return appId;
	}

	/**
	 * Returns the base JSON from DataHelper with registration fields added; it never throws, and a
	 * failure midway returns whatever fields were added before it.
	 */
	public static JSONObject prepareRegJson(PushManager pushManager) {

		LogUtil.d("prepareRegJson start");

		DataHelper dh = new DataHelper(pushManager.context);
		JSONObject result;

		// The same amnet flag decides the base JSON here and whether addAmnetParams adds command
		// fields.
		if (PushConnectConfig.getInstance().useAmnet) {
			result = dh.buildAmnetRegJson();
		} else {
			result = dh.buildRegJson();
		}

		// One catch covers every put below: if pushManager.userId is null, length() throws, the
		// exception is logged, and the base JSON is returned without userId or any later field.
		try {
			if (pushManager.userId.length() > 0) {
				result.put("userId", pushManager.userId);
			} else {
				result.put("userId", "");
			}
			result.put("appId",
					getAppID("", pushManager.context.getPackageName()));

			result.put("trigger", pushManager.getTrigger());
			addAmnetParams(result, pushManager);

			long pass = pushManager.getPreCloseTime();
			long curCreate = pushManager.getCurCreateTime();

			// Whole seconds from the previous close to the current creation, used only in the log
			// line; preClose 5000 and curCreate 125000 give 120.
			long delTime = (curCreate - pass) / 1000;

			result.put("curCreate", curCreate);
			result.put("preClose", pass);

			// Inner catch so a location failure is logged without reaching the outer catch and
			// skipping the final log line.
			try {
				addLBSInfo(pushManager, result);
			} catch (Exception e) {
				LogUtil.printErr(e);
			}

			LogUtil.d("RegisterTask() registration userId:"
					+ result.getString("userId") + ", delTime=" + delTime
					+ "all:" + result.toString());

		} catch (Exception e) {
			LogUtil.printErr(e);
		}

		return result;
	}

	/**
	 * Returns the serialized PushInit, or null when the manager or its context is null or any step
	 * throws, since data is assigned only after serialization succeeds.
	 */
	public static byte[] prepareRegPB(PushManager pushManager) {

		if (pushManager == null) {
			LogUtil.d("prepareRegPB pushManager is null");
			return null;
		}
		if (pushManager.context == null) {
			LogUtil.d("prepareRegPB pushManager context is null");
			return null;
		}
		LogUtil.d("prepareRegPB start");

		byte[] data = null;
		try {
			PushInit init = new PushInit();
			// appId here comes from the client channel, not from getAppID as in the JSON path.
			init.appId = PushUtil.getClientChannel(pushManager.context);
			init.mspTid = new PushAppInfo(pushManager.context).getMspTid();
			// Command type and version are set unconditionally, whereas the JSON path adds them
			// only under amnet.
			init.commandType = 100;
			init.commandVersion = 4;
			String maxMsgId = new PubMsgRecord(pushManager.context).getMaxMsgId();
			init.lastBroadcastId = maxMsgId;
			init.mobileStatus = DataHelper.getMobileStatus(pushManager.context);
			init.pushVersion = PushCtrlConfiguration.getVersion();
			PushPreferences pushPreference = PushPreferences.getInstance(pushManager.context);
			// One-shot value: it is cleared right after being copied, so only the next
			// registration that finds it non-empty carries ippInfo.
			String ipp =pushPreference.getString("push_ipp_by");
			if(!TextUtils.isEmpty(ipp)){
				init.ippInfo = ipp;
				pushPreference.putString("push_ipp_by","");
			}
			
			long pass = pushManager.getPreCloseTime();
			long curCreate = pushManager.getCurCreateTime();
			init.preClose = pass;
			init.curCreate = curCreate;
			init.trigger = pushManager.getTrigger();
			init.pushSwitch = String.valueOf(NotificationUtils.getPushSwitch());
			addLBSInfoPB(pushManager, init);
			String lastDeviceToken = PushPreferences
					.getInstance(pushManager.context).getString("lastDeviceToken");
			// An empty or missing stored token leaves lastDeviceToken at PushInit's default.
			if (!TextUtils.isEmpty(lastDeviceToken)) {
				init.lastDeviceToken = lastDeviceToken;
			} else {
				LogUtil.d("prepareRegPB last deviceToken is null or empty");
			}

			StringBuilder dump = new StringBuilder();
			dump.append("prepareRegPB PushInit{");
			dump.append("mspTid='").append(init.mspTid).append('\'');
			dump.append(", pushVersion='").append(init.pushVersion).append('\'');
			dump.append(", appId='").append(init.appId).append('\'');
			dump.append(", trigger='").append(init.trigger).append('\'');
			dump.append(", lastBroadcastId='").append(init.lastBroadcastId).append('\'');
			dump.append(", lbsInfo='").append(init.lbsInfo).append('\'');
			dump.append(", ippInfo='").append(init.ippInfo).append('\'');
			dump.append(", lastDeviceToken='").append(init.lastDeviceToken).append('\'');
			dump.append(", mobileStatus=").append(init.mobileStatus);
			dump.append(", commandType=").append(init.commandType);
			dump.append(", commandVersion=").append(init.commandVersion);
			dump.append(", preClose=").append(init.preClose);
			dump.append(", curCreate=").append(init.curCreate);
			dump.append(", pushSwitch=").append(init.pushSwitch);
			dump.append('}');
			LogUtil.d(dump.toString());

			// A serialization failure is caught below and leaves data null.
			data = init.toByteArray();
			LogUtil.d("RegisterTask() prepareRegPB registration all init length="
					+ data.length + ", content=" + init.toString());
		} catch (Exception e) {
			LogUtil.printErr(e);
		}

		return data;
	}

	/**
	 * Creates a packet for the manager's protocol version with type 0 and compressFlag 0; returns
	 * null only if creating or setting up the packet throws, and the content is the JSON text, not
	 * the protobuf bytes.
	 */
	private Packet prepareRegisterPacket() {
		Packet packet = null;
		try {
			packet = PacketFactory.create(PushManager.getProtocolVersion());
			packet.setType(0);
			packet.compressFlag = 0;

		} catch (Exception e) {
			LogUtil.printErr(e);
			return null;
		}
	
		packet.setContent(prepareRegJson(pushManager).toString());
		return packet;
	}

	/**
	 * Registers the dispatcher before sending, so a listener is attached to the connection when
	 * the server's reply arrives.
	 */
	public void run() {

		LogUtil.d("===== RegisterTask.run()=====");
		if (pushManager.registered) {
			LogUtil.d("Account registered already");
			return;
		}
		Packet packetRegistration = prepareRegisterPacket();
		if (null == packetRegistration) {
			LogUtil.e("Packet registration  is null");
			return;
		}

		pushManager.connection
				.registerReceiverListener(PacketListenerDispatcher
						.getOrCreateInstance(pushManager));

		pushManager.connection.sendPacket(packetRegistration);
	}

}
