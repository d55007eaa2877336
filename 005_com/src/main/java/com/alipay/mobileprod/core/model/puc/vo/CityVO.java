package com.alipay.mobileprod.core.model.puc.vo;

import java.io.Serializable;

/**
 * 城市信息
 * 
 *
 */
public class CityVO implements Serializable {

	/**
	 * 省份
	 */
	public String province;
	/**
	 * 城市
	 */
	public String city;
	/**
	 * 拼音
	 */
	public String pinyin;
}
