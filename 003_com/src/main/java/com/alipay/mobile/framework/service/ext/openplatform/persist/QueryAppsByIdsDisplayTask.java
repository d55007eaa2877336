/*
 * Loads AppEntity rows for a list of appIds and returns them in that list's order, optionally only
 * the displayed ones. The query result is indexed by appId in a HashMap, then ids is walked to
 * build the output.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class QueryAppsByIdsDisplayTask
  implements DaoExcutor
{
  final boolean display;
  final List ids;
  final AppDao appDao;

  QueryAppsByIdsDisplayTask(AppDao paramAppDao, boolean paramBoolean, List paramList)
  {
    this.appDao = paramAppDao;
    this.display = paramBoolean;
    this.ids = paramList;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(AppDbHelper paramAppDbHelper) throws Exception
  {
    QueryBuilder localQueryBuilder = paramAppDbHelper.getAppEntityDao().queryBuilder();
    List localList;
    // With display true, only rows whose display column is true come back. With false, the display
    // column is not filtered at all, so displayed and hidden apps are both returned.
    if (this.display) {
      localList = localQueryBuilder.where().in("appId", this.ids).and().eq("display", Boolean.valueOf(this.display)).query();
    } else {
      localList = localQueryBuilder.where().in("appId", this.ids).query();
    }
    // A null result becomes an empty list.
    if (localList == null) {
      return new ArrayList();
    }
    HashMap localHashMap = new HashMap();
    Iterator localIterator1 = localList.iterator();
    while (localIterator1.hasNext())
    {
      AppEntity localAppEntity2 = (AppEntity)localIterator1.next();
      localHashMap.put(localAppEntity2.getAppId(), localAppEntity2);
    }
    ArrayList localArrayList = new ArrayList();
    // Walking ids rather than the query result restores the caller's order. Missing ids are
    // skipped and repeated ids repeat; for example, ids [c, a] with rows a and c give [c, a].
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
