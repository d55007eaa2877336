/*
 * Reads and writes discussion-group member rows in the discussion_account table through an ORMLite
 * Dao taken from a per-user encrypted helper, and hands them out as lists, maps or Android
 * cursors. Write paths compute pinyin with the shared PinyinSearchService before storing and then
 * post a change on "discussioncontactdb" through DataSetNotificationService. Searches go through
 * LocalSearchService's person index, keep the hits for one discussion, resolve them with
 * queryGroupMembers, and split them by position into managers and ordinary members before packing
 * them into MatrixCursors. The cursor loaders read the group's member id list from
 * DiscussionInfoDaoOp and turn each id into a primary key with DiscussionAccount.getMergeId.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.DiscussionContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionInfo;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * @ClassName: DiscussionAccountDaoOp 
 * @Description:  讨论组成员账户数据操作类，读取数据库讨论组成员数据
 * 对discussion_account表增，删，查, 更新
 */
public class DiscussionAccountDaoOp implements DaoOpBase{

	/**
	 * Used both to look up the Dao and as the table argument of every change notification.
	 */
	private final String tableName = "discussion_account";
	
	/**数据库访问帮助类*/
	private final DiscussionContactEncryptOrmliteHelper dbHelper;
	
	/**discussion_account数据库表访问对象*/
	Dao accountDao;
	
	/**
	 * Taken from UserIndependentCache in the constructor; getFirstAccountById and
	 * refreshDataSource read and update contact accounts through it.
	 */
	private AliAccountDaoOp aliAccountDaoOp;
	
	/**
	 * Supplies the group's member id list, which queryGroupMembers and both cursor loaders use to
	 * limit rows to current members.
	 */
	private DiscussionInfoDaoOp discussionInfoDaoOp;
	
	/**
	 * Loaded before and released after each write that calls initPinyin, so the library is held
	 * only for the length of a write.
	 */
	final PinyinSearchService pinyinSearchService;
	
	private final DataSetNotificationService notificationService;
	
	private final LocalSearchService localSearchService;
	
	/**
	 * 
	 * <p>
	 * 根据用户id获取数据库帮助类和所需服务
	 * 
	 * @param userid
	 */
	public DiscussionAccountDaoOp(String userid) {
		// The helper may be null for this user, and then accountDao stays null; checkIsGood
		// reports that state.
		this.dbHelper=DiscussionContactEncryptOrmliteHelper.getInstance(userid);
		if(dbHelper!=null){
			accountDao = dbHelper.getDbDao(DiscussionAccount.class,tableName);
		}
		// All three services are looked up by interface name in the application's micro
		// application context.
		MicroApplicationContext serviceManager=AlipayApplication.getInstance().getMicroApplicationContext();
		notificationService = (DataSetNotificationService) serviceManager.findServiceByInterface(DataSetNotificationService.class.getName());
		pinyinSearchService = (PinyinSearchService) serviceManager.findServiceByInterface(PinyinSearchService.class.getName());
		localSearchService = (LocalSearchService) serviceManager.findServiceByInterface(LocalSearchService.class.getName());
		SocialLogger.info("cm", "DiscussionAccountDaoOp创建 讨论组:");
		
		if(aliAccountDaoOp==null){
			aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
		}
		if(discussionInfoDaoOp==null){
			discussionInfoDaoOp = UserIndependentCache.getCacheObj(DiscussionInfoDaoOp.class);
		}
	}
	
	@Override
	public boolean checkIsGood() {
		boolean isGood=false;
		if(dbHelper!=null && accountDao!=null){
			isGood=true;
		}
		return isGood;
	}
	
	/**
	 * 
	 * <p>
	 * 根据内存列表和选择结果，创建账号列表Cursor 
	 * @param resultList
	 * @return
	 */
	public MatrixCursor composeAccountCursor(List resultList){
		// An empty list returns this cursor as is, with only the _ID column and no rows.
		MatrixCursor resultCursor=new MatrixCursor(new String[]{BaseColumns._ID});
		if(!resultList.isEmpty()){
			// The userIds, in list order, are passed to CursorVoHelper as the row ids alongside
			// the accounts themselves.
			List idList = new ArrayList(resultList.size());
			for(Object o : resultList){
				DiscussionAccount account = (DiscussionAccount)o;
				idList.add(account.userId);
			}
			// These public DiscussionAccount fields are looked up by reflection and handed to
			// CursorVoHelper together with the accounts.
			Field[] memberFields = null;
			try {
				memberFields = new Field[] {
						DiscussionAccount.class.getField("displayName"),
						DiscussionAccount.class.getField("discussionId"),
						DiscussionAccount.class.getField("headImageUrl"),
						DiscussionAccount.class.getField("account"),
						DiscussionAccount.class.getField("gender"),
						DiscussionAccount.class.getField("area"),
						DiscussionAccount.class.getField("lable"), 
						DiscussionAccount.class.getField("position"), 
						DiscussionAccount.class.getField("blacked"),
						DiscussionAccount.class.getField("positionTime"), 
						DiscussionAccount.class.getField("firstAlphaChar"),
						DiscussionAccount.class.getField("userId"), 
						DiscussionAccount.class.getField("searchDes"), 
						};
			} catch (NoSuchFieldException e) {
				// If any listed field is missing, an empty cursor is returned instead of a partial
				// one.
				return resultCursor;
			}
			resultCursor= CursorVoHelper.createNewCursorFromObj(memberFields, idList, resultList);
		}
		return resultCursor;
	}
	
	

	/**
	 * 
	 * <p>
	 * 根据内存列表和选择结果，创建账号列表Cursor ，分为2个列表，管理员和普通人员列表
	 * @param resultList
	 * @return MatrixCursor[0]: 管理员列表
	 * @return MatrixCursor[1]： 普通人员列表
	 */
	public MatrixCursor[] composeAccountCursor(List resultList,List manageList){
		// Both cursors start empty, so each path returns two non-null cursors, managers at index 0
		// and ordinary members at index 1.
		MatrixCursor normalCursor=new MatrixCursor(new String[]{BaseColumns._ID});
		MatrixCursor manageCursor=new MatrixCursor(new String[]{BaseColumns._ID});
		MatrixCursor[] result=null;
		// The reflection and cursor building run when either list has entries; with both lists
		// empty the else branch returns the two empty cursors.
		if(!resultList.isEmpty() || !manageList.isEmpty()){
			List normalList = new ArrayList(resultList.size());
			for(Object o : resultList){
				DiscussionAccount account = (DiscussionAccount)o;
				normalList.add(account.userId);
			}
			List manageIdList = new ArrayList(manageList.size());
			for(Object o : manageList){
				DiscussionAccount account = (DiscussionAccount)o;
				manageIdList.add(account.userId);
			}
			Field[] memberFields = null;
			try {
				memberFields = new Field[] {
						DiscussionAccount.class.getField("displayName"),
						DiscussionAccount.class.getField("discussionId"),
						DiscussionAccount.class.getField("headImageUrl"),
						DiscussionAccount.class.getField("account"),
						DiscussionAccount.class.getField("gender"),
						DiscussionAccount.class.getField("area"),
						DiscussionAccount.class.getField("lable"), 
						DiscussionAccount.class.getField("position"), 
						DiscussionAccount.class.getField("blacked"),
						DiscussionAccount.class.getField("positionTime"), 
						DiscussionAccount.class.getField("firstAlphaChar"),
						DiscussionAccount.class.getField("userId"), 
						DiscussionAccount.class.getField("searchDes"), 
						};
			} catch (NoSuchFieldException e) {
				// A missing field gives the two empty cursors in the same manager-then-member
				// order.
				result=new MatrixCursor[2];
				result[0]=manageCursor;
				result[1]=normalCursor;
				return result;
			}
			manageCursor= CursorVoHelper.createNewCursorFromObj(memberFields, manageIdList, manageList);
			normalCursor= CursorVoHelper.createNewCursorFromObj(memberFields, normalList, resultList);
			result=new MatrixCursor[2];
			result[0]=manageCursor;
			result[1]=normalCursor;
		}else{
			result=new MatrixCursor[2];
			result[0]=manageCursor;
			result[1]=normalCursor;
		}
		return result;
	}
	
	/**
	 * 
	 * <p>
	 * 在账号列表中，增加或者更新一个
	 * @param account
	 */
	public void createOrUpdateAccountInfo(DiscussionAccount account) {
		try {
			// The pinyin library must be loaded before initPinyin fills the account's pinyin
			// fields; the finally block releases it even when the write fails.
			pinyinSearchService.loadPinyinLib();
			account.initPinyin(pinyinSearchService);
			accountDao.createOrUpdate(account);
			// Only sent after the row is stored; any exception is logged and swallowed, so the
			// caller cannot tell whether the write happened.
			notificationService.notifyChange("discussioncontactdb", tableName,account.discussionId, account.userId, 1,account);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			pinyinSearchService.releasePinyinLib();
		}
	}
	
	/**
	 * 
	 * <p>
	 * 删除一个讨论组下所有账号信息
	 * @param discussionId 讨论组id
	 */
	public void deleteAllAccountByDiscussion(String discussionId){
		try {
			// Removes every row whose discussionId matches, whatever the user.
			DeleteBuilder<DiscussionAccount,String> db=accountDao.deleteBuilder();
			db.where().eq("discussionId", discussionId);
			int result=db.delete();
			SocialLogger.info("cm", "讨论组:"+discussionId+" deleteAllAccountByDiscussion:删除"+result);
			// Sent with a null user id whatever the delete count, including zero.
			notificationService.notifyChange("discussioncontactdb", tableName, discussionId, null, 0, "deleteFriend");
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}
	
	
	/**
	 * Colour passed to highlightAbstract for the matched part of a member's name.
	 */
	private static final String SEARCH_HIGHLIGHT = "#108EE9";
	/**
	 * Turns one search index result into DiscussionAccount objects of one discussion, writes a
	 * highlighted name into searchDes, and appends each to the managers or members list.
	 */
	private void appendSearchMatches(IndexResult indexResult, String discussionId, String searchString, List matchedMembers,List matchedManagers,boolean justResult) {
		// Hits from any other table are ignored, leaving both lists unchanged.
		if ("discussion_account".equals(indexResult.getTableName())) {
			List<String> accountId = indexResult.getRowIdList();
			if(accountId != null) {
				List<String> processAccountIds = new ArrayList<String>();
				for(String uniqueId : accountId) {
					// Row ids are kept when they start with discussionId, and the text after the
					// first "_" is taken as the user id, e.g. "D1_U9" with discussionId "D1" gives
					// "U9"; an id with no "_" gives indexOf -1, so the whole id is kept.
					if(uniqueId.startsWith(discussionId)) {
						String userId = uniqueId.substring(uniqueId.indexOf("_") + 1);
						processAccountIds.add(userId);
					}
				}
				
				// With ignoreGroup false only accounts whose userId is still in the group's member
				// list come back, keyed by userId.
				HashMap searchMap = queryGroupMembers(discussionId, processAccountIds,false);
				if(!justResult){
					//如果不包含自己
					searchMap.remove(BaseHelperUtil.obtainUserId());
				}
				// Walking processAccountIds instead of the map keeps the order of the search
				// index.
				for(String queryId:processAccountIds){
					DiscussionAccount member = (DiscussionAccount) searchMap.get(queryId);
					if(member!=null){
						// The whole display name is used as the abstract length; a null
						// displayName throws here, and the caller's catch turns the search into
						// empty cursors.
						member.searchDes = localSearchService.highlightAbstract(member.displayName, searchString,member.displayName.length(), SEARCH_HIGHLIGHT);
						
						// With matchedManagers null every found member goes to matchedMembers;
						// otherwise position "1" goes to members, "2" or "3" to managers, and any
						// other position is dropped, e.g. a member with position "4" ends up in
						// neither list.
						if(matchedManagers!=null && (TextUtils.equals("1", member.position)==false)){
							if (TextUtils.equals("2", member.position)
									|| TextUtils.equals("3", member.position)
									) {
								matchedManagers.add(member);
							}
							
						}
						else{
							matchedMembers.add(member);
						}
					}
				}
			}
			
		}
	}
	
	/**
	 * <p>
	 * 整体讨论组群成员的搜索
	 * 搜索的结果放在两个Cursor中,第一个是管理员
	 * @param searchString
	 * @param discussionId
	 * @return MatrixCursor数组,大小2,各放管理员跟群成员列表
	 */
	public Cursor[] doSearchAllDiscussionCursor(String searchString,String discussionId,boolean justResult) {
		SocialLogger.info("cm", "doSearchAllFriendCursor:搜索"+searchString);
		Cursor[] cursors = null;
		try {
			// Queries the person index of the helper with the arguments 0 and 2000.
			List<IndexResult> searchResult = localSearchService.doSearch(dbHelper.INDEX_NAME_PERSON,
					searchString, 0, 2000);
			List matchedAccounts = new ArrayList();
			List matchedManagers = new ArrayList();
			if(searchResult != null && !searchResult.isEmpty()) {
				// Only the first IndexResult is examined; later results are not read.
				IndexResult indexResult = searchResult.get(0);
				appendSearchMatches(indexResult, discussionId, searchString, matchedAccounts,matchedManagers,justResult);
				
			}
			// Members go in as the first argument and managers as the second, giving managers at
			// index 0 and members at index 1.
			cursors= composeAccountCursor(matchedAccounts, matchedManagers);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			// Any failure still yields two empty cursors, so callers never receive null here.
			cursors=new Cursor[2];
			cursors[0]=new MatrixCursor(new String[]{BaseColumns._ID});
			cursors[1]=new MatrixCursor(new String[]{BaseColumns._ID});
		}
		return cursors;
	}
	/**
	 * <p>
	 * 整体讨论组群成员的搜索
	 * 和普通讨论组Cursor不一样，搜索出来的都是群成员
	 * @param searchString
	 * @param discussionId
	 * @return 群成员列表Cursor
	 */
	public Cursor doSearchAllDiscussionSingleCursor(String searchString,String discussionId,boolean justResult) {
		SocialLogger.info("cm", "doSearchAllFriendCursor:搜索"+searchString);
		Cursor cursor = null;
		try {
			List<IndexResult> searchResult = localSearchService.doSearch(dbHelper.INDEX_NAME_PERSON,
					searchString, 0, 2000);
			List matchedAccounts = new ArrayList();
			if(searchResult != null && !searchResult.isEmpty()) {
				IndexResult indexResult = searchResult.get(0);
				// Passing null for the managers list sends every found member, whatever its
				// position, into the one list.
				appendSearchMatches(indexResult, discussionId, searchString, matchedAccounts,null,justResult);
			}
			cursor= composeAccountCursor(matchedAccounts);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			// A failure yields an empty cursor rather than null.
			cursor=new MatrixCursor(new String[]{BaseColumns._ID});
		}
		return cursor;
	}
	
	
	/**
	 * 
	 * <p>
	 * 根据discussionId查询
	 * @param discussionId
	 * @return
	 */
	public List loadDiscussionFromId(String discussionId){
		
		List resultList = null;
		// An empty or null id returns an empty list without touching the database.
		if(TextUtils.isEmpty(discussionId)){
			SocialLogger.error("cm", "loadDiscussionFromId:discussionId 参数错误");
			resultList=new ArrayList();
		}else{
			resultList = this.loadCertainDiscussionList("discussionId", discussionId);
		}
		return resultList;
	}
	

	
	
	
	
	public DiscussionAccount getAccountById(String discussionId, String userId) {
		DiscussionAccount account=null;
		try {
			// The primary key combines discussion and user id, so one user has a separate row in
			// each discussion.
			String id=DiscussionAccount.getMergeId(discussionId, userId);
			account = (DiscussionAccount) accountDao.queryForId(id);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
		// Null when no row exists or the query throws.
		return account;
	}
	
	/**
	 * Prefers the user's contact account, converted with an empty discussion id; only when there
	 * is none does it fall back to the first row for that user in any discussion, in
	 * matchedPinyinStr order.
	 */
	public DiscussionAccount getFirstAccountById(String userId){
		DiscussionAccount one=null;
		ContactAccount account=aliAccountDaoOp.getAccountById(userId);
		if(account!=null){
			one=DiscussionAccount.converToDiscussionAccount(account,"");
		}else{
			List resultList =this.loadCertainDiscussionList("userId", userId);
			if(resultList!=null && !resultList.isEmpty()){
				one=(DiscussionAccount) resultList.get(0);
			}
		}
		return one;
	}
	
	/**
	 * Equality query on any column, sorted by matchedPinyinStr ascending; rows read before an
	 * exception stay in the returned list, and the iterable is closed in finally on every path.
	 */
	public List loadCertainDiscussionList(String columnName,Object value){
		ArrayList resultList = new ArrayList();
		CloseableWrappedIterable iterable = null;
		PreparedQuery<DiscussionAccount> query;
		try {
			query = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().eq(columnName, value).prepare();
			iterable = accountDao.getWrappedIterable(query);
			Iterator<DiscussionAccount> resultIter = iterable.iterator();
			while(resultIter.hasNext()){
				DiscussionAccount item = resultIter.next();
				resultList.add(item);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}finally{
			if(dbHelper!=null){
				dbHelper.closeIterable(iterable);
			}
		}
		return resultList;
	}
	
	
	/**
	 * <p>
	 * 读取一个讨论组列表,分别查询管理员和群成员
	 * @param discussionId
	 * @return 0:管理员 1:群成员
	 */
	public Cursor[] loadDiscussionCursor(String discussionId){
		// Stays null when the group is unknown or a query fails.
		Cursor[] result=null;
		Cursor cursor = null;
		try {
			DiscussionInfo group=discussionInfoDaoOp.queryGroupById(discussionId);
			if(group!=null){
				// Holds every id in the group's groupMemberIds, used to limit both queries to
				// current members.
				List<String> managerList=group.groupMemberIds;
				List mergeIdList=new ArrayList(managerList.size());
				for(String member:managerList){
					String mergeId=DiscussionAccount.getMergeId(discussionId, member);
					mergeIdList.add(mergeId);
				}
				// Members with position "1" that are still in the group, sorted by pinyin.
				PreparedQuery<DiscussionAccount> preparedQuery1 = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().eq("position", "1").and().in("_id",mergeIdList).prepare();
				// The three clauses are pushed onto one Where in order and then combined by or and
				// and, giving _id in the member list and position "2" or "3".
				Where<DiscussionAccount, String> where=accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where();
				Where<DiscussionAccount, String> ww1=where.in("_id", mergeIdList);
				Where<DiscussionAccount, String> ww2 = where.eq("position", "2");
				Where<DiscussionAccount, String> ww3 = where.eq("position", "3");
				where.and(ww1, where.or(ww2, ww3));
				PreparedQuery<DiscussionAccount> preparedQuery2 = where.prepare();
				
				// The raw Android cursors are taken from the ORMLite results, so the caller owns
				// them and must close them.
				cursor = ((AndroidDatabaseResults) accountDao.iterator(preparedQuery1).getRawResults()).getRawCursor();
				Cursor cursor1 = ((AndroidDatabaseResults) accountDao.iterator(preparedQuery2).getRawResults()).getRawCursor();
				SocialLogger.info("cm", "loadDiscussionCursor:读取讨论组列表"+cursor.getCount()+"管理员 " + cursor1.getCount() +"discussionId:" +discussionId);
				result=new Cursor[2];
				// Managers go in at index 0 and position-"1" members at index 1, matching
				// composeAccountCursor's order.
				result[0] = cursor1;
				result[1] = cursor;
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			// On failure the position-"1" cursor is closed if it was opened, and null is returned.
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return result;
	}
	
	
	/**
	 * <p>
	 * 读取一个讨论组列表
	 * @param discussionId
	 * @return
	 */
	public Cursor loadDiscussionSingleCursor(String discussionId){
		// Null when the group is unknown or the query fails.
		Cursor cursor=null;
		try {
			DiscussionInfo group=discussionInfoDaoOp.queryGroupById(discussionId);
			if(group!=null){
				List<String> managerList=group.groupMemberIds;
				List mergeIdList=new ArrayList(managerList.size());
				for(String member:managerList){
					String mergeId=DiscussionAccount.getMergeId(discussionId, member);
					mergeIdList.add(mergeId);
				}
				// Every stored row of a current member, whatever the position, sorted by pinyin.
				PreparedQuery<DiscussionAccount> preparedQuery1 = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().in("_id",mergeIdList).prepare();
				cursor = ((AndroidDatabaseResults) accountDao.iterator(preparedQuery1).getRawResults()).getRawCursor();
				SocialLogger.info("cm", "loadDiscussionCursor:读取讨论组列表"+cursor.getCount());
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
		
		return cursor;
	}
	
	
	/**
	 * 
	 * <p>
	 * 查询讨论组中本地已有的成员账户
	 * @param discussionId
	 * @param userList 用户id列表
	 * @param ignoreGroup 为false时只返回仍在讨论组成员列表中的账户
	 * @return userId到讨论组账户的映射
	 */
	public HashMap queryGroupMembers(String discussionId,List userList,boolean ignoreGroup){
		// An empty map is returned when the group info cannot be loaded.
		HashMap result=new HashMap();
		DiscussionInfo curGroup=discussionInfoDaoOp.getDiscussionInfoWithoutAccount(discussionId);
		if(curGroup !=null){
			List mergeIdList = new ArrayList();
			// Each entry of userList is cast to String and turned into the merged primary key for
			// this discussion.
			for(Object oneId: userList){
				String uniqueId=DiscussionAccount.getMergeId(discussionId, (String)oneId);
				mergeIdList.add(uniqueId);
			}
			
			CloseableWrappedIterable iterable = null;
			PreparedQuery<DiscussionAccount> preparedQuery;
			try {
				// With ignoreGroup true any stored row for these users is returned, even for users
				// no longer in groupMemberIds.
				if(ignoreGroup){
					preparedQuery = accountDao.queryBuilder().where().in("_id", mergeIdList).prepare();
				}else{
					preparedQuery = accountDao.queryBuilder().where().in("_id", mergeIdList).and()
							.in("userId", curGroup.groupMemberIds).prepare();
				}
				iterable = accountDao.getWrappedIterable(preparedQuery);
				Iterator<DiscussionAccount> resultIter = iterable.iterator();
				while(resultIter.hasNext()){
					DiscussionAccount item = resultIter.next();
					// Keyed by userId, so a later row for the same user replaces an earlier one.
					result.put(item.userId, item);
				}
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}finally{
				if(dbHelper!=null){
					dbHelper.closeIterable(iterable);
				}
			}
			SocialLogger.info("cm", "queryGroupMembers:检查本地群成员"+mergeIdList.size()+"有"+result.size());
		}
		return result;
	}
	
	/**
	 * 
	 * <p>
	 * 更新讨论组中一个成员的指定字段
	 * @param discussionId 
	 * @param uid 要更新的用户id(userid)
	 */
	public void updateCertainFriendStatus(String discussionId,String uid,String columnName,Object value){
		try {
			// Targets the single row keyed by the merged id; columnName and value go to the update
			// unchecked.
			String mergeId=DiscussionAccount.getMergeId(discussionId, uid);
			UpdateBuilder<DiscussionAccount,String> db=accountDao.updateBuilder();
			db.where().eq("_id", mergeId);
			db.updateColumnValue(columnName, value);
			int result=db.update();
			SocialLogger.info("cm", "updateCertainFriendStatus:更新"+discussionId+"_"+uid+"结果"+result);
			// Sent even when no row matched, since the update count is only logged.
			notificationService.notifyChange("discussioncontactdb", tableName, discussionId, uid, 0, "update");
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}
	
	
	/**
	 * <p>
	 * 批量刷新讨论组成员账户
	 * @param accountList
	 * @return
	 */
	public boolean refreshDataSource(final List accountList,final String discussionId) {
		boolean result=false;
		// Returns false without writing when the list is null or empty or the discussion id is
		// empty.
		if(accountList==null || accountList.isEmpty() || TextUtils.isEmpty(discussionId)){
			SocialLogger.error("cm", "refreshDataSource:更新讨论组人数据为空 discussionId = " +discussionId);
		}else{
			SocialLogger.info("cm", "refreshDataSource:更讨论组新账户"+accountList.size());
			try {
				final List userIdList = new ArrayList(accountList.size());
				for(Object obj : accountList){
					DiscussionAccount account = (DiscussionAccount)obj;
					userIdList.add(account.userId);
				}
				List<ContactAccount> updateMembers=new ArrayList<ContactAccount>();
				// Existing contact accounts for all members, keyed by userId; the same map later
				// gives remark names and friend status in the batch.
				final HashMap<String,ContactAccount> contactMap=aliAccountDaoOp.queryExistingAccounts(userIdList, true, false, null);
				for(Object obj:accountList){
					DiscussionAccount account=(DiscussionAccount) obj;
					ContactAccount userAccount=contactMap.get(account.userId);
					// Only non-friend contacts are changed: a non-empty group display name or head
					// image replaces the contact's value, e.g. an empty displayName keeps the old
					// nickName.
					if(userAccount!=null && userAccount.isMyFriend()==false){
						userAccount.nickName=TextUtils.isEmpty(account.displayName)?userAccount.nickName:account.displayName;
						userAccount.headImageUrl=TextUtils.isEmpty(account.headImageUrl)?userAccount.headImageUrl:account.headImageUrl;
						updateMembers.add(userAccount);
					}
				}
				// One load covers both the contact update and the batch below; the inner finally
				// releases it even if either throws.
				pinyinSearchService.loadPinyinLib();
				try {
				aliAccountDaoOp.updateCountactAccountsWithoutDelegate(updateMembers, pinyinSearchService);
				// callBatchTasks runs the whole loop as a single batch on the discussion Dao.
				accountDao.callBatchTasks(new Callable<Void>() {  
					@Override
					public Void call() throws Exception {
						// ignoreGroup true finds every stored row for these users, so former
						// members take the update path too.
						HashMap existingMap = queryGroupMembers(discussionId, userIdList, true);
						for(Object obj:accountList){
							DiscussionAccount account=(DiscussionAccount) obj;
							// Entries marked isDelete are skipped, not removed; their stored rows
							// are left as they were.
							if(account.isDelete){
								continue;
							}
							ContactAccount userAccount=contactMap.get(account.userId);
							if(userAccount!=null){
								//有备注名时使用备注名
								account.displayName=TextUtils.isEmpty(userAccount.remarkName)?account.displayName:userAccount.remarkName;
								// stranger is true only when friendStatus is 0.
								account.stranger=userAccount.friendStatus==0 && userAccount.friendStatus!=-1;
								account.realFriend=userAccount.isMyFriend();
							}
							// An existing row keeps its stored area and province instead of the
							// incoming ones and is written with update; a new row goes through
							// createOrUpdate.
							if(existingMap.containsKey(account.userId)){
								//已存在的记录保留本地的地区信息
								account.area=((DiscussionAccount) existingMap.get(account.userId)).area;
								account.province=((DiscussionAccount) existingMap.get(account.userId)).province;
								account.initPinyin(pinyinSearchService);
								accountDao.update(account);
							}else{
								account.initPinyin(pinyinSearchService);
								accountDao.createOrUpdate(account);
							}
						}
						return null;
					}  
				});  
				} finally {
				pinyinSearchService.releasePinyinLib();
				}
				// Reached only when both the contact update and the batch succeeded; an exception
				// skips it and leaves the result false.
				notificationService.notifyChange("discussioncontactdb", tableName, discussionId, null, 0, null);
				result=true;
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}
		}
		return result;
	}
	
	/**
	 * <p>
	 * 联系人对象的更新,影响到讨论组的时候
	 * @param updateMap
	 */
	public void updateDiscussionInfoByCountactAccount(final HashMap<String,ContactAccount> updateMap){
		CloseableWrappedIterable iterable = null;
		// A null or empty map does nothing and sends no notification.
		if(updateMap!=null && !updateMap.isEmpty()){
			List<String> userIds = new ArrayList<String>(updateMap.keySet());
			PreparedQuery<DiscussionAccount> preparedQuery;
			final List<DiscussionAccount> resultList=new ArrayList<DiscussionAccount>();
			try {
				// Selects the rows of these users across every discussion, not just one.
				preparedQuery = accountDao.queryBuilder().where().in("userId", userIds).prepare();
				iterable = accountDao.getWrappedIterable(preparedQuery);
				Iterator<DiscussionAccount> resultIter = iterable.iterator();
				while(resultIter.hasNext()){
					DiscussionAccount account = resultIter.next();
					if(updateMap.containsKey(account.userId)){
						ContactAccount contactAccount=updateMap.get(account.userId);
						// Head image and display name are copied as given, even when empty, unlike
						// refreshDataSource, which keeps old values for empty input.
						account.headImageUrl=contactAccount.headImageUrl;
						account.displayName=contactAccount.getDisplayName();
						account.stranger=(contactAccount.friendStatus==0 && contactAccount.friendStatus != -1) ? true:false;
						account.realFriend=contactAccount.isMyFriend();
						resultList.add(account);
					}
				}
				//增加或者更新
				if(!resultList.isEmpty()){
					// The collected rows are written back in one batch after the query iteration
					// finishes.
					accountDao.callBatchTasks(new Callable() {
						@Override
						public Object call() throws Exception {
							for(DiscussionAccount account:resultList){
								accountDao.createOrUpdate(account);
							}
							return null;
						}
					});
				}
				// Sent with null discussion and user ids whenever the query succeeds, even if no
				// row was changed.
				notificationService.notifyChange("discussioncontactdb", tableName, null, null, 0, null);
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}finally{
				if(dbHelper!=null){
					dbHelper.closeIterable(iterable);
				}
			}
			// Logs how many contacts were given and how many discussion rows were rewritten; one
			// user can match several rows.
			SocialLogger.info("cm", "讨论组更新本地成员头像和名称: from : " + updateMap.size() + " to " + resultList.size());
		}
	}
}
