/*
 * Storage contract for TMLifeSettingInfo rows: create, update, and query or delete by publicId and
 * userId. Each write returns a boolean.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.TMLifeSettingInfo;

public abstract interface ITMLifeSettingInfoDao
{
  public abstract boolean create(TMLifeSettingInfo settingInfo);

  public abstract boolean delete(String publicId, String userId);

  public abstract TMLifeSettingInfo query(String publicId, String userId);

  public abstract boolean update(TMLifeSettingInfo settingInfo);
}
