/*
 * Loads the app market stages from AppManageService and turns them into the item lists shown on
 * the app group screen. loadStages fetches the stages, puts a recent-apps stage after a leading
 * home stage, and hands the list to buildItemGroup. buildItemGroup fills homeGroup with the home
 * stage and returns a group of all other stages padded to rows of four, ending with an optional
 * banner item. The static helpers edit those groups in place when apps move between groups.
 * isAppListChanged compares a new home id list with the one recorded by the last build.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.app.RecentMoreApp;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.persist.ChannelConfigUtils;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class AppGroupHelper {
    /**
     * Items of the home stage only: its title at index 0, then up to 11 apps and fill items.
     * Rebuilt by buildItemGroup and read by AppGroupHeaderHolder.
     */
    ItemGroup homeGroup;
    /**
     * Group built from all non-home stages by the last loadStages call.
     */
    ItemGroup group;
    List<Stage> stages;
    ThreadPoolExecutor executor;
    AppManageService appManageService;
    private TaskScheduleService taskScheduleService;
    /**
     * Ordered app ids kept in the home stage by the last build, which isAppListChanged compares
     * against.
     */
    private List<String> homeAppIds;
    /**
     * Ids of recommended apps past the first four that were not placed.
     */
    private List<String> moreAppIds;
    private ItemInfo bannerItem;
    private int homeAppCount;
    /**
     * Count of kind 1 items after the title of the first non-home group.
     */
    private int validAppCount;

    public AppGroupHelper(Context context) {
        this.homeAppIds = new ArrayList<>();
        this.moreAppIds = new ArrayList<>();
        this.homeAppCount = 0;
        this.validAppCount = 0;
        this.appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
        this.taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        this.executor = this.taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        // Stages load on the calling thread, so group is ready when the constructor returns,
        // unless AppManageService was not found.
        loadStages(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Gives the number of fill items that pad a group to a multiple of four. The home stage always
     * gets at least one, a full row of it four more: 8 apps give 4, 7 give 1. Other groups get
     * none when full: 8 give 0, 6 give 2.
     */
    static int getFillCount(String str, int i) {
        if (TextUtils.equals(str, "homeStage")) {
            return i % 4 == 0 ? 4 : 4 - (i % 4);
        }
        return i % 4 == 0 ? 0 : 4 - (i % 4);
    }

    /**
     * Copies the app of itemInfo into the group titled by itemInfo2, right after that group's
     * current last app. The home stage starts at index 0; other groups start at their title
     * position from indexOf. With no spare fill item, three fills are added and the app completes
     * a new row of four. For example, 8 apps and no fills become 9 apps and 3 fills. Otherwise one
     * fill is swapped for the app, so 6 apps and 2 fills become 7 and 1.
     */
    static void insertItemInfo(ItemInfo itemInfo, ItemInfo itemInfo2, ItemGroup itemGroup, Set<String> set) {
        String str = itemInfo2.groupId;
        String str2 = itemInfo2.label;
        int i = itemInfo2.childCount;
        int i2 = 0;
        if (!"homeStage".equals(str)) {
            i2 = itemGroup.indexOf(str);
        }
        int fillCount = getFillCount(str, i);
        if (fillCount == 0 || fillCount == 1) {
            for (int i3 = 0; i3 < 3; i3++) {
                itemGroup.addItem(i2 + i + 1, new ItemInfo(str, str2, null, false), false);
            }
            // Only this branch changes the stored size, because the removal branch swaps a fill
            // for the app and keeps the total.
            itemGroup.groupSizes.set(itemGroup.indexMap.get(str), itemGroup.groupSizes.get(itemGroup.indexMap.get(str)) + 4);
        } else {
            itemGroup.removeItem(i2 + i + 1, false);
        }
        ItemInfo itemInfo3 = new ItemInfo(str, str2, itemInfo.app, false);
        itemInfo3.appName = itemInfo.appName;
        itemInfo3.groupSet = set;
        itemInfo3.setViewState(itemInfo.viewState);
        itemGroup.addItem(i + i2 + 1, itemInfo3, TextUtils.equals(str, "homeStage"));
        // childCount is raised last because every position above uses the old count.
        itemInfo2.childCount = i + 1;
    }

    /**
     * Walks set, skipping the home stage, and stops at the first group where findItem returns an
     * item for str. That item alone gets set as its groupSet. When z is true, its appId and
     * groupId become the only entry of a new groupNames map. A second pass reports the
     * findItemIndex position of every non-home group in set as changed.
     */
    static void updateGroupItems(Set<String> set, ItemGroup itemGroup, String str, boolean z) {
        HashMap hashMap = new HashMap();
        for (String next : set) {
            if (!TextUtils.equals(next, "homeStage")) {
                ItemInfo findItem = itemGroup.findItem(next, str);
                LoggerFactory.getTraceLogger().debug("AppGroupHelper", "changeGroupList-getItemInfobyValue, info = " + (findItem != null ? findItem.appId : findItem));
                if (findItem != null) {
                    if (z) {
                        hashMap.put(findItem.appId, findItem.groupId);
                    }
                    findItem.groupSet = set;
                    break;
                }
            }
        }
        // groupNames is replaced only when z is true and an item was found, so an empty map never
        // overwrites it.
        if (hashMap.size() > 0) {
            itemGroup.groupNames = hashMap;
        }
        for (String next2 : set) {
            if (!TextUtils.equals(next2, "homeStage")) {
                int findItemIndex = itemGroup.findItemIndex(next2, str);
                // The listener is null while the view is detached, and then the positions are not
                // reported.
                if (itemGroup.listener != null) {
                    itemGroup.listener.onItemChanged(findItemIndex);
                }
            }
        }
    }

    /**
     * Builds homeGroup and returns the group of all other stages, resetting the id lists and
     * counters first. A null or empty list returns an empty group and clears only moreAppIds,
     * leaving homeGroup, homeAppIds and the counters as they were.
     */
    final ItemGroup buildItemGroup(Context context, List<Stage> stageList) {
        if (stageList == null || stageList.isEmpty()) {
            LoggerFactory.getTraceLogger().debug("AppGroupHelper", "\u5168\u90e8\u5e94\u7528,\u83b7\u53d6\u5c55\u53f0\u6570\u636e\u5931\u8d25");
            this.moreAppIds.clear();
            return new ItemGroup();
        }
        // first set bottom banner item
        this.bannerItem = null;
        // The banner is looked up only in the last stage. bannerIndex is the position of the first
        // app with id 60000073, or -1 when none matches.
        Stage stage = stageList.get(stageList.size() - 1);
        List<App> apps = stage.getApps();
        Iterator<App> appIterator = apps.iterator();
        int bannerIndex = 0;
        while (true) {
            if (!appIterator.hasNext()) {
                bannerIndex = -1;
                break;
            }
            App nextApp = appIterator.next();
            if (nextApp != null && "60000073".equals(nextApp.getAppId())) {
                LoggerFactory.getTraceLogger().info("AppGroupHelper", "removeAndSave bottom banner index:" + bannerIndex);
                break;
            }
            bannerIndex++;
        }
        // The banner keeps the last stage's code and name but is marked kind 998. It is appended
        // after all groups at the end.
        if (bannerIndex != -1 && bannerIndex < stage.getApps().size()) {
            App bannerApp = (App) stage.getApps().get(bannerIndex);
            this.bannerItem = new ItemInfo(stage.getStageCode(), stage.getStageName(), bannerApp, false);
            this.bannerItem.appName = bannerApp.getName("marketStage");
            this.bannerItem.kind = 998;
        }

        ItemGroup result = new ItemGroup();
        this.homeGroup = new ItemGroup();
        // Only apps actually placed are recorded, so each set lists the groups where that app is
        // shown.
        HashMap hashMap = new HashMap(); // app : cat[]
        Set<String> homeSet = new HashSet<>();
        Set<String> recentSet = new HashSet<>();
        this.moreAppIds.clear();
        this.homeAppIds.clear();
        int recommendCount = 0;
        for (Stage stageTemp : stageList) {
            if (stageTemp != null) {
                String catCode = stageTemp.getStageCode();
                String catName = stageTemp.getStageName();
                int savedAppCount = 0;
                int savedHomeCount = 0;
                if (TextUtils.equals(catCode, "homeStage")) {
                    catName = context.getResources().getString(R.string.appgroup_header_app);
                }
                List<App> stageAppList = stageTemp.getApps();
                ItemInfo stageItem = new ItemInfo(catCode, catName, null, true);
                if (TextUtils.equals(catCode, "homeStage")) {
                    this.homeGroup.add(stageItem);
                } else {
                    result.add(stageItem);
                }
                for (App appTemp : stageAppList) {
                    // The banner app and banned apps are dropped from every stage, so the banner
                    // appears only as bannerItem.
                    if (appTemp != null && !TextUtils.equals(appTemp.getAppId(), "60000073") && !ChannelConfigUtils.isBannedApp(appTemp.getAppId())) {
                        ItemInfo appItem = new ItemInfo(catCode, catName, appTemp, false);
                        appItem.appName = appTemp.getName("marketStage");

                        boolean addToHashMap = false;
                        // recentSet is filled only while the recent stage is walked. Filtering the
                        // recommend stage by it works only if the recent stage comes earlier in
                        // the list.
                        if (TextUtils.equals(catCode, "recentUSE")) {
                            recentSet.add(appTemp.getAppId());
                        }

                        if (TextUtils.equals(catCode, "homeStage")) {
                            // The home stage keeps at most 11 apps; later ones are only logged.
                            if (savedHomeCount < 11) {
                                homeSet.add(appTemp.getAppId());
                                this.homeGroup.add(appItem);
                                homeAppIds.add(appItem.appId);
                                savedHomeCount += 1;
                                addToHashMap = true;
                            } else {
                                LoggerFactory.getTraceLogger().debug("AppGroupHelper", "filter more appName = " + appTemp.getAppId());
                            }
                        } else if (TextUtils.equals(catCode, "recommend")) {
                            // Recommend apps already on home or in recent use are skipped
                            // uncounted. Of the rest, the first four across all recommend stages
                            // are shown, since recommendCount is shared, and later ones go to
                            // moreAppIds.
                            if (!homeSet.contains(appTemp.getAppId())
                                    && !recentSet.contains(appTemp.getAppId())) {
                                if (recommendCount < 4) {
                                    recommendCount += 1;
                                    result.add(appItem);
                                    savedAppCount += 1;
                                    addToHashMap = true;
                                } else {
                                    this.moreAppIds.add(appTemp.getAppId());
                                }
                            } else {
                                continue;
                            }
                        } else {
                            result.add(appItem);
                            savedAppCount += 1;
                            addToHashMap = true;
                        }

                        if (addToHashMap) {
                            if (!hashMap.containsKey(appTemp.getAppId())) {
                                hashMap.put(appTemp.getAppId(), new HashSet<>());
                            }
                            ((Set<String>) hashMap.get(appTemp.getAppId())).add(appItem.groupId);
                        }
                    }
                } // end app loop
                // A non-home stage with nothing placed loses its title. The home title always
                // stays, and with zero apps it gets 4 fill items.
                if (savedAppCount == 0 && !TextUtils.equals(catCode, "homeStage")) {
                    result.remove(stageItem);
                } else {
                    if (TextUtils.equals(catCode, "homeStage")) {
                        stageItem.childCount = savedHomeCount;
                    } else {
                        stageItem.childCount = savedAppCount;
                    }

                    // cat last fill
                    int fillCount = getFillCount(catCode, stageItem.childCount);
                    for (int j = 0; j < fillCount; j++) {
                        ItemInfo fillItem = new ItemInfo(catCode, catName, null, false);
                        if (TextUtils.equals(catCode, "homeStage")) {
                            this.homeGroup.add(fillItem);
                        } else {
                            result.add(fillItem);
                        }
                    }
                }
            } // stageTemp not null
        } // end category loop

        // index each group, record its padded size and count the apps of the first group
        int targetCount = 0;
        // Starts at -1 so the first group gets index 0.
        int indexCount = -1;
        HashMap targetMap = new HashMap();
        List arrayList2 = new ArrayList();
        Iterator it2 = result.iterator();
        String groupId = null;
        while (it2.hasNext()) {
            ItemInfo next2 = (ItemInfo) it2.next();
            // A new group starts wherever groupId changes between neighbouring items, and its
            // index and padded size are read from that first item's childCount. For example,
            // titles with 5 and 8 apps record indexes 0 and 1 and sizes 8 and 8.
            if (groupId == null || !TextUtils.equals(groupId, next2.groupId)) {
                groupId = next2.groupId;
                indexCount += 1;
                if (!targetMap.containsKey(groupId)) {
                    targetMap.put(groupId, indexCount);
                    int childCount = next2.childCount;
                    int fillCount = getFillCount(groupId, childCount);
                    arrayList2.add(childCount + fillCount);
                    LoggerFactory.getTraceLogger().debug("AppGroupHelper", "getItemInfoListbyStages, groupId = " + groupId + " ;validAppNum = " + childCount);
                }
            } else if (indexCount == 0 && next2.kind == 1) {
                targetCount += 1;
            }
            if (next2.kind == 1) {
                // Every item of the same app gets the same set instance, holding all groups where
                // that app was placed.
                next2.groupSet = (Set) hashMap.get(next2.appId);
                LoggerFactory.getTraceLogger().debug("AppGroupHelper", "getItemInfoListbyStages, appName = " + next2.appName);
            }
        }
        Iterator it3 = this.homeGroup.iterator();
        while (it3.hasNext()) {
            ItemInfo next3 = (ItemInfo) it3.next();
            if (next3.kind == 1) {
                next3.groupSet = (Set) hashMap.get(next3.appId);
                LoggerFactory.getTraceLogger().debug("AppGroupHelper", "getItemInfoListbyStages, homeAppName = " + next3.appName);
            }
        }
        result.groupSizes = arrayList2;
        result.indexMap = targetMap;
        this.homeAppCount = this.homeAppIds.size();
        this.validAppCount = targetCount;
        HashMap homeIndexMap = new HashMap();
        homeIndexMap.put("homeStage", 0);
        this.homeGroup.indexMap = homeIndexMap;
        ArrayList homeSizeList = new ArrayList();
        // The home size leaves out the title at index 0 but includes fill items.
        homeSizeList.add(Integer.valueOf(this.homeGroup.size() - 1));
        this.homeGroup.groupSizes = homeSizeList;
        // The banner is appended after the indexing pass, so it has no entry in indexMap or
        // groupSizes.
        if (this.bannerItem != null) {
            result.add(this.bannerItem);
            LoggerFactory.getTraceLogger().debug("AppGroupHelper", "setBottomBannerItem " + this.bannerItem);
        }
        return result;
    }

    public final void loadStages(Context context) {
        int i = 0;
        // Without AppManageService, stages and group keep their previous values.
        if (this.appManageService == null) {
            return;
        }
        this.stages = this.appManageService.getMarketStage(AdSpaceCodeEnum.APPICON.spaceCode);
        List<Stage> stages2 = this.stages;
        // A recent stage goes in at position 1 only when context is given and the first stage is
        // the home stage. It is added to the returned list in place, so that list must accept
        // insertion.
        if (!(context == null || stages2 == null || stages2.isEmpty() || !"homeStage".equals(stages2.get(0).getStageCode()))) {
            List<App> recentApps = this.appManageService.getRecentApps(false);
            List<App> arrayListm = recentApps;
            // More than 8 recent apps are cut to the first 7 non-null ones plus a RecentMoreApp
            // entry, so 12 become 8. With 8 or fewer the list is used as returned.
            if (recentApps != null && recentApps.size() > 8) {
                arrayListm = new ArrayList<>();
                for (App app : recentApps) {
                    if (i >= 7) {
                        break;
                    }
                    if (app != null) {
                        arrayListm.add(app);
                        i++;
                    }
                }
                arrayListm.add(RecentMoreApp.getInstance(context));
            }
            if (arrayListm != null && !arrayListm.isEmpty()) {
                Stage stage = new Stage();
                stage.setStageCode("recentUSE");
                stage.setStageName(context.getResources().getString(R.string.recent));
                stage.setApps(arrayListm);
                stages2.add(1, stage);
                LoggerFactory.getTraceLogger().debug("AppGroupHelper", "\u589e\u52a0\u6700\u8fd1\u5e94\u7528\u5c55\u53f0");
            }
        }
        // Runs even when no recent stage was added; a null stage list yields an empty group.
        this.group = buildItemGroup(context, this.stages);
    }

    /**
     * True when list differs from the home ids of the last build in length or at any position, so
     * a reorder also counts as a change.
     */
    final boolean isAppListChanged(List<String> list) {
        int size = list.size();
        if (size != this.homeAppIds.size()) {
            return true;
        }
        for (int i = 0; i < size; i++) {
            if (!TextUtils.equals(list.get(i), this.homeAppIds.get(i))) {
                return true;
            }
        }
        return false;
    }
}
