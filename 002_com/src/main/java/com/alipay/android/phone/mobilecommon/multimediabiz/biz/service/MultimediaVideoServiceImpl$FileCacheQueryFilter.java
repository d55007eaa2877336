/*
 * Acts as a DiskCache query filter for the video service, collapsing whatever list a cache query
 * returns into a single FileCacheModel; the list's order decides which entry wins, and all later
 * entries are ignored.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.diskcache.DiskCache;
import com.alipay.diskcache.model.FileCacheModel;

import java.util.List;

class MultimediaVideoServiceImpl$FileCacheQueryFilter
  implements DiskCache.QueryFilter
{
  final MultimediaVideoServiceImpl service;

  MultimediaVideoServiceImpl$FileCacheQueryFilter(MultimediaVideoServiceImpl service)
  {
    this.service = service;
  }

  // Picks the first cached entry, or null when there is none
  public FileCacheModel parse(List list)
  {
    FileCacheModel model;
    if ((list != null) && (!list.isEmpty()))
      model = (FileCacheModel)list.get(0);
    else
      model = null;
    return model;
  }
}
