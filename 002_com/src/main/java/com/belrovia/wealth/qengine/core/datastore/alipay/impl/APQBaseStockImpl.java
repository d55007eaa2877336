/*
 * Shared base for the stock stores: holds the shared database helper and one DAO for a single
 * table class. The constructor fills both at once. createDao refills them later if that first
 * attempt failed and left them null.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.belrovia.wealth.qengine.core.datastore.alipay.helper.APQEDatabaseHelper;
import com.j256.ormlite.dao.Dao;

public abstract class APQBaseStockImpl {

    private static final String TAG = APQBaseStockImpl.class.getName();

    protected APQEDatabaseHelper helper;
    protected Dao dao;

    /**
     * Reuses the helper if it is already set, else fetches it. Stores the DAO in the dao field and
     * also returns it. Returns null if any step throws.
     */
    protected Dao createDao(Class clazz){
        Dao ret = null;
        try {
            if(helper == null) {
                helper = APQEDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            }
            dao = helper.getDao(clazz);
            ret = dao;
        }catch (Throwable e){
            LogCatLog.e(TAG, "createDao", e);
        }
        return ret;
    }

    /**
     * Errors are caught and only logged, so a subclass can start with a null helper or dao and
     * must check before use.
     */
    protected APQBaseStockImpl(Class clazz){
        try {
            helper = APQEDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            dao = helper.getDao(clazz);
        }catch(Throwable e){
            LogCatLog.e(TAG,"APQBaseStockImpl", e);
        }
    }
}
