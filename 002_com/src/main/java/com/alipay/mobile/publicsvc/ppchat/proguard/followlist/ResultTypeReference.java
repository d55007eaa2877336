package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alibaba.fastjson.TypeReference;

/**
 * Raw TypeReference subclass with no type argument that only holds the model.
 */
final class ResultTypeReference extends TypeReference {
	final LifeFollowListModel model;

	ResultTypeReference(LifeFollowListModel model) {
		super();
		this.model = model;
	}
}
