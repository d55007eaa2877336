/*
 * Reads and writes one user's remind table through an ORMLite Dao taken from the encrypted
 * home-card database helper. Most queries follow one pattern: start from unread rows (isRead
 * false) or a createTime bound, add an IN on sceneCode only when hasSceneFilter accepts the list,
 * then walk the rows as a closeable iterable that the finally block hands back to the helper. The
 * load methods pass rows through buildDataInfo, which also gathers actor and rich-text user ids
 * and resolves them with one contact-service call. clearUnreadCount marks rows read, then notifies
 * the notification service once per affected scene code.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardsdk.bizdata.db.HomeCardEncryptOrmliteHelper;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.Remind;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.RemindDataInfo;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RemindDaoOp implements DaoOpBase {

	/**
	 * Null when the helper cannot be obtained for this user; remindDao then stays null and every
	 * public method logs and returns its default.
	 */
	private final HomeCardEncryptOrmliteHelper dbHelper;
	private DataSetNotificationService notificationService;
	private SocialSdkContactService contactService;

	public RemindDaoOp(String userId){
		// Both services are looked up even if the helper is null, so the guarded methods can still
		// be called safely.
		dbHelper = HomeCardEncryptOrmliteHelper.getInstance(userId);
		if (dbHelper != null) {
			remindDao = dbHelper.getDbDao(Remind.class, "remind");
		}

        MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
        notificationService = (DataSetNotificationService) microAppContext.findServiceByInterface(DataSetNotificationService.class.getName());
        contactService = (SocialSdkContactService) microAppContext.findServiceByInterface(SocialSdkContactService.class.getName());
        SocialLogger.info(TAG, "RemindDaoOp  end");
	}
	
	private static final String TAG = "casd_reminddaoop";
	
	/**
	 * Raw, package-visible Dao; checkIsGood requires both it and dbHelper to be set.
	 */
	Dao remindDao;
	
	private RemindDataInfo toDataInfo(CloseableWrappedIterable<Remind> iterable){
		// Integer.MAX_VALUE acts as "no cap", so every row is kept and nothing is flagged.
		return buildDataInfo(iterable, Integer.MAX_VALUE, null);
	}
	
	/**
	 * 针对reminds对象转化成对应的datainfo（remindinfo）
	 * 
	 * @param countLimit 当遍历的记录大于此值时，后面的记录舍弃跳出
	 * @param exceedOut 当遍历的记录大于countLimit值时，此返回值为1
	 */
	private RemindDataInfo buildDataInfo(CloseableWrappedIterable<Remind> iterable, int countLimit, int[] exceedOut){
		// A null iterable returns a RemindDataInfo whose list and map are left unset; an empty one
		// gives an empty list plus a lookup on an empty id set.
		RemindDataInfo result = new RemindDataInfo();
		
		if (iterable != null) {
			result.remindInfoList = new ArrayList<Remind>();
			int count = 0;
			HashSet<String> accountIdSet = new HashSet<String>();
			for (Remind card : iterable) {
				if (!TextUtils.isEmpty(card.content)) {
					// 取content
					HashSet<String> accountList = DataConvertUtil.getUserIdSetFromRichText(card.content);
					if (accountList != null) {
						// Ids are collected before the limit check, so the row that trips the
						// limit still adds its ids to the lookup even though it is dropped.
						accountIdSet.addAll(accountList);
					}
				}
				if (!TextUtils.isEmpty(card.actorUserId)) {
					accountIdSet.add(card.actorUserId);
				}
				// With countLimit 10 and 15 rows, rows 1 to 10 are kept, row 11 sets exceedOut[0]
				// to 1 and the loop stops.
				if (++count <= countLimit) {
					result.remindInfoList.add(card);
				}else {
					if (exceedOut != null) {
						exceedOut[0] = 1;
					}
					break;
				}
			}
			// One batched lookup for all ids from the kept rows and the overflow row, not one call
			// per row.
			result.contentAccountMap = contactService.queryExistingAccounts(accountIdSet, true);
		}
		return result;
	}
	
	/**
	 * 将表全表遍历，查询所有本地未读数据的场景code，用于，清空后发广播
	 */
	private HashSet<String> queryUnreadSceneCodes(){
		// Returns null when the Dao is missing; otherwise a set that may be empty.
		HashSet<String> unreadSceneCodes = null;
		if (remindDao == null) {
			SocialLogger.error("casd", "mRemindDao:未初始化");
		} else {
			unreadSceneCodes = new HashSet<String>();
			CloseableWrappedIterable<Remind> iterable = null;
			try {
				QueryBuilder queryBuilder = remindDao.queryBuilder();
				// Only sceneCode is selected, with DISTINCT, so each returned Remind carries just
				// that field.
				queryBuilder.selectColumns("sceneCode").distinct();
				queryBuilder.where().eq("isRead", false);
				PreparedQuery<Remind> preparedQuery = queryBuilder.prepare();
				iterable = remindDao.getWrappedIterable(preparedQuery);
				if (iterable != null) {
					for (Remind card : iterable) {
						if (!TextUtils.isEmpty(card.sceneCode)) {
							unreadSceneCodes.add(card.sceneCode);
						}
					}
				}
			} catch (Exception e) {
				SocialLogger.error("casd", e);
			}finally{
				// Runs on success and failure alike, so the iterable's cursor is released even
				// when the query throws.
				if (dbHelper != null) {
					dbHelper.closeIterable(iterable);
				}
			}
			SocialLogger.info("casd", "查询到未读消息scenecode："+unreadSceneCodes.size());
		}
		return unreadSceneCodes;
	}
	
	private static boolean hasSceneFilter(List<String> sceneCodeList){
		// Null or empty means "all scenes". So does any entry equal to "all", ignoring case:
		// ["a","ALL"] gives false, and no IN clause is added.
		if (sceneCodeList == null || sceneCodeList.size() <= 0) {
			return false;
		}
		for (String value : sceneCodeList) {
			if ("all".equalsIgnoreCase(value)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 检查状态
	 * @return true 正常
	 */
	@Override
	public boolean checkIsGood() {
		return (dbHelper != null && remindDao != null);
	}
	

	/**
	 * 清除消息通知
	 * @param sceneCodeList sceneCode列表，如果传入null或包含all，则认为是清全部
	 */
	public boolean clearMessage(List<String> sceneCodeList){
		// Returns true only when the delete ran without throwing; no notifications are sent here.
		boolean result = false;
		if (remindDao == null) {
			SocialLogger.info(TAG, " 数据库未初始化");
		}else {
			try {
				DeleteBuilder deleteBuilder = remindDao.deleteBuilder();
				// With no filter the DeleteBuilder has no WHERE, so every row in the table is
				// deleted.
				if (hasSceneFilter(sceneCodeList)) {
					deleteBuilder.where().in("sceneCode", sceneCodeList);
				}
				deleteBuilder.delete();
				result = true;
			} catch (Exception e) {
				SocialLogger.error(TAG, e);
			}
			
		}
		return result;
	}
	
	
	/**
	 * 清除未读数统计
	 * @param sceneCodeList sceneCode列表，如果传入null或包含all，则认为是清全部，允许为空
	 */
	public void clearUnreadCount(List<String> sceneCodeList){
		if (remindDao == null) {
			SocialLogger.info(TAG, " 数据库未初始化");
		}else {
			try {
				HashSet<String> unreadSceneCodes = new HashSet<String>();
				// 设置掉这部分消息的isRead字段
				UpdateBuilder updateBuilder = remindDao.updateBuilder();
				// Only rows still unread are touched; rows already read are left as they are.
				Where where = updateBuilder.where().eq("isRead", false);
				if (hasSceneFilter(sceneCodeList)) {
					where.and().in("sceneCode", sceneCodeList);
					// With a filter, the requested codes are the ones notified, whether or not any
					// of them had unread rows.
					unreadSceneCodes.addAll(sceneCodeList);
				}else {
					// The unread codes must be read before update() runs, because afterwards no
					// row is unread and the set would be empty. remindDao is non-null here, so the
					// result is never null.
					HashSet<String> localSceneCodes = queryUnreadSceneCodes();
					unreadSceneCodes.addAll(localSceneCodes);			
				}
				updateBuilder.updateColumnValue("isRead", true);
				updateBuilder.update();
				if (unreadSceneCodes.size() > 0) {
					// 发送广播，以通知相关的业务方，他们的scene code下的消息被清除为已读
					for (String sceneCode : unreadSceneCodes) {
						SocialLogger.info(TAG, "通知业务方："+sceneCode+"清空了未读");
						// Sent only after the update succeeded; if the update throws, the catch
						// skips every notification.
						notificationService.notifyChange("homecarddb",
							"remind", sceneCode, "clear", 2, sceneCode);
					}
				}
			} catch (Exception e) {
				SocialLogger.error(TAG, e);
			}
		}
	}
	
	/**
	 * 计算未读数统计
	 * @param sceneCodeList sceneCode列表，如果传入null或包含all，则认为查询全部
	 * @return 未读消息的总数，如果出现异常，会返回0
	 */
	public long getUnreadCountBySceneCodeList(List<String> sceneCodeList){
		// countOf runs a COUNT over the same WHERE, so no rows are loaded. It returns 0 when the
		// Dao is missing or the query fails.
		long count = 0;
		if (remindDao == null) {
			SocialLogger.info(TAG, " 数据库未初始化");
		} else {
			try {
				QueryBuilder queryBuilder = remindDao.queryBuilder();
				Where where = queryBuilder.where().eq("isRead", false);
				if (hasSceneFilter(sceneCodeList)) {
					where.and().in("sceneCode", sceneCodeList);
				}
				count = queryBuilder.countOf();
				SocialLogger.info(TAG, "查询业务未读数为 "+count);
			} catch (Exception e) {
				SocialLogger.error(TAG, e);
			}
		}
		return count;
	}
	
	/**
	 * 计算未读数统计
	 * @param sceneCodeList sceneCode列表，如果传入null，则会查询全部
	 * @return unreadCount对应的是count，lastCreateTime对应的是lastCreateTime, 如果出现异常，会返回count值为0
	 */
	public Bundle getUnreadMsgBySceneCode(List<String> sceneCodeList){
		// Null when the Dao is missing. If the query throws before the puts, an empty Bundle with
		// neither key is returned.
		Bundle result = null;
		if (remindDao == null) {
			SocialLogger.info(TAG, " 数据库未初始化");
		}else {
			result = new Bundle();
			CloseableWrappedIterable<Remind> iterableWrapper = null;
			try {
				QueryBuilder<Remind, Integer> queryBuilder = remindDao.queryBuilder();
				// 未读消息
				Where<Remind, Integer> where = queryBuilder.where().eq("isRead", false);
				if (this.hasSceneFilter(sceneCodeList)) {
					where.and().in("sceneCode", sceneCodeList);
				}
				// Only createTime is loaded, which is all the loop needs.
				queryBuilder.selectColumns("createTime");
				PreparedQuery<Remind> preparedQuery = queryBuilder.prepare();
				iterableWrapper = remindDao.getWrappedIterable(preparedQuery);
				long unreadCount = 0;
				long maxCreateTime = 0;
				if (iterableWrapper != null) {
					long nowCretateTime;
					// 统计这部分未读数有多少
					for (Remind item : iterableWrapper) {
						nowCretateTime = item.createTime;
						if (nowCretateTime > maxCreateTime) {
							maxCreateTime = nowCretateTime;
						}
						unreadCount ++;
					}
				}
				result.putLong("unreadCount", unreadCount);
				result.putLong("lastCreateTime", maxCreateTime);
				SocialLogger.info(TAG, "查询到未读数："+unreadCount+"; lastCreatetime = "+maxCreateTime);
			} catch (Exception e) {
				SocialLogger.error(TAG, e);
			}finally{
				if (dbHelper != null) {
					dbHelper.closeIterable(iterableWrapper);
				}
			}
		}
		return result;
	}
	
	/**
	 * 查询所有的未读消息
	 * 
	 * @param sceneCodeList
	 */
	public RemindDataInfo loadAllUnreadReminds(List<String> sceneCodeList){
		// Returns every matching unread row, newest first, with no limit. The result is null when
		// the Dao is missing or the query fails.
		RemindDataInfo result = null;
		if (remindDao == null) {
			SocialLogger.error("casd", "mRemindDao:未初始化");
		} else {
			CloseableWrappedIterable<Remind> iterable = null;
			try {
				QueryBuilder queryBuilder = remindDao.queryBuilder();
				Where where = queryBuilder.orderBy("createTime", false).where().eq("isRead", false);
				if (hasSceneFilter(sceneCodeList)) {
					where.and().in("sceneCode", sceneCodeList);
				}
				PreparedQuery<Remind> preparedQuery = queryBuilder.prepare();
				iterable = remindDao.getWrappedIterable(preparedQuery);
				result = this.toDataInfo(iterable);
				SocialLogger.info("casd", "查询到消息共："+(result.remindInfoList==null?0:result.remindInfoList.size()));
			} catch (Exception e) {
				SocialLogger.error("casd", e);
			}finally{
				if (dbHelper != null) {
					dbHelper.closeIterable(iterable);
				}
			}
		}
		return result;
	}

	/**
	 * 查询所有可能在更新的消息
	 * 
	 * @param sceneCodeList
	 */
	public RemindDataInfo loadAllUpdateReminds(long sinceTime, List<String> sceneCodeList){
		RemindDataInfo result = null;
		if (remindDao == null) {
			SocialLogger.error("casd", "mRemindDao:未初始化");
		} else {
			CloseableWrappedIterable<Remind> iterable = null;
			try {
				QueryBuilder queryBuilder = remindDao.queryBuilder();
				// ge and the two eq calls each add a clause to the Where; or(...) joins the two eq
				// clauses and and(...) joins that with the time bound. With sinceTime 1000, a row
				// at 1000 that is unread matches, and a row at 999 does not.
				Where where = queryBuilder.where();
				// createTime >= sinceTime 且 (未读 或 已删除)
				Where createTimeWhere = where.ge("createTime", sinceTime);
				Where stateWhere = where.or(where.eq("isRead", false), where.eq("isdelete", true));
				where.and(createTimeWhere, stateWhere);
				
				// The scene filter is added with and() onto the combined clause, so it narrows
				// both branches of the OR.
				if (hasSceneFilter(sceneCodeList)) {
					where.and().in("sceneCode", sceneCodeList);
				}
				PreparedQuery<Remind> preparedQuery = queryBuilder.orderBy("createTime", false).prepare();
				iterable = remindDao.getWrappedIterable(preparedQuery);
				result = this.toDataInfo(iterable);
				SocialLogger.info("casd", "查询到可能更新的消息共："+(result.remindInfoList==null?0:result.remindInfoList.size()));
			} catch (Exception e) {
				SocialLogger.error("casd", e);
			} finally{
				if (dbHelper != null) {
					dbHelper.closeIterable(iterable);
				}
			}
		}
		return result;
	}

	/**
	 * 用于做分页查询
	 * @param createTimeExclusive 比此时间早的会被查询
	 * @param limitCount 仅查询此数量的记录
	 * @param hasOlderRemind 超出limitCount时，第一个元素被置为1
	 * @param sceneCodeList
	 */
	public RemindDataInfo loadOlderReminds(long createTimeExclusive, int limitCount, int[] hasOlderRemind, List<String> sceneCodeList){
		// Paging: pass the oldest createTime of the previous page as createTimeExclusive. The
		// bound is strict, so that row is not returned again. Read rows are included too.
		RemindDataInfo result = null;
		if (remindDao == null) {
			SocialLogger.error("casd", "mRemindDao:未初始化");
		} else {
			CloseableWrappedIterable<Remind> iterableWrapper = null;
			try {
				QueryBuilder queryBuilder = remindDao.queryBuilder();
				Where where = queryBuilder.orderBy("createTime", false).where().lt("createTime", createTimeExclusive);
				if (this.hasSceneFilter(sceneCodeList)) {
					where.and().in("sceneCode", sceneCodeList);
				}
				PreparedQuery<Remind> preparedQuery = queryBuilder.prepare();
				iterableWrapper = remindDao.getWrappedIterable(preparedQuery);
				// hasOlderRemind[0] is only written when more than limitCount rows exist. With
				// exactly limitCount rows it is untouched, so the caller must set it beforehand.
				result = this.buildDataInfo(iterableWrapper, limitCount, hasOlderRemind);
				SocialLogger.info("casd", "查询到未读消息共："+(result.remindInfoList==null?0:result.remindInfoList.size()));
			} catch (Exception e) {
				SocialLogger.error("casd", e);
			}finally{
				if (dbHelper != null) {
					dbHelper.closeIterable(iterableWrapper);
				}
			}
		}
		return result;
	}

	/**
	 * 保存同步下来的离线提醒信息到本地数据库
	 * @param reminds
	 */
	public void saveSyncRemind(List<Remind> reminds){
		if (remindDao == null) {
			SocialLogger.info(TAG, " 数据库未初始化");
		} else {
			try {
				// callBatchTasks runs the whole sync write as one ORMLite batch. Any exception is
				// logged and swallowed, so callers get no failure signal.
				remindDao.callBatchTasks(new RemindSyncTask(this, reminds));
			} catch (Exception e) {
				SocialLogger.error(TAG, e);
			}
		}
	}
}
