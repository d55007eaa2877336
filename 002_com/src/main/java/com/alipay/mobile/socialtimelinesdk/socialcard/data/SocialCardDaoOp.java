/*
 * Reads and writes social cards in an encrypted ORMLite table and, after most writes, pushes the
 * affected cards to a data-set notification service so listeners can refresh. The DAO is fetched
 * once from the shared encrypt helper and stays null without it; methods that do not test for that
 * meet the null as an exception inside their own try. Multi-row writes run through callBatchTasks
 * with task objects that are handed this instance. The state column is used as 0 for cards cleared
 * as successful, 1 for sending and 2 for failed. Every data method catches Exception and only logs
 * it, so callers see at most a null, empty or partial result.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialtimelinesdk.socialcard.db.SocialCardEncryptOrmliteHelper;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.SocialCard;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SocialCardDaoOp
  implements DaoOpBase
{
  /**
   * Package-private so the batch task classes, which are handed this instance, can reach it; stays
   * null when the encrypt helper instance is null.
   */
  Dao dao;
  private final SocialCardEncryptOrmliteHelper encryptHelper = SocialCardEncryptOrmliteHelper.getInstance();
  private final DataSetNotificationService notificationService;

  public SocialCardDaoOp()
  {
    if (this.encryptHelper != null)
      this.dao = this.encryptHelper.getDbDao(SocialCard.class, "social_card");
    this.notificationService = ((DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName()));
  }

  /**
   * True only when both the helper and the DAO were obtained in the constructor.
   */
  public boolean checkIsGood()
  {
    return (this.encryptHelper != null) && (this.dao != null);
  }

  /**
   * Deletes only this user's rows in state 0; rows in states 1 and 2 remain, and the delete count
   * is just logged.
   */
  public void clearSucessCardsByUserId(String userId)
  {
    if (this.dao == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "数据库未初始化");
      return;
    }
    try
    {
      DeleteBuilder deleteBuilder = this.dao.deleteBuilder();
      deleteBuilder.where().eq("state", Integer.valueOf(0)).and().eq("userid", userId);
      int deleted = deleteBuilder.delete();
      SocialLogger.info("tm_SocialCardDaoOp", "删除socialcard num=" + deleted);
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  /**
   * The remind-sync batch task fills changedCardMap while the DAO runs it as one batch; only the
   * map's values are sent, as an update notification of type 3, and nothing is sent when the map
   * stays empty.
   */
  public void dealSyncRemindOption(List syncList)
  {
    if (syncList == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "social dealSyncRemindOption:数据空");
      return;
    }
    try
    {
      HashMap changedCardMap = new HashMap();
      this.dao.callBatchTasks(new SocialCardRemindSync(this, syncList, changedCardMap));
      int size = changedCardMap.size();
      if (size > 0)
      {
        SocialLogger.info("tm_SocialCardDaoOp", "通知个人主页详情页 更新cardlist size =" + size);
        ArrayList changedCards = new ArrayList(size);
        Iterator iterator = changedCardMap.entrySet().iterator();
        while (iterator.hasNext())
          changedCards.add(((Map.Entry)iterator.next()).getValue());
        this.notificationService.notifyChange("socialcarddb", "social_card", "update", "from_default", 3, changedCards);
      }
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  public void deleteFeed(String clientCardId, boolean notify, String source)
  {
    if (TextUtils.isEmpty(clientCardId))
    {
      SocialLogger.error("tm_SocialCardDaoOp", "deleteCard:数据空");
      return;
    }
    try
    {
      // The card is read before deleting so the notification can carry its userId and full data;
      // an id with no row only logs.
      SocialCard card = (SocialCard)this.dao.queryForId(clientCardId);
      if (card != null)
      {
        // Notification needs both a positive delete count and notify set.
        if ((this.dao.deleteById(clientCardId) > 0) && (notify))
        {
          ArrayList deletedCards = new ArrayList();
          deletedCards.add(card);
          this.notificationService.notifyChange("socialcarddb", "social_card", card.userId, source, 2, deletedCards);
        }
      }
      else
        SocialLogger.info("tm_SocialCardDaoOp", " 无可删除数据 clientId =" + clientCardId);
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  public void deleteFeeds(List<String> clientCardIds, boolean notify)
  {
    if (clientCardIds == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "deleteList:数据空");
      return;
    }
    if (this.dao == null)
    {
      SocialLogger.info("tm_SocialCardDaoOp", " 数据库未初始化");
      return;
    }
    try
    {
      // deleteIds reports how many rows went, but the notification lists every requested id: for
      // ids a, b, c with only a stored, one row is deleted and three placeholder cards are sent.
      if ((this.dao.deleteIds(clientCardIds) > 0) && (notify))
      {
        ArrayList deletedCards = new ArrayList();
        Iterator<String> iterator = clientCardIds.iterator();
        while (iterator.hasNext())
        {
          String clientCardId = iterator.next();
          // Placeholder cards carry only clientCardId, which is all a listener gets for a bulk
          // delete.
          BaseCard card = new BaseCard();
          card.clientCardId = clientCardId;
          deletedCards.add(card);
        }
        SocialLogger.info("tm_SocialCardDaoOp", " 通知个人主页更新数据");
        this.notificationService.notifyChange("socialcarddb", "social_card", "delete", "deleteList", 2, deletedCards);
      }
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  /**
   * Collects every row in state 2, for all users; on a query error it returns the rows read so
   * far, never null.
   */
  public List<SocialCard> getAllSendFailSocialCard()
  {
    ArrayList cards = new ArrayList();
    CloseableWrappedIterable iterable = null;
    try
    {
      PreparedQuery query = this.dao.queryBuilder().where().eq("state", Integer.valueOf(2)).prepare();
      iterable = this.dao.getWrappedIterable(query);
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext())
        cards.add((SocialCard)iterator.next());
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    finally
    {
      // The wrapped iterable holds an open cursor, so it is released in finally on both the
      // success and error paths.
      if (this.encryptHelper != null)
        this.encryptHelper.closeIterable(iterable);
    }
    SocialLogger.info("tm_SocialCardDaoOp", " 查询发送失败的个人主页card 结束 size=" + cards.size());
    return cards;
  }

  /**
   * All three keys must be non-empty or no query is made and null is returned; with several
   * matches the first row the query yields wins.
   */
  public SocialCard getSocialCardByBizNo(String bizNo, String sceneCode, String bizType)
  {
    SocialCard card = null;
    try
    {
      if ((!TextUtils.isEmpty(bizNo)) && (!TextUtils.isEmpty(sceneCode)) && (!TextUtils.isEmpty(bizType)))
        card = (SocialCard)this.dao.queryBuilder().where().eq("bizNo", bizNo).and().eq("sceneCode", sceneCode).and().eq("bizType", bizType).queryForFirst();
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    return card;
  }

  /**
   * Returns null for an empty id, a missing row or a failed lookup alike.
   */
  public SocialCard getSocialCardById(String clientCardId)
  {
    SocialCard card = null;
    try
    {
      if (!TextUtils.isEmpty(clientCardId))
        card = (SocialCard)this.dao.queryForId(clientCardId);
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    return card;
  }

  /**
   * Returns null for an empty userId or missing DAO, otherwise a list that may be empty or partial
   * after an error.
   */
  public List<SocialCard> getSocialCardByUserId(String userId, HashSet<String> relatedUserIds)
  {
    if (TextUtils.isEmpty(userId))
    {
      SocialLogger.error("tm_SocialCardDaoOp", "要查询的的profile userID 为空");
      return null;
    }
    if (this.dao == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "数据库mSocialCardDao 为空");
      return null;
    }
    ArrayList cards = new ArrayList();
    CloseableWrappedIterable iterable = null;
    try
    {
      PreparedQuery query = this.dao.queryBuilder().where().eq("userId", userId).prepare();
      iterable = this.dao.getWrappedIterable(query);
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext())
      {
        SocialCard card = (SocialCard)iterator.next();
        cards.add(card);
        // relatedUserIds is an out-parameter: ids from every loaded card are added to the caller's
        // set, so it can be pre-filled or shared across calls.
        if (relatedUserIds != null)
          relatedUserIds.addAll(DataConvertUtil.getUserIdSetFromBaseCard(card));
      }
      SocialLogger.info("tm_SocialCardDaoOp", "查询本地card， 排序结束");
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    finally
    {
      if (this.encryptHelper != null)
        this.encryptHelper.closeIterable(iterable);
    }
    try
    {
      // Sorting uses SocialCard's own ordering and sits in its own try so a comparison failure
      // still returns the unsorted list rather than nothing.
      Collections.sort(cards);
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    SocialLogger.info("tm_SocialCardDaoOp", "getSocialCardByUserId:查询cards" + cards.size());
    return cards;
  }

  /**
   * Returns only clientCardIds for cards owned by any of the given users; null only when the list
   * itself is null.
   */
  public List<String> getSocialCardListByUserIdList(List<String> userIds)
  {
    if (userIds == null)
    {
      SocialLogger.info("tm_SocialCardDaoOp", " 用户列表为空，未知查询");
      return null;
    }
    ArrayList clientCardIds = new ArrayList();
    CloseableWrappedIterable iterable = null;
    try
    {
      // selectColumns limits the load to clientCardId, so the other fields of these SocialCard
      // objects are not filled from the row and only the id is read from them.
      PreparedQuery query = this.dao.queryBuilder().selectColumns(new String[] { "clientCardId" }).where().in("userId", userIds).prepare();
      iterable = this.dao.getWrappedIterable(query);
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext())
        clientCardIds.add(((SocialCard)iterator.next()).clientCardId);
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    finally
    {
      if (this.encryptHelper != null)
        this.encryptHelper.closeIterable(iterable);
    }
    SocialLogger.info("tm_SocialCardDaoOp", " 查询批用户card列表结束 size=" + clientCardIds.size());
    return clientCardIds;
  }

  /**
   * Returns the rows in state 2 that the query yields; on an error, those read before it.
   */
  public List<SocialCard> loadSendFailedFeeds(String userId)
  {
    ArrayList cards = new ArrayList();
    CloseableWrappedIterable iterable = null;
    try
    {
      PreparedQuery query = this.dao.queryBuilder().where().eq("state", Integer.valueOf(2)).prepare();
      iterable = this.dao.getWrappedIterable(query);
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext())
        cards.add((SocialCard)iterator.next());
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    finally
    {
      if (this.encryptHelper != null)
        this.encryptHelper.closeIterable(iterable);
    }
    SocialLogger.info("tm_SocialCardDaoOp", " 查询发送失败SocialCard 结束 size=" + cards.size());
    return cards;
  }

  /**
   * The whole list goes through one SocialCardSaveTask under callBatchTasks; no notification is
   * sent from here.
   */
  public void saveCards(List cards)
  {
    if (cards == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "saveSocialCards:数据空");
      return;
    }
    try
    {
      this.dao.callBatchTasks(new SocialCardSaveTask(this, cards));
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  /**
   * createOrUpdate inserts or overwrites by clientCardId, so this works for new and existing
   * cards; notifyType is passed through unchanged and the notification is keyed by the card's
   * userId.
   */
  public void saveSingleCard(SocialCard card, boolean notify, int notifyType, String source)
  {
    if (card == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "saveSinglecard:数据空");
      return;
    }
    try
    {
      this.dao.createOrUpdate(card);
      if (notify)
      {
        SocialLogger.info("tm_SocialCardDaoOp", " 增加或更新了一条socialcard " + card.clientCardId + " noti type = " + notifyType);
        ArrayList changedCards = new ArrayList();
        changedCards.add(card);
        this.notificationService.notifyChange("socialcarddb", "social_card", card.userId, source, notifyType, changedCards);
      }
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  /**
   * First flips matching cards in memory to build the notification list, then applies the same
   * change to the table with one bulk update, so the in-memory flag alone persists nothing.
   * Example: stored states 0, 1, 2, 1 give three rows from the state != 0 query, two of them in
   * state 1, so changedCards has two cards and the bulk update rewrites those two rows.
   */
  public void updateSending2fail(boolean notify)
  {
    int sendingState = 1;
    ArrayList changedCards = new ArrayList();
    CloseableWrappedIterable iterable = null;
    try
    {
      PreparedQuery query = this.dao.queryBuilder().where().ne("state", Integer.valueOf(0)).prepare();
      try
      {
        iterable = this.dao.getWrappedIterable(query);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext())
        {
          SocialCard card = (SocialCard)iterator.next();
          if (card.state == sendingState)
          {
            card.state = 2;
            changedCards.add(card);
          }
        }
      }
      catch (IllegalStateException e)
      {
        // unreadable rows: drop every card that was not sent successfully
        SocialLogger.error("tm_SocialCardDaoOp", e);
        // The early return skips the bulk update and any notification, but finally still closes
        // the iterable.
        DeleteBuilder deleteBuilder = this.dao.deleteBuilder();
        deleteBuilder.where().ne("state", Integer.valueOf(0));
        int deleted = deleteBuilder.delete();
        SocialLogger.info("tm_SocialCardDaoOp", "删除非成功动态 num=" + deleted);
        return;
      }
      // With no sending cards found, the table is left untouched and no notification is sent.
      if (!changedCards.isEmpty())
      {
        SocialLogger.info("tm_SocialCardDaoOp", "社交库中发现了发送中的书，更新db");
        UpdateBuilder updateBuilder = this.dao.updateBuilder();
        updateBuilder.where().eq("state", Integer.valueOf(sendingState));
        updateBuilder.updateColumnValue("state", Integer.valueOf(2));
        updateBuilder.update();
        if (notify)
          this.notificationService.notifyChange("socialcarddb", "social_card", "update", "from_default", 3, changedCards);
      }
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
    finally
    {
      if (this.encryptHelper != null)
        this.encryptHelper.closeIterable(iterable);
    }
    SocialLogger.info("tm_SocialCardDaoOp", " 更新homecard 状态结束 size=" + changedCards.size());
  }

  /**
   * update only rewrites an existing row matched by id; a card not stored yet is not inserted, yet
   * the notification still goes out when notify is set.
   */
  public void updateSingleFeed(SocialCard card, boolean notify, String source)
  {
    if (card == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "update card:数据空");
      return;
    }
    try
    {
      this.dao.update(card);
      if (notify)
      {
        SocialLogger.error("tm_SocialCardDaoOp", "更新社交card，并通知更新 clientId=" + card.clientCardId + " state = " + card.state);
        ArrayList changedCards = new ArrayList();
        changedCards.add(card);
        this.notificationService.notifyChange("socialcarddb", "social_card", card.userId, source, 3, changedCards);
      }
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  /**
   * The action from the passed card is merged into the stored row via updateTemplateAction, and
   * the stored copy, not the passed card, is written and sent; an id with no row does nothing.
   */
  public void updateSingleFeedAction(SocialCard card, boolean notify, String source)
  {
    if (card == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "updateSingleFeedAction:数据空");
      return;
    }
    try
    {
      SocialCard storedCard = (SocialCard)this.dao.queryForId(card.clientCardId);
      if (storedCard != null)
      {
        storedCard.updateTemplateAction(card);
        this.dao.update(storedCard);
        if (notify)
        {
          SocialLogger.info("tm_SocialCardDaoOp", "更新社交card action，并通知更新 clientId=" + storedCard.clientCardId);
          ArrayList changedCards = new ArrayList();
          changedCards.add(storedCard);
          String notifySource;
          // An empty or null source falls back to from_default.
          if (TextUtils.isEmpty(source))
            notifySource = "from_default";
          else
            notifySource = source;
          this.notificationService.notifyChange("socialcarddb", "social_card", storedCard.userId, notifySource, 3, changedCards);
        }
      }
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }

  /**
   * SocialCardUpdate runs as one batch and fills changedCards; the update notification is sent
   * afterwards even if that list stays empty.
   */
  public void updateSocialCardsFromHome(List cards)
  {
    if (cards == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "save personalcard:数据空");
      return;
    }
    if (this.dao == null)
    {
      SocialLogger.error("tm_SocialCardDaoOp", "数据库未初始化");
      return;
    }
    try
    {
      ArrayList changedCards = new ArrayList();
      this.dao.callBatchTasks(new SocialCardUpdate(this, cards, changedCards));
      SocialLogger.info("tm_SocialCardDaoOp", " 收到首页更新，通知界面更新 size =" + changedCards.size());
      this.notificationService.notifyChange("socialcarddb", "social_card", "update", "from_default", 3, changedCards);
    }
    catch (Exception e)
    {
      SocialLogger.error("tm_SocialCardDaoOp", e);
    }
  }
}
