/*
 * Tracks each contact-selection flow in a static map keyed by session id. A session holds the
 * caller's callback, the current page and template, selected items, per-page data caches and
 * extras. complete turns the page's selected accounts and groups into a result, hands it to the
 * callback with code 1, and finishes the page unless the callback reports it handled. cancel
 * reports code 2 and then drops the callback, and is skipped after completion; cancelAll clears
 * completed so every session gets that cancel.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.session;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.select.SelectCallback;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.contact.select.SelectConstants;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.template.BaseSelectTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 选择弹框流程
 */
public class SelectSession implements SelectConstants {

    /**
     * 会话列表
     */
    public static final Map<Long, SelectSession> sessions = new HashMap();

    /**
     * 当前会话缓存数据
     */
    public final Map<Long, SelectDataCache> dataCaches = new HashMap();

    /**
     * 选择回调
     */
    public SelectCallback callback;

    /**
     * 是否完成
     */
    public boolean completed;

    /**
     * 当前Activity
     */
    public BaseSelectActivity activity;

    /**
     * 选择模版
     */
    public BaseSelectTemplate template;

    /**
     * 选择项列表
     */
    public final List selectedItems = new ArrayList();

    /**
     * 会话ID
     */
    public long sessionId;

    /**
     * 数量
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Extra result data passed to the callback on complete; its groupList entry is rebuilt there
     * on each call.
     */
    private Map<String, Object> extras = new HashMap(16);

    private SelectSession(long id) {
        this.sessionId = id;
    }

    public static SelectSession createSession() {
        // Each session made here takes the highest negative id not yet in sessions, starting at -1.
        long id = -1;
        // If -1 and -2 are already registered, the loop stops at -3.
        while (sessions.containsKey(Long.valueOf(id))) {
            id--;
        }
        SelectSession session = new SelectSession(id);
        sessions.put(Long.valueOf(session.sessionId), session);
        return session;
    }

    /**
     * Returns the registered session for id, or registers a new empty one under exactly that id.
     */
    public static SelectSession getOrCreateSession(long id) {
        SelectSession session = getSession(id);
        if (session != null) {
            return session;
        }
        session = new SelectSession(id);
        sessions.put(Long.valueOf(session.sessionId), session);
        return session;
    }

    public static SelectSession getSession(long id) {
        return sessions.get(Long.valueOf(id));
    }

    public static void cancelAll() {

        // Values are copied first so the loop does not walk the live map while callbacks run.
        List<SelectSession> sessionList = new ArrayList(sessions.values());
        for (SelectSession session : sessionList) {
            session.completed = false;
            session.cancel();
        }
    }

    public final SelectDataCache createDataCache(long id, BaseSelectActivity aty) {

        // Snapshots the page's selection under id in dataCaches, replacing any earlier cache for
        // that id; putAll and addAll copy the containers, so later changes to the page's maps do
        // not reach the cache.
        SelectDataCache cache = new SelectDataCache();
        cache.selectedMembers.clear();
        cache.selectedList.clear();
        cache.accounts.clear();
        cache.groups.clear();
        cache.accounts.putAll(aty.selectedAccounts);
        cache.groups.putAll(aty.getSelectedGroups());
        cache.selectedMembers.putAll(aty.getSelectedItems());
        cache.selectedList.addAll(aty.friendInfoList);
        this.dataCaches.put(Long.valueOf(id), cache);
        return cache;
    }

    public final void complete(BaseSelectActivity aty) {
        Map selectedAccounts = aty.selectedAccounts;
        Map<String, GroupInfo> selectedGroups = aty.getSelectedGroups();
        List accounts = new ArrayList(selectedAccounts.values());
        // Drops null values, e.g. accounts {a, null, b} become [a, b]; removeAll with a singleton
        // removes every null.
        accounts.removeAll(Collections.singleton(null));
        SocialLogger.info("select", "回调数据：Account " + selectedAccounts.size() + ",Group " + selectedGroups.size());
        // groupList is removed when no group is selected, so an earlier call's groups do not carry
        // into this result.
        if (selectedGroups.isEmpty()) {
            this.extras.remove("groupList");
        } else {
            JSONArray groups = new JSONArray(selectedGroups.size());
            for (GroupInfo info : selectedGroups.values()) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("groupId", (Object) info.groupId);
                jSONObject.put("groupName", (Object) info.getDisplayName());
                jSONObject.put("iconUrl", (Object) info.groupImg);
                // Member count is the id list size, capped by threshold when threshold is
                // positive: 120 members with threshold 100 gives 100, while threshold 0 leaves
                // 120.
                Integer memberCount = Integer.valueOf(info.groupMemberIds == null ? 0 : info.groupMemberIds.size());
                if (info.threshold > 0 && memberCount.intValue() > info.threshold) {
                    memberCount = Integer.valueOf(info.threshold);
                }
                jSONObject.put("memberCount", (Object) memberCount);
                groups.add(jSONObject);
            }
            this.extras.put("groupList", groups);
        }
        if (this.callback != null) {
            // Code 1 marks a finished selection; a true return means the callback took care of the
            // page, so it is not finished here.
            this.completed = this.callback.handleSelected(1, accounts, aty, this.extras);
            SocialLogger.info("select", "complete : " + this.completed);
        }
        // Either way the session ends completed, which stops a later cancel from calling back.
        if (!this.completed) {
            this.completed = true;
            aty.finish();
        }
    }

    public final void putExtra(String key, Object value) {
        this.extras.put(key, value);
    }

    public final void setSelectedItems(List list) {
        this.selectedItems.clear();
        this.selectedItems.addAll(list);
    }

    public final void cancel() {

        if (this.callback != null && !this.completed) {
            // Code 2 with no data signals cancellation; nulling callback makes a second cancel a
            // no-op.
            this.callback.handleSelected(2, null, null, null);
            this.callback = null;
        }
    }
}
