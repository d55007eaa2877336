/*
 * One row of a followed-account list: type selects the row kind (section, data, entrance or
 * unfold) and accountInfo holds the account data. The two-argument constructor leaves isFrequently
 * false.
 */
package com.alipay.mobile.pubsvc.life.model.bean;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;

public class FollowItemShowModel {
	/**类型：section*/
	public static final int ITEM_VIEW_TYPE_SECTION = 1;
	/**类型：data*/
	public static final int ITEM_VIEW_TYPE_DATA = 0;
	
	/**类型：entrance*/
	public static final int ITEM_VIEW_TYPE_ENTRANCE = 2;
	
	public static final int ITEM_VIEW_TYPE_UNFOLD = 3;
	/**类型*/
	public int type;
	/**是否是常用*/
	public boolean isFrequently;
	/**信息*/
	public FollowAccountBaseInfo accountInfo;
	
	public FollowItemShowModel() {
	}
	public FollowItemShowModel(int type, FollowAccountBaseInfo followAccountInfo) {
		this.type = type;
		this.accountInfo = followAccountInfo;
	}

}
