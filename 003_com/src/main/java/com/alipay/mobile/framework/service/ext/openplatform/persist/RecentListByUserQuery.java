package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.RecentListEntity;
import com.j256.ormlite.stmt.QueryBuilder;

final class RecentListByUserQuery implements DaoExcutor
{
    final String userId;
    final RecentListDao dao;
    
    RecentListByUserQuery(RecentListDao dao, String s) {
        super();
        this.dao = dao;
        this.userId = s;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        QueryBuilder queryBuilder = helper.getRecentListEntityDao().queryBuilder();
        queryBuilder.where().eq("userId", this.userId);
        // Returns the first row for userId with no ordering set. The result is null when the
        // user has no row.
        RecentListEntity entity = (RecentListEntity)queryBuilder.queryForFirst();
        return entity;
    }
}
