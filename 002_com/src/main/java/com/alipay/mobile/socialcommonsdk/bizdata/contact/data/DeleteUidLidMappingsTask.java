/*
 * Deletes stored UidLidMapping rows one id at a time. Each entry of userIds is used as the primary
 * key, and an id with no row deletes nothing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import java.util.List;
import java.util.concurrent.Callable;

final class DeleteUidLidMappingsTask implements Callable {
    final List userIds;
    final UidLidMappingDaoOp daoOp;

    DeleteUidLidMappingsTask(UidLidMappingDaoOp uidLidMappingDaoOp, List list) {
        this.daoOp = uidLidMappingDaoOp;
        this.userIds = list;
    }

    public final Object call() throws Exception {
        for (String deleteById : (List<String>) this.userIds) {
            this.daoOp.dao.deleteById(deleteById);
        }
        return null;
    }
}
