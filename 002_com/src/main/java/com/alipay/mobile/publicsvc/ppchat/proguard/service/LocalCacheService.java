package com.alipay.mobile.publicsvc.ppchat.proguard.service;

import java.util.List;

/**
 * 
 * <p>
 * 本地缓存类，进行相关缓存加载处理
 * </p>
 */
public interface LocalCacheService {

	/**
	 * <p>
	 * 判断是否有待处理消息
	 * </p>
	 * 
	 * @param publicId
	 *            服务号ID
	 */
	boolean hasPendingMessages(final String publicId);

	/**
	 * <p>
	 * 根据服务号ID和时间戳查询消息
	 * </p>
	 * 
	 * @param publicId
	 *            服务号ID
	 * @param timestamp
	 *            时间戳
	 */
	List queryMessagesBefore(final String publicId, final long timestamp);
}
