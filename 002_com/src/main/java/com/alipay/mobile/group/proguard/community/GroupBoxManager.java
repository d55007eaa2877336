/*
 * Provides access to community message boxes. Reads, saves and bulk deletes go straight to a
 * GroupBoxDao, while box creation and deletion are queued as Runnables on an IO executor that is
 * acquired lazily. The task classes in this package hold a reference back to the manager and call
 * getBox and saveBoxes on that executor thread before broadcasting a refresh.
 */
package com.alipay.mobile.group.proguard.community;

import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.dao.GroupBoxDao;
import com.alipay.mobile.group.proguard.daoimpl.GroupBoxDaoImpl;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 处理社区消息盒子的业务逻辑
 *
 */
public final class GroupBoxManager {
    /**
     * Public and mutable. getInstance creates the object on its first call when the field is still
     * null.
     */
    public static GroupBoxManager instance = null;
    private final String groupType = "67";
    private ThreadPoolExecutor executor;
    private TaskScheduleService taskScheduleService;
    /**
     * The DAO is created with each manager, and every storage call below delegates to it.
     */
    public GroupBoxDao dataStore = new GroupBoxDaoImpl();
    public RpcRunner rpcRunner;
    
    public static GroupBoxManager getInstance() {
        if (instance == null) {
            instance = new GroupBoxManager();
        }
        return instance;
    }
    public GroupBoxManager() {
    }
    public final void saveBoxes(List list) {
        this.dataStore.saveAll(list);
    }
    public final List loadBoxes(String str) {
        return this.dataStore.queryListByItemType(str);
    }
    /**
     * Queues an AuthTask for the item on the executor and returns immediately, without waiting for
     * it to finish.
     */
    public final void deleteBox(String itemId) {
        Runnable task = new AuthTask(this, itemId);
        getExecutor().execute(task);
    }
    /**
     * Removes the stored rows whose item ids are in the given list.
     */
    public final void updateBoxes(List ids) {
        this.dataStore.deleteByItemIds(ids);
    }
    public final GroupBox getBox(String itemId) {
        // Looks a box up by item type "67" and item id. GroupBoxCreateTask writes the same type,
        // so boxes created through this class are found here.
        return this.dataStore.queryByItem("67", itemId);
    }
    public final void addCommunityBox(QueryCommunityResp communityResp, boolean top, int unread, String bizMemo, boolean needRefresh) {
        // If either the title or the community id is empty, nothing is queued and the call returns
        // silently.
        if (!TextUtils.isEmpty(communityResp.baseInfo.title) && !TextUtils.isEmpty(communityResp.baseInfo.communityId)) {
            Runnable task = new GroupBoxCreateTask(this, communityResp, top, bizMemo, unread, needRefresh);
            getExecutor().execute(task);
        }
    }
    /**
     * On the first call the executor is looked up through the TaskScheduleService as the IO
     * schedule type. Later calls reuse the stored executor.
     */
    public final ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                TaskScheduleService.class.getName());
            executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        }
        return executor;
    }
}
