/*
 * Loads the app rows whose appId is in the given id list, then returns them in the order of the
 * given AppStageInfo list. Each stage info is matched to a loaded row by appId, and stage infos
 * with no row are skipped. A null query result gives an empty list.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final  class QueryAppEntitiesForStagesExecutor implements DaoExcutor{
    final AppDao appDao;
    final List appIds;
    final List stageInfos;
    QueryAppEntitiesForStagesExecutor(AppDao appDao, List appIds, List stageInfos) {
        this.appDao=appDao;
        this.appIds = appIds;
        this.stageInfos = stageInfos;
    }
    @Override
    public Object excute(AppDbHelper appDbHelper) throws Exception {
        Dao entityDao=appDbHelper.getAppEntityDao();
        QueryBuilder<AppEntity, String> queryBuilder = entityDao.queryBuilder();
        List<AppEntity>  appEntities = queryBuilder.where().in("appId", this.appIds).query();
        List result = new ArrayList();
        if (null == appEntities) {
            return result;
        }
        // Rows are keyed by appId so each stage info can look up its row directly; if two rows
        // share an appId, the later one wins.
        Map<String, AppEntity> appEntityMap = new HashMap<String, AppEntity>();
        for(AppEntity appEntity: appEntities){
            appEntityMap.put(appEntity.getAppId(), appEntity);
        }
        // Example: stage infos for b, a and c with rows only for a and b give [row b, row a]; an
        // appId listed twice among the stage infos adds its row twice.
        for(AppStageInfo appStageInfo: (List<AppStageInfo>)stageInfos){
            AppEntity appEntity = appEntityMap.get(appStageInfo.appId);
            if(appEntity != null){
                result.add(appEntity);
            }
        }
        return result;
    }
}
