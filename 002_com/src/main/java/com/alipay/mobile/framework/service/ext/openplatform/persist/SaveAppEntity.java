/*
 * Inserts or updates one app row keyed by appId. Both paths stamp lastRefreshTime with the current
 * time. A version-update log entry is sent only when the row is new.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

final class SaveAppEntity implements DaoExcutor {
    final AppEntity entity;
    final AppDao dao;

    SaveAppEntity(AppDao appDao, AppEntity appEntity) {
        this.dao = appDao;
        this.entity = appEntity;
    }

    public Object excute(AppDbHelper helper) throws Exception {
        Dao originDao = helper.getAppEntityDao();
        QueryBuilder queryBuilder = originDao.queryBuilder();
        queryBuilder.where().eq("appId", this.entity.getAppId());
        AppEntity appEntity = (AppEntity) queryBuilder.queryForFirst();
        // An existing row is found, so its id is copied in and update hits that same row. The
        // preinstall flag and version are carried over, so the incoming entity cannot overwrite
        // them.
        if (appEntity != null) {
            this.entity.setId(appEntity.getId());
            this.entity.setPreinstall(appEntity.isPreinstall());
            this.entity.setPreinstallVersion(appEntity.getPreinstallVersion());
            this.entity.setLastRefreshTime(System.currentTimeMillis());
            originDao.update(this.entity);
        } else {
            this.entity.setLastRefreshTime(System.currentTimeMillis());
            originDao.create(this.entity);
            // This log call happens only on first insert. Updating an existing app never reaches
            // it.
            CommonLogAgentUtil.APP_VERSION_UPDATE(this.entity.getAppId(), this.entity.getVersion());
        }

        return null;
    }
}
