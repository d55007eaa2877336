/*
 * Package-private store contract: boolean-result save and untyped get.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.cache;

/**
 * 本地缓存接口
 */
interface ICache {

	public boolean saveCache(Object objCache);

	public Object getCache();

}
