/*
 * Implementing models report which of the five RECOMMENDED_TYPE codes below they are.
 * RecommendPerson and RecommendationFriend both implement this.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

public interface EnableRecommendedInterface {
	
	 int RECOMMENDED_TYPE_FRIEND_REQUEST = 0;
	
	 int RECOMMENDED_TYPE_RECOMMENDED = 1;
	
	 int RECOMMENDED_TYPE_FRIEND_REQUEST_TITLE = 2;
	
	 int RECOMMENDED_TYPE_RECOMMENDED_TITLE = 3;
	 
	 int RECOMMENDED_TYPE_FRIEND_REQUEST_SHOW_MORE = 4;
	
	int getRecommendedType();
}
