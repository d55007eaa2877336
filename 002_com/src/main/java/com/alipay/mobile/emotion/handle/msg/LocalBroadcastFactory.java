/*
 * Runs in-process messaging over Android's LocalBroadcastManager. Each registration wraps a
 * HandlerInterface in a BroadcastReceiver filtered on the command as Intent action, and sending
 * turns a HandlerMessage into such an Intent. Receivers are kept in a two-level map, category to
 * command to receiver, which blocks duplicate registrations and lets a whole category, or
 * everything, be unregistered at once.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 本地广播工厂，默认提供本进程内通信的广播接口
 *
 */
public class LocalBroadcastFactory {
	private static final String TAG = LocalBroadcastFactory.class.getSimpleName();
	// map参数key值
	private static final String KEY_MAPS = "messageMaps";

	// bundel参数key值
	private static final String KEY_BUNDLE = "messageBundle";

	/**
	 * Built eagerly by the static block below, so getInstance never returns null.
	 */
	private static LocalBroadcastFactory sInstance;

	private LocalBroadcastFactory() {
	}

	static {
		sInstance = new LocalBroadcastFactory();
	}

	// 按category存储各command对应的receiver
	private final HashMap mReceivers = new HashMap();

	/**获取已注册的receiver，不存在返回null**/
	private BroadcastReceiver getCategoryReceiver(String category,String command) {
		BroadcastReceiver broadcastReceiver = null;
		HashMap tempMap = (HashMap) mReceivers.get(category);
		// An empty inner map counts the same as a missing one.
		if (tempMap != null && tempMap.size() > 0) {
			broadcastReceiver = (BroadcastReceiver) tempMap.get(command);
		}
		return broadcastReceiver;
	}

	public static LocalBroadcastFactory getInstance() {
		return sInstance;
	}

	/**获取默认的本地广播管理器**/
	private static LocalBroadcastManager getLocalBroadcastManager() {
		// Looked up afresh on every call from the launcher agent's base context.
		return LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getBaseContext());
	}

	/**把对象添加到特定的分类中**/
	private void putReceiverByCategory(String category,String command, BroadcastReceiver receiver) {
		HashMap tempMap = (HashMap) mReceivers.get(category);
		if (tempMap == null) {
			tempMap = new HashMap();
			mReceivers.put(category, tempMap);
		}
		tempMap.put(command, receiver);
	}

	/**根据 category 删除所有的注册对象**/
	@SuppressWarnings({ "rawtypes" })
	private HashMap removeReceiverByCategory(String category) {
		HashMap tempMap = (HashMap) mReceivers.get(category);
		// The inner map is detached before being returned, so the category is already gone while
		// its receivers are unregistered; an unknown category returns null.
		mReceivers.remove(category);
		return tempMap;
	}

	/** 发送本地广播消息**/
	public static void sendLocalBrodcast(HandlerMessage msg) {
		LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager();
		// Static, so sending needs no registration; if no receiver matches the command the
		// broadcast reaches no one.
		localBroadcastManager.sendBroadcast(wrapperHandlerMessage(msg));
	}

	@SuppressWarnings({ "rawtypes" })
	private void unregist(LocalBroadcastManager localBroadcastManager,
			HashMap tempMap) {
		// Null or empty inner maps are skipped, which covers an unknown category from
		// unregistByCategory.
		if (tempMap != null && tempMap.isEmpty() == false) {
			Iterator iterator = tempMap.values().iterator();
			// 逐个注销，忽略注销失败
			while (iterator.hasNext()) {
				try {
					localBroadcastManager
							.unregisterReceiver((BroadcastReceiver) iterator
									.next());
				} catch (Throwable e) {
				}
			}
			// Clearing drops the receiver references once the manager has let them go.
			tempMap.clear();
		}
	}

	/**把HandlerMessage包装为Intent**/
	@SuppressWarnings({ "rawtypes"})
	private static Intent wrapperHandlerMessage(HandlerMessage msg) {
		// The command becomes the action, matching the IntentFilter built in regist; the parameter
		// map is cast to Serializable, so it must be a serializable map such as HashMap, or null.
		Intent intent = new Intent(msg.getCommand());
		intent.putExtra(KEY_BUNDLE, msg.getExtraBundle());
		intent.putExtra(KEY_MAPS, (Serializable)msg.getParameters());
		return intent;
	}

	/**注册监听方法**/
	public LocalBroadcastFactory regist(String category,final String command, final HandlerInterface handler) {
		// 分类不能为空
		if (category == null || handler == null 
				|| command == null 
				|| getCategoryReceiver(category,command) != null
				) {
			// Null arguments or an existing category/command pair leave everything unchanged, so
			// the first handler registered for a pair is the one kept.
			return this;
		}
		// 获取指定的broadcastManager
		LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager();
		if(localBroadcastManager == null){
			return this;
		}
		BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @SuppressWarnings("rawtypes")
			@Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Intents without an action are dropped before the handler is called.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
				// Extras are read back under the same keys wrapperHandlerMessage wrote; either may
				// be null and is passed to the handler as is.
				Map messageMaps = (Map) intent
						.getSerializableExtra(LocalBroadcastFactory.KEY_MAPS);
				Bundle messageBundle = intent
						.getBundleExtra(LocalBroadcastFactory.KEY_BUNDLE);
				handler.onMessage(messageMaps, messageBundle);
			}
		};
		// 存放对应的数据
		putReceiverByCategory(category,command, broadcastReceiver);
		// The filter holds only the command, so different categories registering the same command
		// each get their own receiver and each receives the broadcast.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(command);
		// 注册对应的receiver
		localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
		return this;
	}

	public void unregistAll() {
		if(mReceivers != null && mReceivers.size() > 0 ){
			LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager();
			// Each category's receivers are unregistered first, then the outer map is emptied.
			for(Iterator<HashMap> iterator = mReceivers.values().iterator();iterator.hasNext();){
				HashMap hashMap = iterator.next();
				unregist(localBroadcastManager,hashMap);
			}
			mReceivers.clear();
		}
	}

	/**根据注册的分类命令进行 删除相应的注册信息
	 * @param category 注册的分类集合标示
	 */
	public void unregistByCategory(String category) {
		@SuppressWarnings("rawtypes")
		HashMap hashMap = removeReceiverByCategory(category);
		// An unknown category gives a null map here, which unregist ignores.
		LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager();
		unregist(localBroadcastManager,hashMap);
	}
}
