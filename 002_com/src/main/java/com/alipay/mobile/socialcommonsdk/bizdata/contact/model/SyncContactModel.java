/*
 * Sync contact entry; RecommendationFriend constructors read its msg and time.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

@SuppressWarnings("rawtypes")
public class SyncContactModel {


	public String type;
	public FriendVoExtendModel msg;
	public SubMsg submsg;
	public long time;

}
