/*
 * Resets the refresh time of the stage view matching the entity's userId and secondStageCode. If
 * no row matches, the given entity is created with its fields as they are. Otherwise only the
 * stored row's lastRefreshTime is set to zero, and the incoming entity's other fields are ignored.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class StageViewRefreshTimeTask
  implements DaoExcutor<Object>
{
  final StageViewEntity entity;
  final StageViewDao stageViewDao;

  StageViewRefreshTimeTask(StageViewDao paramStageViewDao, StageViewEntity paramStageViewEntity)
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
    // The first row matching both userId and secondStageCode is the one reset.
    localQueryBuilder.where().eq("userId", this.entity.getUserId()).and().eq("secondStageCode", this.entity.getSecondStageCode());
    StageViewEntity localStageViewEntity = (StageViewEntity)localQueryBuilder.queryForFirst();
    if (localStageViewEntity == null)
    {
      localDao.create(this.entity);
      return null;
    }
    // Zero is the value this task writes as the reset time; the row is updated with every other
    // column unchanged.
    localStageViewEntity.setLastRefreshTime(0L);
    localDao.update(localStageViewEntity);
    return null;
  }
}
