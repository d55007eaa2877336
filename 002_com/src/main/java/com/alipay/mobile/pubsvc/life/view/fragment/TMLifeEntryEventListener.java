/*
 * Listens to TM life SDK events on behalf of a TMLifeEntryHolder. Only entry show-info changes are
 * acted on: they post an EntryRefreshTask to the holder's activity, which refreshes the memo and
 * badge. Relation and message events are ignored.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.app.Activity;

import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.chatsdk.api.TMLifeMessage;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;

/**
 * tmLifeEntry事件监听
 */
final class TMLifeEntryEventListener implements TMLifeEventListener {

	final TMLifeEntryHolder holder;
	
	TMLifeEntryEventListener(TMLifeEntryHolder tmLifeEntryHolder) {
		this.holder = tmLifeEntryHolder;
	}

	@Override
	public final void onReceiveRelation(TMLifeAppInfo appInfo) {
	}

	@Override
	public final void onDeleteRelation(String bizType, String showType) {
	}

	@Override
	public final void onReceiveMessage(TMLifeMessage message) {
	}

	@Override
	public final void onEntryShowInfoChange(TMLifeEntryInfo info) {
		Activity activity = holder.activity;
		// runOnUiThread runs the view update on the main thread whatever thread delivers the
		// event; with no activity on the holder, the change is dropped.
		if (activity != null) {
			activity.runOnUiThread(new EntryRefreshTask(this));
		}
	}
}
