/*
 * Wraps a call to the owner's updateRecommendPersonListByMap with the stored persons and account
 * map in a Callable, so the update can run wherever a Callable is accepted; call returns that
 * method's result and lets its exceptions propagate.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 根据账号表批量更新推荐联系人
 *
 */
final class UpdateRecommendPersonsByMapTask implements Callable<Object> {
    
    private final RecommendPersonDaoOp owner;
    
    private final List<RecommendPerson> persons;
    private final HashMap<String, ContactAccount> accountMap;


    UpdateRecommendPersonsByMapTask( RecommendPersonDaoOp recommendPersonDaoOp,
    		List<RecommendPerson> persons , HashMap<String, ContactAccount> accountMap) {
        owner = recommendPersonDaoOp;
        this.persons = persons;
        this.accountMap = accountMap;
    }

    @Override
    public final Object call() throws Exception {
        return owner.updateRecommendPersonListByMap(persons,accountMap);
    }
}
