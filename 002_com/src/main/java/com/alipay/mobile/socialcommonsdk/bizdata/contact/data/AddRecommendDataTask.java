/*
 * Stores recommended contacts through the owning RecommendPersonDaoOp, walking the list from its
 * last element to its first. Each person is enriched from the account map keyed by userId. It then
 * gets a sequence read from the owner's getMaxRecordId and is written with createOrUpdate, after
 * which the sequence is read again.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 
 * 添加推荐联系人的后台任务
 *
 */
final class AddRecommendDataTask implements Callable<Object> {
    
    private final RecommendPersonDaoOp owner;

    private final List<RecommendPerson> persons;

    private final HashMap<String, ContactAccount> accountMap;

    AddRecommendDataTask(RecommendPersonDaoOp recommendPersonDaoOp, List<RecommendPerson> persons, HashMap<String, ContactAccount> accountMap) {
        owner = recommendPersonDaoOp;
        this.persons = persons;
        this.accountMap = accountMap;
    }

    @Override
    public final Object call() throws Exception {
        long sequence = owner.getMaxRecordId();
        // Reverse order: with persons [A, B, C], C is written first and A last, and the sequence
        // is re-read after each write, so each person takes the value seen after the previous
        // write.
        for (int recommendIndex = persons.size() - 1; recommendIndex >= 0; recommendIndex--) {
            RecommendPerson person = persons.get(recommendIndex);
            ContactAccount account = accountMap.get(person.userId);
            // A person with no entry in accountMap is still stored, only without merged account
            // fields.
            if (account != null) {
                person.mergeContactAccount(account);
            }
            // 保证推荐人的顺序
            person.sequence = sequence;
            // 推荐好友证人输出
            SocialLogger.info("cm", "addRecommendData " + person.getDisplayName() + "--" + person.sequence);
            owner.recommendDao.createOrUpdate(person);
            sequence = owner.getMaxRecordId();
        }
        return null;
    }
}
