/*
 * Fetches the stage info row that matches both userId and stageCode as a single executor task,
 * returning the first match or null when none exists.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;

final class StageInfoQuery implements DaoExcutor {
    final String stageCode;
    final StageInfoDao stageInfoDao;
    final String userId;

    StageInfoQuery(StageInfoDao stageInfoDao, String userId, String stageCode) {
        this.stageInfoDao = stageInfoDao;
        this.userId = userId;
        this.stageCode = stageCode;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(AppDbHelper dbHelper) throws Exception {
        // The two conditions are ANDed, so a row with the same stageCode under another user is
        // never returned.
        return dbHelper.getStageInfoEntityDao().queryBuilder().where().eq("userId", this.userId).and().eq("stageCode", this.stageCode).queryForFirst();
    }
}
