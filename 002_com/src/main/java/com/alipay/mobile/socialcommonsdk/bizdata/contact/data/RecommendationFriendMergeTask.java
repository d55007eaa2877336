/*
 * Merges a batch of incoming recommended-friend records into local storage and into cached contact
 * accounts. For each record, a matching account from accountMap that is not yet a friend takes the
 * incoming profile values and is appended to changedAccounts for the caller. The stored record
 * with the same userId then steers the merge. Its mark list and extSocialInfo are carried into the
 * incoming record, which is saved with createOrUpdate.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

final class RecommendationFriendMergeTask implements Callable {
    final List friends;
    final HashMap accountMap;
    final List changedAccounts;
    final RecommendationFriendDaoOp daoOp;

    RecommendationFriendMergeTask(RecommendationFriendDaoOp recommendationFriendDaoOp, List list, HashMap hashMap, List list2) {
        this.daoOp = recommendationFriendDaoOp;
        this.friends = list;
        this.accountMap = hashMap;
        this.changedAccounts = list2;
    }

    public final Object call() throws Exception {
        for (RecommendationFriend recommendationFriend : (List<RecommendationFriend>) this.friends) {
            ContactAccount contactAccount = (ContactAccount) this.accountMap.get(recommendationFriend.userId);
            // An empty incoming nickName or realNameStatus keeps the account's current value,
            // while realNameVisable is copied whenever the account is updated. A userId that
            // appears twice in the batch adds its account twice.
            if (!(contactAccount == null || contactAccount.isMyFriend())) {
                contactAccount.nickName = TextUtils.isEmpty(recommendationFriend.nickName) ? contactAccount.nickName : recommendationFriend.nickName;
                String str = TextUtils.isEmpty(recommendationFriend.realNameStatus) ? contactAccount.realNameStatus : recommendationFriend.realNameStatus;
                contactAccount.realNameStatus = str;
                contactAccount.realNameVisable = recommendationFriend.realNameVisable;
                this.changedAccounts.add(contactAccount);
            }
            RecommendationFriend recommendationFriendById = this.daoOp.getRecommendationFriendById(recommendationFriend.userId);
            List arrayList = new ArrayList(3);
            if (recommendationFriendById != null) {
                if (recommendationFriendById.requestType != 1 || recommendationFriend.requestType != 2) {
                    // Only an incoming request of type 1 inherits the stored mark list. Records of
                    // other types keep the markList they arrived with.
                    if (recommendationFriend.requestType == 1) {
                        List list = recommendationFriendById.markList;
                        // keep at most three marks: drop the oldest before a new one is added
                        if (list.size() == 3) {
                            list.remove(0);
                        }
                        arrayList = list;
                    }
                    // Incoming keys overwrite stored keys of the same name, and keys found only in
                    // the stored JSON are kept. An empty incoming value ends up as the stored
                    // JSON, and an empty stored value leaves the incoming one untouched.
                    if (!TextUtils.isEmpty(recommendationFriendById.extSocialInfo)) {
                        JSONObject parseObject = JSON.parseObject(recommendationFriendById.extSocialInfo);
                        if (!TextUtils.isEmpty(recommendationFriend.extSocialInfo)) {
                            JSONObject parseObject2 = JSON.parseObject(recommendationFriend.extSocialInfo);
                            for (String str2 : parseObject2.keySet()) {
                                parseObject.put(str2, parseObject2.get(str2));
                            }
                        }
                        recommendationFriend.extSocialInfo = parseObject.toJSONString();
                    }
                } else {
                    // a stored request of type 1 is not overwritten by one of type 2
                    continue;
                }
            }
            if (recommendationFriend.requestType == 1) {
                // Example: stored marks [a, b, c] and an incoming type 1 record with display name
                // X and mark m give [b, c, X\fm]. With an empty mark, the list is still trimmed to
                // [b, c]. Form feeds are stripped from the name so that the added one separates
                // name from mark.
                if (!TextUtils.isEmpty(recommendationFriend.mark)) {
                    arrayList.add(recommendationFriend.getDisplayName().replace("\f", "") + "\f" + recommendationFriend.mark);
                }
                recommendationFriend.markList = arrayList;
            }
            this.daoOp.friendDao.createOrUpdate(recommendationFriend);
        }
        return null;
    }
}
