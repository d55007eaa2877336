package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.stmt.DeleteBuilder;

final class FastLoginAppDeleteByAppId implements DaoExcutor<Object>
{
    final FastLoginAppDao dao;
    final String appId;
    
    FastLoginAppDeleteByAppId(FastLoginAppDao dao, String s) {
        super();
        this.dao = dao;
        this.appId = s;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        DeleteBuilder deleteBuilder = helper.getFastLoginAppEntityDao().deleteBuilder();
        // Deletes every row whose appId equals this.appId, not just the first. Zero matches is not
        // an error.
        deleteBuilder.where().eq("appId", this.appId);
        deleteBuilder.delete();
        return null;
    }
}
