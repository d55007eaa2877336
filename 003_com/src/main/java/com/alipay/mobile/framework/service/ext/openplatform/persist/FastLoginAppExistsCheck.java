/*
 * Returns a Boolean telling whether the fast-login table holds at least one row whose appId equals
 * the given id.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

final class FastLoginAppExistsCheck implements DaoExcutor
{
    final String appId;
    final FastLoginAppDao dao;
    
    FastLoginAppExistsCheck(FastLoginAppDao dao, String s) {
        super();
        this.dao = dao;
        this.appId = s;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        List entities = helper.getFastLoginAppEntityDao().queryForEq("appId", this.appId);
        // A null list and an empty list both give false. Any count of one or more gives true, so
        // duplicate rows still read as true.
        boolean exists = (entities == null) || (entities.size() <= 0) ? false : true;
        return Boolean.valueOf(exists);
    }
}
