package com.alipay.mobile.fortunealertsdk.dmanager.cache;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;

/**
 *
 * 缓存interceptor接口
 */
public interface CacheInterceptable {

	/**
	 * 从文件、内存读出数据时调用的拦截器
	 *
	 * @param responseStorage
	 * @return
	 */
	public ResponseStorage interceptRead(ResponseStorage responseStorage);

	/**
	 * 写入文件、缓存时，的拦截器
	 * @param responseStorage
	 * @return
	 */
	public ResponseStorage interceptWrite(ResponseStorage responseStorage);
}
