/*
 * Keeps the phone address-book records of one user in the ORMLite table "mobile_record", turns
 * synced contact results into MobileRecordAccount rows, and serves Android cursors for the contact
 * list, the picker and search. Writes run as task objects through recordDao.callBatchTasks. Most
 * successful writes then notify DataSetNotificationService with "socialmobiledb"/"mobile_record".
 * The sync paths first delete every row for the affected phone numbers, rebuild them with
 * convertMobileToAccount, save them, and hand the same numbers and rows to
 * MobileDelegateDao.commitBatchTask. Each cursor method first counts the system contacts and
 * returns a cursor with only an "_id" column when there are none or when the query fails.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.MobileEncryptOrmliteHelper;
import com.alipay.mobilerelation.biz.shared.rpc.pb.AlipayMobileContact;
import com.alipay.mobilerelation.biz.shared.rpc.pb.AlipayUserinfo;
import com.alipay.mobilerelation.biz.shared.rpc.pb.ContactOperationSync;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Errors are logged and swallowed in nearly every public method, so callers see an empty result,
 * false or zero rather than an exception.
 */
public class MobileRecordDaoOp implements DaoOpBase {
    /**
     * Per-user helper that may be null. Every iterable cleanup is guarded by a null check on it.
     */
    final MobileEncryptOrmliteHelper dbHelper;
	/**
	 * Raw DAO over "mobile_record", left package-visible. The batch task classes are built with
	 * this instance, so they can reach it.
	 */
	Dao recordDao;
    /**
     * Created only when dbHelper exists, like recordDao.
     */
    private MobileDelegateDao delegateDao;
    private final DataSetNotificationService notificationService;
    private final LocalSearchService localSearchService;
    private final SocialSdkContactService contactService;
    private final PinyinSearchService pinyinSearchService;
    /**
     * Opens the per-user database and looks up the four framework services by interface name. The
     * services are resolved even when the database helper is missing, and checkIsGood reports that
     * case.
     */
    public MobileRecordDaoOp(String userId) {
    	dbHelper = MobileEncryptOrmliteHelper.getInstance(userId);
    	if (dbHelper != null) {
    		recordDao = dbHelper.getDbDao(MobileRecordAccount.class, "mobile_record");
    		delegateDao = new MobileDelegateDao(userId);
    	}
        AlipayApplication alipayApplication = AlipayApplication.getInstance();
        MicroApplicationContext mifContext = alipayApplication.getMicroApplicationContext();
        notificationService = (DataSetNotificationService) mifContext.findServiceByInterface(DataSetNotificationService.class.getName());
        contactService = (SocialSdkContactService) mifContext.findServiceByInterface(SocialSdkContactService.class.getName());
        localSearchService = (LocalSearchService) mifContext.findServiceByInterface(LocalSearchService.class.getName());
        pinyinSearchService = (PinyinSearchService) mifContext.findServiceByInterface(PinyinSearchService.class.getName());
        SocialLogger.info("cm", "MobileRecordDaoOp创建");
    }
    /**
     * 替换所有数据
     */
	public boolean addAllMobileInfo(List<MobileRecordAccount> list) {
		// Locks on this instance, so two full replacements cannot interleave. Other methods here
		// do not take this lock.
		synchronized (this) {
			try {
				SocialLogger.info("cm", "手机通讯录数据更新开始");
				recordDao.callBatchTasks(new MobileRecordReplaceAllTask(MobileRecordDaoOp.this, list));
				SocialLogger.info("cm", "手机通讯录数据更新结束");
				 // Notifies only after the batch task returned without throwing. On failure the
				 // method skips the notification and returns false.
				 notificationService.notifyChange("socialmobiledb", 
						 "mobile_record", null, null, 0, null);
				
				return true;
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}
			return false;
		}
	}
    /**
     * Appends one or more rows for a single synced contact, choosing one of three shapes. A
     * filtered contact becomes one row with friendStatus -2. A contact with no Alipay users
     * becomes one row with friendStatus -1 and the phone number as mobileId. Otherwise each user
     * gets its own row keyed by user id. searchName replaces the contact name only when it is
     * non-null and the synced name is empty.
     */
    public void convertMobileToAccount(AlipayMobileContact mobileContact, List<MobileRecordAccount> list, int order, String searchName) {
        if (mobileContact.filtered != null && mobileContact.filtered) {
            MobileRecordAccount mobileAccount = new MobileRecordAccount(); 
            mobileAccount.friendStatus = -2;
            mobileAccount.mobileId = mobileContact.mobile;
            mobileAccount.phoneNo = mobileContact.mobile;
            if (searchName != null && TextUtils.isEmpty(mobileContact.name)) {
                mobileAccount.phoneName = searchName;
            } else {
                mobileAccount.phoneName = mobileContact.name;
            }
            mobileAccount.activeAccount = 0;
            mobileAccount.matchedAccounts = 0;
            mobileAccount.showAsMobile = false;
            mobileAccount.orderNum = order;
            // Any case of "y" gives 1, and null or any other value gives 0.
            mobileAccount.twoWayOfContact = "y".equalsIgnoreCase(mobileContact.twoWayOfContact)?1:0;
            
            // Filtered rows skip initMobilePinyin, so they get no pinyin data, unlike the other
            // two shapes.
            list.add(mobileAccount);
        } else if (mobileContact.userList == null || mobileContact.userList.isEmpty()) {
            MobileRecordAccount mobileAccount = new MobileRecordAccount(); 
            mobileAccount.friendStatus = -1;
            mobileAccount.mobileId = mobileContact.mobile;
            mobileAccount.phoneNo = mobileContact.mobile;
            if (searchName != null && TextUtils.isEmpty(mobileContact.name)) {
                mobileAccount.phoneName = searchName;
            } else {
                mobileAccount.phoneName = mobileContact.name;
            }
            mobileAccount.activeAccount = 0;
            mobileAccount.matchedAccounts = 0;
            mobileAccount.showAsMobile = false;
            mobileAccount.orderNum = order;
            mobileAccount.twoWayOfContact = "y".equalsIgnoreCase(mobileContact.twoWayOfContact)?1:0;
            
            mobileAccount.initMobilePinyin(pinyinSearchService);
            list.add(mobileAccount);
        } else {
            List<AlipayUserinfo> userList = mobileContact.userList;
            MobileRecordAccount firstOfList = null;
            boolean mobileShown = false;
            int listSize = userList.size();
            for (int i=0; i<listSize; i++) {
                AlipayUserinfo userinfo = userList.get(i);
                MobileRecordAccount mobileAccount = new MobileRecordAccount(); 
                mobileAccount.mobileId = userinfo.userId;
                
                mobileAccount.nickName = userinfo.alipayNickName;
                mobileAccount.remarkName = userinfo.remarkName;
                mobileAccount.headImageUrl = userinfo.headPic;
                // 1 when the user is already a friend, 0 otherwise. Both values pass the
                // friendStatus >= 0 filters used by the query methods.
                mobileAccount.friendStatus = userinfo.alreadyAdd?1:0;
                
                mobileAccount.account = userinfo.logonId;
                mobileAccount.showAsActive = userinfo.active;
                
                mobileAccount.phoneNo = mobileContact.mobile;
                if (searchName != null && TextUtils.isEmpty(mobileContact.name)) {
                    mobileAccount.phoneName = searchName;
                } else {
                    mobileAccount.phoneName = mobileContact.name;
                }
                // activeAccount is 1-based, so for three users the rows get 1, 2 and 3.
                // matchedAccounts is 3 on each row.
                mobileAccount.activeAccount = i+1;
                mobileAccount.matchedAccounts = listSize;
                mobileAccount.orderNum = order;
                mobileAccount.twoWayOfContact = "y".equalsIgnoreCase(mobileContact.twoWayOfContact)?1:0;
                
                // Picks exactly one row per phone number to show as the mobile entry. Example with
                // three users whose alreadyAdd values are false, true, true: row 1 gets false, row
                // 2 gets true and sets mobileShown, and row 3 is left untouched. If all three are
                // false, the check on the last row marks row 1 instead.
                if (listSize == 1) {
                    mobileAccount.showAsMobile = true;
                } else {
                    if (i == 0) { //only for listSize>=2
                        firstOfList = mobileAccount;
                    }
                    if (!mobileShown) {
                        mobileAccount.showAsMobile = userinfo.alreadyAdd; 
                        mobileShown = mobileAccount.showAsMobile;
                    }
                    if (!mobileShown && i == listSize-1) { //set first as mobile if no any mobile before
                        firstOfList.showAsMobile = true;
                    }
                }
                
                mobileAccount.initMobilePinyin(pinyinSearchService);
                list.add(mobileAccount);
            }
        }
    }
    public void addSyncData(List<ContactOperationSync> changeList, boolean bFull) {
        // Gathers every number in the batch, including contacts flagged as removed. Those numbers
        // are deleted below and never re-added, which is how removals take effect.
        final HashSet<String> phoneNoSet = new HashSet<String>(changeList.size());
        for (ContactOperationSync sync: changeList) {
        	for (AlipayMobileContact mobileContact: (Iterable<AlipayMobileContact>) sync.contacts) {
        		phoneNoSet.add(mobileContact.mobile);
        	}
        }
        // The pinyin library must be loaded before convertMobileToAccount calls initMobilePinyin.
        // It is released after the try, so it is released on failure too.
        pinyinSearchService.loadPinyinLib();
        try {
            List<MobileRecordAccount> records = new ArrayList<MobileRecordAccount>();
            // Deletes before converting, so rows for users no longer attached to a number
            // disappear rather than linger beside the new rows.
            deleteByPhoneNos(phoneNoSet);
            for (ContactOperationSync sync: changeList) {
                int totalCount = sync.contacts.size();
                SocialLogger.info("cm", "addSyncData:收到清洗通讯录" + sync.order + "个数" + totalCount);
                for (AlipayMobileContact mobileContact: (Iterable<AlipayMobileContact>) sync.contacts) {
                    if (mobileContact.removed != null && mobileContact.removed) {
                        SocialLogger.info("cm", "addSyncData:收到了被洗掉的" + mobileContact.mobile);
                    } else {
                        // A null sync order becomes 0.
                        convertMobileToAccount(mobileContact, records, (sync.order==null)?0:sync.order, null);
                    }
                }
            }
            updateMobileInfo(records);
            // Runs after the local save and receives the same number set and rows. bFull is passed
            // through unchanged.
            delegateDao.commitBatchTask(phoneNoSet, records, bFull);
            printTwoWayOfContactList(records);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        pinyinSearchService.releasePinyinLib();
    }
    
    
	public boolean checkIsGood() {
		// True only when the per-user helper was found and it produced a DAO.
		return dbHelper != null && recordDao != null;
	}
	/**
	 * Deletes every row and notifies listeners. Then it rebuilds the combined list from an empty
	 * list with the flag true. If the delete throws, the method returns early and the combined
	 * list is not touched.
	 */
	public void clearAllData() {
		try {
			SocialLogger.info("cm", "手机通讯录数据全部清空");
			DeleteBuilder<MobileRecordAccount, Object> delBuilder = recordDao.deleteBuilder();
			delBuilder.delete();
			notificationService.notifyChange("socialmobiledb", 
					"mobile_record", null, null, 0, null);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			return;
		}
		try {
			CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
			combinedMobileRecordDaoOp.combineMobileList(new ArrayList<MobileRecordAccount>(), true);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
	}
	public Cursor doSearchMobileCursor(String keyword, boolean wholeSearch) {
		SocialLogger.info("cm", "doSearchMobileCursor:搜索" + keyword);
        MatrixCursor cursor = null;
        // A count of zero covers both an empty address book and a failed query, for example
        // without permission, and marks the local mobile data as empty in the contact service.
        int contactCount = MobileRecordDaoOp.getSystemContactCount();
        if (contactCount == 0) {
        	SocialLogger.info("cm", "doSearchMobileCursor:系统没有通讯录, 直接返回空");
        	contactService.setLocalMobileEmpty(true);
        	String[] locAccountCols = {"_id"};
        	cursor = new MatrixCursor(locAccountCols);
        } else {
        	contactService.setLocalMobileEmpty(false);
        	
        	try {
        		// Whole search asks the index for up to 1000 hits and the short search asks for
        		// 500. Only the first result table is read, and only if it is "mobile_record".
        		List<IndexResult> resultList = localSearchService.doSearch(dbHelper.INDEX_NAME_MOBILE, keyword, 0, (wholeSearch?1000:500));
        		List<MobileRecordAccount> mobileList = new ArrayList<MobileRecordAccount>();
        		if (resultList != null && !resultList.isEmpty()) {
        			IndexResult result = resultList.get(0);
        			if ("mobile_record".equals(result.getTableName())) {
        				mobileList.addAll(searchAccountsByRowIds(result.getRowIdList(), result.getFieldList(), keyword, wholeSearch));
        			}
        		}
        		// An empty list still yields a cursor with just the "_id" column.
        		cursor = toMatrixCursor(mobileList);
        	} catch (Exception e) {
        		SocialLogger.error("cm", e);
        		String[] locAccountCols = {"_id"};
        		cursor = new MatrixCursor(locAccountCols);
        	}
        }
        
        return cursor;
	}
	/**
	 * Cursor for the friends section: one shown-as-mobile row per matched number, sorted by
	 * pinyin, with filtered contacts excluded. It refreshes friend states first. A refresh failure
	 * is only logged, so the list may show older friend states.
	 */
	public Cursor loadMobileAccountCursor(HashMap friendsOnAlipay, HashSet<String> personOfPhoneNo) {
        Cursor cursor = null;
        int contactCount = MobileRecordDaoOp.getSystemContactCount();
        if (contactCount == 0) {
        	SocialLogger.info("cm", "loadMobileAccountCursor:系统没有通讯录, 直接返回空");
        	contactService.setLocalMobileEmpty(true);
        	String[] locAccountCols = {"_id"};
        	cursor = new MatrixCursor(locAccountCols);
        } else {
        	contactService.setLocalMobileEmpty(false);
        	
        	SocialLogger.info("cm", "loadMobileAccountCursor:开始读取通讯录朋友列表");
			try {
				refreshFriendsInfo(friendsOnAlipay, personOfPhoneNo);
			} catch (Exception e) {
				SocialLogger.error("cm", e);
			}
			PreparedQuery<MobileRecordAccount> query = null;
			try {
				query = recordDao.queryBuilder().orderBy("mobilePinyinStr", true)
						.where().ne("matchedAccounts", 0).and()
						.eq("showAsMobile", true).and()
						.ne("friendStatus", -2)
						.prepare();
				// The iterator is not closed here, so the raw cursor stays open and closing it is
				// left to the caller.
				AndroidDatabaseResults cursorResult = (AndroidDatabaseResults) recordDao.iterator(query).getRawResults();
				cursor = cursorResult.getRawCursor();
				SocialLogger.info("cm", "loadMobileAccountCursor:读取通讯录朋友列表" + cursor.getCount());
			} catch (Exception e) {
				SocialLogger.error("cm", e);
	        	String[] locAccountCols = {"_id"};
	        	cursor = new MatrixCursor(locAccountCols);
			}			
        }
        
        return cursor;
	}
	/**
	 * Returns every row with friendStatus 0 or 1, which are rows built from matched Alipay users.
	 * Unmatched (-1) and filtered (-2) rows are left out.
	 */
	public List<MobileRecordAccount> loadMobileAccountForUpgrade() {
		SocialLogger.info("cm", "loadMobileAccountForUpgrade:start");
		List<MobileRecordAccount> resultList = new ArrayList<MobileRecordAccount>();
		CloseableWrappedIterable<MobileRecordAccount> iterator = null;
		try {
			PreparedQuery<MobileRecordAccount> query = recordDao.queryBuilder()
					.where().ge("friendStatus", 0)
					.prepare();
			iterator = recordDao.getWrappedIterable(query);
			for (MobileRecordAccount mobileAccount: iterator) {
				resultList.add(mobileAccount);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeIterable(iterator);
			}
		}
		SocialLogger.info("cm", "loadMobileAccountForUpgrade:done" + resultList.size());
		return resultList;
	}
	/**
	 * Cursor for the contact picker. It passes a null personOfPhoneNo, so refreshFriendsInfo skips
	 * collecting friend numbers. groupBy phoneNo yields one row per number whatever the number of
	 * matched users.
	 */
	public Cursor loadMobileCursor(HashMap friendsOnAlipay) {
		Cursor cursor = null;
        int contactCount = MobileRecordDaoOp.getSystemContactCount();
        if (contactCount == 0) {
        	SocialLogger.info("cm", "loadMobileCursor:系统没有通讯录, 直接返回空");
        	contactService.setLocalMobileEmpty(true);
        	String[] locAccountCols = {"_id"};
        	cursor = new MatrixCursor(locAccountCols);
        } else {
        	contactService.setLocalMobileEmpty(false);
        	HashSet<String> personOfPhoneNo = null;
            try {
            	refreshFriendsInfo(friendsOnAlipay, personOfPhoneNo);
            } catch (Exception e) {
            	SocialLogger.error("cm", e);
            }
            
			try {
				PreparedQuery<MobileRecordAccount> query = recordDao.queryBuilder()
						.orderBy("mobilePinyinStr", true)
						.groupBy("phoneNo")
						.where().ne("friendStatus", -2)
						.prepare();
				AndroidDatabaseResults cursorResult = (AndroidDatabaseResults) recordDao.iterator(query).getRawResults();
				cursor = cursorResult.getRawCursor();
				SocialLogger.info("cm", "loadMobileCursor:读取通讯录选人列表" + cursor.getCount());
			} catch (Exception e) {
				SocialLogger.error("cm", e);
	        	String[] locAccountCols = {"_id"};
	        	cursor = new MatrixCursor(locAccountCols);
			}
        }
        
        return cursor;
	}
	/**
	 * Ordering by activeAccount puts the unmatched row (0) first, then matched users by their
	 * 1-based position.
	 */
	public List<MobileRecordAccount> queryAccountByPhoneNumber(String phoneNo) {
		List<MobileRecordAccount> resultList = new ArrayList<MobileRecordAccount>();
		PreparedQuery<MobileRecordAccount> query = null;
		CloseableWrappedIterable<MobileRecordAccount> iterator = null;
		try {
			query = recordDao.queryBuilder().orderBy("activeAccount", true)
					.where().eq("phoneNo", phoneNo)
					.prepare();
			iterator = recordDao.getWrappedIterable(query);
			for (MobileRecordAccount mobileAccount: iterator) {
				resultList.add(mobileAccount);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeIterable(iterator);
			}
		}
		return resultList;
	}



	/**
	 * Looks up by primary key. convertMobileToAccount fills that key with the user id for matched
	 * contacts and with the phone number otherwise. Returns null on any error.
	 */
	public MobileRecordAccount queryByUserId(String userId) {
		try {
			return (MobileRecordAccount) recordDao.queryForId(userId);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
			return null;
		}
	}
	/**
	 * Keeps only matched rows (matchedAccounts > 0, friendStatus >= 0) and converts each to a
	 * ContactAccount. Rows are keyed by the ContactAccount's userId, so a later row with the same
	 * key replaces an earlier one.
	 */
	public HashMap<String, ContactAccount> queryMobileAccount(List<String> userIdList) {
		HashMap<String, ContactAccount> result = new HashMap<String, ContactAccount>();
		if (userIdList == null || userIdList.isEmpty()) {
			return result;
		}
		SocialLogger.info("cm", "queryMobileAccount:开始读取通讯录朋友列表");
		
		PreparedQuery<MobileRecordAccount> query = null;
		CloseableWrappedIterable<MobileRecordAccount> iterator = null;
		try {
			query = recordDao.queryBuilder()
					.where().in("_id", userIdList).and()
					.gt("matchedAccounts", 0).and()
					.ge("friendStatus", 0)
					.prepare();
			iterator = recordDao.getWrappedIterable(query);
			for (MobileRecordAccount mobileAccount: iterator) {
				ContactAccount item = new ContactAccount();
				item.initByMobile(mobileAccount);
				result.put(item.userId, item);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeIterable(iterator);
			}
		}
		
		return result;
	}
	/**
	 * With hasPhoneInfo true, only _id, phoneName and phoneNo are selected, so the other fields of
	 * the returned records are not loaded. This overload has no early return for an empty or null
	 * list.
	 */
	public HashMap<String, MobileRecordAccount> queryMobileAccount(List<String> userIdList, boolean hasPhoneInfo) {
		HashMap<String, MobileRecordAccount> result = new HashMap<String, MobileRecordAccount>();
		PreparedQuery<MobileRecordAccount> query = null;
		try {
			if (hasPhoneInfo) {
				query = recordDao.queryBuilder().selectColumns("_id", 
						"phoneName", "phoneNo")
						.where().in("_id", userIdList).prepare();
			} else {
				query = recordDao.queryBuilder().where().in("_id", userIdList).prepare();
			}
			List<MobileRecordAccount> resultList = recordDao.query(query);
			for (MobileRecordAccount mobileAccount: resultList) {
				result.put(mobileAccount.mobileId, mobileAccount);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
		
		return result;
	}
	/**
	 * Counts all rows, filtered and unmatched ones included, and returns 0 on error.
	 */
	public long queryMobileReocrdCount() {
		long result = 0;
		try {
			QueryBuilder<MobileRecordAccount, Object> stmt = recordDao.queryBuilder();
			stmt.selectColumns("_id");
			result = stmt.countOf();
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
		return result;
	}

	
    /**
     * Static, so the throttle below is shared by every instance in the process, across users.
     */
    private static long lastRefreshTime = 0;
    /**
     * Clears friendsOnAlipay and refills it from AliAccountDaoOp. When friends are found and
     * personOfPhoneNo is given, that set is replaced with the phone numbers of the friends' rows.
     * It then runs the refresh task unless the previous refresh was within 10 ms. When no friends
     * are found, personOfPhoneNo is left as passed in and nothing is written.
     */
    public void refreshFriendsInfo(HashMap friendsOnAlipay, HashSet<String> personOfPhoneNo) throws Exception {
        SocialLogger.info("cm", "refreshFriendsInfo:获取好友列表更新手机通讯录");
        AliAccountDaoOp aliAccountOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        friendsOnAlipay.clear();
        aliAccountOp.queryFriendsForMobile(friendsOnAlipay);

        if (!friendsOnAlipay.isEmpty()) {
        	if (personOfPhoneNo != null) {
	        	personOfPhoneNo.clear();
	        	Set<String> userIdSet = friendsOnAlipay.keySet();
				// The friend numbers are collected before the throttle check, so personOfPhoneNo
				// is filled even when the write below is skipped.
				CloseableWrappedIterable<MobileRecordAccount> cursor = null;
				try {
					PreparedQuery<MobileRecordAccount> query = recordDao.queryBuilder().selectColumns(
							"phoneNo").where().in("_id", userIdSet).prepare();
					cursor = recordDao.getWrappedIterable(query);
					for (MobileRecordAccount mobileAcct: cursor) {
						personOfPhoneNo.add(mobileAcct.phoneNo);
					}
				} catch (Exception e) {
					SocialLogger.error("cm", e);
				} finally {
					if (dbHelper != null) {
						dbHelper.closeIterable(cursor);
					}
				}
        	}
        	
        	SocialLogger.info("cm", "refreshFriendsInfo:获取到好友列表" + friendsOnAlipay.size());
        	
        	long current = System.currentTimeMillis();
        	// The window is 10 milliseconds, measured both ways. Example: refreshes at 1000 and
        	// 1008 ms skip the second write, while one at 1011 ms runs it.
        	if (Math.abs(lastRefreshTime - current) <= 10) {
        		SocialLogger.info("cm", "refreshFriendsInfo:距离上次刷新通讯录好友状态间隔未到,不刷新");
        		return;
        	}
          	lastRefreshTime = current;
        	
        	// Unlike the other failures in this method, an exception here propagates, and each
        	// caller logs it.
        	recordDao.callBatchTasks(new MobileRecordRefreshTask(MobileRecordDaoOp.this, friendsOnAlipay));
        	
        	SocialLogger.info("cm", "refreshFriendsInfo:更新到手机通讯录");
        }
	}
    
    /**
     * Saves the given rows in one batch, then notifies. A failure is logged and the notification
     * is skipped.
     */
    public void updateMobileInfo(List<MobileRecordAccount> list) {
        try {
            recordDao.callBatchTasks(new MobileRecordSaveTask(MobileRecordDaoOp.this, list));
            notificationService.notifyChange("socialmobiledb", 
            		"mobile_record", null, null, 0, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }
    
	public void updateStrangeList(HashMap<String, ContactAccount> strangeList) {
		if (strangeList == null || strangeList.isEmpty()) {
			return;
		}
		try {
			// A one-element array serves as an out-parameter that the task can increment. The
			// notification below fires only when at least one row changed.
			int[] updatedItemCount = new int[1];
			updatedItemCount[0] = 0;
			recordDao.callBatchTasks(new MobileRecordCountTask(MobileRecordDaoOp.this, strangeList, updatedItemCount));
			SocialLogger.info("cm", "更新手机联系人陌生人数据:" + updatedItemCount[0]);
			if (updatedItemCount[0] > 0) {
				notificationService.notifyChange("socialmobiledb", 
						"mobile_record", null, null, 0, null);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", "更新手机联系人陌生人数据error:" + e);
		}
	}
	// Puts the stored records whose id is one of ids into records, keyed by id.
	void fillRecordsByIds(Set<String> ids, HashMap<String, MobileRecordAccount> records) throws SQLException {
		List<MobileRecordAccount> list = recordDao.queryBuilder().where().in("_id", ids).query();
		for (MobileRecordAccount record : list) {
			records.put(record.mobileId, record);
		}
	}
	/**
	 * Removes every row, matched or not, whose phoneNo is in the collection, and leaves it to the
	 * caller to handle errors.
	 */
	private void deleteByPhoneNos(Collection<String> phoneNoSet) throws SQLException {
    	DeleteBuilder<MobileRecordAccount, Object> delBuilder = recordDao.deleteBuilder();
		Where<MobileRecordAccount, Object> where = delBuilder.where();
		where.in("phoneNo", phoneNoSet);
		delBuilder.delete();
	}
	/**
	 * Builds a cursor whose row ids follow the list order. An empty list gives an empty cursor
	 * with only the "_id" column.
	 */
	private static MatrixCursor toMatrixCursor(List<MobileRecordAccount> list) {
		String[] columns = new String[1];
		columns[0] = "_id";
		MatrixCursor cursor = new MatrixCursor(columns);
		if (!list.isEmpty()) {
			List<String> ids = new ArrayList<String>(list.size());
			for (MobileRecordAccount localAccount: list) {
				ids.add(localAccount.mobileId);
			}
			cursor = CursorVoHelper.createNewCursorFromObj(MobileRecordAccount.class, ids, list);
		}
		return cursor;
	}
	/**
	 * ids and fieldList are parallel lists from the search index: position i holds a row id and
	 * the field it matched. The database query only filters, and the output follows the index
	 * order, truncated to 400 hits.
	 */
	private List<MobileRecordAccount> searchAccountsByRowIds(List<String> ids, List<String> fieldList, String keyword, boolean wholeSearch) {
		List<MobileRecordAccount> resultList = new ArrayList<MobileRecordAccount>();
		int start = 0;
		int end = start+4*100; // only the first 400 hits are used
		CloseableWrappedIterable<MobileRecordAccount> iterable = null;
		try {
			PreparedQuery<MobileRecordAccount> query = null;
			// The whole-search filter matches loadMobileAccountCursor and the short filter matches
			// loadMobileCursor, so results agree with what those lists show.
			if (wholeSearch) {
				query = recordDao.queryBuilder()
						.where().in("_id", ids).and()
						.ne("matchedAccounts", 0).and()
						.eq("showAsMobile", true).and()
						.ne("friendStatus", -2)
						.prepare();
			} else {
				// groupBy keeps one row per number, so ids whose row was dropped by grouping are
				// absent from the map and skipped below.
				query = recordDao.queryBuilder().groupBy("phoneNo")
						.where().in("_id", ids).and()
						.ne("friendStatus", -2)
						.prepare();
			}
			iterable = recordDao.getWrappedIterable(query);
			HashMap<String, MobileRecordAccount> localAccountMap = new HashMap<String, MobileRecordAccount>();
			for (MobileRecordAccount localAccount: iterable) {
				localAccountMap.put(localAccount.mobileId, localAccount);
			}
			int idsSize = ids.size();
			// Example: 650 hits are cut to 400, while 120 hits keep all 120.
			end = (idsSize > end)?end:idsSize;
			for ( ; start < end; start++) {
				String id = ids.get(start);
				if (localAccountMap.containsKey(id)) {
					String fieldValue = fieldList.get(start);
					MobileRecordAccount localAccount = localAccountMap.get(id);
					// Highlights the field the index matched, passing the full string length so
					// nothing is cut. The other field is copied plain.
					if ("phoneName".equals(fieldValue)) {
						localAccount.searchPhoneName = localSearchService.highlightAbstract(localAccount.phoneName,
								keyword, localAccount.phoneName.length(), "#108EE9");
						localAccount.searchPhoneNo = localAccount.phoneNo;
					} else {
						localAccount.searchPhoneNo = localSearchService.highlightAbstract(localAccount.phoneNo,
								keyword, localAccount.phoneNo.length(), "#108EE9");
						localAccount.searchPhoneName = localAccount.phoneName;
					}
					resultList.add(localAccount);
				}
			}
			SocialLogger.info("cm", "queryMobileAccountsByRowIds:查询结果"
					+ resultList.size() + "只账户" + wholeSearch);
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeIterable(iterable);
			}
		}
		return resultList;
	}
	/**
	 * Maps each requested number that exists in the table to its stored phone name. When a number
	 * has several rows, the last one read wins. An empty set returns at once without a query.
	 */
	private HashMap<String, String> queryPhoneNamesByPhoneNo(HashSet<String> phoneNoSet) {
		HashMap<String, String> resultMap = new HashMap<String, String>(phoneNoSet.size());
		if (phoneNoSet.isEmpty()) {
			return resultMap;
		}
		CloseableWrappedIterable<MobileRecordAccount> cursor = null;
		try {
			PreparedQuery<MobileRecordAccount> query = recordDao.queryBuilder().selectColumns(
					"phoneNo", "phoneName")
					.where().in("phoneNo", phoneNoSet).prepare();
			cursor = recordDao.getWrappedIterable(query);
			for (MobileRecordAccount record: cursor) {
				resultMap.put(record.phoneNo, record.phoneName);
			}
		} catch (Exception e) {
			SocialLogger.error("cm", e);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeIterable(cursor);
			}
		}
		return resultMap;
	}
	/**
	 * Rewrites only the contacts whose phone number is already stored,
	 * keeping the stored phone name when the synced one is empty.
	 */
	public void updateSyncData(List<ContactOperationSync> changeList) {
		final HashSet<String> phoneNoSet = new HashSet<String>(changeList.size());
        for (ContactOperationSync sync: changeList) {
        	for (AlipayMobileContact mobileContact: (Iterable<AlipayMobileContact>) sync.contacts) {
        		phoneNoSet.add(mobileContact.mobile);
        	}
        }
		// Numbers absent from the table drop out here, and only these stored numbers are deleted
		// and rebuilt below.
		HashMap<String, String> phoneNoMap = queryPhoneNamesByPhoneNo(phoneNoSet);
		
        pinyinSearchService.loadPinyinLib();
        try {
        	List<MobileRecordAccount> records = new ArrayList<MobileRecordAccount>();
			deleteByPhoneNos(phoneNoMap.keySet());
			for (ContactOperationSync sync: changeList) {
				for (AlipayMobileContact mobileContact: (Iterable<AlipayMobileContact>) sync.contacts) {
					if (phoneNoMap.containsKey(mobileContact.mobile)) {
						// The stored name is passed as searchName, so convertMobileToAccount keeps
						// it when the synced name is empty.
						convertMobileToAccount(mobileContact, records, (sync.order==null)?0:sync.order, phoneNoMap.get(mobileContact.mobile));
					}
				}
			}
			updateMobileInfo(records);
			delegateDao.commitBatchTask(phoneNoMap.keySet(), records, false);
			printTwoWayOfContactList(records);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        pinyinSearchService.releasePinyinLib();
	}
	
	/**
	 * Counts rows in the system phone-number table, which has one row per number rather than per
	 * person. Returns 0 when the query throws, such as when the cursor is null without contacts
	 * permission.
	 */
	public static int getSystemContactCount() {
		int count = 0;
		Cursor mCursor = null;
		try {
			Context appContext = AlipayApplication.getInstance().getApplicationContext();
			ContentResolver resolver = appContext.getContentResolver();
			mCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
							ContactsContract.Contacts._ID,
							ContactsContract.Contacts.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.NUMBER },
					null, null, null);
			count = mCursor.getCount();
			mCursor.close();
		} catch (Exception e) {
			SocialLogger.error("cm", "获取系统通讯录异常,无权限时cursor可能为Null:" + e);
		}

		SocialLogger.info("cm", "getSystemContactCount:当前系统通讯录个数" + count);

		return count;
	}
    /**
     * Logs two-way contacts for diagnosis. Lists of more than 100 entries log only their size.
     * Otherwise the mobileIds of rows with twoWayOfContact 1 are joined with trailing commas, and
     * nothing is logged when none qualify.
     */
    public void printTwoWayOfContactList(List<MobileRecordAccount> list) {
        if (list ==  null || list.isEmpty()) {
            return;
        }
        if (list.size() > 100) { //打印双向联系人成员时，采取保护措施，上限值100
            SocialLogger.info("cm", "双向联系人数量:" + list.size());
        } else {
            StringBuilder userList = new StringBuilder();
            for (MobileRecordAccount item: list) {
                if (item != null && item.twoWayOfContact == 1) {
                    userList.append(item.mobileId).append(",");
                }
            }
            String userIdList = userList.toString();
            if (!TextUtils.isEmpty(userIdList)) {
                SocialLogger.info("cm", "双向联系人userIdList:" + userIdList);
            }
        }
    }

}
