/*
 * Stores and reads the current account's recommended-person rows in an encrypted ORMLite table,
 * combining them with account data from AliAccountDaoOp and phone names from MobileRecordDaoOp.
 * RPC results (RecommendFriendV2 lists) first have their matching accounts looked up. They are
 * then written inside one batch task that walks the list backwards, taking ascending numbers from
 * getMaxRecordId. Queries sort unread rows first and then by sequence, newest first, so the
 * server's first item comes out first. Every query runs applyAccountFilter, which drops
 * blacklisted or already-friend users and deletes their rows. Deletions go through
 * clearStalePreference, which clears a cached preference and sends a notification once no
 * countable rows remain.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.RecommendFriendV2;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐朋友的表操作
 *
 */
public class RecommendPersonDaoOp implements DaoOpBase {
	/**
	 * May be null when no helper exists for the account; checkIsGood then reports false and most
	 * methods return early on the null recommendDao.
	 */
	private final ContactEncryptOrmliteHelper dbHelper;

	/** 推荐表 */
	Dao recommendDao;
	/** 账号表 */
	AliAccountDaoOp aliAccountDaoOp;
	/**
	 * Used only by the two-argument removeRecommendById to announce a removal.
	 */
	private DataSetNotificationService notificationService;

	public RecommendPersonDaoOp(String account) {
		dbHelper = ContactEncryptOrmliteHelper.getInstance(account);
		if(dbHelper != null){
			recommendDao = dbHelper.getDbDao(RecommendPerson.class, "recommendation_person");
		}
		aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
		notificationService = (DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
		SocialLogger.info("cm", "RecommendPersonDaoOp创建");
	}

	//最大的Sequence编号
    private volatile AtomicLong maxSequence = new AtomicLong(-1);
	@Override
	public boolean checkIsGood() {
		if(dbHelper != null && recommendDao != null){
			return true;
		}
		return false;
	}

	/**
	 * 查询最大的sequence并返回下一个编号<br/>
	 * SELECT MAX(sequence) FROM TABLE.
	 */
    public long getMaxRecordId() {
        try {
            // maxSequence holds -1 until the first call loads MAX(sequence); an empty table yields
            // a null column and starts at 0, so the first id is 1. Example: stored max 41 returns
            // 42, and the next call returns 43 without querying again.
            if (maxSequence.get() == -1) {
                QueryBuilder selectRaw = recommendDao.queryBuilder().selectRaw("MAX(sequence)");
                GenericRawResults rawSql = recommendDao.queryRaw(selectRaw.prepareStatementString());
                String[] singleValue = (String[]) rawSql.getFirstResult();
                if(singleValue != null && singleValue.length != 0 && singleValue[0] != null) {
                    maxSequence = new AtomicLong(Long.parseLong(singleValue[0]));
                } else {
                    maxSequence = new AtomicLong(0);
                }
            }
        } catch (Exception e1) {
            SocialLogger.error("cm", e1);
        }

        // Reached when the query threw (for example with no dao); numbering then continues from
        // the current clock value instead of -1.
        if (maxSequence.get() == -1){
            maxSequence = new AtomicLong(System.currentTimeMillis());
        }
        // Each call uses up one number, even if the caller does not store it.
        return maxSequence.incrementAndGet();
    }

	/**
	 * 查询推荐数量，不计黑名单和好友；失败返回-1
	 */
	public long getRecommendPersonCount() {
		// -1 signals no table or a failed query, which callers can tell apart from a real count of
		// 0.
		long totalSize =-1;
		if(recommendDao == null){
			SocialLogger.info("cm", "markRecommandPersonsRead, mRecommendPersonDao为空");
			return totalSize;
		}
		try {
			List<String> recommendUserIds = new ArrayList<String>();
			QueryBuilder builder = recommendDao.queryBuilder();
			List<String[]> results = builder.selectColumns("userId").queryRaw().getResults();
			for(String[] item: results){
				SocialLogger.info("cm", item[0]);
				recommendUserIds.add(item[0]);
			}

			// The count starts from all rows and subtracts those whose account is blacked or a
			// friend, without deleting them. Example: 10 rows, 2 friends and 1 blacked give 7.
			HashMap<String, ContactAccount> existedAccountsMap = aliAccountDaoOp.queryExistingAccounts(recommendUserIds, true);
			totalSize = recommendUserIds.size();
			for(String userId : recommendUserIds){
				ContactAccount account = existedAccountsMap.get(userId);
				if (account !=null && (  account.blacked  || account.isMyFriend() ))
				{
					SocialLogger.info("cm", "查询推荐好友，过滤掉黑名单或者好友为：" + userId);
					totalSize--;
				}
			}
			return totalSize;
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			totalSize = -1;
		}
		return totalSize;
	}

	/**
	 * 填充RecommendPerson
	 * @param friend 包含数据的对象
	 * @param person 需要填充的对象
	 * @param setCommonInterest  是否需要设置公共兴趣
	 * @param readFlag  是否已阅
	 * @return
	 */
	private static RecommendPerson fillRecommendPerson(RecommendFriendV2 friend, RecommendPerson person, boolean setCommonInterest , boolean readFlag){
		person.account = friend.alipayAccount;
		person.userId = friend.userId;
		person.nickName = friend.viewName;
		person.gender = friend.gender;
		person.headImage = friend.headImg;
		// A null count leaves the field's existing value.
		if (friend.mutualFriendNum != null) {
			person.mutualFriendNum = friend.mutualFriendNum;
		}
		person.realNameStatus = friend.realNameStatus;
		// With setCommonInterest, commonInterest gets the remark, or "" when the remark is empty;
		// without it the extra is not touched.
		if (!TextUtils.isEmpty(friend.remark) || !setCommonInterest) {
			if(setCommonInterest){
				person.putExtra("commonInterest", friend.remark);
			}
		} else {
			person.putExtra("commonInterest", "");
		}

		// Keeps an existing time and stamps the current time only when time is 0.
		if(person.time == 0){
			person.time = System.currentTimeMillis();
		}
		person.read = readFlag;
		return person;
	}

	/**
	 * Builds one lookup from all non-empty userIds in the RPC list, so accounts are fetched in a
	 * single call rather than one per row.
	 */
	private HashMap<String, ContactAccount> queryAccountsByRecommends(final List recommends){
		List<String> userIds = new ArrayList<String>();
		Iterator iterator = recommends.iterator();
		while(iterator.hasNext()){
			RecommendFriendV2 recF = (RecommendFriendV2) iterator.next();
			if(!TextUtils.isEmpty(recF.userId)){
				userIds.add(recF.userId);
			}
		}
		HashMap<String, ContactAccount> matchAccount;
		matchAccount = aliAccountDaoOp.queryExistingAccounts(userIds, true);
		return matchAccount;
	}

	/**
	 * 倒序写入推荐数据，本地已存在的记为已读
	 * @return 是否有本地不存在的新数据
	 */
	private Boolean insertOrUpdateFromRpc(List friendList, HashMap<String, RecommendPerson> localPersonsMap,
										  boolean setCommonInterest, HashMap<String, ContactAccount> accounts) throws Exception {
		// Walking from the end gives the last item the smallest number. Example: [A, B, C] with
		// stored max 10 gives C 11, B 12 and A 13, so the descending-sequence queries show A
		// first.
		long sequence = getMaxRecordId();
		boolean hasNew = false;
		for (int i = friendList.size() - 1; i >= 0; i--) {
			RecommendFriendV2 friend = (RecommendFriendV2) friendList.get(i);
			// Users already stored locally are written as read, and only unknown users stay unread
			// and make the result true.
			boolean existed = localPersonsMap.containsKey(friend.userId);
			if (!existed) {
				hasNew = true;
			}
			RecommendPerson person = fillRecommendPerson(friend, new RecommendPerson(), setCommonInterest, existed);
			ContactAccount account = accounts.get(person.userId);
			if (account != null) {
				person.mergeContactAccount(account);
			}
			person.sequence = sequence;
			SocialLogger.info("cm", "addRecommendData " + person.getDisplayName() + "--" + person.sequence);
			// createOrUpdate replaces a row that has the same id, so repeated RPC users get fresh
			// data and a new, higher sequence.
			recommendDao.createOrUpdate(person);
			sequence = getMaxRecordId();
		}
		return hasNew;
	}

	/**
	 * 倒序写入推荐数据，全部记为未读
	 */
	private Boolean insertAllFromRpc(List friendList, HashMap<String, ContactAccount> accounts) throws Exception {
		// Same backward numbering as insertOrUpdateFromRpc, but every row is unread and the result
		// is always true.
		long sequence = getMaxRecordId();
		for (int i = friendList.size() - 1; i >= 0; i--) {
			RecommendFriendV2 friend = (RecommendFriendV2) friendList.get(i);
			RecommendPerson person = fillRecommendPerson(friend, new RecommendPerson(), true, false);
			ContactAccount account = accounts.get(person.userId);
			if (account != null) {
				person.mergeContactAccount(account);
			}
			person.sequence = sequence;
			SocialLogger.info("cm", "addRecommendData " + person.getDisplayName() + "--" + person.sequence);
			recommendDao.createOrUpdate(person);
			sequence = getMaxRecordId();
		}
		return true;
	}

	/**
	 * 填充推荐关注的基本信息
	 * @param matualFriendList
	 */
	public boolean addRecommendDatasFromRpc(final List matualFriendList) {
		boolean success = false;
		if (recommendDao == null) {
			SocialLogger.info("cm", "addRecommendDatasFromRpc, mRecommendPersonDao为空");
			return success;
		}
		if (aliAccountDaoOp == null) {
			SocialLogger.info("cm", "addRecommendDatasFromRpc, mAliAccountDaoOp为空");
			return success;
		}
		if (matualFriendList == null) {
			SocialLogger.info("cm", "addRecommendDatasFromRpc入参为null");
			return success;
		}
		// Accounts are resolved before the batch so the callable only merges and writes.
		final HashMap<String, ContactAccount> matchAccount = queryAccountsByRecommends(matualFriendList);

		// This query also runs applyAccountFilter, so blacklisted or friend rows are deleted here,
		// and at most 500 local rows make up the known set.
		final List<RecommendPerson> locRecommendPersons = queryAllRecommends(false);
		boolean isEmpty = locRecommendPersons == null || locRecommendPersons.size() == 0;

		Callable<Boolean> insertCallable;
		// With no local rows every incoming user counts as new and unread.
		if (isEmpty) {
			insertCallable = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					return insertAllFromRpc(matualFriendList, matchAccount);
				}
			};
		} else {
			final HashMap<String, RecommendPerson> loacalRecommendPersonsMap = new HashMap<String, RecommendPerson>();
			for (RecommendPerson localPerson : locRecommendPersons) {
				loacalRecommendPersonsMap.put(localPerson.userId, localPerson);
			}
			insertCallable = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					return insertOrUpdateFromRpc(matualFriendList, loacalRecommendPersonsMap, true, matchAccount);
				}
			};
		}
		try {
			// The write runs as one batch; the save time is stored only when it returns without
			// throwing.
			success = (Boolean) recommendDao.callBatchTasks(insertCallable);
			saveRecommendTime();
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
		return success;
	}

	/**
	 * The timestamp key is suffixed with the current user id, so each user has a separate
	 * last-save time.
	 */
	private static void saveRecommendTime() {
		APSharedPreferences sf = SocialPreferenceManager.getSocialSharedPreferences(1);
		sf.putLong("recommend_save_time" + BaseHelperUtil.obtainUserId(), System.currentTimeMillis());
		sf.commit();
	}

	/**
	 * Unlike addRecommendDatasFromRpc, the caller supplies which users count as already known, and
	 * no save time is recorded.
	 */
	public boolean addOrUpdateRecommendDatas(final List matualFriendToList, final boolean setCommonInterest,
									   final HashMap<String, RecommendPerson> loacalRecommendPersonsMap) {
		boolean success = false;
		if (recommendDao == null) {
			SocialLogger.info("cm", "addOrUpdateRecommendDatas, mRecommendPersonDao为空");
			return success;
		}
		if (aliAccountDaoOp == null) {
			SocialLogger.info("cm", "addRecommendDatasFromRpc, mAliAccountDaoOp为空");
			return success;
		}

		if (matualFriendToList == null) {
			SocialLogger.info("cm", "addOrUpdateRecommendDatas 入参 matualFriendList 为null");
			return success;
		}
		if(loacalRecommendPersonsMap == null){
			SocialLogger.info("cm", "addOrUpdateRecommendDatas 入参 loacalRecommendPersonsMap 为null");
			return success;
		}
		final HashMap<String, ContactAccount> matchAccounts = queryAccountsByRecommends(matualFriendToList);
		try {
			Callable<Boolean> insertCallable = new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return insertOrUpdateFromRpc(matualFriendToList, loacalRecommendPersonsMap, setCommonInterest, matchAccounts);
				}
			};
			success = (Boolean) recommendDao.callBatchTasks(insertCallable);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			success = false;
		}
		return success;
	}

	/**
	 * Caps the result at 500 rows.
	 */
	public List queryAllRecommends(boolean getHasRead) {
		return queryRecommendsWithCount(getHasRead, 500);
	}
	/**
	 * Mutates origin in place: friends and blacked users are removed from the list and deleted
	 * from the table, and the remaining rows get the account's nickname, remark name and head
	 * image. Phone names are filled only when lookupMobileRecord is true.
	 */
	private void applyAccountFilter(List<RecommendPerson> origin, boolean lookupMobileRecord){
		MobileRecordDaoOp mobileDaoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
		List<String> userIds = new ArrayList<String>();
		for(RecommendPerson recommendPerson : origin){
			userIds.add(recommendPerson.userId);
		}

		HashMap<String, ContactAccount> extraAccounts = aliAccountDaoOp.queryExistingAccounts(userIds, true);
		HashMap<String, MobileRecordAccount> existedAccountsMap = new HashMap();
		if(lookupMobileRecord){
			existedAccountsMap = mobileDaoOp.queryMobileAccount(userIds, true);
		}

		List<String> blackLists = new ArrayList<String>();
		Iterator<RecommendPerson> iterator = origin.iterator();
		while(iterator.hasNext()){
			RecommendPerson next = iterator.next();
			ContactAccount contactAccount = extraAccounts.get(next.userId);
			MobileRecordAccount contactAccount1 = existedAccountsMap.get(next.userId);
			if(contactAccount1 != null){
				next.phoneName = contactAccount1.phoneName;
			}
			// The blacked/friend check comes before the profile copy, so removed users are never
			// updated.
			if(contactAccount != null && (contactAccount.blacked || contactAccount.isMyFriend())){
				blackLists.add(contactAccount.userId);
				iterator.remove();
				continue;
			}
			if(contactAccount != null){
				next.nickName = contactAccount.nickName;
				next.remarkName = contactAccount.remarkName;
				next.headImage = contactAccount.headImageUrl;
			}
		}
		// An empty list makes removeRecommendBatch return without deleting anything.
		removeRecommendBatch(blackLists);
	}
	public List queryRecommendsWithCount(boolean getHasRead, long count) {
		return queryRecommendsWithCountExcludeUserIds(getHasRead, count, null);
	}
	/**
	 *
	 * @param getHasRead 是否获取已读记录
	 * @param count
	 * @param excludeIds List<String>
	 * @return
	 */
	public List queryRecommendsWithCountExcludeUserIds(boolean getHasRead, long count, List excludeIds) {
		List<RecommendPerson> locRecommendPersons;
		if (recommendDao == null) {
			SocialLogger.info("cm", "queryAllRecommends, mRecommendPersonDao为空");
			return new ArrayList();
		}
		try {
			final QueryBuilder builder = recommendDao.queryBuilder();
			// Ascending on read puts false (unread) before true, and within each group the highest
			// sequence comes first.
			builder.orderBy("read", true);
			builder.orderBy("sequence", false);
			if (excludeIds != null && !excludeIds.isEmpty()) {
				builder.where().notIn("userId", excludeIds);
			}

			// The limit applies before applyAccountFilter removes rows, so the result can be
			// shorter than count.
			builder.limit(count);
			locRecommendPersons = recommendDao.query(builder.prepare());

			// getHasRead does not filter by read state here; it only decides whether phone names
			// are looked up.
			applyAccountFilter(locRecommendPersons, getHasRead);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			locRecommendPersons = new ArrayList<RecommendPerson>();
		}
		return locRecommendPersons;
	}

	/**
	 * 获取最新的未读
	 * @return
	 */
	public List queryLatestUnReadRecommends(int showLimit) {
		List<RecommendPerson> locRecommendPersons;
		if (recommendDao == null) {
			SocialLogger.info("cm", "queryLatest3Recommends, mRecommendPersonDao为空");
			return new ArrayList();
		}
		try {
			final QueryBuilder builder = recommendDao.queryBuilder();
			builder.orderBy("sequence", false);
			builder.where().eq("read", false);
			// Up to 50 newest unread rows are fetched so enough remain after filtering. Example:
			// showLimit 3 with 5 of 50 removed returns the first 3 of the remaining 45.
			builder.limit(50L);

			locRecommendPersons = recommendDao.query(builder.prepare());
			applyAccountFilter(locRecommendPersons, false);
			if (locRecommendPersons.size() > showLimit) {
				// subList returns a view backed by the filtered list rather than a new list.
				locRecommendPersons = locRecommendPersons.subList(0, showLimit);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			locRecommendPersons = new ArrayList<RecommendPerson>();
		}
		return locRecommendPersons;
	}

	public void addRecommendData(List list) {
		if (recommendDao == null) {
			SocialLogger.info("cm", "addRecommendData, mRecommendPersonDao为空");
			return;
		}
		if(list == null){
			SocialLogger.info("cm", "addRecommendData入参为null");
			return;
		}
		// Only non-empty userIds go into the account lookup; rows whose id is empty still get
		// inserted.
		List<String> userIds = new ArrayList<String>();
		Iterator iterator1 = list.iterator();
		while(iterator1.hasNext()){
			RecommendPerson next1 = (RecommendPerson)iterator1.next();
			if(!TextUtils.isEmpty(next1.userId)){
				userIds.add(next1.userId);
			}
		}
		HashMap<String, ContactAccount> extraAccounts = aliAccountDaoOp.queryExistingAccounts(userIds, true);
		final List finalList = list;
		final HashMap<String, ContactAccount> finalExtraAccounts = extraAccounts;
		try {
			Callable<Boolean> insertCallable = new Callable<Boolean>() {
				public Boolean call() throws Exception {
					Iterator iterator = finalList.iterator();
					while(iterator.hasNext()) {
						RecommendPerson next = (RecommendPerson)iterator.next();
						ContactAccount matchAccount = finalExtraAccounts.get(next.userId);
						// The account's nickname replaces the row's only when it is non-empty.
						if(matchAccount != null && !TextUtils.isEmpty(matchAccount.nickName)){
							next.nickName = matchAccount.nickName;
						}
                        if(next.time == 0){
                            next.time = System.currentTimeMillis();
                        }
						// Plain create inserts each row as given, and no sequence is assigned on
						// this path.
						recommendDao.create(next);
					}
					return true;
				}
			};
			recommendDao.callBatchTasks(insertCallable);
			saveRecommendTime();
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}

	/**
	 * @param recommendPersons
	 */
	public void updateRecommendData(List recommendPersons) {
		if (recommendDao == null) {
			SocialLogger.info("cm", "addRecommendData, mRecommendPersonDao为空");
			return;
		}
		if(recommendPersons == null){
			SocialLogger.info("cm", "addRecommendData入参为null");
			return;
		}
		try {
			final List finalList = recommendPersons;
			Callable<Boolean> insertCallable = new Callable<Boolean>() {
				public Boolean call() throws Exception {
					Iterator iterator = finalList.iterator();
					while(iterator.hasNext()) {
						RecommendPerson next = (RecommendPerson)iterator.next();
						// A row whose account is empty is deleted rather than updated.
						if(TextUtils.isEmpty(next.account)){
							recommendDao.delete(next);
						}else {
							recommendDao.update(next);
						}
					}
					return true;
				}
			};
			recommendDao.callBatchTasks(insertCallable);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}

	/**
	 * Parses the "recommendUsers" array into rows already marked read. The JSON nickName goes into
	 * name, and nickName is filled later from accounts by addRecommendData. A missing array makes
	 * length() throw, the catch logs it, and nothing is stored.
	 */
	public void addRecommendFromMainPage(String rpcResult) {
		if(!TextUtils.isEmpty(rpcResult)){
			List<RecommendPerson> list = new ArrayList<RecommendPerson>();
			try {
				JSONObject jsonObject = new JSONObject(rpcResult);
				JSONArray jsonArray = jsonObject.optJSONArray("recommendUsers");
				JSONObject item = null;
				for(int i=0; i< jsonArray.length(); i++){
					item = jsonArray.getJSONObject(i);
					RecommendPerson person = new RecommendPerson();
					person.userId = item.optString("userId");
					person.account = item.optString("alipayAccount");
					person.name = item.optString("nickName");
					person.mutualFriendNum = item.optInt("mutualFriendNum");
					person.realNameStatus = item.optString("realNameStatus");
					person.headImage = item.optString("headImg");
					person.status = item.optInt("relation");
					person.gender = item.optString("gender");
					person.putExtra("commonInterest", item.optString("remark"));
					person.time = System.currentTimeMillis();
					person.read = true;
					list.add(person);
				}
				addRecommendData(list);
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}
		}
	}

	/**
	 * 设置为已读
	 */
	public void markRecommandPersonsRead() {
		if (recommendDao == null) {
			SocialLogger.info("cm", "markRecommandPersonsRead, mRecommendPersonDao为空");
			return;
		}
		try {
			// A single UPDATE flips every unread row to read.
			UpdateBuilder updb = recommendDao.updateBuilder();
			updb.where().eq("read", false);
			updb.updateColumnValue("read", true);
			updb.update();
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}

	/**
	 * Returns -1 when there is no table or the delete fails; otherwise returns the number of rows
	 * removed.
	 */
	public int removeRecommendById(String userId){
        int deleteCount = -1;
		if (recommendDao == null) {
			SocialLogger.info("cm", "removeRecommendById, mRecommendPersonDao为空");
			return deleteCount;
		}
		try {
            deleteCount = recommendDao.deleteById(userId);
            clearStalePreference(deleteCount);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
        return deleteCount;
	}

	/**
	 * Does nothing unless rows were actually deleted. Since getRecommendPersonCount skips friends
	 * and blacked users, a table holding only such rows also counts as 0 and clears the
	 * preference.
	 */
	private void clearStalePreference(int deleteCount) {
        if (deleteCount > 0){
            long totalPerson = getRecommendPersonCount();
            String recommendWatcherString = SocialPreferenceManager.getString(1, "TA_reconmment_data" + BaseHelperUtil.obtainUserId(), "");
            if (totalPerson == 0 && !TextUtils.isEmpty(recommendWatcherString)){
                SocialLogger.info("cm", "推荐的数据全部删除完，并且本地Preference有TA_reconmment_data数据，执行清除Preference");
                SocialPreferenceManager.remove(1, "TA_reconmment_data" + BaseHelperUtil.obtainUserId());
                //触发本地通知
                DataSetNotificationService notificationService = (DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
                notificationService.notifyChange("discussioncontactdb", "sharePreference_recommend_update", null, null, 1, null);
            }
        }
    }

	/**
	 * With cancelFunc the change is announced for the user even when no row was deleted.
	 */
	public int removeRecommendById(String userId, boolean cancelFunc){
		int result = removeRecommendById(userId);
		if(cancelFunc){
			notificationService.notifyChange("contactsdb", "recommendation_person", userId, null, 1, null);
		}
		return result;
	}
	/**
	 * 删除推荐关注的数据
	 * @param userIds
	 */
	public void removeRecommendBatch(List<String> userIds) {
		// Also returns early for a null or empty id list, though the log mentions only the dao.
		if (recommendDao == null || userIds == null || userIds.size()==0) {
			SocialLogger.info("cm", "removeRecommendBatch, mRecommendPersonDao为空");
			return;
		}
        int deleteCount = -1;
		try {
            deleteCount = recommendDao.deleteIds(userIds);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
        // Runs after a failed delete too; -1 makes it a no-op.
        clearStalePreference(deleteCount);
	}

	/**
	 * 设置关注状态
	 * @param friendUserId
	 * @param status
	 */
	public void updateFriendStatus(String friendUserId, int status) {
		if (recommendDao == null) {
			SocialLogger.info("cm", "updateFriendStatus, mRecommendPersonDao为空");
			return;
		}
		try {
			UpdateBuilder updb = recommendDao.updateBuilder();
			// Sets status only on rows for this userId; an unknown id updates nothing.
			updb.where().eq("userId", friendUserId);
			updb.updateColumnValue("status", status);
			updb.update();
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}
}
