/*
 * Applies a label edit in order. It deletes labelsToDelete, then saves labelsToSave, then renames
 * every stored row carrying oldLabelName to newLabelName and logs how many rows changed.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UserLabel;

import java.util.List;
import java.util.concurrent.Callable;

final class RenameUserLabelTask implements Callable {
    final String oldLabelName;
    final List labelsToDelete;
    final UserLabelDaoOp daoOp;
    final String newLabelName;
    final List labelsToSave;

    /**
     * Note the argument order: the first string is the new name and the second is the old one.
     */
    RenameUserLabelTask(UserLabelDaoOp userLabelDaoOp, List list, List list2, String str, String str2) {
        this.daoOp = userLabelDaoOp;
        this.labelsToDelete = list;
        this.labelsToSave = list2;
        this.newLabelName = str;
        this.oldLabelName = str2;
    }

    public final Object call() throws Exception {
        UserLabelDaoOp.deleteLabels(this.daoOp, this.labelsToDelete);
        UserLabelDaoOp.saveLabels(this.daoOp, this.labelsToSave);
        // The rename is skipped when the new name is empty or unchanged. Because it runs after the
        // save, freshly saved rows still named oldLabelName are renamed too. i sums the row count
        // of each update.
        if (!TextUtils.isEmpty(this.newLabelName) && !TextUtils.equals(this.oldLabelName, this.newLabelName)) {
            int i = 0;
            List labels = this.daoOp.dao.queryBuilder().where().eq("labelName", this.oldLabelName).query();
            for (UserLabel userLabel : (List<UserLabel>) labels) {
                userLabel.labelName = this.newLabelName;
                i += this.daoOp.dao.update(userLabel);
            }
            SocialLogger.info("cm", "修改标签名称，数据行数:" + i + ",newLabelName:" + this.newLabelName);
        }
        return null;
    }
}
