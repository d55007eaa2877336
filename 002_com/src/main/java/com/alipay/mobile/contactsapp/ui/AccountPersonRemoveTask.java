package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

/**
 * Captures an account and a recommended person at construction and defers updatePersonAccount with them
 * until the task runs.
 */
final class AccountPersonRemoveTask implements Runnable {
    final ContactAccount account;
    final RecommendPerson person;
    final RecommendPersonList list;

    AccountPersonRemoveTask(RecommendPersonList recommendPersonList, ContactAccount contactAccount, RecommendPerson recommendPerson) {
        this.list = recommendPersonList;
        this.account = contactAccount;
        this.person = recommendPerson;
    }

    public final void run() {
        RecommendPersonList.updatePersonAccount(this.list, this.account, this.person);
    }
}
