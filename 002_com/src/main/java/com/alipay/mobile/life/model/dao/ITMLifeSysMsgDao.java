/*
 * Storage contract for TMLifeSysMsg notices per publicId and userId: create, delete, mark read,
 * the newest notice, an unread count, and a list between two times.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.TMLifeSysMsg;

import java.util.List;

public abstract interface ITMLifeSysMsgDao
{
  public abstract boolean create(TMLifeSysMsg sysMsg);

  public abstract boolean delete(String publicId, String userId);

  public abstract boolean markAsRead(String publicId, String userId);

  public abstract TMLifeSysMsg queryLatestMsg(String publicId, String userId);

  /**
   * beginTime and endTime bound the notices for one account and user; whether the ends are
   * inclusive is left to the implementation.
   */
  public abstract List<TMLifeSysMsg> queryList(String publicId, String userId, long beginTime, long endTime);

  public abstract int queryUnreadCount(String publicId, String userId);
}
