/*
 * Applies a batch of synced message-box models for one business type to local storage, then
 * refreshes the friends tab. SEND models become MessageInfo rows. DELETE models either add their
 * message ids to one batched delete after the loop, or delete by template code straight away. If
 * any inserted message was stored as READ because the message list had observers, one notification
 * follows the loop. The auth service is looked up lazily and kept in a field for later models.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;
import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.api.model.MsgboxModel;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.MsgDaoFactory;
import com.alipay.android.phone.messageboxstatic.biz.friends.FriendstabAccessServiceImpl;
import com.alipay.android.phone.messageboxstatic.biz.impl.MsginfoObservableServiceImpl;
import com.alipay.mbxsgsg.app.MessageAppRegistry;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageHandler
{
  /**
   * May be null at construction; each branch retries the lookup before using it.
   */
  private AuthService authService = ServiceLocator.getAuthService();
  private FriendstabAccessService friendstabService = new FriendstabAccessServiceImpl();
  MsginfoObservableServiceImpl msginfoObservableService;
  
  public MessageHandler()
  {
    this.msginfoObservableService = new MsginfoObservableServiceImpl();
    // never executed; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  /**
   * bizType selects both the DAO and the app short name. Models with an empty or unrecognised
   * operate value are skipped. The friends-tab update at the end runs on every call, even for an
   * empty list.
   */
  public final void handleSyncMessages(List<MsgboxModel> models, String bizType)
  {
    ArrayList msgIdsToDelete = new ArrayList();
    // Used as a flag: set to 1 when any inserted message was stored as READ because of observers.
    int dataChanged = 0;
    Iterator iterator = models.iterator();
    while (iterator.hasNext())
    {
      MsgboxModel model = (MsgboxModel)iterator.next();
      if (!TextUtils.isEmpty(model.getOperate()))
      {
        if (model.getOperate().equals("SEND"))
        {
          MessageInfo messageInfo = new MessageInfo();
          messageInfo.msgId = model.getMsgId();
          messageInfo.msgType = model.getMsgType();
          // New messages start as INIT unless an observer is present or an earlier read record
          // exists.
          messageInfo.msgState = "INIT";
          messageInfo.templateType = model.getTemplateType();
          messageInfo.title = model.getTitle();
          messageInfo.content = model.getContent();
          messageInfo.iconLink = model.getIcon();
          messageInfo.action = model.getLink();
          messageInfo.actionName = model.getLinkName();
          messageInfo.gmtCreate = model.getGmtCreate();
          messageInfo.gmtValid = model.getGmtValid();
          MessageAppRegistry.getInstance();
          // Maps the sync biz type to the app short name stored on the row.
          messageInfo.appType = MessageAppRegistry.getShortNameByType(bizType);
          messageInfo.templateId = model.getTemplateId();
          messageInfo.templateCode = model.getTemplateCode();
          // someone is watching the message list: store the message as read and notify later
          if (MsginfoObservableServiceImpl.getObservable().countObservers() > 0)
          {
            LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", "handleSyncMsg,isNofityDataChange set true");
            messageInfo.msgState = "READ";
            // Leads to a single notification after the whole batch rather than one per message.
            dataChanged = 1;
          }
          try
          {
            if (this.authService == null)
            {
              // Retried lookup; on failure, continue skips this model and the field stays null, so
              // the next model tries again.
              this.authService = ServiceLocator.getAuthService();
              if (this.authService == null)
              {
                LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", "storeNewMsg: getAuthService return null");
                continue;
              }
            }
            // Any exception from here to the insert is logged and only this model is lost; the
            // loop carries on.
            messageInfo.userId = this.authService.getUserInfo().getUserId();
            MsgDaoFactory daoFactory = MsgDaoFactory.getInstance();
            MessageAppRegistry.getInstance();
            MessageBoxDao messageBoxDao = daoFactory.getMsgDaoByApptype(MessageAppRegistry.getShortNameByType(bizType));
            // A positive count means a read record was stored earlier, e.g. by a notification
            // click before the message synced. Deleting the record uses it up, and the message is
            // inserted already READ.
            if (messageBoxDao.deleteReadMsgById(messageInfo.msgId, messageInfo.userId) > 0) {
              messageInfo.msgState = "READ";
            }
            messageBoxDao.insertMessageInfo(messageInfo);
          }
          catch (Exception e)
          {
            LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", e);
          }
        }
        else if (model.getOperate().equals("DELETE"))
        {
          // Id lists are batched for the end, except for MSG-CANCEL or a missing or empty list,
          // which delete by template code instead.
          if ((!StringUtils.equals(bizType, "MSG-CANCEL")) && (model.getOperateMsgIdList() != null) && (model.getOperateMsgIdList().size() > 0))
          {
            msgIdsToDelete.addAll(model.getOperateMsgIdList());
          }
          else
          {
            try
            {
              if (this.authService == null)
              {
                this.authService = ServiceLocator.getAuthService();
                if (this.authService == null)
                {
                  LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", "deleteByTemplateCode: getAuthService return null");
                  continue;
                }
              }
              MsgDaoFactory daoFactory = MsgDaoFactory.getInstance();
              MessageAppRegistry.getInstance();
              // Always goes through the MSG-BOX DAO with the msgbox argument, whatever bizType is,
              // and passes the model's template code and gmtCreate.
              int deleteCount = daoFactory.getMsgDaoByApptype(MessageAppRegistry.getShortNameByType("MSG-BOX")).deleteMsgByTempcode(model.getTemplateCode(), model.getGmtCreate(), this.authService.getUserInfo().getUserId(), "msgbox");
              LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", "deleteByTemplateCode,deleteCount = " + deleteCount);
            }
            catch (SQLException e)
            {
              LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", e);
            }
          }
        }
      }
    }
    // One notification for the whole batch, given the bizType.
    if (dataChanged != 0)
    {
      LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", " countObservers = " + MsginfoObservableServiceImpl.getObservable().countObservers());
      MsginfoObservableServiceImpl.notifyIfCurrentApptype(bizType);
    }
    // All collected ids are deleted in one call through the DAO for bizType.
    if (!msgIdsToDelete.isEmpty()) {
      try
      {
        // keeps the SQLException handler reachable
        if (false) {
          throw (SQLException)null;
        }
        MsgDaoFactory daoFactory = MsgDaoFactory.getInstance();
        MessageAppRegistry.getInstance();
        daoFactory.getMsgDaoByApptype(MessageAppRegistry.getShortNameByType(bizType)).deleteByMsgIdList(msgIdsToDelete);
      }
      catch (SQLException e)
      {
        LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.sync.MessageHandler", e);
      }
    }
    // Cancel batches delete through the MSG-BOX DAO above, so the MSG-BOX entry is the one
    // refreshed.
    if (StringUtils.equals(bizType, "MSG-CANCEL"))
    {
      FriendstabAccessService service = this.friendstabService;
      MessageAppRegistry.getInstance();
      service.updateFriendsExternalByAppType(MessageAppRegistry.getShortNameByType("MSG-BOX"));
      return;
    }
    FriendstabAccessService service = this.friendstabService;
    MessageAppRegistry.getInstance();
    service.updateFriendsExternalByAppType(MessageAppRegistry.getShortNameByType(bizType));
  }
}
