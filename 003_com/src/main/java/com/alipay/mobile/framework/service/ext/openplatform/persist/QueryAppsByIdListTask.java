/*
 * Loads AppEntity rows for a list of appIds and returns them in that list's order. One IN query
 * fetches the rows, a HashMap indexes them by appId, then the id list is walked to build the
 * result.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class QueryAppsByIdListTask
  implements DaoExcutor
{
  final List ids;
  final AppDao appDao;

  QueryAppsByIdListTask(AppDao paramAppDao, List paramList)
  {
    this.appDao = paramAppDao;
    this.ids = paramList;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    List localList1 = paramAppDbHelper.getAppEntityDao().queryBuilder().where().in("appId", this.ids).query();
    // A null query result becomes an empty list, so callers never get null.
    if (localList1 == null) {
      return new ArrayList();
    }
    HashMap localHashMap = new HashMap();
    Iterator localIterator1 = localList1.iterator();
    while (localIterator1.hasNext())
    {
      AppEntity localAppEntity2 = (AppEntity)localIterator1.next();
      // If two stored rows share an appId, the last one returned wins.
      localHashMap.put(localAppEntity2.getAppId(), localAppEntity2);
    }
    ArrayList localArrayList = new ArrayList();
    // The output follows ids: an id with no row is skipped, and a repeated id yields the same
    // entity again. For example, ids [b, a, x, b] with rows a and b give [b, a, b].
    Iterator localIterator2 = this.ids.iterator();
    while (localIterator2.hasNext())
    {
      AppEntity localAppEntity1 = (AppEntity)localHashMap.get((String)localIterator2.next());
      if (localAppEntity1 != null) {
        localArrayList.add(localAppEntity1);
      }
    }
    return localArrayList;
  }
}
