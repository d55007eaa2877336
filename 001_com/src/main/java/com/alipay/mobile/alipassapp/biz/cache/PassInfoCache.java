package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * pass详情数据缓存处理接口
 * 
 */
public interface PassInfoCache<T> {

    // keeps a reference to ClassVerifier in the interface's initializer
    Class PRELOAD_CLASS = Boolean.TRUE ? String.class : ClassVerifier.class;

	/**
	 * get pass detail
	 * @param passId
	 * @return
	 */
	public T getPassInfo(String passId);

	/**
	 * save detail
	 * @param passInfo
	 */
	public void savePassInfo(T passInfo);

	/**
	 * remove pass detail
	 * @param passId
	 */
	public void removePassInfo(String passId);
	
}
