/*
 * Saves each GroupBox as an upsert keyed by itemType and itemId rather than id. It looks up the
 * stored row first and copies its id onto the incoming object, so createOrUpdate updates that row
 * instead of adding a duplicate.
 */
package com.alipay.mobile.group.proguard.daoimpl;

import com.alipay.mobile.group.db.table.GroupBox;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class GroupBoxSaveTask implements Callable {
    final GroupBoxDaoImpl dao;
    final List groupBoxes;

    GroupBoxSaveTask(GroupBoxDaoImpl dao, List groupBoxes){
        this.dao = dao;
        this.groupBoxes = groupBoxes;
    }

    public final Object call() throws Exception {
        Iterator itr = groupBoxes.iterator();
        while (itr.hasNext()) {
            GroupBox groupBox = (GroupBox) itr.next();
            GroupBox query = dao.queryByItem(groupBox.itemType, groupBox.itemId);
            if (query != null) {
                // Changes the caller's object: its id now names the stored row.
                groupBox.id = query.id;
            }
            if (dao.dao == null) {
                dao.dao = dao.createDao();
            }
            dao.dao.createOrUpdate(groupBox);
        }
        return null;
    }
}
