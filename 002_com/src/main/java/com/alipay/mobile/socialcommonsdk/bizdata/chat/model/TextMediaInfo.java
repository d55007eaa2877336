/*
 * Text message bean whose body is exposed as getM/setM, with optional translation fields;
 * getForwardTemplateData turns it into the JSON used when forwarding.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * 文本信息
 */
public class TextMediaInfo extends CommonMediaInfo {
	/**
	 * 文本内容
	 */
	private String text;
	
	/**
	 * 翻译结果
	 */
	public String translateResult;

	/**
	 * 翻译语言
	 */
	public String translateLanguage;

	/**
	 * 翻译语言渠道
	 */
	public String translateChannel;

	/**
	 * 翻译渠道图标
	 */
	public String channelIcon;

    /**
     * 是否展示翻译结果
     */
    public String showTranslateResult;

	public TextMediaInfo() {
		
	}
	
	public TextMediaInfo(String text) {
		this.text = text;
	}
	
	public static String getForwardTemplateData(TextMediaInfo mediaInfo)
	{
	    // When showTranslateResult is exactly "Y" and a translation exists, the translation is
	    // appended after a blank line, so "hi" with "ok" becomes "hi\n\nok". The passed object
	    // itself changes, and its translation fields are then nulled, so fastjson leaves them out
	    // by default.
	    if("Y".equals(mediaInfo.showTranslateResult)
	        && !TextUtils.isEmpty(mediaInfo.translateResult))
	    {
	        mediaInfo.setM(mediaInfo.getM() + "\n\n" +mediaInfo.translateResult);
	    }

        mediaInfo.channelIcon = null;
        mediaInfo.translateResult = null;
        mediaInfo.translateChannel = null;
        mediaInfo.translateLanguage = null;
        mediaInfo.showTranslateResult = null;

	    return JSON.toJSONString(mediaInfo);
	}

	public String getM() {
		return text;
	}

	public void setM(String text) {
		this.text = text;
	}
}
