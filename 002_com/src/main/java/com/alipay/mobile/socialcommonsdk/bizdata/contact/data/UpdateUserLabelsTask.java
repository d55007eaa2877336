/*
 * Saves the given labels through UserLabelDaoOp.saveLabels as a Callable that returns null,
 * letting any storage exception propagate to whoever runs the task.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import java.util.List;
import java.util.concurrent.Callable;

final class UpdateUserLabelsTask implements Callable {
    final List labels;
    final UserLabelDaoOp daoOp;

    UpdateUserLabelsTask(UserLabelDaoOp userLabelDaoOp, List list) {
        this.daoOp = userLabelDaoOp;
        this.labels = list;
    }

    public final Object call() throws Exception {
        UserLabelDaoOp.saveLabels(this.daoOp, this.labels);
        return null;
    }
}
