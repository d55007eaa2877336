/*
 * Abstract character-to-pinyin lookup whose lifecycle hooks only log; subclasses supply the load,
 * lookup and release methods, and this base class enforces no call order among them.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 汉字拼音检索服务。
 * 
 */
public abstract class PinyinSearchService extends ExternalService {
	
	@Override
	public void onCreate(Bundle arg0) {
		SocialLogger.info("pb", "PinyinSearchService onCreate");
	}
	
	@Override
	public void onDestroy(Bundle arg0) {
		SocialLogger.info("pb", "PinyinSearchService onDestroy");
	}
	
	public abstract void loadPinyinLib();
	
	/**
	 * 获取指定汉字的拼音数组<br>
	 * 一个汉字会有多个读音，一一列出
	 */
	public abstract String[] getPinyinStringArray(char zi);
	
	public abstract void releasePinyinLib();

}
