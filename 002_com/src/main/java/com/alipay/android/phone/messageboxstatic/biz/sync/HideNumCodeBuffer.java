/*
 * Collects, during one batch of incoming messages, the current user's messages to delete and to
 * update, plus the hide-num service codes that user has in both the service and trade stores. The
 * constructor loads the codes once. Parsers receive the buffer and call the add methods.
 * Afterwards the sync handler reads both lists and passes them to the cache in one call.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.biz.dao.ServiceDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.TradeDao;
import com.alipay.mbxsgsg.util.CurrentUserHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HideNumCodeBuffer
{
  /**
   * Package-private; the sync handler reads these two lists directly once every record of a batch
   * has been handled.
   */
  List deletedMessages = new ArrayList();
  List updatedMessages = new ArrayList();
  public List hideNumServiceCodes = new ArrayList();

  public HideNumCodeBuffer(String userId)
  {
    // Service codes are added first and trade codes follow; a code present in both stores appears
    // twice.
    List serviceCodes = ServiceDao.getDao().queryHideNumServiceCodeList(userId);
    if ((serviceCodes != null) && (serviceCodes.size() > 0)) {
      this.hideNumServiceCodes.addAll(serviceCodes);
    }
    List tradeCodes = TradeDao.getDao().queryHideNumServiceCodeList(userId);
    if ((tradeCodes != null) && (tradeCodes.size() > 0)) {
      this.hideNumServiceCodes.addAll(tradeCodes);
    }
  }

  // Adds the message for the current user unless one with the same id is already buffered
  public final void addUpdatedMessage(MessageInfo messageInfo)
  {
    if (messageInfo != null)
    {
      String currentUserId = CurrentUserHolder.getUserId();
      if (TextUtils.equals(messageInfo.userId, currentUserId))
      {
        Iterator iterator = this.updatedMessages.iterator();
        while (iterator.hasNext()) {
          if (TextUtils.equals(((MessageInfo)iterator.next()).id, messageInfo.id)) {
            return;
          }
        }
        this.updatedMessages.add(messageInfo);
      }
    }
  }

  public final void addDeletedMessage(MessageInfo messageInfo)
  {
    // Same rules as the update list: null and other users' messages are dropped, and a repeated id
    // keeps the first object seen, found by a linear scan.
    if (messageInfo != null)
    {
      String currentUserId = CurrentUserHolder.getUserId();
      if (TextUtils.equals(messageInfo.userId, currentUserId))
      {
        Iterator iterator = this.deletedMessages.iterator();
        while (iterator.hasNext()) {
          if (TextUtils.equals(((MessageInfo)iterator.next()).id, messageInfo.id)) {
            return;
          }
        }
        this.deletedMessages.add(messageInfo);
      }
    }
  }
}
