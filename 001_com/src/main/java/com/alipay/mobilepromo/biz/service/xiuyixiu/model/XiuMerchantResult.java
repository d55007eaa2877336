/*
 * Holds one page of XiuMerchant shops together with the chosen city, a has-more flag, a
 * recommendation id and a topic name, adding to what CommonPageResult already carries.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

/**
 * 秀一秀商家结果对象
 *
 */
public class XiuMerchantResult extends CommonPageResult implements Serializable {

	public List<XiuMerchant> shopList;
	public Object type;
	/**
	 * 当前选中的城市
	 */
	public String chosenCity;
	/**
	 * 是否还有更多
	 */
	public boolean hasMore;
	/**
	 * 推荐id
	 */
	public String recommendId;
	/**
	 * 主题名称
	 */
	public String topicName;

}
