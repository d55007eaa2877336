/*
 * Applies parsed sync batches to local storage and to the friend-tab summary through one shared
 * FriendTabUpdater. Each record or recall goes to a parser chosen by template type. Afterwards the
 * cache receives the collected changes and decides whether to refresh the friend tab. Both entry
 * points lock the singleton, so batches are processed one at a time.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alipay.android.phone.messageboxstatic.api.model.MsgRecallModel;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.DataTransferManager;
import com.alipay.mbxsgsg.config.ParserFactory;
import com.alipay.mbxsgsg.core.FriendTabUpdater;
import com.alipay.mbxsgsg.util.CurrentUserHolder;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class MessageSyncHandler
{
  /**
   * Volatile so the double-checked getInstance does not hand out a partly built object.
   */
  private static volatile MessageSyncHandler instance;
  private FriendTabUpdater msgBoxCache = new FriendTabUpdater();

  private MessageSyncHandler() {}

  public static MessageSyncHandler getInstance()
  {
    if (instance == null) {
      synchronized (MessageSyncHandler.class)
      {
        if (instance == null) {
          instance = new MessageSyncHandler();
        }
      }
    }
    return instance;
  }

  final void handleRecallMessages(List recallModels, String userId, Map parserConfig)
  {
    synchronized (this)
    {
      for (Object item : recallModels)
      {
        MsgRecallModel recallModel = (MsgRecallModel)item;
        // Only DELETE recalls reach a parser; any other operate is only logged. The whole list,
        // including those entries, is still passed to applyRecall below.
        if (StringUtils.equals(recallModel.operate, "DELETE")) {
          ParserFactory.getParser(recallModel.templateType, parserConfig).recallMsg(recallModel);
          continue;
        }
        LogCatUtil.warn("MsgBoxStatic_MessageHandler", "handleSyncMsg: recall operate error=" + recallModel.operate);
      }
      this.msgBoxCache.applyRecall(recallModels);
      boolean needUpdate = FriendTabUpdater.needUpdateFriendTab();
      this.msgBoxCache.refreshFriendTab(needUpdate, userId);
    }
  }

  public final void handleReceiveMessages(List messageRecords, String userId, Map parserConfig)
  {
    synchronized (this)
    {
      if ((messageRecords == null) || (messageRecords.isEmpty()))
      {
        LogCatUtil.info("MsgBoxStatic_MessageHandler", "handleSyncMsg: can't process msg size is empty! exit");
        return;
      }
      // Stays false until a SEND or UPDATE is seen, or until a DELETE makes needUpdateFriendTab()
      // return true; once it is true, later records are not checked. E.g. DELETE (false) then SEND
      // gives true, and SEND then DELETE gives true without consulting the updater.
      boolean needUpdateFriendTab = false;
      HideNumCodeBuffer hideNumCodeBuffer = new HideNumCodeBuffer(userId);
      for (Object item : messageRecords)
      {
        MessageRecord messageRecord = (MessageRecord)item;
        ParserFactory.getParser(messageRecord.templateType, parserConfig).handleMessage(messageRecord, userId, hideNumCodeBuffer, this.msgBoxCache);
        if (!needUpdateFriendTab)
        {
          if (("SEND".equals(messageRecord.commandType)) || ("UPDATE".equals(messageRecord.commandType)))
          {
            LogCatUtil.debug("MsgBoxStatic_MessageHandler", "handleReceiveMessages: send or update， need update friendTab");
            needUpdateFriendTab = true;
          }
          else if (StringUtils.equals(messageRecord.commandType, "DELETE"))
          {
            needUpdateFriendTab = FriendTabUpdater.needUpdateFriendTab();
            LogCatUtil.debug("MsgBoxStatic_MessageHandler", "handleReceiveMessages: delete， need update friendTab=" + needUpdateFriendTab);
          }
        }
      }
      // Buffered deletes and updates reach the cache only when the batch belongs to the signed-in
      // user.
      if (StringUtils.equals(userId, CurrentUserHolder.getUserId())) {
        this.msgBoxCache.updateMessages(hideNumCodeBuffer.deletedMessages, hideNumCodeBuffer.updatedMessages);
      }
      this.msgBoxCache.refreshFriendTab(needUpdateFriendTab, userId);
      // Runs after the friend-tab refresh, once per non-empty batch.
      DataTransferManager.getInstance().encryptData(userId);
    }
  }
}
