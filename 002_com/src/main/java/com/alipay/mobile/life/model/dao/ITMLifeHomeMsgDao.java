/*
 * Storage contract for home-conversation messages. Every method except the two that take a single
 * message is scoped by userId as well as a msgId, a msgId list or a publicId. Writes return a
 * boolean, and lookups give one message or an account's list.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;

import java.util.List;

public abstract interface ITMLifeHomeMsgDao
{
  public abstract boolean createMessage(TMLifeHomeMsg message);

  /**
   * The batch form takes userId separately, while createMessage and updateMessage take only the
   * message.
   */
  public abstract boolean createMessages(List<TMLifeHomeMsg> messages, String userId);

  public abstract boolean deleteByMsgId(String msgId, String userId);

  public abstract boolean deleteByMsgIdList(List<String> msgIds, String userId);

  public abstract boolean deleteMsgByPublicId(String publicId, String userId);

  /**
   * A separate delete from deleteMsgByPublicId; which rows count as pending is decided by the
   * implementation.
   */
  public abstract boolean deleteNoPendingMsgByPublicId(String publicId, String userId);

  public abstract TMLifeHomeMsg queryByMsgId(String msgId, String userId);

  /**
   * Returns a single message for one account and user.
   */
  public abstract TMLifeHomeMsg queryLatestMsg(String publicId, String userId);

  public abstract List<TMLifeHomeMsg> queryMessages(String publicId, String userId);

  public abstract boolean updateMessage(TMLifeHomeMsg message);
}
