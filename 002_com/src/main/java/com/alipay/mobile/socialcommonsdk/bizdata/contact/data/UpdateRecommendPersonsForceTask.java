/*
 * Packages a forced recommended-person update as a Callable: call passes the stored persons,
 * account map and other map to the owner's updateRecommendPersons with the force flag fixed to
 * true and returns its result unchanged. Unlike UpdateRecommendPersonsTask, the caller cannot
 * choose the flag.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 强制批量更新推荐联系人
 *
 */
final class UpdateRecommendPersonsForceTask implements Callable<Object> {
    
    private final RecommendPersonDaoOp owner;
    
    private final List<RecommendPerson> persons;
    private final HashMap<String, ContactAccount> accountMap;

    private final HashMap<String, ContactAccount> otherMap;

    UpdateRecommendPersonsForceTask( RecommendPersonDaoOp recommendPersonDaoOp,
            List<RecommendPerson> persons, HashMap<String, ContactAccount> accountMap, HashMap<String, ContactAccount> otherMap) {
        owner = recommendPersonDaoOp;
        this.persons = persons;
        this.accountMap = accountMap;
        this.otherMap = otherMap;
    }

    @Override
    public final Object call() throws Exception {
        return owner.updateRecommendPersons(persons, accountMap, true, otherMap);
    }
}
