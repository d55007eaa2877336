/*
 * Adapts group search to the global-search listener interface. The matching itself is done by
 * SocialQueryListener, which fills the lists passed in.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;

import java.util.ArrayList;
import java.util.List;

final class GroupQueryListener implements IQueryListener {
    final SocialQueryListener socialQueryListener;

    GroupQueryListener(SocialQueryListener socialQueryListener) {
        this.socialQueryListener = socialQueryListener;
    }

    /**
     * Null or empty hits give null. Otherwise all hits go to collectGroupMatches at once, and the
     * collected matches are copied into a fresh list.
     */
    public final List doQuery(List list, String str, int i, boolean z) {
        List list2 = null;
        if (list != null && !list.isEmpty()) {
            List arrayList = new ArrayList();
            SocialQueryListener.collectGroupMatches(this.socialQueryListener, list, str, i, arrayList);
            list2 = new ArrayList(arrayList);
        }
        return list2;
    }

    /**
     * Keeps only recent models of type group before matching. Null or empty input gives null, and
     * input without group items gives an empty list.
     */
    public final List queryRecent(List list, String str, int i, long j) {
        List list2 = null;
        if (list != null && !list.isEmpty()) {
            List arrayList = new ArrayList();
            for (RecentModel recentModel : (List<RecentModel>) list) {
                if (TextUtils.equals(recentModel.type, "group")) {
                    arrayList.add(recentModel);
                }
            }
            list2 = new ArrayList();
            if (!arrayList.isEmpty()) {
                SocialQueryListener.collectRecentGroupMatches(this.socialQueryListener, arrayList, str, list2);
            }
        }
        return list2;
    }
}
