/*
 * Inserts or updates the recent-list string for one user, keyed by userId. If a row exists, only
 * its recentList column is replaced. If not, a new row is created holding the user id and the
 * list, and the method returns null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.RecentListEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class SaveRecentList implements DaoExcutor {
    final String userId;

    final String recentList;

    final RecentListDao dao;
    
    SaveRecentList(RecentListDao recentListDao, String useId, String recentList) {
        this.dao = recentListDao;
        this.userId = useId;
        this.recentList = recentList;
    }
    
    public Object excute(AppDbHelper paramAppDbHelper) throws Exception {
        Dao targetDao = paramAppDbHelper.getRecentListEntityDao();
        QueryBuilder queryBuilder = targetDao.queryBuilder();
        queryBuilder.where().eq("userId", this.userId);

        // queryForFirst gives null when the user has no row, and that null picks the create branch
        // below.
        RecentListEntity recentListEntity = (RecentListEntity)queryBuilder.queryForFirst();
        if (recentListEntity != null) {
            // Only the first matching row is updated. Any other rows for the same user keep their
            // old value.
            recentListEntity.setRecentList(this.recentList);
            targetDao.update(recentListEntity);
        } else {
            // A new entity is built rather than reusing a query result, because no row exists for
            // this user.
            RecentListEntity entity = new RecentListEntity();
            entity.setUserId(this.userId);
            entity.setRecentList(this.recentList);
            targetDao.create(entity);
        }

        return null;
    }
}
