/*
 * Storage contract for LifeSetting rows keyed by publicId: createOrUpdate, delete and query, with
 * no userId argument.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.LifeSetting;

public abstract interface ISettingDao
{
  public abstract boolean createOrUpdate(LifeSetting lifeSetting);

  public abstract boolean delete(String publicId);

  public abstract LifeSetting query(String publicId);
}
