/*
 * Refreshes stored recommended persons from account data: each person's account is fetched by
 * userId through the owner's aliAccountDaoOp, merged in when found, and the person is updated in
 * recommendDao either way. Runs as a Callable returning null; a failed lookup or update propagates
 * from call.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 把账号的字段信息合并至推荐联系人
 *
 */
final class MergeAccountsIntoPersonsTask implements Callable<Object> {
    
    private final RecommendPersonDaoOp owner;
    
    private final List<RecommendPerson> persons;

    MergeAccountsIntoPersonsTask(RecommendPersonDaoOp recommendPersonDaoOp, List<RecommendPerson> persons) {
        owner = recommendPersonDaoOp;
        this.persons = persons;
    }

    @Override
    public final Object call() throws Exception {
        for (RecommendPerson person : persons) {
            ContactAccount account = owner.aliAccountDaoOp.getAccountById(person.userId);
            if (account != null) {
                person.mergeContactAccount(account);
            }
            owner.recommendDao.update(person);
        }
        return null;
    }
}
