/*
 * Connects the chat SDK to the sync service and the local broadcast bus, and hands out chat API
 * facades. Each of onCreate, getChatApi and registerChatApi first calls registerSyncCallback. That
 * method registers seven sync callback objects with SyncServiceHelper, through eight register
 * calls, and also registers one local broadcast receiver. Static flags record what has been
 * registered, so repeat calls skip anything already done. getChatApi keeps one facade per service
 * instance and rebuilds it when the app or user id changes. onDestroy removes only the broadcast
 * receiver, and chat API unregistration is handed to ChatApiMgr on a background thread.
 */
package com.alipay.mobile.chatsdk.apiimpl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.chatsdk.api.MsgEventListener;
import com.alipay.mobile.chatsdk.broadcastrecv.ChatSyncCallbackImpl;
import com.alipay.mobile.chatsdk.broadcastrecv.MsgLocalBroadcastReceiver;
import com.alipay.mobile.chatsdk.msg.ChatApiMgr;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicplatform.gray.GraySyncCallbackImpl;
import com.alipay.mobile.publicplatform.news.NewsSycnCallbackImpl;
import com.alipay.mobile.publicplatform.relation.RelationSyncCallbackImpl;
import com.alipay.mobile.publicplatform.tmlife.TMLifeMsgSyncCallbackImpl;
import com.alipay.mobile.publicplatform.tmlife.TMLifeRelationSyncCallbackImpl;
import com.alipay.mobile.publicplatform.tmlife.TMLifeSysMsgSyncCallbackImpl;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ChatSdkServiceImpl extends ChatSdkService {
	private static final String LOGTAG = "chatsdk_"
			+ ChatSdkServiceImpl.class.getSimpleName();
	/**
	 * The cached facade for the last app id and user id pair passed to getChatApi. It is per
	 * instance, unlike the static sync state below.
	 */
	private ChatApiFacade chatApi;
	/**
	 * The receiver belongs to the instance, but whether it is registered is tracked by the static
	 * isBroadcastReceiverRegistered flag, which all instances share.
	 */
	private MsgLocalBroadcastReceiver friendTabReceiver = new MsgLocalBroadcastReceiver();
	/**
	 * One instance serves two registrations, the chat sync and the CcMsg sync, in
	 * registerSyncCallback.
	 */
	private static final ChatSyncCallbackImpl syncCallback = new ChatSyncCallbackImpl();
	private static final RelationSyncCallbackImpl relationSyncCallback = new RelationSyncCallbackImpl();
	private static final NewsSycnCallbackImpl newsSycnCallback = new NewsSycnCallbackImpl();
	private static final GraySyncCallbackImpl GRAY_SYNC_CALLBACK = new GraySyncCallbackImpl();
	private static final TMLifeMsgSyncCallbackImpl TM_LIFE_MSG_SYNC_CALLBACK = new TMLifeMsgSyncCallbackImpl();
	private static final TMLifeRelationSyncCallbackImpl TM_LIFE_RELATION_SYNC_CALLBACK = new TMLifeRelationSyncCallbackImpl();
	private static final TMLifeSysMsgSyncCallbackImpl TM_LIFE_PRAISE_SYNC_CALLBACK = new TMLifeSysMsgSyncCallbackImpl();
	/**
	 * Each flag stores the boolean its register call returned. A false result leaves the flag
	 * false, so that registration is tried again on the next registerSyncCallback call. The flags
	 * are volatile so other threads see the writes.
	 */
	private static volatile boolean isChatSyncCbRegistered = false;
	private static volatile boolean isRelationSyncCbRegistered = false;
	private static volatile boolean isNewsSyncCbRegistered = false;
	private static volatile boolean isCcMsgSyncCbRegistered = false;
	private static volatile boolean isPPGraySyncCbRegistered = false;
	private static volatile boolean isTMLifeMsgSyncCbRegistered = false;
	private static volatile boolean isTMLifeRelationSyncCbRegistered = false;
	private static volatile boolean isTMLifePraiseSyncCbRegistered = false;
	private static volatile boolean isBroadcastReceiverRegistered = false;

	/**
	 * Listens for nine actions. It always returns true, so after the first call its flag stays set
	 * until onDestroy clears it.
	 */
	private boolean registerLocalBroadCastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.alipay.socialsdk.recentmarkread");
		intentFilter.addAction("com.alipay.socialsdk.recentdelete");
		intentFilter.addAction("com.alipay.socialsdk.recentmarkunread");
		intentFilter.addAction("com.alipay.socialsdk.recentmarktop");
		intentFilter.addAction("com.alipay.socialsdk.recentmarkuntop");
		intentFilter.addAction("com.alipay.socialsdk.recentCancelVip");
		intentFilter.addAction("com.alipay.socialsdk.recentUnfollow");
		intentFilter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
		intentFilter.addAction("com.alipay.socialsdk.friendtabStyleChange");
		// The receiver is registered against the application context taken from AlipayApplication,
		// not against a component context.
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(friendTabReceiver, intentFilter);
		return true;
	}

	/**
	 * Runs on every getChatApi, registerChatApi and onCreate call. Once all flags are true it only
	 * does the flag checks. The broadcast receiver is handled last.
	 */
	private void registerSyncCallback() {
		if (!isRelationSyncCbRegistered) {
			isRelationSyncCbRegistered = SyncServiceHelper
					.registerRelationSyncCallback(relationSyncCallback);
		}
		if (!isChatSyncCbRegistered) {
			isChatSyncCbRegistered = SyncServiceHelper
					.registerChatSyncCallback(syncCallback);
		}
		if (!isNewsSyncCbRegistered) {
			isNewsSyncCbRegistered = SyncServiceHelper
					.registerNewsSyncCallback(newsSycnCallback);
		}
		if (!isCcMsgSyncCbRegistered) {
			isCcMsgSyncCbRegistered = SyncServiceHelper
					.registerCcMsgSyncCallback(syncCallback);
		}
		if (!isPPGraySyncCbRegistered) {
			isPPGraySyncCbRegistered = SyncServiceHelper
					.registerPPGraySyncCallback(GRAY_SYNC_CALLBACK);
		}
		if (!isTMLifeMsgSyncCbRegistered) {
			isTMLifeMsgSyncCbRegistered = SyncServiceHelper
					.registerTMLifeMsgSyncCb(TM_LIFE_MSG_SYNC_CALLBACK);
		}
		if (!isTMLifeRelationSyncCbRegistered) {
			isTMLifeRelationSyncCbRegistered = SyncServiceHelper
					.registerTMLifeRelationSyncCb(TM_LIFE_RELATION_SYNC_CALLBACK);
		}
		if (!isTMLifePraiseSyncCbRegistered) {
			isTMLifePraiseSyncCbRegistered = SyncServiceHelper
					.registerTMLifePraiseSyncCb(TM_LIFE_PRAISE_SYNC_CALLBACK);
		}
		if (!isBroadcastReceiverRegistered) {
			isBroadcastReceiverRegistered = registerLocalBroadCastReceiver();
		}
	}

	@Override
	public ChatApiFacade getChatApi(String myAppId, String myUserId) {
		// Callbacks are registered before the facade is returned, even when the cached facade is
		// reused.
		registerSyncCallback();
		if (chatApi == null) {
			chatApi = new ChatApiFacadeImpl(myAppId, myUserId);
		} else {
			// TextUtils.equals treats two nulls as equal. For example, if the cache holds
			// ("a","u1"), a call with ("a","u1") returns the same object, while a call with
			// ("a","u2") replaces it with a new facade.
			if (!TextUtils.equals(chatApi.getAppId(), myAppId)
					|| !TextUtils.equals(chatApi.getUserId(), myUserId)) {
				chatApi = new ChatApiFacadeImpl(myAppId, myUserId);
			}
		}

		return chatApi;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtilChat.d(LOGTAG, "onCreate: [ ChatSdkServiceImpl ] ");
		// Registration here and in the getter methods is harmless to repeat, because the flags
		// skip steps that already succeeded.
		registerSyncCallback();
	}

	@Override
	protected void onDestroy(Bundle savedInstanceState) {
		LogUtilChat.d(LOGTAG, "onDestroy: [ ChatSdkServiceImpl ] ");
		// Only the receiver is unregistered. The sync callback flags stay true, so those callbacks
		// are not registered again after a later onCreate.
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(friendTabReceiver);
		// Clearing the flag lets the next registerSyncCallback call register friendTabReceiver
		// again.
		isBroadcastReceiverRegistered = false;
	}

	@Override
	public ChatApiFacade registerChatApi(String appId, String userId,
			ChatApiFacade.ChatEventListener listener) {
		registerSyncCallback();
		// Unlike getChatApi, this path does not use the cached chatApi field. ChatApiMgr builds
		// and tracks the facade.
		return ChatApiMgr.registerChatApi(appId, userId, listener);
	}

	@Override
	public void registerChatEventListener(String appId,
			MsgEventListener cListener) {
		LogCatUtil.info(LOGTAG, "registerChatEventListener");
	}

	/**
	 * Unregisters the chat api in the background after a 3 second delay.
	 */
	@Override
	public boolean unRegisterChatApi(final String appId, final String userId,
			final ChatApiFacade chatApi) {
		// The arguments are final so the Runnable can capture them. The caller's return value does
		// not wait for the delayed task.
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				ChatApiMgr.unRegisterChatApi(appId, userId, chatApi);
			}
		}, 3000);
		// This returns true as soon as the task is scheduled, so it says nothing about what
		// ChatApiMgr.unRegisterChatApi later does.
		return true;
	}

	@Override
	public boolean unRegisterChatEventListener(String appId,
			MsgEventListener cListener) {
		LogCatUtil.info(LOGTAG, "registerChatEventListener");
		return false;
	}
}
