/*
 * Contacts dispatcher whose cache check adds user details to rows. It gathers the user_id of each
 * row, asks a LocalSearchProvider for those users, and writes their logo and nickname into each
 * matching row's ext. hasCache then returns false every time, so contacts are never reported as
 * cached.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.SearchService;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.remote.LocalSearchProvider;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContactsDispatcher extends CachedDispatcher {
    private SearchService contactsService;

    public ContactsDispatcher(SearchCategory mType, int mAboutFlag) {
        super(mType, mAboutFlag);
        this.contactsService = new LocalSearchProvider();
    }

    /**
     * Stores each row's user_id in its discount field, which applyUserInfo later uses as the
     * lookup key. It queues one RecentModel per distinct id and skips the signed-in user's own id.
     */
    private static void collectRecentContacts(List<GlobalSearchModel> contactModels, String mCurrentUserId, SearchCategory type, List<RecentModel> recentModels) {
        Set<String> contactIds = new HashSet<>();
        String userId = mCurrentUserId;
        for (GlobalSearchModel it : contactModels) {
            if (it.ext.containsKey("user_id")) {
                String id = it.ext.get("user_id");
                // Set for every row that has a user_id, including duplicates and the current user,
                // so those rows can still be matched later.
                it.discount = id;
                if (!contactIds.contains(id) && !TextUtils.equals(userId, id)) {
                    RecentModel recentModel = new RecentModel();
                    recentModel.type = type.getName();
                    recentModel.primeKey = it.discount;
                    recentModels.add(recentModel);
                    contactIds.add(id);
                }
            }
        }
    }

    /**
     * Only a non-empty icon or name is written, so an existing user_logo or user_nick stays when
     * the lookup lacks one. The merged ext is then copied into the toJson map.
     */
    private static void applyUserInfo(List<GlobalSearchModel> cache, Map<String, GlobalSearchModel> friendMap) {
        for (GlobalSearchModel contact : cache) {
            if (friendMap.containsKey(contact.discount)) {
                GlobalSearchModel user = friendMap.get(contact.discount);
                if (!TextUtils.isEmpty(user.icon)) {
                    contact.ext.put("user_logo", user.icon);
                }
                if (!TextUtils.isEmpty(user.name)) {
                    contact.ext.put("user_nick", user.name);
                }
                contact.toJson().putAll(contact.ext);
            }
        }
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.CachedDispatcher
    public final boolean hasCache(List<GlobalSearchModel> cache, SearchRequest2 request, int size, long timestamp) {
        String currentId = SearchUtils.getUserIdOrNologin();
        SearchCategory type = SearchCategory.Contacts;
        List<RecentModel> recent = new ArrayList<>();
        collectRecentContacts(cache, currentId, type, recent);
        // The lookup uses the fixed Contacts category rather than searchType.
        List<GlobalSearchModel> userInfo = this.contactsService.searchPage(type, recent, timestamp);
        if (!userInfo.isEmpty()) {
            Map<String, GlobalSearchModel> friendMap = new HashMap<>();
            for (GlobalSearchModel info : userInfo) {
                // When two results share a bizId, the later one wins.
                friendMap.put(info.bizId, info);
            }
            applyUserInfo(cache, friendMap);
        }
        return false;
    }
}
