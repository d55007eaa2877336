/*
 * Stores feedback records through ORMLite on the message box database. createOrUpdate runs
 * FeedBackBatchCallable inside callBatchTasks, and that callable calls back into query for each
 * record. queryUnCommits limits results to the user currently logged in, as reported by
 * AuthService. Failures are logged and returned as false or null rather than thrown.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.api.model.FeedBack;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.android.phone.messageboxstatic.biz.db.MessageboxDBHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class FeedBackDaoImpl implements FeedBackDao {
	private static final String TAG = "FeedBackDaoImpl";
	/**
	 * Obtained from the helper singleton when the object is built, and package-visible so that
	 * FeedBackBatchCallable can create and update rows through it.
	 */
	Dao<FeedBack, Integer> dao = MessageboxDBHelper.getHelperInstance()
			.getFeedBackDao();
	private static final int ONE_DAY_MILLIS = 86400000;

	@Override
	public boolean createOrUpdate(List<FeedBack> list) {
		// A null or empty list counts as success and causes no database work.
		if (list == null || list.isEmpty()) {
			return true;
		}
		try {
			FeedBackBatchCallable callable = new FeedBackBatchCallable(this, list);
			// The creates and updates run as one batch, and any exception they throw ends up here,
			// so the method returns false.
			dao.callBatchTasks(callable);
			return true;
		} catch (Exception e) {
			LogCatLog.e(TAG, "exception", e);
			return false;
		}
	}

	@Override
	public FeedBack query(String templateCode, String action, String userId) {
		QueryBuilder<FeedBack, Integer> feedBackBuilder;
		try {
			feedBackBuilder = dao.queryBuilder();
			// All three columns must match, and queryForFirst yields null when no row does, so a
			// null return means either "not found" or a logged query error.
			feedBackBuilder.where().eq("templateCode", templateCode).and()
					.eq("action", action).and().eq("userId", userId);
			return feedBackBuilder.queryForFirst();
		} catch (SQLException e) {
			LogCatLog.e(TAG, "exception", e);
		}
		return null;
	}

	@Override
	public List<FeedBack> queryUnCommits() {
		try {
			QueryBuilder<FeedBack, Integer> q = dao.queryBuilder();
			Where<FeedBack, Integer> where = q.where().eq("status",
					"un_commit")
					.and();
			// If the auth service or the user info is missing, feedbackUserId stays null and that
			// null is still passed to the userId filter.
			AuthService authService = ServiceLocator.getAuthService();
			String feedbackUserId = null;
			if (authService != null) {
				UserInfo userInfo = authService.getUserInfo();
				feedbackUserId = userInfo == null ? null : userInfo.getUserId();
			}
			where.eq("userId", feedbackUserId);
			return q.query();
		} catch (SQLException e) {
			LogCatLog.e(TAG, "exception", e);
		}
		// Null is returned only after a SQLException, which lets callers tell a failure apart from
		// an empty list.
		return null;
	}
}
