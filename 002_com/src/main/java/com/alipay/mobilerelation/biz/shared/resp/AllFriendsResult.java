/*
 * Serializable BaseResult for a friend list. It carries version counters, a sync op id, deleted
 * ids, an open flag, and friend and welcome lists.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllFriendsResult extends BaseResult implements Serializable {

	/**
	 * Only resultList starts as an empty list; deletedIds and welcomeList stay null until
	 * assigned.
	 */
	public AllFriendsResult() {
		resultList = new ArrayList();
	}

	public long version;
	public long extVersion;	
	public String syncMaxOpId;
	public List deletedIds;
	public boolean open;
	public List resultList;
	public List welcomeList;
}
