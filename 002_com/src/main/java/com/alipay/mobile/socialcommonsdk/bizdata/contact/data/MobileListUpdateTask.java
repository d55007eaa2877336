/*
 * A Runnable that forwards the mobile collection and the account list to the combined record DAO's
 * updateMobileList, adding no logic of its own.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import java.util.Collection;
import java.util.List;

final class MobileListUpdateTask implements Runnable {
    final List accounts;
    final Collection mobiles;
    final MobileDelegateDao dao;

    MobileListUpdateTask(MobileDelegateDao mobileDelegateDao, Collection collection, List list) {
        this.dao = mobileDelegateDao;
        this.mobiles = collection;
        this.accounts = list;
    }

    public final void run() {
        this.dao.combinedRecordDao.updateMobileList(this.mobiles, this.accounts);
    }
}
