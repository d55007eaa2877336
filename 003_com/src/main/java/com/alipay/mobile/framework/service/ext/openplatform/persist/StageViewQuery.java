/*
 * Looks up the stage view row for a user and a second-level stage code as a single executor task,
 * yielding the first matching entity or null when there is none.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

final class StageViewQuery implements DaoExcutor {
    final String secondStageCode;
    final StageViewDao stageViewDao;
    final String userId;

    StageViewQuery(StageViewDao stageViewDao, String userId, String secondStageCode) {
        this.stageViewDao = stageViewDao;
        this.userId = userId;
        this.secondStageCode = secondStageCode;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(AppDbHelper dbHelper) throws Exception {
        // Rows are told apart by userId plus secondStageCode; parentStageCode plays no part in the
        // lookup.
        return dbHelper.getStageViewEntityDao().queryBuilder().where().eq("userId", this.userId).and().eq("secondStageCode", this.secondStageCode).queryForFirst();
    }
}
