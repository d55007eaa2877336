/*
 * Rebuilds the pinyin search fields on each given discussion account and writes it back, loading
 * the pinyin library once for the whole loop.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;

import java.util.List;
import java.util.concurrent.Callable;

final class DiscussionPinyinTask implements Callable<Object> {
    final List accounts;
    final DiscussionAccountDaoOp dao;

    DiscussionPinyinTask(DiscussionAccountDaoOp discussionAccountDaoOp, List list) {
        this.dao = discussionAccountDaoOp;
        this.accounts = list;
    }

    public final Object call() throws Exception {
        this.dao.pinyinSearchService.loadPinyinLib();
        try {
        for (DiscussionAccount account : (List<DiscussionAccount>) this.accounts) {
            account.initPinyin(this.dao.pinyinSearchService);
            this.dao.accountDao.update(account);
        }
        } finally {
        // The finally block releases the library even if an update throws, so the load above is
        // matched by one release.
        this.dao.pinyinSearchService.releasePinyinLib();
        }
        return null;
    }
}
