/*
 * Holds one user's recent list as a plain bean: an int id, the owning user id, and the whole list
 * kept in one string, with COL_USERID giving the userId column name for queries.
 */
package com.alipay.mobile.framework.service.ext.openplatform.domain;

public class RecentListEntity {
	public  static final String COL_USERID = "userId";
	private int id;
	private String userId;
	private String recentList;

	public int getId() {
		return id;
	}

	public String getRecentList() {
		return recentList;
	}

	public String getUserId() {
		return userId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRecentList(String recentList) {
		this.recentList = recentList;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
