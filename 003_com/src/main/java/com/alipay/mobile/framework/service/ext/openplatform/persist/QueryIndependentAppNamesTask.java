/*
 * Builds a map from package name to app name for every stored app whose installerType column
 * equals "independantApp".
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

final class QueryIndependentAppNamesTask
  implements DaoExcutor
{
  final AppDao appDao;

  QueryIndependentAppNamesTask(AppDao paramAppDao)
  {
    this.appDao = paramAppDao;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    List localList = paramAppDbHelper.getAppEntityDao().queryBuilder().where().eq("installerType", "independantApp").query();
    // The map keeps the query's result order. If two apps share a package name, the later row's
    // name replaces the earlier one but keeps the first position.
    LinkedHashMap localHashMap = new LinkedHashMap();
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      AppEntity localAppEntity = (AppEntity)localIterator.next();
      localHashMap.put(localAppEntity.getPackageName(), localAppEntity.getName());
    }
    return localHashMap;
  }
}
