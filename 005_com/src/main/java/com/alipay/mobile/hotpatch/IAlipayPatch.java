package com.alipay.mobile.hotpatch;

import com.taobao.hotpatch.patch.IPatch;

/**
 * 热补丁基类
 * 
 */
public interface IAlipayPatch extends IPatch {
    /**
     * 修复的类名
     */
	public abstract String className();
	/**
	 * 修复的bundle
	 */
	public abstract String bundleName();
}
