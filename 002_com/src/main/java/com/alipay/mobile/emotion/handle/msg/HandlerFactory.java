/*
 * Singleton front end that hands handler registration and removal to LocalBroadcastFactory, using
 * each handler's own category as the grouping key. regist returns this so several commands can be
 * chained.
 */
package com.alipay.mobile.emotion.handle.msg;

/**
 * 对外统一的消息通信入口 有需求直接发消息即可，不必再耦合到具体业务逻辑中
 *
 */
public class HandlerFactory {

	// hide
	HandlerFactory(){
	}

	/**
	 * Holder idiom: the instance is created on the first getInstance call.
	 */
	private static class InstanceHolder {
		final static HandlerFactory INSTANCE = new HandlerFactory();
	}

	public static HandlerFactory getInstance(){
		return InstanceHolder.INSTANCE;
	}

	/**
	 * 添加新的 HandlerInterface 监听
	 * @param command 消息指令
	 * @param handler HandlerInterface
	 */
	public HandlerFactory regist(String command, HandlerInterface handler){
		// A null handler throws here; a category/command pair that is already registered is
		// silently ignored.
		LocalBroadcastFactory.getInstance().regist(handler.getCategory(), command, handler);
		return this;
	}

	public void unregistAll(){
		LocalBroadcastFactory.getInstance().unregistAll();
	}

	public void unregistByCategory(String category){
		LocalBroadcastFactory.getInstance().unregistByCategory(category);
	}
}
