/*
 * Upserts one user's recent-list string as an executor task. It looks up the recent-list row by
 * userId, then either overwrites that row's stored string or creates a new row holding the userId
 * and the string.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.RecentListEntity;
import com.j256.ormlite.dao.Dao;

final class RecentListSaver implements DaoExcutor<Object> {
    final String recentList;
    final RecentListDao recentListDao;
    final String userId;

    RecentListSaver(RecentListDao recentListDao, String userId, String recentList) {
        this.recentListDao = recentListDao;
        this.userId = userId;
        this.recentList = recentList;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao recentListEntityDao = appDbHelper.getRecentListEntityDao();
        // queryForFirst yields null when no row matches; if several rows share the userId, only
        // the first one found is updated.
        RecentListEntity recentListEntity = (RecentListEntity) recentListEntityDao.queryBuilder().where().eq("userId", this.userId).queryForFirst();
        if (recentListEntity != null) {
            recentListEntity.setRecentList(this.recentList);
            recentListEntityDao.update(recentListEntity);
        } else {
            RecentListEntity recentListEntity2 = new RecentListEntity();
            recentListEntity2.setUserId(this.userId);
            recentListEntity2.setRecentList(this.recentList);
            recentListEntityDao.create(recentListEntity2);
        }
        // A save produces no result, so this is always null.
        return null;
    }
}
