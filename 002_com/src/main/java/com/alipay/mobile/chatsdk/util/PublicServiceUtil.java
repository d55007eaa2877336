/*
 * Converts messages between the sync and broadcast models (PublicMessage, MessagePayload) and the
 * SDK's ChatMessage, and builds the JSON ShowInfoExt kept with the latest message. The converters
 * copy fields one to one and fill fixed defaults where the source has no value. They also
 * translate representations: Date versus epoch milliseconds, and the "1"/"0" string versus a
 * boolean history flag. convertPublicMessage2ChatMessage relies on getUserId for the owner and
 * sender. The remaining helpers read server time, the login user and the avatar from framework
 * services and fall back when a service is absent.
 */
package com.alipay.mobile.chatsdk.util;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.main.publichome.dao.impl.ShowInfoExt;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.message.model.PublicMessage;
import com.alipay.publiccore.client.pb.MessagePayload;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PublicServiceUtil {
	private static final String LOG = "PublicServiceUtil";
	
	/**
	 * A broadcast payload becomes a received, already read and exposed, successful message. Both
	 * mct and localTime take the broadcast time bTime, and mFrom also fills publicId.
	 */
	public static PublicMessage convertBroadcastMsg2PublicMessage(MessagePayload payload) {

		if (payload == null) {
			return null;
		} else {
			PublicMessage publicMessage = new PublicMessage();
			publicMessage.publicId = payload.mFrom;
			publicMessage.mSendType = payload.mSendType;
			publicMessage.bTime = payload.bTime;
			publicMessage.mType = payload.mType;
			publicMessage.mSum = payload.mSum;
			publicMessage.mData = payload.mData;
			publicMessage.bMsgId = payload.bMsgId;
			publicMessage.publicBizType = payload.publicBizType;
			publicMessage.lifeTemplateId = payload.lifeTemplateId;
			publicMessage.contentId = payload.contentId;
			publicMessage.msgBizType = payload.msgBizType;
			publicMessage.mNewSum = payload.mNewSum;
			publicMessage.mFrom = payload.mFrom;
			// Broadcast messages are fixed as not proxy-sent, as life data, and with mBox set to
			// the FEEDS code, unlike the sync conversion, which copies these from its source.
			publicMessage.isMsgProxySend = false;
			publicMessage.mExt = "";
			publicMessage.isLifeData = true;
			publicMessage.mBox = MsgBizType.FEEDS.getCode();
			publicMessage.mct = payload.bTime;
			publicMessage.localTime = payload.bTime;
			publicMessage.isRead = "y";
			publicMessage.exposed = "y";
			publicMessage.msgDirection = "r";
			publicMessage.msgStatus = "success";
			publicMessage.ext = "";
			publicMessage.isExt = "n";
			publicMessage.isSc = "";
			publicMessage.isHisMsg = false;
			publicMessage.msgReceiveType = "broadcast";

			return publicMessage;
		}

	}
	
	/**
	 * The chat message's toId becomes publicId, and the result is tagged "sync" to set it apart
	 * from the broadcast conversion.
	 */
	public static PublicMessage convertChatMessage2PublicMessage(ChatMessage chatMessage) {

		if (chatMessage == null) {
			return null;
		} else {
			PublicMessage publicMessage = new PublicMessage();
			publicMessage.publicId = chatMessage.toId;
			publicMessage.mFrom = chatMessage.mFrom;
			publicMessage.mSendType = chatMessage.mSendType;
			publicMessage.mBox = chatMessage.mBox;
			publicMessage.bTime = chatMessage.bTime;
			publicMessage.mType = chatMessage.mType;
			publicMessage.mSum = chatMessage.mSum;
			publicMessage.mData = chatMessage.mData;
			publicMessage.bMsgId = chatMessage.bMsgId;
			publicMessage.publicBizType = chatMessage.publicBizType;
			publicMessage.lifeTemplateId = chatMessage.lifeTemplateId;
			publicMessage.isLifeData = chatMessage.isLifeData;
			publicMessage.contentId = chatMessage.contentId;
			publicMessage.msgBizType = chatMessage.msgBizType;
			publicMessage.mNewSum = chatMessage.mNewSum;
			publicMessage.mExt = chatMessage.mExt;
			publicMessage.isMsgProxySend = chatMessage.isMsgProxySend;
			publicMessage.mId = chatMessage.mId;
			publicMessage.mk = chatMessage.mk;
			// Null dates map to 0 millis; the reverse conversion turns 0 back into a Date at the
			// epoch, not into null.
			publicMessage.mct = chatMessage.mct == null ? 0 : chatMessage.mct.getTime();
			publicMessage.localTime = chatMessage.localTime == null ? 0 : chatMessage.localTime.getTime();
			publicMessage.isRead = chatMessage.isRead;
			// reserv2 carries the exposed flag, and convertPublicMessage2ChatMessage writes it
			// back into reserv2, so the two converters must keep this pairing.
			publicMessage.exposed = chatMessage.reserv2;
			publicMessage.msgDirection = chatMessage.msgDirection;
			publicMessage.msgStatus = chatMessage.msgStatus;
			publicMessage.ext = chatMessage.ext;
			publicMessage.isExt = chatMessage.isExt;
			publicMessage.isSc = chatMessage.isSc;
			//如果是1，那么是历史消息，如果是0，就不是历史消息
			publicMessage.isHisMsg = "1".equals(chatMessage.isHisMsg);
			publicMessage.msgReceiveType = "sync";
			return publicMessage;
		}

	}
	
	/**
	 * Returns a LinkedList in input order, and a null input yields an empty list. Each element
	 * must be a PublicMessage or the cast throws; a null element adds a null entry, because the
	 * converter returns null for it.
	 */
	public static List convertPM2CMList(List publicMessageList) {

		List result = new LinkedList();
		if(publicMessageList == null)
			return (LinkedList)result;
		
		PublicMessage publicMessage;
		ChatMessage chatMessage;
		// The loop's update clause appends each message after the body has converted it.
		for (Iterator iterator = publicMessageList.iterator(); iterator.hasNext(); result.add(chatMessage)) {
			publicMessage = (PublicMessage) iterator.next();
			chatMessage = convertPublicMessage2ChatMessage(publicMessage);
		}

		return (LinkedList)result;

	}

	public static ChatMessage convertPublicMessage2ChatMessage(PublicMessage publicMessage) {

		if(publicMessage == null){
			LogCatUtil.error(LOG, "convertPublicMessage2ChatMessage fail, publicMessage is null");
			return null;
		}

		ChatMessage chatMessage = new ChatMessage();
		chatMessage.mSum = publicMessage.mSum;
		chatMessage.mType = publicMessage.mType;
		chatMessage.mExt = publicMessage.mExt;
		chatMessage.bTime = publicMessage.bTime;
		chatMessage.bMsgId = publicMessage.bMsgId;
		chatMessage.mData = publicMessage.mData;
		chatMessage.mSendType = publicMessage.mSendType;
		chatMessage.mBox = publicMessage.mBox;
		// Fields the public model does not carry are reset to fixed defaults: no source, no
		// publicInfo, no more pages, and an empty shopId.
		chatMessage._source = "";
		chatMessage.isMsgProxySend = false;
		chatMessage.publicBizType = publicMessage.publicBizType;
		chatMessage.lifeTemplateId = publicMessage.lifeTemplateId;
		chatMessage.isLifeData = publicMessage.isLifeData;
		chatMessage.contentId = publicMessage.contentId;
		chatMessage.publicInfo = null;
		chatMessage.msgBizType = publicMessage.msgBizType;
		chatMessage.mNewSum = publicMessage.mNewSum;
		// The owner is the currently logged-in user, or "" if none is found, rather than a value
		// stored on the message.
		chatMessage.userId = getUserId();
		chatMessage.appId = "20000042";
		chatMessage.mId = publicMessage.mId;
		chatMessage.mk = publicMessage.mk;
		chatMessage.mct = new Date(publicMessage.mct);
		chatMessage.localTime = new Date(publicMessage.localTime);
		chatMessage.toId = publicMessage.publicId;
		chatMessage.isSc = publicMessage.isSc;
		chatMessage.ext = publicMessage.ext;
		chatMessage.hasMore = false;
		chatMessage.isRead = publicMessage.isRead;
		chatMessage.msgStatus = publicMessage.msgStatus;
		chatMessage.msgDirection = publicMessage.msgDirection;
		chatMessage.isExt = publicMessage.isExt;
		chatMessage.reserv1 = publicMessage.mSendType;
		chatMessage.reserv2 = publicMessage.exposed;
		chatMessage.shopId = "";
		// Maps back to the "1"/"0" string that convertChatMessage2PublicMessage parses.
		chatMessage.isHisMsg = publicMessage.isHisMsg ? "1" : "0";
		// Direction "s" means the user sent the message, so the user is the sender; any other
		// direction, including null, makes the account in toId the sender.
		if("s".equals(publicMessage.msgDirection))
			chatMessage.mFrom = chatMessage.userId;
		else
			chatMessage.mFrom = chatMessage.toId;

		return chatMessage;
	
	}

	/**
	 * Serialises the latest-message display info with lifeTemplateId as the show type. The payload
	 * overload does the same but fixes the biz type to FEEDS and mExt to "". The argument must be
	 * non-null.
	 */
	public static String convertShowInfoExt(ChatMessage chatMessage) {
		ShowInfoExt showInfoExt = new ShowInfoExt();
		showInfoExt.mSendType = chatMessage.mSendType;
		showInfoExt.contentId = chatMessage.contentId;
		showInfoExt.latestMsgBizType = chatMessage.msgBizType;
		showInfoExt.latestMsgShowType = chatMessage.lifeTemplateId;
		showInfoExt.mExt = chatMessage.mExt;
		return JSON.toJSONString(showInfoExt);
	}

	public static String convertShowInfoExt(MessagePayload msg) {
		ShowInfoExt showInfoExt = new ShowInfoExt();
		showInfoExt.mSendType = msg.mSendType;
		showInfoExt.contentId = msg.contentId;
		showInfoExt.latestMsgBizType = MsgBizType.FEEDS.getCode();
		showInfoExt.latestMsgShowType = msg.lifeTemplateId;
		showInfoExt.mExt = "";
		return JSON.toJSONString(showInfoExt);
	}

	public static long getServiceTime() {
		TimeService timeService = (TimeService) MicroServiceUtil.getServiceByInterface(TimeService.class);
		// Falls back to the device clock when no TimeService is registered.
		return null != timeService ? timeService.getServerTimeMayOffline() : System.currentTimeMillis();
	}

	public static String getUserId() {
		// Never returns null: a missing account service or a missing login user logs an error and
		// yields "".
		AccountService accountService = (AccountService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
		String userId = null;
		if(accountService != null)
			userId = accountService.getCurrentLoginUserId();
		if(userId == null)
			LogCatUtil.error(LOG, "getUserId: userId is null.");
		if(userId == null)
			userId = "";
		return userId;
	}

	public static String getUserAvatar() {
		AuthService authService = (AuthService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
		// Returns "" when the auth service or the user info is missing; otherwise returns whatever
		// the user info holds.
		if (authService == null) {
			return "";
		}
		UserInfo userInfo = authService.getUserInfo();

		if (userInfo == null) {
			return "";
		} else {
			return userInfo.getUserAvatar();
		}
	}

	public static boolean isSameDay(long time1, long time2) {
		// Compares era, year and day of year in the default time zone, so 23:59 and 00:01 on
		// consecutive local days differ; any exception returns false.
		try {
			Calendar cal1 = Calendar.getInstance();
			cal1.setTimeInMillis(time2);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTimeInMillis(time1);
			return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
					&& cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
					&& cal1.get(Calendar.DAY_OF_YEAR) == cal2
							.get(Calendar.DAY_OF_YEAR);
		} catch (Throwable e) {
			LogCatUtil.error(LOG, e);
			return false;
		}
	}

}
