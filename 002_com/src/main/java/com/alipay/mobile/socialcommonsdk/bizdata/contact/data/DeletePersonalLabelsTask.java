/*
 * Replaces one user's personal labels in two ordered steps. First, rows for targetUserId whose
 * labelName is not in labelNames are deleted and the count is logged. Then labelsToSave are
 * written through UserLabelDaoOp.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.List;
import java.util.concurrent.Callable;

final class DeletePersonalLabelsTask implements Callable {
    final String targetUserId;
    final List labelNames;
    final UserLabelDaoOp daoOp;
    final List labelsToSave;

    DeletePersonalLabelsTask(UserLabelDaoOp userLabelDaoOp, String str, List list, List list2) {
        this.daoOp = userLabelDaoOp;
        this.targetUserId = str;
        this.labelNames = list;
        this.labelsToSave = list2;
    }

    public final Object call() throws Exception {
        DeleteBuilder deleteBuilder = this.daoOp.dao.deleteBuilder();
        // The delete finishes before the save, so rows written by saveLabels are never removed by
        // this filter.
        deleteBuilder.where().eq("targetUserId", this.targetUserId).and().notIn("labelName", this.labelNames);
        SocialLogger.info("cm", "删除个人标签数量：" + deleteBuilder.delete());
        UserLabelDaoOp.saveLabels(this.daoOp, this.labelsToSave);
        return null;
    }
}
