/*
 * Single lookup call that returns an H5 page address result for a request.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.h5;

public interface  H5Service {
	
	/**
	 * 查找h5页面地址
	 */
	public H5UrlRes foundH5urls(H5UrlReq h5UrlReq);

}
