/*
 * Adapts contact and label search to the global-search listener interface. Each hit or recent item
 * is dispatched to SocialQueryListener's collectors, which fill a shared result list.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;
import java.util.List;

final class ContactQueryListener implements IQueryListener {
    final SocialQueryListener socialQueryListener;

    ContactQueryListener(SocialQueryListener socialQueryListener) {
        this.socialQueryListener = socialQueryListener;
    }

    /**
     * Only hits from the ali_account and user_label tables are handled, and other tables are
     * skipped. Null or empty input gives null; otherwise the result is a list that may stay empty.
     * Both collectors append into the same list in hit order.
     */
    public final List doQuery(List list, String str, int i, boolean z) {
        ArrayList arrayList = null;
        if (list != null && !list.isEmpty()) {
            arrayList = new ArrayList();
            for (IndexResult indexResult : (List<IndexResult>) list) {
                if (TextUtils.equals(indexResult.getTableName(), "ali_account")) {
                    this.socialQueryListener.collectContactMatches(indexResult, str, i, arrayList, true);
                } else if (TextUtils.equals(indexResult.getTableName(), "user_label")) {
                    SocialLogger.info("cm", "命中标签表");
                    SocialQueryListener.collectLabelMatches(this.socialQueryListener, indexResult, str, i, arrayList);
                }
            }
        }
        return arrayList;
    }

    /**
     * Keeps only recent models of type contact before matching. Null or empty input gives null,
     * while input with no contact items gives an empty list.
     */
    public final List queryRecent(List list, String str, int i, long j) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List arrayList = new ArrayList();
        for (RecentModel recentModel : (List<RecentModel>) list) {
            if (TextUtils.equals(recentModel.type, "contact")) {
                arrayList.add(recentModel);
            }
        }
        List arrayList2 = new ArrayList();
        if (!arrayList.isEmpty()) {
            SocialQueryListener.collectRecentContactMatches(this.socialQueryListener, arrayList, str, arrayList2);
        }
        return arrayList2;
    }
}
