/*
 * Returns every stored AppEntity whose appId is in the given list, in the order the query returns
 * them.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;

final class QueryAppsByIdsTask
  implements DaoExcutor
{
  final List ids;
  final AppDao appDao;

  QueryAppsByIdsTask(AppDao paramAppDao, List paramList)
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
    List localList = paramAppDbHelper.getAppEntityDao().queryBuilder().where().in("appId", this.ids).query();
    // A null query result is replaced by an empty list, so the caller always gets a list.
    if (localList == null) {
      localList = new ArrayList();
    }
    return localList;
  }
}
