/*
 * Fixed-value implementation of EnableRecommendedInterface: the constructor stores a type number
 * and getRecommendedType returns it unchanged.
 */
package com.alipay.mobile.contactsapp.model;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.EnableRecommendedInterface;

public class SimpleEnableRecommendedItem implements EnableRecommendedInterface {
	private int mRecommendedType = 0;
	
	public SimpleEnableRecommendedItem(int type) {
		mRecommendedType = type;
	}
	
	@Override
	public int getRecommendedType() {
		return mRecommendedType;
	}

}
