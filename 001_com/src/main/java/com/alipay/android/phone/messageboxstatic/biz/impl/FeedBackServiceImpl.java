/*
 * Hands feedback records to a DAO for saving and for querying those not yet committed. The DAO is
 * created only in `onCreate`, so `createOrUpdate` and `queryUnCommits` need that lifecycle call to
 * have run first.
 */
package com.alipay.android.phone.messageboxstatic.biz.impl;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.FeedBackService;
import com.alipay.android.phone.messageboxstatic.api.model.FeedBack;
import com.alipay.android.phone.messageboxstatic.biz.dao.FeedBackDaoImpl;

import java.util.List;

public class FeedBackServiceImpl extends FeedBackService {
    /**
     * Null until `onCreate` assigns it.
     */
    private FeedBackDaoImpl feedBackDao;

    public FeedBackServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean createOrUpdate(List<FeedBack> list) {
        return this.feedBackDao.createOrUpdate(list);
    }

    protected void onCreate(Bundle bundle) {
        this.feedBackDao = new FeedBackDaoImpl();
    }

    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public List<FeedBack> queryUnCommits() {
        return this.feedBackDao.queryUnCommits();
    }
}
