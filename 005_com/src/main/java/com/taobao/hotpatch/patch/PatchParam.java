/*
 * Bundles a snapshot of the registered callbacks with the Context and the content map passed to
 * each patch's handlePatch.
 */
package com.taobao.hotpatch.patch;

import android.content.Context;

import java.util.HashMap;

/**
 * 类修复参数
 */
public class PatchParam {

	protected final Object[] callbacks;
	public Context context;
	public HashMap contentMap;

	/**
	 * 
	 * @param callbacks
	 *            客户端的修复代理类（实现了hook方法的回调类）
	 */
	public PatchParam(ReadWriteSet callbacks) {
		this.callbacks = callbacks.toArray();
	}
}
