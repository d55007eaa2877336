/*
 * Holds the values sent to Taobao in the SSO launch URL. toMap exposes every field except sign as
 * strings, and TbAuth passes that map to the signer to produce sign.
 */
package com.taobao.android.sso.v2.launch.model;

import com.taobao.android.sso.v2.launch.util.SSOSignHelper;

import java.util.TreeMap;

public class SSOSlaveParam {

	/**
	 * 服务appKey
	 */
	public String appKey;
	/**
	 * SDK版本
	 */
	public String ssoVersion;
	/**
	 * 请求发起时间戳, 单位毫秒
	 */
	public long t;

	/**
	 * 请求发起的客户端标识(包名)
	 */
	public String targetUrl;

	/**
	 * 经RSA公钥加密的uuid
	 */
	public String uuidKey;

	/**
	 * 签名sign
	 */
	public String sign;

	/**
	 * TreeMap keeps keys sorted, so iteration order does not depend on insertion order; t becomes
	 * its decimal string.
	 */
	public TreeMap toMap(){
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put(SSOSignHelper.KEY_APPKEY, appKey);
		map.put(SSOSignHelper.KEY_SSO_VERSION, ssoVersion);
		map.put(SSOSignHelper.KEY_TIMESTAMP, String.valueOf(t));
		map.put(SSOSignHelper.KEY_UUIDKEY, uuidKey);
		map.put(SSOSignHelper.KEY_TARGET_URL, targetUrl);
		return map;
	}
}
