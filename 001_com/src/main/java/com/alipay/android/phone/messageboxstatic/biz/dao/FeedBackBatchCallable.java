/*
 * Merges a list of feedback records into the feedback table while FeedBackDaoImpl runs it inside
 * dao.callBatchTasks. For each record, it looks up the stored row with the same templateCode,
 * action and userId. If there is none it creates one, and otherwise it updates the stored time and
 * status by the rules below. It always returns null.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.api.model.FeedBack;
import com.alipay.mobile.common.utils.StringUtils;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class FeedBackBatchCallable implements Callable<List<FeedBack>> {
	final FeedBackDaoImpl daoImpl;
	/**
	 * This is a raw list, and each element is cast to FeedBack as it is iterated, so any other
	 * element type causes a ClassCastException that aborts the batch.
	 */
	final List feedBackList;

	FeedBackBatchCallable(FeedBackDaoImpl daoImpl, List feedBackList) {
		super();
		this.daoImpl = daoImpl;
		this.feedBackList = feedBackList;
	}

	@Override
	public List<FeedBack> call() throws SQLException {
		Iterator<FeedBack> iterator = feedBackList.iterator();
		while (iterator.hasNext()) {
			FeedBack feedBack = iterator.next();
			FeedBack tmpFeedBack = daoImpl.query(feedBack.templateCode,
					feedBack.action, feedBack.userId);
			if (tmpFeedBack == null) {
				daoImpl.dao.create(feedBack);
			} else {
				// A record newer by more than a day resets the row to un_commit whatever its
				// incoming status; within a day, the incoming status is copied only when the row
				// is not already committed. Example: stored time 0 committed, incoming 90,000,000
				// gives un_commit, while incoming 3,600,000 leaves the row unchanged.
				long timeDiff = feedBack.time - tmpFeedBack.time;
				// more than one day apart
				if (timeDiff > 86400000L) {
					tmpFeedBack.time = feedBack.time;
					tmpFeedBack.status = "un_commit";
					daoImpl.dao.update(tmpFeedBack);
				} else if (!StringUtils.equals(tmpFeedBack.status,
						"committed")) {
					tmpFeedBack.time = feedBack.time;
					tmpFeedBack.status = feedBack.status;
					daoImpl.dao.update(tmpFeedBack);
				}
			}
		}
		return null;
	}
}
