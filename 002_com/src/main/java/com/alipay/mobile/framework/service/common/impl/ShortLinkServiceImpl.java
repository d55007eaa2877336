/*
 * A ShortLinkService subclass whose lifecycle hooks and CreateShortLink accept their arguments and
 * do no work, so no callback is called.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.framework.service.common.ShortLinkService;

/**
 * 服务的缺省实现类
 */
public class ShortLinkServiceImpl extends ShortLinkService {

	@Override
	protected void onCreate(Bundle bundle) {
	}

	@Override
	protected void onDestroy(Bundle bundle) {
	}

	@Override
	public void CreateShortLink(String url, OnShortLinkCreated callback) {
	}

}
