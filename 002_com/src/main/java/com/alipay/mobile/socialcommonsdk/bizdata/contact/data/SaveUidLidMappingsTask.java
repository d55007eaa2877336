/*
 * Stores one UidLidMapping per requested user through createOrUpdate, pairing targetUserId with
 * alipayAccount.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UidLidMapping;
import com.alipay.mobilerelation.biz.shared.req.model.ReqUserModel;

import java.util.List;
import java.util.concurrent.Callable;

final class SaveUidLidMappingsTask implements Callable {
    final List users;
    final UidLidMappingDaoOp daoOp;

    SaveUidLidMappingsTask(UidLidMappingDaoOp uidLidMappingDaoOp, List list) {
        this.daoOp = uidLidMappingDaoOp;
        this.users = list;
    }

    public final Object call() throws Exception {
        // A single mapping object is reused. Both fields are overwritten before each write, so
        // every row gets its own user's values, and after the loop the object holds only the last
        // user's values.
        UidLidMapping uidLidMapping = new UidLidMapping();
        for (ReqUserModel reqUserModel : (List<ReqUserModel>) this.users) {
            uidLidMapping.userId = reqUserModel.targetUserId;
            uidLidMapping.loginId = reqUserModel.alipayAccount;
            this.daoOp.dao.createOrUpdate(uidLidMapping);
        }
        return null;
    }
}
