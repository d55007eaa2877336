/*
 * Performs a full refresh of the label table. Every row whose _id is not in labelIds is deleted
 * and the count is logged. labelsToSave are then written through UserLabelDaoOp.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.List;
import java.util.concurrent.Callable;

final class DeleteUnusedLabelsTask implements Callable {
    final List labelIds;
    final UserLabelDaoOp daoOp;
    final List labelsToSave;

    DeleteUnusedLabelsTask(UserLabelDaoOp userLabelDaoOp, List list, List list2) {
        this.daoOp = userLabelDaoOp;
        this.labelIds = list;
        this.labelsToSave = list2;
    }

    public final Object call() throws Exception {
        DeleteBuilder deleteBuilder = this.daoOp.dao.deleteBuilder();
        // Unlike the personal-label delete, this filter has no user condition and spans the whole
        // table.
        deleteBuilder.where().notIn("_id", this.labelIds);
        SocialLogger.info("cm", "全量更新本地标签删除无用数据：" + deleteBuilder.delete());
        UserLabelDaoOp.saveLabels(this.daoOp, this.labelsToSave);
        return null;
    }
}
