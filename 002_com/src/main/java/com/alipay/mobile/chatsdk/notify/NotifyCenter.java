package com.alipay.mobile.chatsdk.notify;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.publicplatform.relation.StorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the public account items of the friends tab up to date. A special (vip) account has an
 * item of its own ("public_vip", item id = its public id); the other followed accounts share the
 * merged "public" item (publicEntryId), subscriptions the "subscription" item
 * (subscriptionEntryId). The last bundle sent for each item is recorded, so an unchanged item is
 * not sent again until its record is cleared.
 */
public class NotifyCenter {

    private static final String LOGTAG = LogUtilChat.PRETAG + "NotifyCenter";

    private static final String ITEM_TYPE_PUBLIC = "public";
    private static final String ITEM_TYPE_PUBLIC_VIP = "public_vip";
    private static final String ITEM_TYPE_SUBSCRIPTION = "subscription";
    private static final String ITEM_ID_PUBLIC = "publicEntryId";
    private static final String ITEM_ID_SUBSCRIPTION = "subscriptionEntryId";

    /** List types of FollowAccountInfoDao: followed accounts, subscriptions, not followed. */
    private static final int LIST_TYPE_FOLLOW = 0;
    private static final int LIST_TYPE_SUBSCRIBE = 3;
    private static final int LIST_TYPE_NO_FOLLOW = 4;

    private static NotifyCenter instance;

    /** The public id whose life home page is in front; its new messages count as seen. */
    public volatile String currentPagePublicId;

    /** New life card messages since the box was last opened. */
    public int unreadTMLifeCountOnBox;

    /** userId + "_" + itemId -> the bundle last sent for it. */
    private final HashMap<String, String> recordItems = new HashMap<String, String>();

    /** Local ids of the unread messages of accounts not followed. */
    private Set<String> noFollowItemUnreadIds;

    /** Set while a batch of messages is still arriving and its notice is held back. */
    private boolean hasNoNotifyFlag;

    private boolean onChatList;
    private int chatListType = -1;

    private NotifyCenter() {
    }

    public static synchronized NotifyCenter getInstance() {
        if (instance == null) {
            instance = new NotifyCenter();
        }
        return instance;
    }

    /** After a user switch: a fresh center forgets every record and state. */
    public static synchronized void reInitInstance() {
        instance = new NotifyCenter();
    }

    private static SocialSdkContactService getContactService() {
        return (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
    }

    private static String recordKey(String userId, String itemId) {
        return userId + "_" + itemId;
    }

    private static String badgeStyle(String msgNoteType) {
        // "number" and "wgtnumber" give a numeric badge; any other value gives "point".
        if (StringUtils.equals("wgtnumber", msgNoteType) || StringUtils.equals("number", msgNoteType)) {
            return "num";
        }
        return "point";
    }

    private static boolean isVip(FollowAccountShowModel model) {
        return StringUtils.equals(model.vip, "1") || StringUtils.equals(model.userVip, "1");
    }

    private static String bundleKey(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : new java.util.TreeSet<String>(bundle.keySet())) {
            sb.append(key).append('=').append(bundle.get(key)).append(';');
        }
        return sb.toString();
    }

    /**
     * Sends the item unless the same bundle was the last one sent for it; force sends anyway.
     */
    private void sendItem(String userId, Bundle bundle, boolean force) {
        String key = recordKey(userId, bundle.getString("itemId"));
        String content = bundleKey(bundle);
        synchronized (recordItems) {
            if (!force && TextUtils.equals(recordItems.get(key), content)) {
                return;
            }
            recordItems.put(key, content);
        }
        SocialSdkContactService contactService = getContactService();
        if (contactService == null) {
            LogUtilChat.w(LOGTAG, "sendItem: [ contact service is null ]");
            return;
        }
        List<Bundle> items = new ArrayList<Bundle>(1);
        items.add(bundle);
        contactService.updateRecentListExternal(items);
    }

    private void removeItem(String userId, String itemType, String itemId) {
        synchronized (recordItems) {
            recordItems.remove(recordKey(userId, itemId));
        }
        SocialSdkContactService contactService = getContactService();
        if (contactService == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("itemType", itemType);
        bundle.putString("itemId", itemId);
        List<Bundle> items = new ArrayList<Bundle>(1);
        items.add(bundle);
        contactService.removeRecentListExternal(items);
    }

    // ---------------------------------------------------------------- whole tab

    /** After the message database was rebuilt: every item is sent again. */
    public void doFullInit() {
        initTab(PublicServiceUtil.getUserId(), true);
    }

    public void initTab() {
        initTab(PublicServiceUtil.getUserId(), false);
    }

    /**
     * Sends the item of every special account that has messages, then the merged items. force
     * drops the records first, so every item is sent even if unchanged.
     */
    public void initTab(String userId, boolean force) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (force) {
            synchronized (recordItems) {
                recordItems.clear();
            }
        }
        try {
            List<FollowAccountShowModel> models = DaoHelper.getFollowAccountInfoDaoInstance()
                    .getFollowAccountShowModels(userId, LIST_TYPE_FOLLOW);
            if (models != null) {
                for (FollowAccountShowModel model : models) {
                    if (isVip(model) && model.needShowInList()) {
                        sendItem(userId, buildVipItem(model, true), force);
                    }
                }
            }
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "initTab: [ Exception=" + e + " ]");
        }
        notifyMergeItem(userId, true, false);
        notifyMergeItem(userId, true, true);
    }

    // ---------------------------------------------------------------- single accounts

    private Bundle buildVipItem(FollowAccountShowModel model, boolean notifyUnread) {
        Bundle data = new Bundle();
        data.putString("itemType", ITEM_TYPE_PUBLIC_VIP);
        data.putString("itemId", model.followObjectId);
        data.putString("displayName", model.name);
        data.putString("bizMemo", TextUtils.isEmpty(model.msgSummary) ? model.latestMsg : model.msgSummary);
        data.putString("icon", model.avatar);
        data.putLong("createTime", model.latestMsgTime);
        // The page of the account in front, or a notice without unread, shows no count.
        int unread = notifyUnread && !StringUtils.equals(currentPagePublicId, model.followObjectId) ? model.unReadMsgCount : 0;
        data.putInt("unread", unread);
        data.putString("uri", model.gotoAppUri);
        data.putString("redPointStyle", model.disturb ? badgeStyle(model.msgNoteType) : "point");
        data.putBoolean("notDisturb", !model.disturb);
        data.putBoolean("top", model.top);
        data.putLong("lastOperateTime", model.top ? model.topOperateTime : model.lastOperateTime);
        return data;
    }

    public void notityShowModel(FollowAccountShowModel model, boolean notifyUnread) {
        notityShowModel(model, notifyUnread, false, false);
    }

    /**
     * A special account gets its own item, any other one refreshes the merged item it belongs to.
     * noFollow is set for an account the user does not follow.
     */
    public void notityShowModel(FollowAccountShowModel model, boolean notifyUnread, boolean force, boolean noFollow) {
        if (model == null) {
            return;
        }
        if (noFollow) {
            notifyNoFollowMergeItem(model.userId);
            return;
        }
        if (isVip(model)) {
            if (model.needShowInList()) {
                sendItem(model.userId, buildVipItem(model, notifyUnread), force);
            }
            return;
        }
        notifyMergeItem(model.userId, notifyUnread, StringUtils.equals(model.followType, ITEM_TYPE_SUBSCRIPTION));
    }

    public void notityShowModel(String userId, String targetId, boolean notifyUnread) {
        notityShowModel(userId, targetId, notifyUnread, false);
    }

    public void notityShowModel(String userId, String targetId, boolean notifyUnread, boolean force) {
        try {
            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, targetId);
            if (model != null) {
                notityShowModel(model, notifyUnread, force, false);
            } else {
                notifyMergeItem(userId, notifyUnread, false);
            }
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "notityShowModel: [ targetId=" + targetId + " ] [ Exception=" + e + " ]");
        }
    }

    /** The last message of a batch arrived: the held notice goes out now. */
    public void notityShowModelFromNew(String userId, String toId, boolean notifyUnread) {
        boolean held;
        synchronized (this) {
            held = hasNoNotifyFlag;
            hasNoNotifyFlag = false;
        }
        notityShowModel(userId, toId, notifyUnread || held, held);
    }

    public synchronized void setHasNoNotifyFlag(boolean hasNoNotify) {
        hasNoNotifyFlag = hasNoNotify;
    }

    /** Takes the item of a special account off the tab. */
    public void deleteItem(String userId, String publicId, boolean refreshMerge) {
        removeItem(userId, ITEM_TYPE_PUBLIC_VIP, publicId);
        if (refreshMerge) {
            notifyMergeItem(userId, false, false);
        }
    }

    /** The account stopped being special: its own item goes, the merged item takes it in. */
    public void deleteVipItem(String userId, String publicId) {
        deleteItem(userId, publicId, false);
    }

    /** The item was changed on the tab itself; the next notice for it is sent in any case. */
    public void clearRecordItem(String userId, String itemId) {
        synchronized (recordItems) {
            recordItems.remove(recordKey(userId, itemId));
        }
    }

    // ---------------------------------------------------------------- merged items

    /**
     * Builds the merged item of the followed accounts (or of the subscriptions) that are not
     * special: the newest message gives memo and time, unread sums the accounts that notify. An
     * empty list takes the item off the tab.
     */
    public void notifyMergeItem(String userId, boolean notifyUnread, boolean isSubscribe) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String itemType = isSubscribe ? ITEM_TYPE_SUBSCRIPTION : ITEM_TYPE_PUBLIC;
        String itemId = isSubscribe ? ITEM_ID_SUBSCRIPTION : ITEM_ID_PUBLIC;
        List<FollowAccountShowModel> models;
        try {
            models = DaoHelper.getFollowAccountInfoDaoInstance()
                    .getFollowAccountShowModels(userId, isSubscribe ? LIST_TYPE_SUBSCRIBE : LIST_TYPE_FOLLOW);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "notifyMergeItem: [ Exception=" + e + " ]");
            return;
        }
        FollowAccountShowModel latest = null;
        int unread = 0;
        if (models != null) {
            for (FollowAccountShowModel model : models) {
                if (isVip(model) || !model.needShowInList()) {
                    continue;
                }
                if (latest == null || model.latestMsgTime > latest.latestMsgTime) {
                    latest = model;
                }
                if (model.disturb) {
                    unread += model.unReadMsgCount;
                }
            }
        }
        if (latest == null) {
            removeItem(userId, itemType, itemId);
            return;
        }
        boolean listOpen = onChatList && chatListType == (isSubscribe ? LIST_TYPE_SUBSCRIBE : LIST_TYPE_FOLLOW);
        Bundle data = new Bundle();
        data.putString("itemType", itemType);
        data.putString("itemId", itemId);
        data.putString("bizMemo", latest.name + ": " + (TextUtils.isEmpty(latest.msgSummary) ? latest.latestMsg : latest.msgSummary));
        data.putString("icon", latest.avatar);
        data.putLong("createTime", latest.latestMsgTime);
        data.putInt("unread", notifyUnread && !listOpen ? unread : 0);
        data.putString("redPointStyle", "num");
        data.putBoolean("notDisturb", false);
        boolean top = isSubscribe ? StorageUtils.getSubscriptionTopInfo(userId) : StorageUtils.getPublicTopInfo(userId);
        data.putBoolean("top", top);
        data.putLong("lastOperateTime", top && !isSubscribe ? StorageUtils.getPublicTopTime(userId) : 0L);
        if (!isSubscribe && unread == 0 && !getNoFollowItemUnreadId(userId).isEmpty()) {
            // Messages of accounts not followed show as a dot on the merged item.
            data.putInt("unread", 1);
            data.putString("redPointStyle", "point");
        }
        sendItem(userId, data, false);
    }

    /** The unread messages of accounts not followed changed: the merged item shows it. */
    public void notifyNoFollowMergeItem(String userId) {
        notifyMergeItem(userId, true, false);
    }

    private synchronized Set<String> getNoFollowItemUnreadId(String userId) {
        if (noFollowItemUnreadIds == null) {
            Set stored = StorageUtils.getNoFollowBoxUnreadIds(userId);
            noFollowItemUnreadIds = stored == null ? new HashSet<String>() : new HashSet<String>(stored);
        }
        return noFollowItemUnreadIds;
    }

    public synchronized void setNoFollowItemUnreadId(Set<String> ids) {
        noFollowItemUnreadIds = ids == null ? new HashSet<String>() : ids;
        StorageUtils.saveNoFollowBoxUnreadIds(PublicServiceUtil.getUserId(), new HashSet<String>(noFollowItemUnreadIds));
    }

    public synchronized void addNoFollowItemUnreadId(int localMsgId) {
        String userId = PublicServiceUtil.getUserId();
        Set<String> ids = getNoFollowItemUnreadId(userId);
        ids.add(String.valueOf(localMsgId));
        StorageUtils.saveNoFollowBoxUnreadIds(userId, new HashSet<String>(ids));
    }

    /**
     * Entering (isOpen) or leaving a message list of the given type. While a list is open its
     * merged item shows no count.
     */
    public synchronized void setOnChatList(boolean isOpen, int listType, String publicId) {
        onChatList = isOpen;
        chatListType = isOpen ? listType : -1;
        if (isOpen && listType == LIST_TYPE_NO_FOLLOW) {
            noFollowItemUnreadIds = new HashSet<String>();
        }
    }

    /**
     * Changes the merged item from outside (e.g. the daily report): a memo, a count, a time, and a
     * dot when redPoint. A null memo and a time of 0 keep what the item shows.
     */
    public void modifyItemByExternal(String bizMemo, int unread, long createTime, boolean redPoint) {
        String userId = PublicServiceUtil.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("itemType", ITEM_TYPE_PUBLIC);
        data.putString("itemId", ITEM_ID_PUBLIC);
        if (bizMemo != null) {
            data.putString("bizMemo", bizMemo);
        }
        if (createTime > 0) {
            data.putLong("createTime", createTime);
        }
        data.putInt("unread", unread);
        data.putString("redPointStyle", redPoint ? "point" : "num");
        sendItem(userId, data, true);
    }

    /** The daily report dot leaves the tab: the merged item is built again from the accounts. */
    public void removeFriendTabPPReport() {
        String userId = PublicServiceUtil.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        clearRecordItem(userId, ITEM_ID_PUBLIC);
        notifyMergeItem(userId, false, false);
    }

    public synchronized void addUnreadTMLifeCountOnBox() {
        unreadTMLifeCountOnBox++;
    }
}
