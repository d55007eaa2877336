/*
 * Builds the follow list rows for the current user off the UI thread and hands them to the
 * activity. Accounts are queried for the activity's entry type, filtered and sorted by pinyin.
 * They are then laid out in order: the frequently used section from the activity, an optional
 * dynamics entry, and one type 0 row per account.
 */
package com.alipay.mobile.pubsvc.ui;

import android.text.TextUtils;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.beehive.util.ListUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.FollowAccountUtil;
import com.alipay.mobile.pubsvc.life.model.bean.FollowItemShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatquery.FollowAccountQueryHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.manager.TMLifeMerchantDynamicsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class LoadFollowListTask implements Runnable {
    final boolean showNetError;
    final FollowListActivity activity;

    LoadFollowListTask(FollowListActivity activity, boolean showNetError) {
        this.activity = activity;
        this.showNetError = showNetError;
    }

    public final void run() {
        LogCatUtil.debug("PP_FollowListActivity", "getFollowAccountBaseInfos: entry");
        List arrayList;
        List list;
        String userId = PpChatUtils.getCurrentUserId();
        // Entry types 0 and 2 are passed through as the query type, and any other value, not only
        // 1, queries with 1.
        if (this.activity.entryType == 0) {
            arrayList = FollowAccountQueryHelper.queryFollowAccountBaseInfos(userId, 0);
        } else if (this.activity.entryType == 2) {
            arrayList = FollowAccountQueryHelper.queryFollowAccountBaseInfos(userId, 2);
        } else {
            arrayList = FollowAccountQueryHelper.queryFollowAccountBaseInfos(userId, 1);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            FollowAccountBaseInfo followAccountBaseInfo = (FollowAccountBaseInfo) it.next();
            // Null entries, entries without an id, and ids containing _rec are dropped before
            // sorting, so every later row has an id.
            if (followAccountBaseInfo == null) {
                it.remove();
            } else if (TextUtils.isEmpty(followAccountBaseInfo.followObjectId) || followAccountBaseInfo.followObjectId.contains("_rec")) {
                it.remove();
            }
        }
        FollowAccountUtil.sortByPinyin(arrayList);
        List arrayList2 = new ArrayList();
        // This must run before the account rows are added so the frequently used section comes
        // first. The showNetError flag is passed on to it.
        FollowListActivity.appendFrequentlySection(this.activity, arrayList, arrayList2, this.showNetError);
        // A type 2 row with no account is added only when the dynamics list loads non-empty.
        if (!ListUtil.isEmpty(new TMLifeMerchantDynamicsManager(null).loadDynamicsList())) {
            arrayList2.add(new FollowItemShowModel(2, null));
        }
        Iterator it2 = arrayList.iterator();
        while (true) {
            list = arrayList2;
            if (!it2.hasNext()) {
                break;
            }
            arrayList2.add(new FollowItemShowModel(0, (FollowAccountBaseInfo) it2.next()));
        }
        FollowListActivity.showFollowList(this.activity, list);
        LogCatUtil.debug("PP_FollowListActivity", "getFollowAccountBaseInfos: end");
    }
}
