/*
 * Defines the storage for feedback records: find the uncommitted ones, merge a batch, or look one
 * up by template code, action and user id.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.api.model.FeedBack;

import java.util.List;

public interface FeedBackDao {
	List<FeedBack> queryUnCommits();

	boolean createOrUpdate(List<FeedBack> list);

	FeedBack query(String templateCode, String action, String userId);
}
