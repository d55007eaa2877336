/*
 * Reloads session page data on the handler's looper for the page it weakly references. Every
 * message refreshes the discussion cursor. A message with what equal to 100 also loads the account
 * info and, when recommendations are enabled and the recommend DAO is still unset, up to five
 * recommended persons into persons and personMap. A page refresh is then posted to the UI thread.
 * For code 100, a profile fetch by RPC is started unless the stored request flag equals Y.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.lang.ref.WeakReference;
import java.util.List;

final class TaSessionHandler extends Handler {
    WeakReference pageRef;

    public TaSessionHandler(Looper looper, TaSessionPage taSessionPage) {
        super(looper);
        this.pageRef = new WeakReference(taSessionPage);
    }

    public final void handleMessage(Message message) {
        // Once the page has been collected, the message does nothing.
        if (this.pageRef != null && this.pageRef.get() != null) {
            TaSessionPage taSessionPage = (TaSessionPage) this.pageRef.get();
            int i = message.what;
            if (taSessionPage.discussionSessionDao == null) {
                taSessionPage.discussionSessionDao = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            }
            // The cursor is reloaded for every message code, not only 100.
            taSessionPage.cursor = taSessionPage.discussionSessionDao.loadRecentCursor(0);
            if (i == 100) {
                if (taSessionPage.accountInfo == null) {
                    taSessionPage.accountInfo = taSessionPage.contactService.getMyAccountInfoModelByLocal();
                }
                // The DAO null check means this block runs at most once per page. Later code 100
                // messages leave persons and personMap unchanged.
                if (taSessionPage.accountInfo != null && taSessionPage.accountInfo.isRecommendmeContact && taSessionPage.recommendPersonDao == null) {
                    taSessionPage.recommendPersonDao = UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class);
                    taSessionPage.recommendCount = taSessionPage.recommendPersonDao.getRecommendPersonCount();
                    // With a count of 3, all 3 are loaded. With a count of 8, 5 are requested, and
                    // if fewer than 5 come back, 10 are requested and at most the first 5 are
                    // kept.
                    if (taSessionPage.recommendCount <= 5) {
                        taSessionPage.persons = taSessionPage.recommendPersonDao.queryAllRecommends(false);
                    } else {
                        taSessionPage.persons = taSessionPage.recommendPersonDao.queryRecommendsWithCount(false, 5);
                        if (taSessionPage.persons.size() < 5) {
                            taSessionPage.persons = taSessionPage.recommendPersonDao.queryRecommendsWithCount(false, 10);
                            // The cap uses the list's own size, so a result shorter than 5 does
                            // not make subList throw.
                            taSessionPage.persons = taSessionPage.persons.subList(0, taSessionPage.persons.size() > 5 ? 5 : taSessionPage.persons.size());
                        }
                    }
                    for (RecommendPerson recommendPerson : (List<RecommendPerson>) taSessionPage.persons) {
                        taSessionPage.personMap.put(recommendPerson.userId, recommendPerson);
                    }
                }
            }
            taSessionPage.runOnUiThread(new TaPageRefreshTask(taSessionPage));
            if (i == 100) {
                // The flag key is built from a fixed prefix, the current user id and a suffix, so
                // each user has a separate flag. A missing value reads as empty, which is not Y,
                // so the fetch runs.
                String str = SocialPreferenceManager.getString(1, new StringBuilder("myaccountinfo_").append(BaseHelperUtil.obtainUserId()).append("_hasRequested").toString(), "");
                SocialLogger.info("TaSessionPage", new StringBuilder("是否已经请求过profile:").append(str).toString());
                if (!TextUtils.equals(str, "Y")) {
                    SocialLogger.info("TaSessionPage", "Ta页面补偿拉取profile信息");
                    taSessionPage.contactService.getMyAccountBasicInfoModelByRpc("PRIVACY");
                }
            }
        }
    }
}
