/*
 * Inserts or updates one AppEntity keyed by appId. When a stored row exists, the entity takes over
 * its id and preinstall fields and replaces it. Otherwise the entity is created and the new
 * version is logged. Either way lastRefreshTime is set to the current time.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class SaveAppTask
  implements DaoExcutor<Object>
{
  final AppEntity entity;
  final AppDao appDao;

  SaveAppTask(AppDao paramAppDao, AppEntity paramAppEntity)
  {
    this.appDao = paramAppDao;
    this.entity = paramAppEntity;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    Dao localDao = paramAppDbHelper.getAppEntityDao();
    QueryBuilder localQueryBuilder = localDao.queryBuilder();
    localQueryBuilder.where().eq("appId", this.entity.getAppId());
    AppEntity localAppEntity = (AppEntity)localQueryBuilder.queryForFirst();
    // The first stored row with this appId decides between update and create.
    if (localAppEntity != null)
    {
      // Carrying over the stored id makes update hit that row. The preinstall flag and version are
      // kept from storage, whatever the incoming entity holds.
      this.entity.setId(localAppEntity.getId());
      this.entity.setPreinstall(localAppEntity.isPreinstall());
      this.entity.setPreinstallVersion(localAppEntity.getPreinstallVersion());
      this.entity.setLastRefreshTime(System.currentTimeMillis());
      localDao.update(this.entity);
      return null;
    }
    // Only newly created apps go to CommonLogAgentUtil; updates are not logged.
    this.entity.setLastRefreshTime(System.currentTimeMillis());
    localDao.create(this.entity);
    CommonLogAgentUtil.APP_VERSION_UPDATE(this.entity.getAppId(), this.entity.getVersion());
    return null;
  }
}
