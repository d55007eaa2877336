/*
 * Storage contract for TMLifeAppInfo rows. Every lookup and delete takes both publicId and userId,
 * and queryList filters one user's accounts by follow time. Writes return a boolean.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.TMLifeAppInfo;

import java.util.List;

public abstract interface ITMLifeAppInfoDao
{
  public abstract boolean create(TMLifeAppInfo appInfo);

  public abstract boolean createBatchAppInfo(List<TMLifeAppInfo> appInfos);

  public abstract boolean delete(String publicId, String userId);

  public abstract TMLifeAppInfo query(String publicId, String userId);

  /**
   * The list is for one userId, with followTime as the filter value.
   */
  public abstract List<TMLifeAppInfo> queryList(String userId, long followTime);

  public abstract boolean update(TMLifeAppInfo appInfo);

  /**
   * Changes only the top flag for one account and user, without passing a whole row.
   */
  public abstract boolean updateTopSwitch(String publicId, String userId, boolean top);
}
