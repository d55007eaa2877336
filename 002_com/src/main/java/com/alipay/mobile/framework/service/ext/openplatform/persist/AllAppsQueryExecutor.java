/*
 * Runs a query on the app entity DAO supplied by the given helper and returns its result list,
 * returning an empty ArrayList instead of null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import java.util.ArrayList;
import java.util.List;

final class AllAppsQueryExecutor implements DaoExcutor {

	final AppDao appDao;

	AllAppsQueryExecutor(AppDao _appDao) {
		appDao = _appDao;
	}

	public final Object excute(AppDbHelper appDbHelper) throws Exception {

		List result = appDbHelper.getAppEntityDao().queryBuilder().query();
		if (result == null) {
			result = new ArrayList();
		}
		return result;
	}
}
