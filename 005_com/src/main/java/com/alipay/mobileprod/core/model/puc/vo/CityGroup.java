package com.alipay.mobileprod.core.model.puc.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 城市分组
 * 
 *
 */
public class CityGroup implements Serializable {

	/**
	 * 分组KEY
	 */
	public String key;
	/**
	 * 城市列表
	 */
	public List<CityVO> cityVOList;
}
