/*
 * Copies contact accounts fetched by QueryAccountsTask into the reply entries of the feed detail
 * list, and runs after being posted through the activity's getUiHandler(). For each account id it
 * scans every REPLY entry of the adapter's data list and rewrites the author and parent names that
 * match. If any reply matched, it calls notifyDataSetChanged once at the end. Any throwable is
 * logged, not rethrown.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.group.proguard.community.DiskCacheEntry;
import com.alipay.mobile.group.util.ValueEnum;
import com.alipay.mobile.group.view.adapter.FeedDetailAdapter;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;

import java.util.HashMap;
import java.util.Iterator;

final class ApplyAccountsTask implements Runnable {
    /**
     * Maps account id to ContactAccount, as returned by queryExistingAccounts. The caller posts
     * this task only when that map is non-empty.
     */
    final HashMap accountsMap;
    final QueryAccountsTask queryTask;

    ApplyAccountsTask(QueryAccountsTask queryTask, HashMap accountsMap) {
        this.queryTask = queryTask;
        this.accountsMap = accountsMap;
    }

    public final void run() {
        FeedDetailAdapter adapter = this.queryTask.observer.activity.replyAdapter;
        HashMap<String, ContactAccount> accounts = this.accountsMap;
        try {
            // With no list data there is nothing to rename, so the task returns without a refresh.
            if (adapter.dataList == null || adapter.dataList.isEmpty()) {
                return;
            }
            boolean isTuRefresh = false;
            // The loop is nested, so its cost is accounts times entries. For example, 3 ids and 20
            // entries give 60 checks.
            for (String accountId : accounts.keySet()) {
                Iterator it = adapter.dataList.iterator();
                while (it.hasNext()) {
                    DiskCacheEntry dcEntry = (DiskCacheEntry) it.next();
                    if (dcEntry.type == ValueEnum.REPLY && (dcEntry.payload instanceof Reply)) {
                        ContactAccount contactAccount = accounts.get(accountId);
                        Reply reply = (Reply) dcEntry.payload;
                        // Author names take the remark name when set, else the entry key. Parent
                        // names take the remark name, else the entry value. The author id and
                        // the parent id of a reply are each checked against the account.
                        if (TextUtils.equals(reply.userId, accountId)) {
                            if (!TextUtils.isEmpty(contactAccount.remarkName)) {
                                reply.userName = contactAccount.remarkName;
                            } else if (!TextUtils.isEmpty(dcEntry.key)) {
                                reply.userName = dcEntry.key;
                            }
                            // The flag is set on any id match, even when both name sources are
                            // empty and no name changed.
                            isTuRefresh = true;
                        }
                        // One reply can match on both ids. If userId and parentReplyUserId are
                        // both "u1", both names are updated from the same account.
                        if (TextUtils.equals(reply.parentReplyUserId, accountId)) {
                            if (!TextUtils.isEmpty(contactAccount.remarkName)) {
                                reply.parentReplyUserName = contactAccount.remarkName;
                            } else if (!TextUtils.isEmpty(dcEntry.value)) {
                                reply.parentReplyUserName = dcEntry.value;
                            }
                            isTuRefresh = true;
                        }
                    }
                }
            }
            // A single notify covers all accounts and entries, instead of one per change.
            if (isTuRefresh) {
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            LogCatLog.e(FeedDetailAdapter.TAG, e);
        }
    }
}
