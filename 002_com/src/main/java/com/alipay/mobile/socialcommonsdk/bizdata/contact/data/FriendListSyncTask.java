/*
 * Flushes the account cache held by an AccountDelegateDao into the related contact tables. run
 * works on a snapshot of owner.accountCache: friends are marked read as requests and queued for
 * removal from recommendations, and non-friends are collected as strangers. The whole snapshot
 * updates the combined mobile record table, and strangers go to the mobile record table when one
 * is set. A fresh copy of the live cache updates discussion accounts when that database exists,
 * then the processed entries leave the live cache. Dependent DAOs are looked up per user through
 * UserIndependentCache and kept on the owner.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 同步通信录的账号信息
 *
 */
final class FriendListSyncTask implements Runnable {
    
    private final AccountDelegateDao owner;

    FriendListSyncTask(AccountDelegateDao accountDao) {
        owner = accountDao;
    }

    @Override
    public final void run() {
        // Iterates over a copy of accountCache. At the end only the copied entries are removed
        // from the live cache; entries added while this runs stay for the next run.
        HashMap<String, ContactAccount> tmpCallContact = new HashMap<String, ContactAccount>(owner.accountCache);
        HashMap<String, ContactAccount> insertedStrangers = new HashMap<String, ContactAccount>();
        ArrayList<String> removeList = new ArrayList<String>();
        Iterator<Entry<String, ContactAccount>> iterator = tmpCallContact.entrySet().iterator();
        
        // 1、分开加好友、陌生人;
        while (iterator.hasNext()) {
            Entry<String, ContactAccount> entry = iterator.next();
            if (entry.getValue().isMyFriend()) {
                if(owner.recommendationFriendDao == null){
                	// Resolved on the first friend entry and stored on the owner, so later entries
                	// and later runs reuse it.
                	owner.recommendationFriendDao = UserIndependentCache.getCacheObj(owner.userId,RecommendationFriendDaoOp.class);
                }
                owner.recommendationFriendDao.markRequestRead(entry.getKey());
                removeList.add(entry.getKey());
            }else {
            	// Strangers are keyed by the account's userId field, not the cache key; if two
            	// entries share a userId, the one iterated later wins.
            	insertedStrangers.put(entry.getValue().userId, entry.getValue());
            }
        }

        // 2.更新组合的关联表
        if(owner.combinedMobileRecordDao == null){
        	owner.combinedMobileRecordDao = UserIndependentCache.getCacheObj(owner.userId,CombinedMobileRecordDaoOp.class);
        }
        owner.combinedMobileRecordDao.updateFriendList(tmpCallContact);
        
        // 3、保存陌生人到通讯录关联表;
        if(owner.mobileRecordDao!=null){
        	owner.mobileRecordDao.updateStrangeList(insertedStrangers);
        }

        //4.批量更新混合了联系人的群讨论组信息
        if(owner.isDiscussionDbCreated()) {
        	HashMap<String, ContactAccount> cached = new HashMap<String, ContactAccount>(owner.accountCache);
        	DiscussionAccountDaoOp discussionAccountDaoOp = UserIndependentCache.getCacheObj(owner.userId,DiscussionAccountDaoOp.class);
        	discussionAccountDaoOp.updateDiscussionInfoByCountactAccount(cached);
      	}

        // 從推薦好友中移除
        if (!removeList.isEmpty()) {
        	if(owner.recommendPersonDao == null){
        		owner.recommendPersonDao = UserIndependentCache.getCacheObj(owner.userId,RecommendPersonDaoOp.class);
        	}
            owner.recommendPersonDao.removeRecommendBatch(removeList);
        }

        // 请务必清空缓存
        for (Entry<String, ContactAccount> synced : tmpCallContact.entrySet()) {
            // The check is by identity, so an entry whose value was replaced by another
            // ContactAccount object during the run also stays in the cache.
            if (owner.accountCache.get(synced.getKey()) == synced.getValue()) {
                owner.accountCache.remove(synced.getKey());
            }
        }
    }
}
