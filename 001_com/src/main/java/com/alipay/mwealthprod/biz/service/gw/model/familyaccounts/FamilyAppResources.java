/*
 * Serializable bundle of family-account resources for the client. It holds recommended and common
 * FamilyActor lists, a resource version string and recommendation text. Removal notices are a map
 * from a string key to a CommonFamilyAcNoticeMsg, so a client looks up the notice for the removal
 * kind it needs. The last field is a plain string list.
 */
package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;
import com.alipay.mwealthprod.core.model.familyaccounts.domain.FamilyActor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FamilyAppResources extends ToString implements Serializable{

	/**
	 * 推荐关联家庭成员
	 * 
	 */
	public List<FamilyActor> recommendFamilyActors;
	
	/**
	 * 常用的家庭成员
	 * 
	 */
	public List<FamilyActor> commonFamilyActor;
	
	/**
	 * 资源版本
	 * 
	 */
	public String resourceVersion;
	
	/**
	 * 推荐关联文案
	 * 
	 */
	public String recommendTxt;
	
	/**
	 * 移除关联关系时的提示
	 * key：   取消关联时的提示文案
	 * value： 解除关联时的提示
	 * key的可取值：REMOVE_ALL-解除所以的关联关系 REMOVE_CONTACT-解除真实联系人的关联关系
	 * 
	 */
	public Map<String, CommonFamilyAcNoticeMsg> removeFamilyAcNotice;
	
	
	/**
	 * 赞助商页面配置
	 * 
	 */
	public List<String> simpleWalletTypes;
}
