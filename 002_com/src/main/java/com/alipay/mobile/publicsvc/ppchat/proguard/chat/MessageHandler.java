/*
 * Base for chat message handlers. Subclasses implement handleMessage, may override the empty
 * notifyMessage, and share the session callback. postMessage moves delivery to the main looper by
 * posting a MessageRunnable that carries the flag and the message. handleImageText opens the first
 * article of an open_direct image-text message.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;

public abstract class MessageHandler
{

	public ActionCallback session;

	public void notifyMessage(boolean paramBoolean, ChatMessage message)
	{
	}

	public abstract void handleMessage(MessageType paramMessageType, ChatItemView paramMsgItemBase);

	/**
	 * Returns true for any image-text message whose entry is an ImageMsgEntry with showType
	 * open_direct, even when no URL action runs; every other message returns false. The mark is
	 * logged with paramString before showType is checked.
	 */
	public final boolean handleImageText(ExtendedChatMessage msg,String paramString)
	{
		if ("image-text".equalsIgnoreCase(msg.mType) && (msg != null)
				&& (msg.baseMsgEntry instanceof ImageMsgEntry)) {
			LogAgentUtil2.logMarkMsg(paramString, msg.baseMsgEntry.msgId);
			ImageMsgEntry localImageMsgEntry = (ImageMsgEntry) msg.baseMsgEntry;
			if (("open_direct".equalsIgnoreCase(localImageMsgEntry.showType))) {
				// The action runs only when there is at least one article, isSc is not "1" and
				// toId equals paramString. Only the first article's actionParam is used.
				if ((localImageMsgEntry.articles != null)
						&& (localImageMsgEntry.articles.size() > 0)
						&& (!StringUtils.equals(msg.isSc, "1"))
						&& (StringUtils.equals(msg.toId, paramString))) {
					ImageMsgItem localImageMsgItem = localImageMsgEntry.articles.get(0);
					if (localImageMsgItem != null) {
						PubSvcUtil.handleUrlAction(
								AlipayApplication.getInstance()
										.getApplicationContext(),
								localImageMsgItem.actionParam, this.session);
					}
				}
				return true;
			}
		}
		return false;
	}

	public final void postMessage(boolean paramBoolean, ChatMessage message) {
		// A new Handler on the main looper is made on each call, so the runnable runs on the UI
		// thread whatever thread calls this.
		Handler local1 = new Handler(Looper.getMainLooper());
		local1.post(new MessageRunnable(this, paramBoolean, message));

	}
}
