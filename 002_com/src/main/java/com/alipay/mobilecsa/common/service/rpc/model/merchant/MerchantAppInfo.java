package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 本文件用来描述商户对应的应用信息。
 *
 */
public class MerchantAppInfo extends ToString implements Serializable {

	/**
	 *  应用Id，实际上存储的就是shopId，当需要请求原应用h5,使用该字段
	 */
    public String			  appId;

    /**
     * 应用类型，若type=h5,其他参数都无效
     */
    public String             type;

    /**
     * 所跳转的应用，当type=h5时，该参数无效
     */
    public String             url;

    /**
     *所跳转的h5的地址，当type！=h5时，该参数无效
     */
    public String             merchantUrl;

    /**
     *应用icon
     */
    public String             icon;

    /**
     *应用文案
     */
    public String             title;

    /**
     * 在应用页展示的文案
     */
    public String             slogan;
}
