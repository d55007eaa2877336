/*
 * Loads every row of the app entity table through the helper's DAO as a single executor task and
 * returns the rows as a list.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;

final class AllAppEntityQuery implements DaoExcutor {
    final AppDao appDao;

    AllAppEntityQuery(AppDao appDao) {
        this.appDao = appDao;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(AppDbHelper dbHelper) throws Exception {
        List list = dbHelper.getAppEntityDao().queryBuilder().query();
        // A null query result is replaced by a new empty ArrayList, so callers can iterate without
        // a null check.
        if (list == null) {
            return new ArrayList();
        }
        return list;
    }
}
