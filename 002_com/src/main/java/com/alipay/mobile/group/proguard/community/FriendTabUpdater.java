/*
 * Reads and writes entries in the recent list kept by SocialSdkContactService, each identified by
 * item type "67" and an item id, to show a badge, memo text and unread count. The badge methods
 * first fetch the current entry with queryTab, edit the returned Bundle, and write it back through
 * updateRecentList or removeRecentList as a one-element list. When no entry exists, they build a
 * new Bundle with the full set of fields. The service is looked up from the application's
 * micro-application context when the instance is created, and again before use whenever it is
 * null. Exceptions from the service are logged and swallowed, so callers get null or no effect
 * instead of an exception.
 */
package com.alipay.mobile.group.proguard.community;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.ArrayList;
import java.util.List;

public final class FriendTabUpdater {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FriendTabUpdater instance = null;
    private SocialSdkContactService contactService = ((SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SocialSdkContactService.class.getName()));

    public static FriendTabUpdater getInstance() {
        if (instance == null) {
            instance = new FriendTabUpdater();
        }
        return instance;
    }

    /**
     * Returns true only when the text contains the friend_tab_for_lfc_cut resource string; null
     * text gives false.
     */
    public static boolean isFriendTab(String str) {
        if (str == null) {
            return false;
        }
        return str.contains(GroupUtil.getResourceString(GroupStringIds.friend_tab_for_lfc_cut));
    }

    /**
     * Looks up the entry with item type str and item id str2. Only a null id is rejected. That
     * case and any service exception both yield null, which callers treat as no entry yet.
     */
    public final Bundle queryTab(String str, String str2) {
        Bundle bundle = null;
        if (str2 == null) {
            LogCatLog.e("FriendTabUpdate.class", "queryTab is failed because of params is null" + str + "=" + str2);
        } else {
            if (this.contactService == null) {
                this.contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SocialSdkContactService.class.getName());
            }
            try {
                bundle = this.contactService.queryRecentStatusExternal(str, str2);
            } catch (Exception e) {
                LogCatLog.e("FriendTabUpdate.class", e);
            }
        }
        return bundle;
    }

    /**
     * Shows a numeric badge of i unread items with a memo built as head string + i + foot string;
     * for example, i = 3 gives head + "3" + foot. Counts of zero or less do nothing.
     */
    public final void refreshUnreadCount(int i, long j) {
        if (i > 0) {
            String str = GroupUtil.getResourceString(GroupStringIds.friend_tab_meno_head) + i + GroupUtil.getResourceString(GroupStringIds.friend_tab_meno_foot);
            Bundle queryTab = queryTab("67", "20000943group");
            // Without an existing entry, updateTabBadge queries again and, finding none, creates
            // one with the "num" style and the current time.
            if (queryTab == null) {
                updateTabBadge(GroupUtil.getResourceString(GroupStringIds.life_group_for_friendTab), "20000943group", str, i, "num");
                return;
            }
            try {
                queryTab.putInt("unread", i);
                queryTab.putString("redPointStyle", "num");
                queryTab.putString("bizMemo", str);
                // createTime only moves forward: with a stored 1000, j = 1500 replaces it, while j
                // = 900 or j = 0 keeps 1000.
                long j2 = queryTab.getLong("createTime");
                if (!(j == 0 || j <= j2)) {
                    queryTab.putLong("createTime", j);
                }
                queryTab.putString("bizRemind", null);
                queryTab.putString("uri", "alipays://platformapi/startApp?appId=20000943&path=groupBoxHome");
                List arrayList = new ArrayList();
                arrayList.add(queryTab);
                updateRecentList(arrayList);
            } catch (Throwable th) {
                LogCatLog.e("FriendTabUpdate.class", th);
            }
        }
    }

    /**
     * Removes the entry with item id str; an empty id or a missing entry does nothing.
     */
    public final void removeTab(String str) {
        if (!TextUtils.isEmpty(str)) {
            Bundle queryTab = queryTab("67", str);
            if (queryTab != null) {
                List arrayList = new ArrayList();
                arrayList.add(queryTab);
                removeRecentList(arrayList);
            }
        }
    }

    /**
     * Sets memo text str2 on the entry with item id str, moving createTime forward to j by the
     * same rule as refreshUnreadCount.
     */
    public final void refreshBizMemo(String str, String str2, long j) {
        Bundle queryTab = queryTab("67", str);
        if (queryTab == null) {
            // The new entry gets item id "20000943group", zero unread and the "point" style.
            Bundle bundle = new Bundle();
            try {
                bundle.putString("itemType", "67");
                bundle.putString("itemId", "20000943group");
                bundle.putString("displayName", GroupUtil.getResourceString(GroupStringIds.life_group_for_friendTab));
                bundle.putString("bizMemo", str2);
                bundle.putLong("createTime", j);
                bundle.putInt("unread", 0);
                bundle.putString("uri", "alipays://platformapi/startApp?appId=20000943&path=groupBoxHome");
                bundle.putBoolean("top", false);
                bundle.putString("redPointStyle", "point");
                bundle.putInt("markAction", 1);
            } catch (Exception e) {
                LogCatLog.e("FriendTabUpdate.class", e);
            }
            List arrayList = new ArrayList();
            arrayList.add(bundle);
            updateRecentList(arrayList);
            LogCatUtil.debug("FriendTabUpdate.class", "refreshBizMemo bundle is null");
            return;
        }
        int unread = queryTab.getInt("unread");
        long createTime = queryTab.getLong("createTime");
        // The list wraps the same Bundle, so the edits made below are included when it is sent.
        List arrayList = new ArrayList();
        arrayList.add(queryTab);
        boolean changed = false;
        if (j != 0 && j > createTime) {
            queryTab.putLong("createTime", j);
            changed = true;
        }
        // the memo is only replaced while nothing is unread
        if (unread == 0) {
            queryTab.putString("bizMemo", str2);
            queryTab.putString("bizRemind", "");
            changed = true;
        }
        // The service is called only when the time or memo changed; for example, unread 2 with a j
        // that is not newer leaves the entry untouched.
        if (changed) {
            updateRecentList(arrayList);
        }
    }

    /**
     * Writes a badge on entry str2 with memo str3, unread count i and style str4, stamping
     * createTime with the current time; display name str is used only when creating the entry.
     */
    public final void updateTabBadge(String str, String str2, String str3, int i, String str4) {
        Bundle queryTab = queryTab("67", str2);
        if (queryTab != null) {
            // An existing entry is overwritten in three cases: the new style is "num"; the stored
            // style is not "num" and its memo is not a friend-tab memo; or it has no unread items.
            // For example, a stored "num" badge with unread 4 is kept when a "point" update
            // arrives.
            if (TextUtils.equals("num", str4) || (!TextUtils.equals("num", queryTab.getString("redPointStyle")) && !isFriendTab(queryTab.getString("bizMemo"))) || queryTab.getInt("unread") == 0) {
                queryTab.putInt("unread", i);
                queryTab.putString("redPointStyle", str4);
                queryTab.putString("bizMemo", str3);
                queryTab.putString("bizRemind", null);
                queryTab.putLong("createTime", System.currentTimeMillis());
                queryTab.putString("uri", "alipays://platformapi/startApp?appId=20000943&path=groupBoxHome");
                List arrayList = new ArrayList();
                arrayList.add(queryTab);
                updateRecentList(arrayList);
            }
        } else {
            // No entry exists yet, so every field is filled in here, including itemType, itemId
            // and markAction.
            queryTab = new Bundle();
            try {
                queryTab.putString("itemType", "67");
                queryTab.putString("itemId", str2);
                queryTab.putString("displayName", str);
                queryTab.putString("bizMemo", str3);
                queryTab.putString("icon", null);
                queryTab.putLong("createTime", System.currentTimeMillis());
                queryTab.putInt("unread", i);
                queryTab.putString("uri", "alipays://platformapi/startApp?appId=20000943&path=groupBoxHome");
                queryTab.putBoolean("top", false);
                queryTab.putString("redPointStyle", str4);
                queryTab.putInt("markAction", 1);
            } catch (Exception e) {
                LogCatLog.e("FriendTabUpdate.class", e);
            }
            List arrayList2 = new ArrayList();
            arrayList2.add(queryTab);
            updateRecentList(arrayList2);
        }
    }

    /**
     * Sends the changed entries to the service. An empty list is logged and ignored.
     */
    public final void updateRecentList(List<Bundle> list) {
        if (list.size() == 0) {
            LogCatLog.e("FriendTabUpdate.class", "updateTab is failed because of bundle is null");
            return;
        }
        if (this.contactService == null) {
            this.contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SocialSdkContactService.class.getName());
        }
        try {
            this.contactService.updateRecentListExternal(list);
            LogCatUtil.debug("FriendTabUpdate.class", "updateTab updateRecentListExternal");
        } catch (Exception e) {
            LogCatLog.e("FriendTabUpdate.class", e);
        }
    }

    /**
     * Turns a numeric badge on the fixed group entry back into a plain point with zero unread;
     * entries with any other style are left as they are.
     */
    public final void resetTabToPoint() {
        Bundle queryTab = queryTab("67", "20000943group");
        if (queryTab != null) {
            if (TextUtils.equals("num", queryTab.getString("redPointStyle"))) {
                queryTab.putInt("unread", 0);
                queryTab.putString("redPointStyle", "point");
                List arrayList = new ArrayList();
                arrayList.add(queryTab);
                updateRecentList(arrayList);
                return;
            }
            LogCatUtil.debug("FriendTabUpdate.class", "friend tab is not num");
        }
    }

    /**
     * Removes the given entries; null or empty input is only logged.
     */
    public final void removeRecentList(List<Bundle> list) {
        if (list != null && list.size() != 0) {
            if (this.contactService == null) {
                this.contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SocialSdkContactService.class.getName());
            }
            try {
                this.contactService.removeRecentListExternal(list);
            } catch (Exception e) {
                LogCatLog.e("FriendTabUpdate.class", e);
            }
        } else {
            LogCatLog.e("FriendTabUpdate.class", "removeTab is failed because of bundle is null");
        }
    }

    /**
     * Sets unread to 0 on entry str, except when it shows a numeric badge with a positive count.
     * For example, style "num" with unread 2 stays, while style "point" with unread 1 is cleared.
     */
    public final void clearUnread(String str) {
        Bundle queryTab = queryTab("67", str);
        if (queryTab != null) {
            String string = queryTab.getString("redPointStyle");
            int i = queryTab.getInt("unread");
            if (!TextUtils.equals("num", string) || i <= 0) {
                queryTab.putInt("unread", 0);
                List arrayList = new ArrayList();
                arrayList.add(queryTab);
                updateRecentList(arrayList);
            }
        }
    }

    /**
     * Returns every entry of item type str from the service, or null for an empty type or when the
     * service throws.
     */
    public final List queryTabsByType(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (this.contactService == null) {
            this.contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SocialSdkContactService.class.getName());
        }
        try {
            return this.contactService.queryRecentStatusByTypeExternal(str);
        } catch (Throwable th) {
            LogCatLog.e("FriendTabUpdate.class", th);
            return null;
        }
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private FriendTabUpdater() {
    }
}
