/*
 * Adds a tip type, defaulting to the string "0", and tip text to the base response.
 */
package com.alipay.mobileprod.core.model;

import java.io.Serializable;

public class ExtBaseRespVO extends BaseRespVO implements Serializable{
	
	/** 提示类型，默认为0 */
	public String	tipType	= "0";
	/**
	 * 前端给出的友好提示<br/>
	 * text 文本提醒<br/>
	 */
	public String	tipMsg;
}
