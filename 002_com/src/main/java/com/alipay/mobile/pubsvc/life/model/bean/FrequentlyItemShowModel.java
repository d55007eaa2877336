package com.alipay.mobile.pubsvc.life.model.bean;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;

/**
 * Pairs an account with its last visit time and whether it stays in the frequently-used list.
 */
public class FrequentlyItemShowModel {
	/**最近访问*/
	public long lastVisitTime;
	/**信息*/
	public FollowAccountBaseInfo accountInfo;
	public boolean showInFrequently;
	/**
	 * 
	 * @param accountInfo　vo信息
	 * @param lastVisitTime　vo最后访问时间
	 * @param showInFrequently　true　：常用  false : 取消常用
	 */
	public FrequentlyItemShowModel(FollowAccountBaseInfo accountInfo,long lastVisitTime,boolean showInFrequently) {
		this.accountInfo = accountInfo;
		this.lastVisitTime = lastVisitTime;
		this.showInFrequently = showInFrequently;
	}
}
