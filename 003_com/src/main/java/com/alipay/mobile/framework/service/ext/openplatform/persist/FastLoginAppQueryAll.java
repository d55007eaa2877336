package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;

final class FastLoginAppQueryAll implements DaoExcutor
{
    final FastLoginAppDao this$0;
    
    FastLoginAppQueryAll(FastLoginAppDao dao) {
        super();
        this.this$0 = dao;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final Object excute(AppDbHelper helper) throws Exception {
        // Returns every FastLoginAppEntity row with no filter or ordering. An empty table gives an
        // empty list.
        return helper.getFastLoginAppEntityDao().queryBuilder().query();
    }
}
