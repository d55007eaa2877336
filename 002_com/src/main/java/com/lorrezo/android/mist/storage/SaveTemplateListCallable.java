/*
 * Stores a list of TemplateInfo rows through the given DAO. Before each insert-or-update keyed on
 * id, it assigns the row its composite id and a fresh lastOperateTime.
 */
package com.lorrezo.android.mist.storage;

import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class SaveTemplateListCallable
  implements Callable<Void>
{
  final Dao dao;
  final List templateInfoList;

  SaveTemplateListCallable(List templateInfoList, Dao dao)
  {
    this.templateInfoList = templateInfoList;
    this.dao = dao;
  }

  public final Void call() throws Exception
  {
    Iterator iterator = this.templateInfoList.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return null;
      TemplateInfo templateInfo = (TemplateInfo)iterator.next();
      templateInfo.id = TemplateInfo.generateId(templateInfo.templateId, templateInfo.version, templateInfo.clientVersion);
      templateInfo.lastOperateTime = System.currentTimeMillis();
      // Rows with the same templateId, version and clientVersion overwrite each other instead of
      // adding duplicates.
      this.dao.createOrUpdate(templateInfo);
    }
  }
}
