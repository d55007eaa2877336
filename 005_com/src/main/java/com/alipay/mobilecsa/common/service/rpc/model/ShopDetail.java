package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * data starts as an empty HashMap, and its values must be Serializable.
 */
public class ShopDetail implements Serializable {

	/**
	 *	店铺id
	 */
	public String shopId;
	/**
	 *	data key1  店铺评分
	 *      key2  是否收藏
	 *      key3      评论条数	等业务展示的数据
	 */
	public Map<String,Object> data = new HashMap<String,Object>();
}
