package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * The stored real time data's type (public id and content id's key to the item's ext json); it
 * only holds the model.
 */
final class ResultTypeReference extends TypeReference<Map<String, String>> {
	final LifeFollowListModel model;

	ResultTypeReference(LifeFollowListModel model) {
		super();
		this.model = model;
	}
}
