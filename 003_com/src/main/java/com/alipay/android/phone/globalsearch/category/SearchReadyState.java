/*
 * Tracks which second-level result sections have come back during a search, so that a section can
 * be shown once every section ordered before it is ready. initAppFirst or initContactsFirst fixes
 * the order by mapping nine category names to positions 0 to 8, then calls reset, which sizes
 * readyFlags to match. markReady, isReady and isAllReady look ids up in that map, so one of the
 * two init calls must come first and ids must be among those names. All state is static and shared
 * by every caller.
 */
package com.alipay.android.phone.globalsearch.category;

import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级标签是否可用
 */
public final class SearchReadyState {

    //----------------------------------------------------
    // Vars...
    // indexByCategory (二级标签类型), allowReady(该label是否开启检索), readyFlags("是否可点击" 和 "结果回来" 一一对应)
    //----------------------------------------------------

    private static final Map<String, Integer> indexByCategory = new HashMap<String, Integer>();
    /**
     * Stays false until some markReady call passes ready as true, and only reset clears it again.
     */
    private static boolean allowReady;
    private static final List<Boolean> readyFlags = new ArrayList<Boolean>();

    /**
     * 应用在前
     */
    public static void initAppFirst() {
        indexByCategory.clear();
        indexByCategory.put(SearchCategory.Recent.getName(), 0); // 最近
        indexByCategory.put(SearchCategory.App.getName(), 1); // 应用
        indexByCategory.put(SearchCategory.PublicPlatForm.getName(), 2); // 公众号
        indexByCategory.put(SearchCategory.Contacts.getName(), 3); // 联系人
        indexByCategory.put(SearchCategory.ChatGroup.getName(), 4); // 群聊
        indexByCategory.put(SearchCategory.ChatMessage.getName(), 5); // 聊天记录
        indexByCategory.put(SearchCategory.MessageBox.getName(), 6); // 消息盒子
        indexByCategory.put(SearchCategory.Club.getName(), 7); // 俱乐部
        indexByCategory.put(SearchCategory.Server.getName(), 8); // 服务器搜索结果
        reset();
    }


    /**
     * Marks the category as ready.
     *
     * @param id
     * @param ready
     */
    public static void markReady(String id, boolean ready) {
        LogCatLog.i("onSearchResults", "markReadyState key = " + id);
        // The flag at this position is set true whatever ready is; ready only feeds allowReady.
        int index = indexByCategory.get(id);
        if (index < readyFlags.size()) {
            readyFlags.set(index, true);
        } else {
            return;
        }

        if (!allowReady) {
            allowReady = ready;
        }
    }

    /**
     * Whether all categories ordered before the given one are ready.
     *
     * @param id
     * @return
     */
    public static boolean isReady(String id) {
        int atIndex = indexByCategory.get(id);
        if (!allowReady) {
            return false;
        }

        // Only positions before atIndex matter; for example, in the contacts-first order "chatmsg"
        // sits at 3 and needs recent, contact and group to be flagged.
        for (int i = 0; i < atIndex; i++) {
            if (!readyFlags.get(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 联系人在前
     */
    public static void initContactsFirst() {
        indexByCategory.clear();
        indexByCategory.put(SearchCategory.Recent.getName(), 0); // 最近
        indexByCategory.put(SearchCategory.Contacts.getName(), 1); // 联系人
        indexByCategory.put(SearchCategory.ChatGroup.getName(), 2); // 群聊
        indexByCategory.put(SearchCategory.ChatMessage.getName(), 3); // 聊天记录
        indexByCategory.put(SearchCategory.App.getName(), 4); // 应用
        indexByCategory.put(SearchCategory.PublicPlatForm.getName(), 5); // 公众号
        indexByCategory.put(SearchCategory.MessageBox.getName(), 6); // 消息盒子
        indexByCategory.put(SearchCategory.Club.getName(), 7); // 俱乐部
        indexByCategory.put(SearchCategory.Server.getName(), 8); // 服务器搜索结果
        reset();
    }

    /**
     * Is all ready
     */
    public static boolean isAllReady() {
        int index = indexByCategory.get(SearchCategory.Server
                .getName());
        if (index < readyFlags.size()) {
            // When the server position lies within the list, the answer matches whether the server
            // section has been marked.
            if (readyFlags.get(index)) {
                return true;
            } else {
                for (int i = 0; i < readyFlags.size(); i++) {
                    if (!readyFlags.get(i)) {
                        return false;
                    }
                }
                return true;
            }
        } else {
            // A list too short to hold the server position counts as all ready.
            return true;
        }
    }

    /**
     * Reset flag.
     */
    public static void reset() {
        readyFlags.clear();
        allowReady = false;
        // Adding one false flag per map entry keeps readyFlags the same length as the order map,
        // which is nine after either init.
        for (int i = 0; i < indexByCategory.size(); i++) {
            readyFlags.add(i, false);
        }
    }
}
