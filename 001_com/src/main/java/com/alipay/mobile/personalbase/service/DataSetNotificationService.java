package com.alipay.mobile.personalbase.service;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

/**
 * Observers are registered per Uri, and notifyChange broadcasts a change described by type, field,
 * value and error code.
 */
public abstract class DataSetNotificationService extends ExternalService
{
	/**
	 * 注册数据Uri变更的Observer
	 * @param uri 要变更的数据Uri
	 * @param notifyForDescendents 是否不完全匹配，如果为true,则左匹配即代表匹配
	 * @param observer 监听接口
	 */
	public abstract void registerContentObserver(Uri uri, boolean notifyForDescendents, DataContentObserver observer);
	
	/**
	 * 注销Observer
	 * @param observer 监听接口
	 */
	public abstract void unregisterContentObserver(DataContentObserver observer);	
	
	
	/**
	 * 通知数据变更
	 * @param uri 数据Uri
	 * @param dataType 数据类型
	 * @param dataField 字段
	 * @param value 值
	 * @param errorNo 错误码
	 * @param object 传递值
	 */
	public abstract void notifyChange(String uri, String dataType, String dataField, String value, int errorNo, Object object);
	
	
	/**
	 * The lifecycle hooks here only write a log line under the "pb" tag.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		SocialLogger.info("pb", "DataSetNotificationService onCreate");
	}

	@Override
	public void onDestroy(Bundle bundle) {
		SocialLogger.info("pb", "DataSetNotificationService onDestroy");
	}
}
