/*
 * Saves a stage view keyed by userId and secondStageCode, merging it with any stored row. A
 * matching stored row supplies the id and fills fields that the incoming entity leaves unset, then
 * the row is updated. Without a match the entity is created as given.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class StageViewMergeSaveTask
  implements DaoExcutor<Object>
{
  final StageViewEntity entity;
  final StageViewDao stageViewDao;

  StageViewMergeSaveTask(StageViewDao paramStageViewDao, StageViewEntity paramStageViewEntity)
  {
    this.stageViewDao = paramStageViewDao;
    this.entity = paramStageViewEntity;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    Dao localDao = paramAppDbHelper.getStageViewEntityDao();
    QueryBuilder localQueryBuilder = localDao.queryBuilder();
    // A stage view is identified by the userId and secondStageCode pair; only the first match is
    // used.
    localQueryBuilder.where().eq("userId", this.entity.getUserId()).and().eq("secondStageCode", this.entity.getSecondStageCode());
    StageViewEntity localStageViewEntity = (StageViewEntity)localQueryBuilder.queryForFirst();
    if (localStageViewEntity != null)
    {
      // The stored id makes the update replace that row.
      this.entity.setId(localStageViewEntity.getId());
      // With ignoreOrder set, the stored app list is kept instead of the incoming one.
      if (this.entity.isIgnoreOrder()) {
        this.entity.setAppList(localStageViewEntity.getAppList());
      }
      // An empty dataVersion and zero timestamps count as unset, so the stored values are kept.
      // For example, incoming lastRefreshTime 0 with stored 500 saves 500, while incoming 700
      // saves 700.
      if (TextUtils.isEmpty(this.entity.getDataVersion())) {
        this.entity.setDataVersion(localStageViewEntity.getDataVersion());
      }
      if (this.entity.getLastRefreshTime() == 0L) {
        this.entity.setLastRefreshTime(localStageViewEntity.getLastRefreshTime());
      }
      if (this.entity.getLastReportTime() == 0L) {
        this.entity.setLastReportTime(localStageViewEntity.getLastReportTime());
      }
      localDao.update(this.entity);
      return null;
    }
    localDao.create(this.entity);
    return null;
  }
}
