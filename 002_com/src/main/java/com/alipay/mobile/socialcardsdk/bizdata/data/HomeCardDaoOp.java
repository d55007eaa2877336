/*
 * Stores home-page cards in a local ORMLite table and announces every change through
 * DataSetNotificationService. The constructor opens the table through an encrypted helper chosen
 * by its key string. The public methods query, save, update and delete rows. Multi-row writes run
 * inside callBatchTasks through task objects that receive this instance and empty output
 * collections; once the batch returns, the caller reads those collections to decide what to
 * announce. Changes go out on "home_card" for the home page, usually only when the caller's
 * boolean flag is set, and on "basecard_home" for other listeners, while database exceptions are
 * mostly caught and logged.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardsdk.bizdata.db.HomeCardEncryptOrmliteHelper;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.db.model.DeleteCardModel;
import com.alipay.mobile.socialcardwidget.db.model.DtContents;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobile.socialcardwidget.mist.util.MistTemplateUtil;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.lorrezo.android.mist.api.TemplateModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeCardDaoOp implements DaoOpBase
{
  /**
   * Holds whatever getInstance returned for the constructor key; it may be null, and checkIsGood
   * and the finally blocks test for that before using it.
   */
  private final HomeCardEncryptOrmliteHelper dbHelper;
  /**
   * Stays null when no helper was obtained. Several methods check it first and return early, which
   * is why it is tested before any query in those methods.
   */
  Dao homeCardDao;
  private final DataSetNotificationService notifyService;
  public static final int NOTIFY_HOME_HOMECARD_OP_MSG_ADD_UPDATE = 4;

  /**
   * Each instance is bound to one key string, so two instances built with different keys work on
   * different helpers and therefore different home_card tables.
   */
  public HomeCardDaoOp(String paramString)
  {
    this.dbHelper = HomeCardEncryptOrmliteHelper.getInstance(paramString);
    if (this.dbHelper != null)
      this.homeCardDao = this.dbHelper.getDbDao(HomeCard.class, "home_card");
    // Looked up once here and reused for every notification in the class, both the home-page
    // channel and the third-party channel.
    this.notifyService = ((DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName()));
    SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" mhomecarddao == ").append(this.homeCardDao).append("mDbHelper == ").append(this.dbHelper).toString());
  }

  /**
   * Deletes one card according to its kind and returns the number of rows removed. A group card is
   * removed together with all its members, a member card is refused and gives 0, a normal card is
   * removed by id, and any other kind gives 0. The home page is told only when rows were removed
   * and the flag is set. Third parties are always told the card's id. When the card is null, the
   * fallback id in paramString2, if non-empty, is what third parties receive.
   */
  private int deleteCard(HomeCard paramHomeCard, boolean paramBoolean, String paramString1, String paramString2)
    throws SQLException
  {
    int i = 0;
    List localList;
    if (paramHomeCard != null)
    {
      int j;
      if (paramHomeCard.isGroupCard())
      {
        localList = paramHomeCard.getSubCardListIds();
        // The group's own id is appended to the member ids so one deleteIds call removes the whole
        // group. For example, a group with two members deletes three ids and can return 3.
        localList.add(paramHomeCard.clientCardId);
        j = this.homeCardDao.deleteIds(localList);
        SocialLogger.info("casd_HomeCardDaoOp", " 删除组合card，整体删除");
      }
      else if (paramHomeCard.isMemberCard())
      {
        SocialLogger.info("casd_HomeCardDaoOp", " 不能删除组合中的一条");
        // A member card cannot be removed on its own, so j stays 0. This skips the home-page
        // notice below, but the third-party notice is still sent.
        j = 0;
      }
      else if (paramHomeCard.isNormalCard())
      {
        j = this.homeCardDao.deleteById(paramHomeCard.clientCardId);
      }
      else
      {
        j = 0;
      }
      // Both conditions are required, so a lookup that removed nothing never reaches the home page
      // even when the caller asked for notification.
      if ((j > 0) && (paramBoolean))
      {
        localList = new ArrayList(1);
        localList.add(paramHomeCard);
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 通知首页删除了单条的card clientId = ").append(paramHomeCard.clientCardId).toString());
        this.notifyService.notifyChange("homecarddb", "home_card", paramString1, "delete", 2, localList);
      }
      // This runs whatever j is, so third parties hear about the id even when nothing was deleted
      // locally, as with a member card.
      localList = new ArrayList(1);
      localList.add(paramHomeCard.clientCardId);
      notifyThirdPartyDeleted(paramString1, localList);
      i = j;
    }
    else
    {
      SocialLogger.info("casd_HomeCardDaoOp", " 首页无要删除的card ");
      // When the card is absent locally, the caller's raw id is still passed on to third parties.
      // deleteHomeCardByBizNo passes null here, so that path sends nothing.
      if (!TextUtils.isEmpty(paramString2))
      {
        localList = new ArrayList(1);
        localList.add(paramString2);
        notifyThirdPartyDeleted(paramString1, localList);
      }
    }
    return i;
  }

  // Lets the batch tasks look up a card the same way as this class does.
  static HomeCard findHomeCardOf(HomeCardDaoOp paramHomeCardDaoOp, BaseCard paramBaseCard)
    throws SQLException
  {
    return paramHomeCardDaoOp.findHomeCard(paramBaseCard);
  }

  /**
   * Picks the lookup key from the incoming card. An empty bizNo means a primary-key lookup by
   * clientCardId. Otherwise the bizNo, bizType and sceneCode triple is used, which yields null if
   * bizType or sceneCode is empty. SQLException from queryForId propagates to the caller.
   */
  HomeCard findHomeCard(BaseCard paramBaseCard)
    throws SQLException
  {
    HomeCard localHomeCard;
    if (TextUtils.isEmpty(paramBaseCard.bizNo))
    {
      SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 通过client id 获取card clientId = ").append(paramBaseCard.clientCardId).toString());
      localHomeCard = (HomeCard)this.homeCardDao.queryForId(paramBaseCard.clientCardId);
    }
    else
    {
      SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 通过bizNo 获取card =").append(paramBaseCard.bizNo).toString());
      localHomeCard = getHomeCardByBizNo(paramBaseCard.bizNo, paramBaseCard.bizType, paramBaseCard.sceneCode);
    }
    return localHomeCard;
  }

  /**
   * Sends the list to "basecard_home" with code 3, which every update path in this class uses. Any
   * Throwable is logged and swallowed, so a failing listener does not abort the database work that
   * came before.
   */
  private void notifyThirdPartyUpdate(String paramString, List<?> paramList)
  {
    try
    {
      this.notifyService.notifyChange("homecarddb", "basecard_home", paramString, "fromSource", 3, paramList);
      SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 通知第三方业务更新了list size = ").append(paramList.size()).toString());
    }
    catch (Throwable localThrowable)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localThrowable);
    }
  }

  /**
   * Turns collected user ids into a contact notification. An empty set skips the service lookup
   * entirely. Only accounts that the contact service returns in a non-empty map are announced on
   * "contactsdb". A missing service or an empty result sends nothing.
   */
  private void notifyPraiseAccounts(HashSet<String> paramHashSet)
  {
    HashMap localHashMap = null;
    if (paramHashSet.size() > 0)
    {
      SocialSdkContactService localSocialSdkContactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
      if (localSocialSdkContactService != null)
        localHashMap = localSocialSdkContactService.queryExistingAccounts(paramHashSet, true);
    }
    if ((localHashMap != null) && (localHashMap.size() > 0))
    {
      this.notifyService.notifyChange("contactsdb", "ali_account_sync_praise", "", "", 3, localHashMap);
      SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder("首页卡片人员变化，通知界面accountmap ").append(localHashMap.size()).toString());
    }
  }

  // Collects the user ids of added praises and comments.
  static void collectRemindUserIds(HashSet<String> paramHashSet, SyncDownRemindOption paramSyncDownRemindOption)
  {
    // Only additions (op "A") count. A praise adds its uid without an emptiness check, while a
    // comment adds uid and pruid each only if non-empty. For example, a COMM option with uid "u1"
    // and empty pruid adds just "u1".
    if ((TextUtils.equals(paramSyncDownRemindOption.tp, "PRAISE")) && (TextUtils.equals("A", paramSyncDownRemindOption.op)))
    {
      paramHashSet.add(paramSyncDownRemindOption.uid);
    }
    else if ((TextUtils.equals(paramSyncDownRemindOption.tp, "COMM")) && (TextUtils.equals("A", paramSyncDownRemindOption.op)))
    {
      if (!TextUtils.isEmpty(paramSyncDownRemindOption.uid))
        paramHashSet.add(paramSyncDownRemindOption.uid);
      if (!TextUtils.isEmpty(paramSyncDownRemindOption.pruid))
        paramHashSet.add(paramSyncDownRemindOption.pruid);
    }
  }

  /**
   * Returns false only when the delete model was modified strictly earlier than the stored card.
   * Equal times count as not older. For example, model time 100 against card time 120 gives false,
   * so the card survives. If reading either field throws, such as on a null argument, the result
   * stays true.
   */
  private static boolean isModelNotOlder(DeleteCardModel paramDeleteCardModel, HomeCard paramHomeCard)
  {
    boolean bool = true;
    try
    {
      long l1 = paramDeleteCardModel.lastModifyTime;
      long l2 = paramHomeCard.lastModifyTime;
      if (l1 < l2)
        bool = false;
    }
    catch (Throwable localThrowable)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localThrowable);
    }
    return bool;
  }

  /**
   * An empty list sends nothing. Otherwise the ids go to "basecard_home" with code 2, the code
   * every delete notice here uses. Failures are logged rather than thrown.
   */
  private void notifyThirdPartyDeleted(String paramString, List<String> paramList)
  {
    try
    {
      if (!paramList.isEmpty())
      {
        this.notifyService.notifyChange("homecarddb", "basecard_home", paramString, "fromSource", 2, paramList);
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 通知第三方业务删除了card size = ").append(paramList.size()).toString());
      }
    }
    catch (Throwable localThrowable)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localThrowable);
    }
  }

  public boolean checkIsGood()
  {
    // True only when both the helper and the Dao were obtained in the constructor.
    return (this.dbHelper != null) && (this.homeCardDao != null);
  }

  /**
   * Deletes every row in state 2 and tells third parties the deleted ids under source
   * from_default_home. No home-page notice is sent. It returns true even when no such rows exist,
   * and false only when the Dao is missing or the query or delete throws.
   */
  public boolean clearAllSendFailedCard()
  {
    if (this.homeCardDao == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "数据库未初始化");
      return false;
    }
    CloseableWrappedIterable localCloseableWrappedIterable = null;
    try
    {
      ArrayList<String> localArrayList = new ArrayList<String>();
      // Only the key column is selected because nothing but the ids is needed for deleteIds and
      // the notice.
      PreparedQuery localPreparedQuery = this.homeCardDao.queryBuilder().selectColumns(new String[] { "clientCardId" }).where().eq("state", Integer.valueOf(2)).prepare();
      localCloseableWrappedIterable = this.homeCardDao.getWrappedIterable(localPreparedQuery);
      Iterator localIterator = localCloseableWrappedIterable.iterator();
      while (localIterator.hasNext())
      {
        HomeCard localHomeCard = (HomeCard)localIterator.next();
        localArrayList.add(localHomeCard.clientCardId);
      }
      if (!localArrayList.isEmpty())
      {
        this.homeCardDao.deleteIds(localArrayList);
        notifyThirdPartyDeleted("from_default_home", localArrayList);
      }
      return true;
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
      return false;
    }
    finally
    {
      // This runs on success and failure alike. If the query failed before getWrappedIterable,
      // closeIterable receives null.
      if (this.dbHelper != null)
        this.dbHelper.closeIterable(localCloseableWrappedIterable);
    }
  }

  /**
   * Hands the whole list to ReplaceHomeCardsTask inside one batch. No notification is sent from
   * here, and a failure is only logged.
   */
  public void clearAndSaveCards(List<HomeCard> paramList)
  {
    if (this.homeCardDao == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "数据库未初始化");
      return;
    }
    try
    {
      this.homeCardDao.callBatchTasks(new ReplaceHomeCardsTask(this, paramList));
      SocialLogger.info("casd_HomeCardDaoOp", "删除card 并保存结束");
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
  }

  /**
   * Applies remind options in one batch. SyncRemindNumTask fills a user-id set and a map of
   * changed cards. Afterwards the contact notice goes out, then a home-page notice with the map's
   * values. Finally the raw option list goes to third parties with code 4. If the batch throws,
   * the method returns before that last notice.
   */
  public void dealSyncRemindOption(List<SyncDownRemindOption> paramList, String paramString)
  {
    if (paramList == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "dealSyncRemindOption:数据空");
      return;
    }
    try
    {
      HashMap localHashMap = new HashMap();
      HashSet<String> localHashSet = new HashSet<String>();
      // The set and map start empty and are read only after callBatchTasks returns, so the task's
      // results are visible to the notices below.
      this.homeCardDao.callBatchTasks(new SyncRemindNumTask(this, paramList, localHashSet, localHashMap));
      notifyPraiseAccounts(localHashSet);
      int i = localHashMap.size();
      if (i > 0)
      {
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder("通知首页 更新cardlist size =").append(i).toString());
        List localList = new ArrayList(i);
        // The list follows HashMap iteration order, not the order of the incoming options.
        Iterator localIterator = localHashMap.entrySet().iterator();
        while (localIterator.hasNext())
        {
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          localList.add(localEntry.getValue());
        }
        // The argument order differs from the third-party notices: here "updatefrom" comes before
        // the caller's source, while third-party notices put the source first.
        this.notifyService.notifyChange("homecarddb", "home_card", "updatefrom", paramString, 3, localList);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
      // Returning here skips the third-party options notice below, so listeners hear nothing when
      // the batch failed.
      return;
    }
    try
    {
      this.notifyService.notifyChange("homecarddb", "basecard_home", paramString, "fromSource", 4, paramList);
      SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 通知第三方业务Options size = ").append(paramList.size()).toString());
    }
    catch (Throwable localThrowable)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localThrowable);
    }
  }

  /**
   * Scans every stored card against three rule lists. paramList3 matches by content id, paramList2
   * by bizType and a createTime window, and paramList1 by bizType, bizNo and sceneCode, tried in
   * that order. The first matching rule whose model is not older copies its forceDelete onto the
   * card and makes it a candidate. DeleteNormalCardsTask then receives the candidates and fills
   * the second list, which alone is announced to the home page.
   */
  public void deleteByDeleteModel(List<DeleteCardModel> paramList1, List<DeleteCardModel> paramList2, List<DeleteCardModel> paramList3, boolean paramBoolean)
  {
    if (this.homeCardDao == null)
    {
      SocialLogger.info("casd_HomeCardDaoOp", " 数据库未初始化");
      return;
    }
    CloseableWrappedIterable localCloseableWrappedIterable = null;
    try
    {
      ArrayList localArrayList = new ArrayList();
      ArrayList localArrayList2 = new ArrayList();
      // The query has no filter, so the whole table is read. Each card is compared with every
      // rule, giving work proportional to cards times rules.
      PreparedQuery localPreparedQuery = this.homeCardDao.queryBuilder().prepare();
      localCloseableWrappedIterable = this.homeCardDao.getWrappedIterable(localPreparedQuery);
      Iterator localIterator1 = localCloseableWrappedIterable.iterator();
      while (localIterator1.hasNext())
      {
        HomeCard localHomeCard = (HomeCard)localIterator1.next();
        boolean bool1 = false;
        Iterator localIterator2 = paramList3.iterator();
        while (localIterator2.hasNext())
        {
          DeleteCardModel localDeleteCardModel3 = (DeleteCardModel)localIterator2.next();
          // A card without content entries cannot match a content-id rule, so the loop moves to
          // the next model.
          List localList = localHomeCard.getDtContentsList();
          if (localList == null)
            continue;
          boolean bool2 = false;
          Iterator localIterator3 = localList.iterator();
          while (localIterator3.hasNext())
          {
            // A match needs any one content entry's contentId to equal conId. TextUtils.equals
            // treats two nulls as equal, so a null contentId also matches a null conId.
            if (TextUtils.equals(((DtContents)localIterator3.next()).contentId, localDeleteCardModel3.conId))
            {
              bool2 = true;
              break;
            }
          }
          if (!bool2)
            continue;
          // When the model is older, the card is not marked. The loop then keeps checking the
          // remaining content-id models, and a later one may still match.
          if (isModelNotOlder(localDeleteCardModel3, localHomeCard))
          {
            localHomeCard.forceDelete = localDeleteCardModel3.forceDelete;
            localArrayList.add(localHomeCard);
            bool1 = true;
            break;
          }
          SocialLogger.error("casd_HomeCardDaoOp", " sync删除匹配到了card，但是该card要更新一些，过滤掉此匹配deleteByConidList");
        }
        if (bool1)
          continue;
        Iterator localIterator4 = paramList2.iterator();
        while (localIterator4.hasNext())
        {
          DeleteCardModel localDeleteCardModel2 = (DeleteCardModel)localIterator4.next();
          // The window is inclusive at both ends. With startTime 100 and endTime 200, cards
          // created at 100 or 200 match, while one created at 201 does not.
          if ((!TextUtils.equals(localDeleteCardModel2.bizType, localHomeCard.bizType)) || (localHomeCard.createTime < localDeleteCardModel2.startTime) || (localHomeCard.createTime > localDeleteCardModel2.endTime))
            continue;
          if (isModelNotOlder(localDeleteCardModel2, localHomeCard))
          {
            localHomeCard.forceDelete = localDeleteCardModel2.forceDelete;
            localArrayList.add(localHomeCard);
            bool1 = true;
            break;
          }
          SocialLogger.error("casd_HomeCardDaoOp", " sync删除匹配到了card，但是该card要更新一些，过滤掉此匹配deleteByBizTypeList");
        }
        if (bool1)
          continue;
        Iterator localIterator5 = paramList1.iterator();
        while (localIterator5.hasNext())
        {
          DeleteCardModel localDeleteCardModel1 = (DeleteCardModel)localIterator5.next();
          // All three fields must be equal, compared with TextUtils.equals.
          if ((TextUtils.equals(localDeleteCardModel1.bizType, localHomeCard.bizType)) && (TextUtils.equals(localDeleteCardModel1.bizNo, localHomeCard.bizNo)) && (TextUtils.equals(localDeleteCardModel1.sceneCode, localHomeCard.sceneCode)))
          {
            // An older model only skips itself, so later models in paramList1 can still match this
            // card.
            if (!isModelNotOlder(localDeleteCardModel1, localHomeCard))
            {
              SocialLogger.error("casd_HomeCardDaoOp", " sync删除匹配到了card，但是该card要更新一些，过滤掉此匹配deleteByBizNoList");
              continue;
            }
            // The break stops paramList1 from adding the same card twice. bool1 is not needed here
            // because this is the last list checked.
            localHomeCard.forceDelete = localDeleteCardModel1.forceDelete;
            localArrayList.add(localHomeCard);
            break;
          }
        }
      }
      // The candidates are in localArrayList. Only what the task puts into localArrayList2 is
      // announced below.
      this.homeCardDao.callBatchTasks(new DeleteNormalCardsTask(this, localArrayList, localArrayList2));
      // The home page is told only when the flag is set and the task reported cards. No
      // third-party notice is sent from this method.
      if ((paramBoolean) && (localArrayList2.size() > 0))
      {
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder("收到了删除sync，通知首页删除了cardlist size = ").append(localArrayList2.size()).toString());
        this.notifyService.notifyChange("homecarddb", "home_card", "delete", "bySync", 2, localArrayList2);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
    finally
    {
      if ((this.dbHelper != null) && (localCloseableWrappedIterable != null))
        this.dbHelper.closeIterable(localCloseableWrappedIterable);
    }
  }

  public boolean deleteFeed(String paramString, boolean paramBoolean)
  {
    // Same as deleteFeedWithSource with the default source from_default_home.
    return deleteFeedWithSource(paramString, paramBoolean, "from_default_home");
  }

  /**
   * Deletes by client id and returns true only when at least one row was removed. An empty id
   * returns false without touching the database. A member card returns false, and exceptions are
   * logged and also give false.
   */
  public boolean deleteFeedWithSource(String paramString1, boolean paramBoolean, String paramString2)
  {
    boolean bool = false;
    if (TextUtils.isEmpty(paramString1))
    {
      SocialLogger.error("casd_HomeCardDaoOp", "deleteCard:数据空");
    }
    else
    {
      int i;
      try
      {
        // The id is passed twice: once for the lookup and once as the fallback that third parties
        // receive if the card is not found.
        i = deleteCard(getHomeCardByClientId(paramString1), paramBoolean, paramString2, paramString1);
      }
      catch (Exception localException)
      {
        SocialLogger.error("casd_HomeCardDaoOp", localException);
        i = 0;
      }
      if (i > 0)
        bool = true;
    }
    return bool;
  }

  /**
   * Deletes the given ids in one DeleteFeedsTask batch. Only the cards the task puts into
   * localArrayList are announced to the home page, and only when the flag is set.
   */
  public void deleteFeeds(List<String> paramList, boolean paramBoolean)
  {
    if (paramList == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "deleteList:数据空");
    }
    else if (this.homeCardDao == null)
    {
      SocialLogger.info("casd_HomeCardDaoOp", " 数据库未初始化");
    }
    else
    {
      try
      {
        ArrayList localArrayList = new ArrayList(paramList.size());
        this.homeCardDao.callBatchTasks(new DeleteFeedsTask(this, paramList, localArrayList));
        if ((paramBoolean) && (localArrayList.size() > 0))
        {
          SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 通知首页批量删除card size = ").append(localArrayList.size()).toString());
          this.notifyService.notifyChange("homecarddb", "home_card", "delete", "clientCardId", 2, localArrayList);
        }
      }
      catch (Exception localException)
      {
        SocialLogger.error("casd_HomeCardDaoOp", localException);
      }
    }
  }

  /**
   * No fallback id is passed to deleteCard, so a card not found here produces no third-party
   * notice. Any empty key part makes the lookup return null, and the result is false.
   */
  public boolean deleteHomeCardByBizNo(String paramString1, String paramString2, String paramString3, boolean paramBoolean, String paramString4)
  {
    int j;
    try
    {
      HomeCard localHomeCard = getHomeCardByBizNo(paramString1, paramString2, paramString3);
      j = deleteCard(localHomeCard, paramBoolean, paramString4, null);
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
      j = 0;
    }
    return j > 0;
  }

  /**
   * Returns every row with the given templateId. If the query or iteration throws, the cards
   * collected so far are still returned after the iterable is closed.
   */
  public List<HomeCard> getCardListByTemplateId(String paramString)
  {
    ArrayList<HomeCard> localArrayList1 = new ArrayList<HomeCard>();
    CloseableWrappedIterable localCloseableWrappedIterable = null;
    try
    {
      PreparedQuery localPreparedQuery = this.homeCardDao.queryBuilder().where().eq("templateId", paramString).prepare();
      localCloseableWrappedIterable = this.homeCardDao.getWrappedIterable(localPreparedQuery);
      Iterator localIterator = localCloseableWrappedIterable.iterator();
      while (localIterator.hasNext())
      {
        HomeCard localHomeCard = (HomeCard)localIterator.next();
        localArrayList1.add(localHomeCard);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
    finally
    {
      if (this.dbHelper != null)
        this.dbHelper.closeIterable(localCloseableWrappedIterable);
    }
    SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 查询类型templateid=").append(paramString).append(" 结束 size=").append(localArrayList1.size()).toString());
    return localArrayList1;
  }

  /**
   * All three keys must be non-empty, otherwise null is returned without a query. queryForFirst
   * returns the first row the database yields, so duplicates beyond it are ignored.
   */
  public HomeCard getHomeCardByBizNo(String paramString1, String paramString2, String paramString3)
  {
    HomeCard localHomeCard;
    try
    {
      if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)) || (TextUtils.isEmpty(paramString3)))
      {
        SocialLogger.error("casd_HomeCardDaoOp", "查询首页card缺少必要参数");
        localHomeCard = null;
      }
      else
      {
        localHomeCard = (HomeCard)this.homeCardDao.queryBuilder().where().eq("bizNo", paramString1).and().eq("bizType", paramString2).and().eq("sceneCode", paramString3).queryForFirst();
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
      localHomeCard = null;
    }
    return localHomeCard;
  }

  /**
   * Looks up by categoryCode, bizType and sceneCode in the same way as getHomeCardByBizNo. It
   * returns null on an empty key, on no match or on any exception.
   */
  public HomeCard getHomeCardByCategoryCode(String paramString1, String paramString2, String paramString3, long paramLong1, long paramLong2)
  {
    HomeCard localHomeCard;
    try
    {
      if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)) || (TextUtils.isEmpty(paramString3)))
      {
        SocialLogger.error("casd_HomeCardDaoOp", "查询首页栏目card缺少必要参数");
        localHomeCard = null;
      }
      else
      {
        localHomeCard = (HomeCard)this.homeCardDao.queryBuilder().where().eq("categoryCode", paramString1).and().eq("bizType", paramString2).and().eq("sceneCode", paramString3).queryForFirst();
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
      localHomeCard = null;
    }
    return localHomeCard;
  }

  /**
   * An empty id returns null without a query. queryForId also gives null when no row has that key.
   */
  public HomeCard getHomeCardByClientId(String paramString)
  {
    try
    {
      if (!TextUtils.isEmpty(paramString))
        return (HomeCard)this.homeCardDao.queryForId(paramString);
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
    return null;
  }

  /**
   * Returns the largest stored localId plus 100, or the current time in milliseconds when the
   * table has no localId. For example, a maximum of 5000 gives 5100. Any failure, including an
   * unparsable value, gives 0.
   */
  public long getMaxLocalId()
  {
    long l;
    try
    {
      String str = this.homeCardDao.queryBuilder().selectRaw(new String[] { "MAX(localId)" }).prepareStatementString();
      String[] arrayOfString = (String[])this.homeCardDao.queryRaw(str, new String[0]).getFirstResult();
      // MAX over an empty table yields one row whose column is null, which is why the first
      // element is checked for null before parsing.
      if ((arrayOfString != null) && (arrayOfString.length != 0) && (arrayOfString[0] != null))
        l = Long.parseLong(arrayOfString[0]) + 100L;
      else
        l = System.currentTimeMillis();
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd", localException);
      l = 0L;
    }
    SocialLogger.info("casd", new StringBuilder("本地登录最大的localId为").append(l).toString());
    return l;
  }

  /**
   * Runs CategoryCardUpdateTask over the given list in one batch, then sends the contact notice.
   * Cards the task reports go to the home page with code 5 under from_default_home, and no caller
   * flag is involved.
   */
  public void globaleUpdateCategory(List<String> paramList)
  {
    if (paramList == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "categoryUpdateList:数据空");
      return;
    }
    try
    {
      ArrayList localArrayList = new ArrayList();
      HashSet<String> localHashSet = new HashSet<String>();
      this.homeCardDao.callBatchTasks(new CategoryCardUpdateTask(this, paramList, localArrayList, localHashSet));
      notifyPraiseAccounts(localHashSet);
      if (localArrayList.size() > 0)
      {
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder("sync 全局更新栏目cardlist size =").append(localArrayList.size()).append("queryAccountsize =").append(localHashSet.size()).toString());
        this.notifyService.notifyChange("homecarddb", "home_card", "from_default_home", "updatefrom", 5, localArrayList);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
  }

  /**
   * A null list returns null, while any other input returns a list, possibly empty. Rows come in
   * the order the database returns them for the IN query, and ids with no row are simply absent.
   */
  public List<HomeCard> loadBaseCardByIds(List<String> paramList)
  {
    if (paramList == null)
    {
      SocialLogger.info("casd_HomeCardDaoOp", " 传入的list 为空");
      return null;
    }
    ArrayList<HomeCard> localList = new ArrayList<HomeCard>(paramList.size());
    CloseableWrappedIterable localCloseableWrappedIterable = null;
    try
    {
      PreparedQuery localPreparedQuery = this.homeCardDao.queryBuilder().where().in("clientCardId", paramList).prepare();
      localCloseableWrappedIterable = this.homeCardDao.getWrappedIterable(localPreparedQuery);
      Iterator localIterator = localCloseableWrappedIterable.iterator();
      while (localIterator.hasNext())
      {
        HomeCard localHomeCard = (HomeCard)localIterator.next();
        localList.add(localHomeCard);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
    finally
    {
      if (this.dbHelper != null)
        this.dbHelper.closeIterable(localCloseableWrappedIterable);
    }
    SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 按id查询card 结束 size=").append(localList.size()).toString());
    return localList;
  }

  /**
   * Only type 1 is served, and it returns null for any other type or a missing Dao. It selects
   * rows with state 0, cardType 0, top not true and a categoryCode, ordered by localId ascending.
   * Along the way it collects user ids and builds shared Mist template models. Only normal cards
   * are returned. paramList must be non-null whenever a Mist-template card is read.
   */
  public List<HomeCard> loadFirstPageHomeCard(HashSet<String> paramHashSet, int paramInt, List<TemplateModel> paramList)
  {
    ArrayList<HomeCard> localArrayList = new ArrayList<HomeCard>();
    if (this.homeCardDao == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", " 数据库初始化失败");
      return null;
    }
    if (paramInt != 1)
    {
      SocialLogger.error("casd_HomeCardDaoOp", " loadFirstPageHomeCard  不支持的查询type=" + paramInt);
      if (this.dbHelper != null)
        this.dbHelper.closeIterable(null);
      return null;
    }
    CloseableWrappedIterable localCloseableWrappedIterable = null;
    try
    {
      PreparedQuery localPreparedQuery;
      if (paramInt == 1)
        localPreparedQuery = this.homeCardDao.queryBuilder().orderBy("localId", true).where().eq("state", Integer.valueOf(0)).and().eq("cardType", Integer.valueOf(0)).and().ne("top", Boolean.valueOf(true)).and().isNotNull("categoryCode").prepare();
      else if (paramInt == 2)
        localPreparedQuery = this.homeCardDao.queryBuilder().orderBy("createTime", false).orderBy("localId", true).where().eq("state", Integer.valueOf(0)).and().eq("cardType", Integer.valueOf(0)).and().ne("top", Boolean.valueOf(true)).and().isNull("categoryCode").prepare();
      else
        localPreparedQuery = null;
      localCloseableWrappedIterable = this.homeCardDao.getWrappedIterable(localPreparedQuery);
      Iterator localIterator = localCloseableWrappedIterable.iterator();
      while (localIterator.hasNext())
      {
        HomeCard localHomeCard = (HomeCard)localIterator.next();
        // Called only for its effect on the card; the returned value is discarded.
        localHomeCard.getTemplateDataJsonObj();
        if (paramHashSet != null)
          paramHashSet.addAll(DataConvertUtil.getUserIdSetFromBaseCard(localHomeCard));
        if (localHomeCard.isMistTemplate())
        {
          // A Mist-template card with no backupData is dropped before its template model is built
          // or the card is returned.
          if (TextUtils.isEmpty(localHomeCard.backupData))
          {
            SocialLogger.error("casd_HomeCardDaoOp", " 动态模板" + localHomeCard.templateId + " 没有下发backup数据过滤掉");
            continue;
          }
          TemplateModel localObject = new TemplateModel(MistTemplateUtil.getTemplateModelName(localHomeCard.templateId), localHomeCard.mistInfo, null);
          // indexOf compares with TemplateModel.equals, so an equal model already in the list is
          // reused. For example, three cards with equal template name and info add one entry, and
          // all three point to that one instance.
          int i = paramList.indexOf(localObject);
          if (i == -1)
            paramList.add(localObject);
          else
            localObject = paramList.get(i);
          localHomeCard.mMistModel = localObject;
          localHomeCard.getMistFastObj();
        }
        // The normal-card filter comes after template handling, so a Mist template of a group or
        // member card still ends up in paramList even though the card itself is not returned.
        if (localHomeCard.isNormalCard())
          localArrayList.add(localHomeCard);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
    finally
    {
      if (this.dbHelper != null)
        this.dbHelper.closeIterable(localCloseableWrappedIterable);
    }
    SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 本地查询首页card结束 size=").append(localArrayList.size()).toString());
    return localArrayList;
  }

  /**
   * Returns full rows in state 2, the same state that clearAllSendFailedCard deletes and
   * updateSending2fail writes.
   */
  public List<HomeCard> loadSendFailedFeeds()
  {
    ArrayList<HomeCard> localArrayList1 = new ArrayList<HomeCard>();
    CloseableWrappedIterable localCloseableWrappedIterable = null;
    try
    {
      PreparedQuery localPreparedQuery = this.homeCardDao.queryBuilder().where().eq("state", Integer.valueOf(2)).prepare();
      localCloseableWrappedIterable = this.homeCardDao.getWrappedIterable(localPreparedQuery);
      Iterator localIterator = localCloseableWrappedIterable.iterator();
      while (localIterator.hasNext())
      {
        HomeCard localHomeCard = (HomeCard)localIterator.next();
        localArrayList1.add(localHomeCard);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
    finally
    {
      if (this.dbHelper != null)
        this.dbHelper.closeIterable(localCloseableWrappedIterable);
    }
    SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 查询发送失败homecard 结束 size=").append(localArrayList1.size()).toString());
    return localArrayList1;
  }

  /**
   * Passes the list to SaveHomeCardsTask in one batch. No notification is sent, and failures are
   * only logged.
   */
  public void saveCards(List<HomeCard> paramList)
  {
    if (paramList == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "saveHomeCards:数据空");
      return;
    }
    try
    {
      ArrayList localArrayList = new ArrayList(paramList.size());
      this.homeCardDao.callBatchTasks(new SaveHomeCardsTask(this, paramList, localArrayList));
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
  }

  /**
   * Finds the stored card by bizNo triple or client id. If none exists, the incoming card goes
   * only to third parties. Otherwise updateTemplateAction merges it into the stored card, the row
   * is rewritten, and the stored card is sent to the home page when the flag is set and to third
   * parties in all cases.
   */
  public void updateCardActionWithSource(BaseCard paramBaseCard, boolean paramBoolean, String paramString)
  {
    if (paramBaseCard == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "update card:数据空");
    }
    else if (this.homeCardDao == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", " 数据库初始化失败");
    }
    else
    {
      try
      {
        HomeCard localHomeCard = findHomeCard(paramBaseCard);
        ArrayList localArrayList = new ArrayList();
        if (localHomeCard == null)
        {
          SocialLogger.error("casd_HomeCardDaoOp", " 要更新的card首页不存在,通知其他db更新");
          localArrayList.add(paramBaseCard);
          notifyThirdPartyUpdate(paramString, localArrayList);
        }
        else
        {
          localHomeCard.updateTemplateAction(paramBaseCard);
          this.homeCardDao.update(localHomeCard);
          localArrayList.add(localHomeCard);
          if (paramBoolean)
          {
            SocialLogger.error("casd_HomeCardDaoOp", " 通知首页更新的card");
            this.notifyService.notifyChange("homecarddb", "home_card", paramBaseCard.clientCardId, "clientCardId", 3, localArrayList);
          }
          notifyThirdPartyUpdate(paramString, localArrayList);
        }
      }
      catch (Exception localException)
      {
        SocialLogger.error("casd_HomeCardDaoOp", localException);
      }
    }
  }

  /**
   * Same as updateCardsWithSource with the default source from_default_home.
   */
  public void updateCards(List<HomeCard> paramList, boolean paramBoolean)
  {
    updateCardsWithSource(paramList, paramBoolean, "from_default_home");
  }

  /**
   * Runs UpdateHomeCardsTask2 in one batch. The home page gets only the cards the task reported,
   * and only when the flag is set. Third parties always get the caller's whole input list.
   */
  public void updateCardsActionWithSource(List<HomeCard> paramList, boolean paramBoolean, String paramString)
  {
    if (paramList == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "updateHomeCards:数据空");
      return;
    }
    try
    {
      ArrayList localArrayList = new ArrayList();
      this.homeCardDao.callBatchTasks(new UpdateHomeCardsTask2(this, paramList, localArrayList));
      if ((paramBoolean) && (localArrayList.size() > 0))
      {
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder("通知首页 更新cardlist size =").append(localArrayList.size()).toString());
        this.notifyService.notifyChange("homecarddb", "home_card", "updatefrom", paramString, 3, localArrayList);
      }
      notifyThirdPartyUpdate(paramString, paramList);
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
  }

  /**
   * Same sequence as updateCardsActionWithSource, but with UpdateHomeCardsTask. Third parties
   * receive the full input list whatever the task put into localArrayList.
   */
  public void updateCardsWithSource(List<HomeCard> paramList, boolean paramBoolean, String paramString)
  {
    if (paramList == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "updateHomeCards:数据空");
      return;
    }
    try
    {
      ArrayList localArrayList = new ArrayList(paramList.size());
      this.homeCardDao.callBatchTasks(new UpdateHomeCardsTask(this, paramList, localArrayList));
      if ((paramBoolean) && (localArrayList.size() > 0))
      {
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder("通知首页 更新cardlist size =").append(localArrayList.size()).toString());
        this.notifyService.notifyChange("homecarddb", "home_card", "updatefrom", paramString, 3, localArrayList);
      }
      notifyThirdPartyUpdate(paramString, paramList);
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
  }

  /**
   * Moves every row in state 1 to state 2. The rows are read first so their updated copies can be
   * announced, then one UPDATE statement rewrites the state column for all of them. The home page
   * is told only when rows were found and the flag is set.
   */
  public void updateSending2fail(boolean paramBoolean)
  {
    ArrayList localArrayList = new ArrayList();
    CloseableWrappedIterable localCloseableWrappedIterable = null;
    try
    {
      PreparedQuery localPreparedQuery = this.homeCardDao.queryBuilder().where().eq("state", Integer.valueOf(1)).prepare();
      localCloseableWrappedIterable = this.homeCardDao.getWrappedIterable(localPreparedQuery);
      Iterator localIterator = localCloseableWrappedIterable.iterator();
      while (localIterator.hasNext())
      {
        HomeCard localHomeCard = (HomeCard)localIterator.next();
        // Setting the field only changes the in-memory copy used for the notice. The database is
        // changed by the update builder below.
        localHomeCard.state = 2;
        localArrayList.add(localHomeCard);
      }
      if (!localArrayList.isEmpty())
      {
        SocialLogger.info("casd_HomeCardDaoOp", "查询到发送中的数据，更新db");
        UpdateBuilder localUpdateBuilder = this.homeCardDao.updateBuilder();
        localUpdateBuilder.where().eq("state", Integer.valueOf(1));
        localUpdateBuilder.updateColumnValue("state", Integer.valueOf(2));
        localUpdateBuilder.update();
        if (paramBoolean)
          this.notifyService.notifyChange("homecarddb", "home_card", "update2fail", "loadMore", 3, localArrayList);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
    finally
    {
      if (this.dbHelper != null)
        this.dbHelper.closeIterable(localCloseableWrappedIterable);
    }
    SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder(" 更新homecard 状态结束 size=").append(localArrayList.size()).toString());
  }

  public void updateSingleFeed(BaseCard paramBaseCard, boolean paramBoolean)
  {
    // Same as updateSingleFeedWithSource with the default source from_default_home.
    updateSingleFeedWithSource(paramBaseCard, paramBoolean, "from_default_home");
  }

  /**
   * Looks up the card only by clientCardId, ignoring bizNo, unlike updateCardActionWithSource. A
   * missing card is only logged and no listener is told. A found card is merged with updateCard,
   * saved, and announced to the home page when the flag is set and to third parties in all cases.
   */
  public void updateSingleFeedWithSource(BaseCard paramBaseCard, boolean paramBoolean, String paramString)
  {
    if (paramBaseCard == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", "update card:数据空");
    }
    else if (this.homeCardDao == null)
    {
      SocialLogger.error("casd_HomeCardDaoOp", " 数据库初始化失败");
    }
    else
    {
      try
      {
        HomeCard localHomeCard = (HomeCard)this.homeCardDao.queryForId(paramBaseCard.clientCardId);
        if (localHomeCard == null)
        {
          SocialLogger.error("casd_HomeCardDaoOp", " 要更新的card本地不存在");
        }
        else
        {
          localHomeCard.updateCard(paramBaseCard);
          this.homeCardDao.update(localHomeCard);
          ArrayList localArrayList = new ArrayList(1);
          localArrayList.add(localHomeCard);
          if (paramBoolean)
          {
            SocialLogger.error("casd_HomeCardDaoOp", " 通知首页更新的card");
            this.notifyService.notifyChange("homecarddb", "home_card", paramBaseCard.clientCardId, "clientCardId", 3, localArrayList);
          }
          notifyThirdPartyUpdate(paramString, localArrayList);
        }
      }
      catch (Exception localException)
      {
        SocialLogger.error("casd_HomeCardDaoOp", localException);
      }
    }
  }

  /**
   * Runs SyncCardUpdateTask with the given type, then sends the contact notice whatever the type.
   * Reported cards are announced with code 5 only for type 1. Type 2 is just logged, and other
   * types send nothing.
   */
  public void updateSyncNoramlCard(List<HomeCard> paramList, int paramInt, long paramLong, String paramString)
  {
    try
    {
      ArrayList localArrayList = new ArrayList();
      HashSet<String> localHashSet = new HashSet<String>();
      this.homeCardDao.callBatchTasks(new SyncCardUpdateTask(this, paramList, localArrayList, localHashSet, paramInt));
      notifyPraiseAccounts(localHashSet);
      if (localArrayList.size() > 0)
      {
        SocialLogger.info("casd_HomeCardDaoOp", new StringBuilder("sync 更新cardlist size =").append(localArrayList.size()).append(" type=").append(paramInt).append(" queryAccountsize =").append(localHashSet.size()).toString());
        if (paramInt == 2)
          SocialLogger.error("casd_HomeCardDaoOp", " 不需要通知，也不应该走到这里");
        else if (paramInt == 1)
          this.notifyService.notifyChange("homecarddb", "home_card", "from_default_home", "updatefrom", 5, localArrayList);
      }
    }
    catch (Exception localException)
    {
      SocialLogger.error("casd_HomeCardDaoOp", localException);
    }
  }
}
