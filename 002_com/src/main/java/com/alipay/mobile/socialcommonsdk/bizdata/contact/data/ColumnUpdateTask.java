/*
 * Sets one column to one value on each account row whose _id is in the given list, issuing a
 * separate ORMLite update statement per id.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.List;
import java.util.concurrent.Callable;

final class ColumnUpdateTask implements Callable<Object> {
    final String columnName;
    final Object columnValue;
    final AliAccountDaoOp dao;
    final List ids;

    ColumnUpdateTask(AliAccountDaoOp aliAccountDaoOp, List list, String str, Object obj) {
        this.dao = aliAccountDaoOp;
        this.ids = list;
        this.columnName = str;
        this.columnValue = obj;
    }

    public final Object call() throws Exception {
        // An empty id list issues no statements.
        for (String userId : (List<String>) this.ids) {
            UpdateBuilder<ContactAccount, String> ub = this.dao.accountDao.updateBuilder();
            ub.where().eq("_id", userId);
            // columnName is passed straight to ORMLite, so it must name a real column of the
            // account table.
            ub.updateColumnValue(this.columnName, this.columnValue);
            ub.update();
        }
        return null;
    }
}
