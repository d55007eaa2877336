/*
 * Captures the arguments for the owner's updateRecommendPersons (persons, account map, force-save
 * flag and friend map) and replays them in call, returning that method's result. The constructor
 * stores the references, not copies, so changes made to those lists or maps before call runs are
 * seen by the update.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 批量更新推荐联系人
 *
 */
final class UpdateRecommendPersonsTask implements Callable<Object> {
    
    private final RecommendPersonDaoOp owner;
    
    private final List<RecommendPerson> persons;
    private final HashMap<String, ContactAccount> accountMap;
    private final boolean forceSave;

    private final HashMap<String, ContactAccount> friendMap;

    UpdateRecommendPersonsTask(RecommendPersonDaoOp recommendPersonDaoOp, List<RecommendPerson> persons,
            HashMap<String, ContactAccount> accountMap, boolean forceSave, HashMap<String, ContactAccount> friendMap) {
        owner = recommendPersonDaoOp;
        this.persons = persons;
        this.accountMap = accountMap;
        this.forceSave = forceSave;
        this.friendMap = friendMap;
    }

    @Override
    public final Object call() throws Exception {
        return owner.updateRecommendPersons(persons, accountMap, forceSave, friendMap);
    }
}
