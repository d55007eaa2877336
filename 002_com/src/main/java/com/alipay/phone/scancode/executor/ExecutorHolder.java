/*
 * Hands out one shared single-thread executor, created on the first call, so tasks submitted
 * through it run one after another.
 */
package com.alipay.phone.scancode.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 获得线程池里的单个线程。
 */
public class ExecutorHolder {

	private static ExecutorService executor = null;

	public static ExecutorService getExecutor() {
		if(executor==null){
			synchronized(ExecutorHolder.class){
				if(executor==null){
					executor = Executors.newSingleThreadExecutor();
				}
			}
		}
		return executor;
	}
}
