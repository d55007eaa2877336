package com.ali.user.mobile.service;

import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlRes;

/**
 * Looks up H5 page URLs for an app, session, scene and token.
 */
public interface UrlFetchService {

    /**
	 * 获取url服务地址
     */
    public H5UrlRes foundH5urls(String app_id, String s_id, String scene,
            String alisin_token, String appType);
}
