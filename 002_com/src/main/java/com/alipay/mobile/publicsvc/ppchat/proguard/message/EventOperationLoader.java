/*
 * Dispatcher for event operations; EventOperationTask fills eventOperationFacade lazily on first
 * use and records each call's start time in lastRpcTime.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.publiccore.biz.service.impl.rpc.EventOperationFacade;

/**
 * 处理事件
 * 
 */
public final class EventOperationLoader extends ListenerDispatcher {
	private final boolean started;
	EventOperationFacade eventOperationFacade;
	public static long lastRpcTime;

	public EventOperationLoader() {
		this.started = false;
	}
}
