/*
 * Holds incoming push messages for voice playback in one static unbounded queue. enqueue drops
 * messages without content and adds the rest without blocking. playNext removes the oldest message
 * and records a play event, and hasPending tells the player whether more remain.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 语音消息队列，提供push消息入列出列操作
 * 
 */
public final class VoiceMsgQueue {

	private static LinkedBlockingQueue messageQueue = new LinkedBlockingQueue();

	public static void enqueue(PushMsgModel msg) {
		if (msg != null) {
			// If reading the content throws, the error is only logged and the message still falls
			// through to be queued.
			try {
				if (StringUtils.isEmpty(msg.getContent())) {
					return;
				} else {
					LoggerFactory.getTraceLogger().info("VoiceMsgQueueUtils", "put message-content:" + msg.getContent() + "message-receiverTime:" + msg.getReciveTime());
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("VoiceMsgQueueUtils", e);
			}

			if (messageQueue == null) {
				messageQueue = new LinkedBlockingQueue();
			}

			// 插队列,不阻塞
			messageQueue.offer(msg);
		}
	}
	
	// 出队列
	public static PushMsgModel playNext() {
		PushMsgModel msg = null;
		while (hasPending()) {
			msg = (PushMsgModel) messageQueue.poll();
			// A null poll means another caller took the last item after hasPending returned true,
			// so the loop checks again rather than returning early.
			if (msg == null) {
				continue;
			}
			String tmpContent = msg.getContent();
			LoggerFactory.getTraceLogger().info("VoiceMsgQueueUtils", "playMsg = " + tmpContent);
			String msgID = msg.getMsgID();
			Behavor behavor = new Behavor();
			behavor.setSeedID("PUSH_VOICE_PLAY");
			behavor.setParam1(msgID);
			behavor.setParam2("PLAY_VOICE_SUCCESS");
			LoggerFactory.getBehavorLogger().event("event", behavor);
			break;
		}
		return msg;
	}
	
	public static boolean hasPending() {
		return messageQueue != null && !messageQueue.isEmpty();
	}

}
