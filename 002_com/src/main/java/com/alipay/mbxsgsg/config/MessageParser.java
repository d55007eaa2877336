/*
 * Routes one received message record through a subclass's hooks: the subclass names the operation,
 * builds a typed record from the message, validates it and writes it, then a shared tail runs.
 * handleMessage is the only entry for received messages here and fixes the call order getOperate,
 * buildRecord, isValid, the write hook, then onMsgStored; recallMsg is a separate path. The
 * HideNumCodeBuffer passed in supplies the hidden template codes and collects the records that the
 * write hooks hand to it.
 */
package com.alipay.mbxsgsg.config;

import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.api.model.MsgRecallModel;
import com.alipay.android.phone.messageboxstatic.biz.sync.HideNumCodeBuffer;
import com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl;
import com.alipay.android.phone.messageboxstatic.biz.sync.MessageRecord;
import com.alipay.mbxsgsg.core.FriendTabUpdater;
import com.alipay.mbxsgsg.core.TemplateCache;
import com.alipay.mbxsgsg.monitor.FailedMsgRecorder;
import com.alipay.mobile.common.utils.LogCatUtil;

public abstract class MessageParser {
	protected MessageParser() {}

	/**
	 * generate current record according to MessageRecord
	 */
	protected abstract Object buildRecord(MessageRecord record, String userid,
			boolean b, String msgstate);

	/**
	 * get operator, which may be "UPDATE", "SEND" or "DELETE"
	 */
	protected abstract String getOperate(MessageRecord record);

	/**
	 * recall message by RecallModel
	 */
	public abstract void recallMsg(MsgRecallModel recallModel);

	/**
	 * storeMessage to database
	 */
	protected abstract void storeNewMsg(Object generateRecord, HideNumCodeBuffer buffer);

	/**
	 * called after a received message has been handled
	 */
	protected void onMsgStored(Object generateRecord, String userId) {}

	/**
	 * check whether it is valid
	 */
	protected abstract boolean isValid(Object generateRecord);

	/**
	 * update message to database
	 */
	protected abstract void updateMsg(Object generateRecord, HideNumCodeBuffer buffer);

	/**
	 *  delete msg from database
	 */
	protected abstract void deleteMsg(Object generateRecord, HideNumCodeBuffer buffer);

	/**
	 * handle received message
	 */
	public final void handleMessage(MessageRecord recond, String user,
			HideNumCodeBuffer buffer, FriendTabUpdater updater) {
		// An empty or null operation is counted as a failed message and nothing else runs, not
		// even the cache notification at the end.
		String operate = getOperate(recond);
		if (TextUtils.isEmpty(operate)) {
			FailedMsgRecorder.record(recond.toString());
			LogCatUtil.info("MessageParser", "handleReceiveMessages: operate is empty!");
			return;
		}
		// A message is built already read when at least one observer is registered; with none,
		// null is passed and the subclass keeps its default state.
		boolean hasUser = MsginfoObservableServiceImpl.getObservable().countObservers() > 0;
		String msgstate = null;
		if (hasUser) {
			LogCatUtil.info("MessageParser", "handleReceiveMessages: mark as read");
			msgstate = "READ";
		}
		// The boolean tells buildRecord whether this template code is in the buffer's hidden set,
		// so buffer must be non-null.
		Object generateRecord = buildRecord(recond, user, buffer.hideNumServiceCodes.contains(recond.templateCode),msgstate);
		// Operation names are compared case-sensitively here; DELETE skips isValid, and an
		// operation other than SEND, UPDATE or DELETE writes nothing yet still reaches onMsgStored
		// and the cache notification.
		if (!"SEND".equals(operate)) {
			if ("UPDATE".equals(operate)) {
				if (!isValid(generateRecord)) {
					FailedMsgRecorder.record(recond.toString());
					return;
				}
				updateMsg(generateRecord, buffer);
			}else if ("DELETE".equals(operate)) {
				deleteMsg(generateRecord, buffer);
			}
		}else if (!isValid(generateRecord)) {
			FailedMsgRecorder.record(recond.toString());
			return;
		}else {
			storeNewMsg(generateRecord, buffer);
		}
		onMsgStored(generateRecord, user);
		TemplateCache.getInstance().onMessageHandled();
	}

}
