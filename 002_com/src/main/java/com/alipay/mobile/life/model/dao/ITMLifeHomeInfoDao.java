/*
 * Storage contract for TMLifeHomeInfo rows, addressed by publicId plus userId for query and
 * delete. Create and update take a whole row.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.TMLifeHomeInfo;

public abstract interface ITMLifeHomeInfoDao
{
  public abstract boolean create(TMLifeHomeInfo homeInfo);

  public abstract boolean delete(String publicId, String userId);

  public abstract TMLifeHomeInfo query(String publicId, String userId);

  public abstract boolean update(TMLifeHomeInfo homeInfo);
}
