/*
 * Storage contract for LifeBroadcastMsg rows, scoped by publicId or msgId with no userId argument.
 * Writes report a boolean. Lookups return one row, such as by id or the newest for an account, or
 * a list for an account and time.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.LifeBroadcastMsg;

import java.util.List;

public abstract interface IBroadcastMsgDao
{
  public abstract boolean createOrUpdateMessages(List<LifeBroadcastMsg> messages);

  public abstract boolean deleteByMessages(List<LifeBroadcastMsg> messages);

  public abstract boolean deleteByMsgId(String msgId);

  public abstract boolean deleteMsgByPublicId(String publicId);

  public abstract LifeBroadcastMsg queryByMsgId(String msgId);

  public abstract LifeBroadcastMsg queryLatestMsg(String publicId);

  /**
   * Takes a publicId and a msgTime; how msgTime bounds the list is left to the implementation.
   */
  public abstract List<LifeBroadcastMsg> queryMessages(String publicId, long msgTime);

  /**
   * Takes message ids but returns whole LifeBroadcastMsg rows rather than id strings.
   */
  public abstract List<LifeBroadcastMsg> queryUnDeleteMsgIds(List<String> msgIds);
}
