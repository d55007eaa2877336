/*
 * Keeps a process-wide registry of chat API facades and fans chat events out to their listeners.
 * Registrations are held as weak references in one shared list. Each dispatch method copies that
 * list under its lock, walks the copy, and stops early once clearAllRegisters raises the stop
 * flag. An incoming message goes through dispatchMsgReceive, which looks up follow-account info,
 * completes the summary, handles recalls, may mark the message read and updates the account
 * summary, then hands it to dispatchMsg for notification and delivery. A separate map, guarded by
 * the class lock, caches one facade per appId and userId pair for getChatApi.
 */
package com.alipay.mobile.chatsdk.msg;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.apiimpl.ChatApiFacadeImpl;
import com.alipay.mobile.chatsdk.db.init.ChatDbMsgStatus;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.chatsdk.util.SummaryUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicplatform.relation.NofollowInfoLoader;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ChatApiMgr
{
  private static final String LOG_TAG = "chatsdk_" + ChatApiMgr.class.getSimpleName();
  /**
   * Held weakly, so a registered facade with no other strong reference can be collected and its
   * listener silently stops receiving events. Guarded by its own monitor. Dispatchers iterate a
   * snapshot copy, so listener callbacks never run while this lock is held.
   */
  private static final LinkedList<WeakReference<ChatApiFacadeImpl>> mChatApiListeners = new LinkedList();
  private static FollowAccountBiz followAccountBiz;
  /**
   * Cache for getChatApi under keys of the form "appId|userId", accessed only under the ChatApiMgr
   * class lock. Facades created here get no listener and are never added to mChatApiListeners, so
   * dispatch never reaches them.
   */
  private static volatile HashMap mApiGetObjMap = new HashMap(2);
  /**
   * True only while clearAllRegisters runs. Every dispatch loop checks it before each listener and
   * breaks out, so a clear cuts short a dispatch running on another thread. Volatile so that
   * thread sees the change.
   */
  private static volatile boolean isStop = false;
  /**
   * Once the background task in registerChatApi sets this, later registrations skip the
   * stored-status repair.
   */
  static volatile boolean isRegistered = false;

  static
  {
    followAccountBiz = new FollowAccountBiz();
  }

  /**
   * Returns the stored base info for the userId and toId pair, or null. A missing pair is recorded
   * with NofollowInfoLoader unless the message source is "news". A DAO exception also yields null,
   * which callers treat the same as an unknown account.
   */
  private static FollowAccountBaseInfo checkBaseFollowAccountInfo(ChatMessage message)
  {
    FollowAccountBaseInfo baseInfo;
    try
    {
      baseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(message.userId, message.toId);
      if ((baseInfo == null) && (!"news".equals(message._source)))
      {
        LogCatUtil.debug(LOG_TAG, "receive message but not exist base  follow item " + message.userId + "  " + message.toId + ", record it.");
        NofollowInfoLoader.getInstance().recordNoFollowInfoPublicId(message.userId, message.toId);
      }
    }
    catch (Exception e)
    {
      LogCatUtil.error(LOG_TAG, "checkBaseFollowAccountInfo: [ Exception=" + e + " ]");
      baseInfo = null;
    }
    return baseInfo;
  }

  /**
   * The stop flag is raised before clearing, so a dispatch already walking its snapshot halts at
   * its next listener. It is lowered afterwards, so later dispatches run normally. Facades cleared
   * from the list no longer receive events.
   */
  public static void clearAllRegisters()
  {
    isStop = true;
    synchronized (mChatApiListeners)
    {
      mChatApiListeners.clear();
    }
    synchronized (ChatApiMgr.class)
    {
      mApiGetObjMap.clear();
    }
    isStop = false;
  }

  /**
   * Delivers to every live facade that has a listener, with no userId or appId filter, so each
   * listener gets every user's event. An exception from one listener is logged and delivery
   * continues with the rest.
   */
  static void dispatchAddOrUpdate(String userId, FollowAccountShowModel showModel)
  {
    LogCatUtil.debug(LOG_TAG, "dispatchAddOrUpdate:");
    ArrayList listeners;
    synchronized (mChatApiListeners)
    {
      // The snapshot lets registrations and unregistrations proceed while listeners run, without a
      // ConcurrentModificationException on the shared list.
      listeners = new ArrayList(mChatApiListeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      if (isStop)
      {
        LogCatUtil.warn(LOG_TAG, "dispatchAddOrUpdate:[ isStop=" + isStop + " ]");
        break;
      }
      WeakReference reference = (WeakReference)iterator.next();
      // A reference whose facade has been collected returns null from get and is skipped below.
      // Such an entry stays in the list until unRegisterChatApi or clearAllRegisters removes it.
      if (reference == null)
      {
        LogCatUtil.info(LOG_TAG, "dispatchAddOrUpdate : WeakReference<ChatApiFacade> object is null");
        continue;
      }
      ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)reference.get();
      if ((facadeImpl != null) && (facadeImpl.getChatListener() != null))
        try
        {
          facadeImpl.getChatListener().onAddorUpdate(userId, showModel);
        }
        catch (Exception e)
        {
          LogCatUtil.warn(LOG_TAG, "dispatchAddOrUpdate");
        }
    }
  }

  /**
   * Same snapshot, stop-flag and per-listener exception handling as dispatchAddOrUpdate. Every
   * facade with a listener is told, whatever its userId.
   */
  static void dispatchClearMsg(String userId, String targetId)
  {
    LogCatUtil.debug(LOG_TAG, "dispatchClearMsg:");
    ArrayList listeners;
    synchronized (mChatApiListeners)
    {
      listeners = new ArrayList(mChatApiListeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      if (isStop)
      {
        LogCatUtil.warn(LOG_TAG, "dispatchClearMsg:[ isStop=" + isStop + " ]");
        break;
      }
      WeakReference reference = (WeakReference)iterator.next();
      if (reference == null)
      {
        LogCatUtil.info(LOG_TAG, "dispatchClearMsg : WeakReference<ChatApiFacade> object is null");
        continue;
      }
      ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)reference.get();
      if ((facadeImpl != null) && (facadeImpl.getChatListener() != null))
        try
        {
          facadeImpl.getChatListener().onClearMsg(userId, targetId);
        }
        catch (Exception e)
        {
          LogCatUtil.warn(LOG_TAG, "dispatchClearMsg");
        }
    }
  }

  /**
   * Same unfiltered delivery pattern as dispatchAddOrUpdate.
   */
  static void dispatchDelete(String userId, String targetId)
  {
    LogCatUtil.debug(LOG_TAG, "dispatchDelete:");
    ArrayList listeners;
    synchronized (mChatApiListeners)
    {
      listeners = new ArrayList(mChatApiListeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      if (isStop)
      {
        LogCatUtil.warn(LOG_TAG, "dispatchDelete:[ isStop=" + isStop + " ]");
        break;
      }
      WeakReference reference = (WeakReference)iterator.next();
      if (reference == null)
      {
        LogCatUtil.info(LOG_TAG, "dispatchDelete : WeakReference<ChatApiFacade> object is null");
        continue;
      }
      ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)reference.get();
      if ((facadeImpl != null) && (facadeImpl.getChatListener() != null))
        try
        {
          facadeImpl.getChatListener().onDelete(userId, targetId);
        }
        catch (Exception e)
        {
          LogCatUtil.warn(LOG_TAG, "dispatchDelete");
        }
    }
  }

  /**
   * Same unfiltered delivery pattern as dispatchAddOrUpdate.
   */
  static void dispatchDeleteShowItem(String userId, String targetId)
  {
    LogCatUtil.debug(LOG_TAG, "dispatchDeleteShowItem:");
    ArrayList listeners;
    synchronized (mChatApiListeners)
    {
      listeners = new ArrayList(mChatApiListeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      if (isStop)
      {
        LogCatUtil.warn(LOG_TAG, "dispatchDeleteShowItem:[ isStop=" + isStop + " ]");
        break;
      }
      WeakReference reference = (WeakReference)iterator.next();
      if (reference == null)
      {
        LogCatUtil.info(LOG_TAG, "dispatchDeleteShowItem : WeakReference<ChatApiFacade> object is null");
        continue;
      }
      ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)reference.get();
      if ((facadeImpl != null) && (facadeImpl.getChatListener() != null))
        try
        {
          facadeImpl.getChatListener().onDeleteShowItem(userId, targetId);
        }
        catch (Exception e)
        {
          LogCatUtil.warn(LOG_TAG, "dispatchDeleteShowItem");
        }
    }
  }

  /**
   * Updates the notification center first, then delivers only to facades whose userId and appId
   * both equal the message's. With hasMore false and a non-recall type, notityShowModelFromNew
   * gets notifyUnread false when isRead is "y", otherwise true. With hasMore true, only the
   * no-notify flag is set. A recall with hasMore false triggers no notification call.
   */
  private static void dispatchMsg(ChatMessage message)
  {
    boolean notifyUnread = true;
    if (!message.hasMore)
    {
      if (!TextUtils.equals(message.mType, "recall"))
      {
        NotifyCenter notifyCenter = NotifyCenter.getInstance();
        String userId = message.userId;
        String toId = message.toId;
        if (StringUtils.equals(message.isRead, "y"))
          notifyUnread = false;
        notifyCenter.notityShowModelFromNew(userId, toId, notifyUnread);
      }
      LogCatUtil.warn(LOG_TAG, "has  More is false notify");
    }
    else
    {
      // notifyUnread is always true here, because only the hasMore-false branch can clear it.
      NotifyCenter.getInstance().setHasNoNotifyFlag(notifyUnread);
      LogCatUtil.warn(LOG_TAG, "has  More msg recode");
    }
    ArrayList listeners;
    synchronized (mChatApiListeners)
    {
      listeners = new ArrayList(mChatApiListeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      if (isStop)
      {
        LogCatUtil.warn(LOG_TAG, "dispatchMsg:[ isStop=" + isStop + " ]");
        break;
      }
      WeakReference reference = (WeakReference)iterator.next();
      if (reference == null)
      {
        LogCatUtil.info(LOG_TAG, "dispatchMsg : WeakReference<ChatApiFacade> object is null");
        continue;
      }
      ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)reference.get();
      // Facades registered for another user or app are skipped, so one message reaches only
      // listeners of its own user and app pair.
      if ((facadeImpl != null) && (TextUtils.equals(facadeImpl.getUserId(), message.userId)) && (TextUtils.equals(facadeImpl.getAppId(), message.appId)))
      {
        LogCatUtil.debug(LOG_TAG, "dispatchMsg:[ msg=" + message + " ][ listener=" + facadeImpl.getChatListener() + " ]");
        try
        {
          facadeImpl.getChatListener().onReceiveMessage(message);
        }
        catch (Exception e)
        {
          LogCatUtil.warn(LOG_TAG, "dispatchMsg: onReceiveMessage[ msg=" + message + " ][ e=" + e + " ] listener=[" + facadeImpl.getChatListener() + "]");
        }
      }
    }
  }

  /**
   * Entry point for a received message; null is ignored. The base-info lookup runs before summary
   * completion and reads only userId, toId and _source. Every later step uses the completed
   * message.
   */
  static void dispatchMsgReceive(ChatMessage message)
  {
    LogCatUtil.debug(LOG_TAG, "dispatchMsg:[ msg=" + message + " ]");
    if (message != null)
    {
      FollowAccountBaseInfo baseInfo = checkBaseFollowAccountInfo(message);
      ChatMessage completedMessage = SummaryUtil.completeMsgSummary(message);
      // For a recall, the target id comes from the "recallMsgId" field of the JSON in mData. If
      // recallMsg returns false (known account), the message is dispatched at once, skipping
      // read-marking and summary processing. If it returns true, or parsing or recalling throws,
      // the message continues down the normal path below.
      if (TextUtils.equals(completedMessage.mType, "recall"))
      {
        try
        {
          String recallMsgId = JSONObject.parseObject(completedMessage.mData).getString("recallMsgId");
          if (!recallMsg(completedMessage, recallMsgId, completedMessage.userId, completedMessage.appId, baseInfo))
          {
            dispatchMsg(completedMessage);
            return;
          }
        }
        catch (Exception e)
        {
          LogCatUtil.error(LOG_TAG, "OnDispatch: [ Exception=" + e + " ]");
        }
      }
      // Runs only when the account is known and its disturb flag is false. The message is marked
      // read both in the database and on the object, so dispatchMsg then passes notifyUnread
      // false.
      if ((baseInfo != null) && (!baseInfo.disturb))
      {
        ChatMsgDbManager.getInstance().chatMarkMsgReaded(completedMessage.userId, completedMessage.appId, completedMessage.mId);
        completedMessage.isRead = "y";
        completedMessage.reserv2 = "y";
      }
      // The account summary is updated only when isP is empty or "y", and the type is not
      // "recall". For a life biz type, "image-htable" and "notify-text" (case-insensitive) are
      // also excluded. Example: a life-type "notify-text" message is skipped, while the same mType
      // with a non-life biz type is processed.
      if (((TextUtils.isEmpty(completedMessage.isP)) || (TextUtils.equals(completedMessage.isP, "y"))) && ((!LifeAppUtils.bizTypeComparedToLife(completedMessage.publicBizType)) || (completedMessage.mType == null) || (!completedMessage.mType.equalsIgnoreCase("image-htable"))) && ((!LifeAppUtils.bizTypeComparedToLife(completedMessage.publicBizType)) || (completedMessage.mType == null) || (!completedMessage.mType.equalsIgnoreCase("notify-text"))) && (!TextUtils.equals(completedMessage.mType, "recall")))
        followAccountBiz.processPPChatMsgSummary(completedMessage);
      // Runs only for a message with hasMore false, so a batch flagged hasMore triggers one load
      // for the user at its final message rather than one per message.
      if (!completedMessage.hasMore)
        NofollowInfoLoader.getInstance().loadNoFollowInfoList(completedMessage.userId);
      dispatchMsg(completedMessage);
    }
  }

  /**
   * Filters on appId alone, so every registered facade of that app hears the status change,
   * whatever its userId. getAppId is never empty for a registered facade, because registerChatApi
   * rejects empty appIds.
   */
  static void dispatchMsgStatus(String appId, int localMsgId, String status)
  {
    LogCatUtil.debug(LOG_TAG, "dispatchMsgStatus:[ appId=" + appId + " ][ localMsgId=" + localMsgId + " ][ status=" + status + " ]");
    ArrayList listeners;
    synchronized (mChatApiListeners)
    {
      listeners = new ArrayList(mChatApiListeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      if (isStop)
      {
        LogCatUtil.warn(LOG_TAG, "dispatchMsgStatus:[ isStop=" + isStop + " ]");
        break;
      }
      WeakReference reference = (WeakReference)iterator.next();
      if (reference == null)
      {
        LogCatUtil.info(LOG_TAG, "dispatchMsgStatus : WeakReference<ChatApiFacade> object is null");
        continue;
      }
      ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)reference.get();
      if ((facadeImpl != null) && (facadeImpl.getAppId().equals(appId)))
      {
        LogCatUtil.debug(LOG_TAG, "dispatchMsgStatus:[ appId=" + appId + " ][ localMsgId=" + localMsgId + " ][ status=" + status + " ][ listener=" + facadeImpl.getChatListener() + " ]");
        try
        {
          facadeImpl.getChatListener().onUpdateSendStatus(localMsgId, status);
        }
        catch (Exception e)
        {
          LogCatUtil.warn(LOG_TAG, "dispatchMsg: onUpdateSendStatus[ appId=" + appId + " ][ localMsgId=" + localMsgId + " ][ e=" + e + " ]");
        }
      }
    }
  }

  /**
   * The same items list object is handed to every listener, so a listener that modifies it changes
   * what later listeners receive.
   */
  static void dispatchOnReload(String userId, List items)
  {
    LogCatUtil.debug(LOG_TAG, "dispatchDelete:");
    ArrayList listeners;
    synchronized (mChatApiListeners)
    {
      listeners = new ArrayList(mChatApiListeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      if (isStop)
      {
        LogCatUtil.warn(LOG_TAG, "dispatchDelete:[ isStop=" + isStop + " ]");
        break;
      }
      WeakReference reference = (WeakReference)iterator.next();
      if (reference == null)
      {
        LogCatUtil.info(LOG_TAG, "dispatchOnReload : WeakReference<ChatApiFacade> object is null");
        continue;
      }
      ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)reference.get();
      if ((facadeImpl != null) && (facadeImpl.getChatListener() != null))
        try
        {
          facadeImpl.getChatListener().onReload(userId, items);
        }
        catch (Exception e)
        {
          LogCatUtil.warn(LOG_TAG, "dispatchDelete");
        }
    }
  }

  /**
   * Returns the cached facade for the key, creating and storing one when the key is absent or maps
   * to null. The class lock makes concurrent calls for one pair, such as appId "A" and userId "U"
   * under key "A|U", share a single instance.
   */
  public static ChatApiFacade getChatApi(String appId, String userId)
  {
    ChatApiFacade chatApiFacade;
    synchronized (ChatApiMgr.class)
    {
      LogCatUtil.info(LOG_TAG, "getChatApi:[ appId=" + appId + " ][ userId=" + userId + " ]");
      String key = appId + "|" + userId;
      if (mApiGetObjMap.containsKey(key))
      {
        chatApiFacade = (ChatApiFacade)mApiGetObjMap.get(key);
        if (chatApiFacade == null)
        {
          chatApiFacade = new ChatApiFacadeImpl(appId, userId);
          mApiGetObjMap.put(key, chatApiFacade);
        }
      }
      else
      {
        chatApiFacade = new ChatApiFacadeImpl(appId, userId);
        mApiGetObjMap.put(key, chatApiFacade);
      }
    }
    return chatApiFacade;
  }

  /**
   * Deletes the stored message whose business id equals recallMsgId; a negative delete result is
   * just not logged and does not change the outcome. For a known account, it recomputes the unread
   * count and returns false so the caller dispatches immediately. Otherwise it marks the recall
   * read and returns true so the caller continues normal processing.
   */
  private static boolean recallMsg(ChatMessage message, String recallMsgId, String userId, String appId, FollowAccountBaseInfo baseInfo)
  {
    LogCatUtil.info(LOG_TAG, "recallMsg msgId=" + message.mId + " recallMsgId " + recallMsgId);
    if (ChatMsgDbManager.getInstance().chatDeleteMsgByBMsgId(userId, appId, recallMsgId) >= 0)
      LogCatUtil.info(LOG_TAG, "recallMsg succeed recallMsgId=" + recallMsgId);
    boolean markedRead;
    if (baseInfo != null)
    {
      followAccountBiz.recalulateUnreadMsgCount(userId, baseInfo);
      markedRead = false;
    }
    else
    {
      message.isRead = "y";
      message.reserv2 = "y";
      markedRead = true;
    }
    return markedRead;
  }

  /**
   * Returns null when appId or userId is empty or the listener is null. Each call creates a new
   * facade and list entry, even for a pair already registered, and every duplicate receives
   * events. The caller must keep the returned facade strongly reachable, because the list holds it
   * only weakly.
   */
  public static ChatApiFacade registerChatApi(String appId, String userId, ChatApiFacade.ChatEventListener chatEventListener)
  {
    if ((TextUtils.isEmpty(appId)) || (TextUtils.isEmpty(userId)) || (chatEventListener == null))
    {
      LogCatUtil.error(LOG_TAG, "registerChatApi:[ appId / userId / listener is null ]");
      return null;
    }
    LogCatUtil.info(LOG_TAG, "registerChatApi:[ appId=" + appId + " ][ userId=" + userId + " ][ listener= " + chatEventListener.toString() + " ]");
    ChatApiFacadeImpl chatApiFacade = new ChatApiFacadeImpl(appId, userId, chatEventListener);
    synchronized (mChatApiListeners)
    {
      mChatApiListeners.add(new WeakReference(chatApiFacade));
    }
    // On the first registration with pending send tasks, repair stored message states
    BackgroundExecutor.execute(new Runnable()
    {
      public final void run()
      {
        if ((!ChatApiMgr.isRegistered) && (!MsgSend.isTaskEmpty()))
        {
          ChatApiMgr.isRegistered = true;
          ChatDbMsgStatus.repairMsgStatus();
        }
      }
    });
    return chatApiFacade;
  }

  /**
   * Removes the entry holding this exact facade instance when its appId and userId also match.
   * Returns true even when nothing matched; false means only that the arguments were invalid.
   */
  public static boolean unRegisterChatApi(String appId, String userId, ChatApiFacade chatApiFacade)
  {
    if ((TextUtils.isEmpty(appId)) || (TextUtils.isEmpty(userId)) || (chatApiFacade == null))
    {
      LogCatUtil.error(LOG_TAG, "registerChatApi:[ appId / userId / apiObj is null ]");
      return false;
    }
    LogCatUtil.info(LOG_TAG, "unRegisterChatApi:[ appId=" + appId + " ][ userId=" + userId + " ][ apiObj=" + chatApiFacade.toString() + " ]");
    synchronized (mChatApiListeners)
    {
      Iterator iterator = mChatApiListeners.iterator();
      while (iterator.hasNext())
      {
        ChatApiFacadeImpl facadeImpl = (ChatApiFacadeImpl)((WeakReference)iterator.next()).get();
        // Drops cleared references as well as the matching registration
        if ((facadeImpl == null) || ((facadeImpl.getAppId().equals(appId)) && (facadeImpl.getUserId().equals(userId)) && (facadeImpl == chatApiFacade)))
          iterator.remove();
      }
    }
    return true;
  }
}
