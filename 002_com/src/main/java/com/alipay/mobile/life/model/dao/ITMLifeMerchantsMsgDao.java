/*
 * Storage contract for merchant-conversation messages. Apart from the single-message create and
 * update, each method is scoped by userId, and several take only userId: delete all, mark read,
 * list, and the entry summary. The summary comes back as a chatsdk TMLifeEntryInfo rather than a
 * message row.
 */
package com.alipay.mobile.life.model.dao;

import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.life.model.bean.TMLifeMerchantsMsg;

import java.util.List;

public abstract interface ITMLifeMerchantsMsgDao
{
  public abstract boolean createMessage(TMLifeMerchantsMsg message);

  public abstract boolean createMessages(List<TMLifeMerchantsMsg> messages, String userId);

  public abstract boolean deleteAllMessages(String userId);

  public abstract boolean deleteByMsgId(String msgId, String userId);

  public abstract boolean deleteByMsgIdList(List<String> msgIds, String userId);

  public abstract boolean deleteMsgByPublicId(String publicId, String userId);

  /**
   * Marks read by user alone, with no publicId, unlike ITMLifeSysMsgDao.markAsRead.
   */
  public abstract boolean markAsRead(String userId);

  public abstract TMLifeMerchantsMsg queryByMsgId(String msgId, String userId);

  /**
   * Lists a user's merchant messages across all accounts, since no publicId is taken.
   */
  public abstract List<TMLifeMerchantsMsg> queryMessages(String userId);

  public abstract TMLifeEntryInfo queryTmLifeEntryInfo(String userId);

  public abstract boolean updateMessage(TMLifeMerchantsMsg message);
}
