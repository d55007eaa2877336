/*
 * Upserts a complete stage info entity keyed by its userId and stageCode. An existing matching row
 * is overwritten with the given entity; otherwise the entity is inserted.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.j256.ormlite.dao.Dao;

final class StageInfoSaver implements DaoExcutor<Object> {
    final StageInfoDao stageInfoDao;
    final StageInfoEntity stageInfoEntity;

    StageInfoSaver(StageInfoDao stageInfoDao, StageInfoEntity stageInfoEntity) {
        this.stageInfoDao = stageInfoDao;
        this.stageInfoEntity = stageInfoEntity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao stageInfoEntityDao = appDbHelper.getStageInfoEntityDao();
        StageInfoEntity stageInfoEntity = (StageInfoEntity) stageInfoEntityDao.queryBuilder().where().eq("userId", this.stageInfoEntity.getUserId()).and().eq("stageCode", this.stageInfoEntity.getStageCode()).queryForFirst();
        if (stageInfoEntity != null) {
            // Copying the stored id onto the given entity makes the update target the existing
            // row; otherwise the update would be keyed by the caller's id. This changes the
            // caller's object.
            this.stageInfoEntity.setId(stageInfoEntity.getId());
            stageInfoEntityDao.update(this.stageInfoEntity);
        } else {
            stageInfoEntityDao.create(this.stageInfoEntity);
        }
        return null;
    }
}
