/*
 * Storage contract for LifeHome rows, one per publicId: save or replace, delete, and look up by
 * publicId.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.LifeHome;

public abstract interface IHomeDao
{
  public abstract boolean createOrUpdate(LifeHome lifeHome);

  public abstract boolean delete(String publicId);

  public abstract LifeHome query(String publicId);
}
