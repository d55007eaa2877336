/*
 * Converts account lists returned by the service into CategoryResultWrapper items for the
 * add-service screens. Each method builds a fresh list, casts each non-null element to its source
 * type and copies the fields across. Null elements are skipped, so the result is never null and
 * may be shorter than the input.
 */
package com.alipay.mobile.publicadd.adapter;

import com.alipay.publicexprod.core.client.model.OfficialAccountInfo;
import com.alipay.publicexprod.core.client.model.OfficialIntelligentRecmdInfo;

import java.util.ArrayList;
import java.util.List;

public final class PublicAccountInfoMapper {
	/**
	 * Expects OfficialAccountInfo elements, and any other type throws ClassCastException. A null
	 * or empty input returns an empty list, and an input of [a, null, b] yields two items.
	 */
	public static List toPublicAccountItems(List list) {
		List<CategoryResultWrapper> publicIds = new ArrayList<CategoryResultWrapper>();
        if(list != null && !list.isEmpty()){
        	for(Object o : list){
        		CategoryResultWrapper categoryResultProcessor = null;
                if(o != null){
                	OfficialAccountInfo accountInfo = (OfficialAccountInfo)o;
                   	 categoryResultProcessor = new CategoryResultWrapper();
                   	 categoryResultProcessor.desc = accountInfo.desc;
                   	 categoryResultProcessor.gotoUrl = accountInfo.gotoUrl;
                   	 categoryResultProcessor.avatar = accountInfo.avatar;
                   	 categoryResultProcessor.isFollow = accountInfo.isFollow;
                   	 categoryResultProcessor.name =accountInfo.name;
                   	 categoryResultProcessor.publicId = accountInfo.publicId;
                }
                if(categoryResultProcessor!=null){
                	publicIds.add(categoryResultProcessor);
                }
        	}
        }
        return publicIds;
	}
	
	/**
	 * Expects OfficialIntelligentRecmdInfo elements. Unlike the account mapping, the
	 * recommendation reason becomes desc, icon becomes avatar and isFollowed fills isFollow, and
	 * ruleIds are also carried along.
	 */
	public static List toRecommendItems(List list) {
		List<CategoryResultWrapper> publicIds = new ArrayList<CategoryResultWrapper>();
        if(list != null && !list.isEmpty()){
        	for(Object o : list){
        		CategoryResultWrapper categoryResultProcessor = null;
                if(o != null){
                	OfficialIntelligentRecmdInfo accountInfo = (OfficialIntelligentRecmdInfo)o;
                	 categoryResultProcessor = new CategoryResultWrapper();
                   	 categoryResultProcessor.desc = accountInfo.recmdReason;
                   	 categoryResultProcessor.gotoUrl = accountInfo.gotoUrl;
                   	 categoryResultProcessor.avatar = accountInfo.icon;
                   	 categoryResultProcessor.isFollow = accountInfo.isFollowed;
                   	 categoryResultProcessor.name = accountInfo.name;
                   	 categoryResultProcessor.publicId = accountInfo.publicId;
                   	 categoryResultProcessor.ruleIds = accountInfo.ruleIds;
                }
                if(categoryResultProcessor!=null){
                	publicIds.add(categoryResultProcessor);
                }
        	}
        }
        return publicIds;
	}
}
