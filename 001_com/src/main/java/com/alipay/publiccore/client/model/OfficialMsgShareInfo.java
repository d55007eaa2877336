/*
 * Holds share content for one message: title, description, body, image and short and long link
 * maps. The getters and setters only read and assign the fields, storing references as given, so a
 * caller that later mutates a passed map changes the stored one too.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.util.Map;

/**
 * 服务窗平台生成的短地址和长地址
 *
 */

public class OfficialMsgShareInfo extends ToString {
	/**
	 * 标题
	 */
	public String title;

	/**
	 * 描述
	 */
	public String desc;

	/**
	 * 内容
	 */
	public String content;

	/**
	 * 图片地址
	 */
	public String imageUrl;
	/*
	 * 短地址
	 */
	public Map<String,String> shortLinkMap;
	/*
	 * 长地址
	 */
	public Map<String,String> longLinkMap;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Returns the stored map itself, not a copy; it stays null unless setShortLinkMap or direct
	 * field access assigned one.
	 */
	public Map<String, String> getShortLinkMap() {
		return shortLinkMap;
	}

	public Map<String, String> getLongLinkMap() {
		return longLinkMap;
	}

	public void setShortLinkMap(Map<String, String> shortLinkMap) {
		this.shortLinkMap = shortLinkMap;
	}

	public void setLongLinkMap(Map<String, String> longLinkMap) {
		this.longLinkMap = longLinkMap;
	}
}
