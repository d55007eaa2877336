/*
 * Abstract service that stores a Link2CardInfo through saveLinkInfo and answers queryLinkInfo,
 * which takes a Bundle and hands back a Link2CardInfo through Link2CardQueryCallBack. Its
 * lifecycle hooks only write a log line.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;

/**
 * 链接转卡片服务。
 */
public abstract class Link2CardService extends ExternalService {

	public interface Link2CardQueryCallBack{
		public void onQueryLinkResult(Link2CardInfo cardInfo);
	}

	/**
	 * These key names are plain constants that nothing in this base class reads, so callers and
	 * implementations must use the same strings.
	 */
	public static final String PARAM_KEY_QUERY_LINK = "queryLink";

	public static final String PARAM_KEY_NATIVE_CARDINFO = "nativeCardInfo";

	public static final String PARAM_KEY_QUERY_TYPE = "queryType";

	public static final String PARAM_KEY_QUERY_LINK_SOURCE = "linkSource";


	@Override
	protected void onCreate(Bundle arg0) {
		SocialLogger.info("pb", "Link2CardService onCreate");
	}

	@Override
	protected void onDestroy(Bundle arg0) {
		SocialLogger.info("pb", "Link2CardService onDestroy");
	}
	public abstract void saveLinkInfo(Link2CardInfo cardInfo);

	public abstract void queryLinkInfo(Bundle param, Link2CardQueryCallBack callBack);

	
}
