/*
 * Loads the apps named in appIds and returns them in the order of the stageInfos list. One IN
 * query fetches the rows, a HashMap indexes them by appId, then each AppStageInfo's appId selects
 * its entity.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class QueryAppsForStageInfosTask
  implements DaoExcutor
{
  final List appIds;
  final List stageInfos;
  final AppDao appDao;

  QueryAppsForStageInfosTask(AppDao paramAppDao, List paramList1, List paramList2)
  {
    this.appDao = paramAppDao;
    this.appIds = paramList1;
    this.stageInfos = paramList2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    List localList1 = paramAppDbHelper.getAppEntityDao().queryBuilder().where().in("appId", this.appIds).query();
    // A null query result gives an empty list.
    if (localList1 == null) {
      return new ArrayList();
    }
    HashMap localHashMap = new HashMap();
    Iterator localIterator1 = localList1.iterator();
    while (localIterator1.hasNext())
    {
      AppEntity localAppEntity2 = (AppEntity)localIterator1.next();
      localHashMap.put(localAppEntity2.getAppId(), localAppEntity2);
    }
    ArrayList localArrayList = new ArrayList();
    // Output follows stageInfos, not appIds. A stage info whose appId has no loaded row adds
    // nothing, and loaded apps that no stage info names are dropped. For example, appIds [a, b, c]
    // with stage infos for c and a give [c, a].
    Iterator localIterator2 = this.stageInfos.iterator();
    while (localIterator2.hasNext())
    {
      AppEntity localAppEntity1 = (AppEntity)localHashMap.get(((AppStageInfo)localIterator2.next()).appId);
      if (localAppEntity1 != null) {
        localArrayList.add(localAppEntity1);
      }
    }
    return localArrayList;
  }
}
