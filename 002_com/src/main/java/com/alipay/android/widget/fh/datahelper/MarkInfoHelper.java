/*
 * Picks which small marks to show on asset cards, attaches them to the matching asset profiles,
 * records the marks meant for the tab, and saves the shown set to a cache service. processMarkInfo
 * drives the sequence: collectValidMarks merges advert and sync marks, sorts them and filters them
 * through mergeValidMark against the tag cache. That step also feeds mergeTabInfo.
 * attachMarksToAssets then hands each asset its marks, and saveMarkCache stores them. tabMarkInfo
 * is shared static state, rebuilt on each collect and read by getTabMarkInfo.
 * assetMarkCacheService is looked up once it is first needed and then kept.
 */
package com.alipay.android.widget.fh.datahelper;

import android.text.TextUtils;

import com.alipay.android.fortune.service.mark.AssetMarkCacheService;
import com.alipay.android.fortune.service.mark.ServiceMarkModel;
import com.alipay.android.render.engine.helper.AssetMarkTagCacheHelper;
import com.alipay.android.render.engine.model.AssetProfilesModel;
import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.android.render.engine.model.BaseMarkModel;
import com.alipay.android.render.engine.model.TabMarkInfo;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;
import com.alipay.android.widget.fh.service.FortuneConfigService;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.MarkComparator;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 资产小标处理类
 */
public class MarkInfoHelper {

    /**
     * Holds the result of the last collectValidMarks run. It is null until processMarkInfo first
     * runs with a non-null card model.
     */
    private static TabMarkInfo tabMarkInfo = null;
    /**
     * Looked up through initMarkCacheService the first time a save is attempted and reused
     * afterwards. It can stay null if that lookup finds nothing.
     */
    private static AssetMarkCacheService assetMarkCacheService;

    /**
     * 收集有效的小标信息
     */
    private static List<BaseMarkModel> collectValidMarks() {

        // Replaced at the start of every run, so tab marks from an earlier run never carry over.
        tabMarkInfo = new TabMarkInfo();
        List<BaseMarkModel> validMarks = null;
        List<BaseMarkModel> originMarks = new ArrayList<>();

        // 广告标记处理
        List<BaseMarkModel> publishMarks = AdvertDataProcessor.getInstance().getMarkModels();
        // 同步标记处理
        List<BaseMarkModel> syncMarks = AssetMarkTagCacheHelper.getInstance().getCurrentSyncMarks();
        if (!ToolsUtils.isEmptyList(publishMarks)) {
            originMarks.addAll(publishMarks);
        }
        if (!ToolsUtils.isEmptyList(syncMarks)) {
            originMarks.addAll(syncMarks);
        }
        // When both sources are empty, validMarks stays null and the method returns null.
        if (!ToolsUtils.isEmptyList(originMarks)) {
            MarkComparator markComparator = new MarkComparator("startTime");
            // Collections.sort is stable, so after the second sort the "level" comparator decides
            // the order. Marks it treats as equal keep the order from the "startTime" sort.
            Collections.sort(originMarks, markComparator);

            markComparator = new MarkComparator("level");
            Collections.sort(originMarks, markComparator);
            FortuneDebugLogger.debug6("AssetMark", "list sort after" + originMarks.toString());
            List<String> assetTypeList = new ArrayList<>();
            // Records the asset types that have a text_redpoint mark. Plain text marks for those
            // types are skipped below.
            for (BaseMarkModel markModel : originMarks) {
                if (markModel != null && "text_redpoint".equals(markModel.markType)) {
                    assetTypeList.add(markModel.assetType);
                }
            }

            boolean isGroupAdded = false;
            validMarks = new ArrayList<>();
            for (BaseMarkModel markModel : originMarks) {

                // 跳过配置中的bizId
                if (markModel != null && (TextUtils.isEmpty(markModel.bizId) || !FortuneConfigService.getInstance()
                        .isSkipMarkBizId(markModel.bizId))) {
                    // Text marks are merged one by one, independent of each other and of
                    // isGroupAdded.
                    if ("text".equals(markModel.markType)
                            && !assetTypeList.contains(markModel.assetType)) {
                        // 文字小标的合并结果不影响非文字小标
                        mergeValidMark(validMarks, markModel);

                    } else if (!"text".equals(markModel.markType)
                            && !isGroupAdded) {
                        // Every non-text mark, text_redpoint included, goes through this branch.
                        // Only the first one that mergeValidMark accepts is kept, because
                        // isGroupAdded stays true after that.
                        isGroupAdded = mergeValidMark(validMarks, markModel);
                    }
                }
            }
        }

        return validMarks;
    }

    /**
     * 合并有效小标：已缓存过的标不再加入，非文字小标在所属组已有缓存时也不再加入
     */
    private static boolean mergeValidMark(List<BaseMarkModel> list, BaseMarkModel markModel) {

        boolean isTagMarked = false;
        boolean isGroupMarked = false;
        // Cached tags are looked up per groupTag. A mark counts as cached only when that lookup
        // returns a non-empty list.
        List<String> cachedMackTag = AssetMarkTagCacheHelper.getInstance().getAssetTags(markModel.groupTag);
        FortuneDebugLogger.debug6("AssetMark",
                "mergeValidMark groupTag :" + markModel.groupTag + ", cachedMackTag :" + cachedMackTag);

        if (!ToolsUtils.isEmptyList(cachedMackTag)) {
            isGroupMarked = !TextUtils.isEmpty(markModel.groupTag);
            // The cache key is the plain concatenation of assetType, markType and markTag. For
            // example, "GOLD", "text" and "A" give "GOLDtextA".
            isTagMarked = cachedMackTag.contains(markModel.assetType + markModel.markType + markModel.markTag);
        }
        FortuneDebugLogger.debug6("AssetMark", "mergeValidMark isTagMarked :" + isTagMarked + ", isGroupMarked :"
                + isGroupMarked + ", assetType :" + markModel.assetType);

        // Text marks are rejected only when their own tag is cached. Other marks are rejected when
        // either their tag is cached or their non-empty groupTag already has cached tags. The
        // method returns true only when the mark was added.
        if (TextUtils.equals(markModel.markType, "text")) {
            if (!isTagMarked) {
                FortuneDebugLogger.debug6("AssetMark", "mergeValidMark addModel text:" + markModel.toString());
                list.add(markModel);
                mergeTabInfo(markModel);
                return true;
            }
        } else if (!isGroupMarked && !isTagMarked) {
            FortuneDebugLogger.debug6("AssetMark", "mergeValidMark addModel other:" + markModel.toString());
            list.add(markModel);
            mergeTabInfo(markModel);
            return true;
        }

        return false;
    }

    /**
     * 合并tab卡券小标的信息
     */
    private static void mergeTabInfo(BaseMarkModel origin) {

        // Only marks with a tabValue that the tag cache helper allows to show are recorded for the
        // tab.
        if (!TextUtils.isEmpty(origin.tabValue) && AssetMarkTagCacheHelper.getInstance().isTabCanShow(origin)) {
            FortuneDebugLogger.debug6("AssetMark", "mergeTabInfo :" + origin.toString());


            // 记录首条
            if (ToolsUtils.isEmptyList(tabMarkInfo.tabMarkList)) {
                tabMarkInfo.tabShowMark = origin;
            }

            tabMarkInfo.tabMarkList.add(origin);
        }
    }

    /**
     * 保存当前展示的小标信息到缓存中
     */
    private static void saveMarkCache(List<BaseMarkModel> list) {

        // If the lookup returns null, nothing is saved this time, and the lookup is tried again on
        // the next call.
        if (assetMarkCacheService == null) {
            initMarkCacheService();
        }
        List<ServiceMarkModel> serviceList = toServiceMarkList(list);
        // With no marks to convert, the service is not called, so the list it was last given is
        // left as it was.
        if (!ToolsUtils.isEmptyList(serviceList) && assetMarkCacheService != null) {
            assetMarkCacheService.setShowMarkList(serviceList);
        }
    }

    /**
     * 过滤挂载对应的小标到资产卡券上
     */
    private static void attachMarksToAssets(List<AssetProfilesModel> assetProfilesModels,
                                            List<BaseMarkModel> markList) {

        if (assetProfilesModels != null) {
            for (AssetProfilesModel model : assetProfilesModels) {
                // When markList has entries, every non-null profile gets its mark field replaced,
                // even with an empty list if nothing matches. When markList has no entries,
                // profiles keep their previous marks.
                if (model != null && !ToolsUtils.isEmptyList(markList)) {
                    List<BaseMarkModel> assetMarkList = new ArrayList<>();
                    for (BaseMarkModel markModel : markList) {
                        if (TextUtils.equals(model.assetType, markModel.assetType)) {
                            // 文字小标在优先级小于1且colorStatus小于2时不挂载
                            if ("text".equals(markModel.markType) || "text_redpoint".equals(markModel.markType)) {
                                // Example: a text mark with priority 0 is skipped on a profile
                                // with colorStatus 1 but attached on one with colorStatus 2. A
                                // text mark with priority 1 is attached either way.
                                if (markModel.priority < 1
                                        && model.colorStatus < 2) {
                                    continue;
                                }
                            }
                            assetMarkList.add(markModel);
                        }
                    }
                    model.mark = assetMarkList;
                }
            }
        }
    }


    /**
     * 转换为ServiceMarkModel
     */
    private static ServiceMarkModel toServiceMarkModel(BaseMarkModel origin) {
        ServiceMarkModel serviceMarkModel = new ServiceMarkModel();
        serviceMarkModel.assetType = origin.assetType;
        serviceMarkModel.reportType = origin.reportType;
        serviceMarkModel.markTag = origin.markTag;
        serviceMarkModel.markType = origin.markType;
        serviceMarkModel.markValue = origin.markValue;
        serviceMarkModel.tabValue = origin.tabValue;
        serviceMarkModel.priority = origin.priority;
        serviceMarkModel.objectId = origin.objectId;
        serviceMarkModel.spaceCode = origin.spaceCode;
        // Copies fields one to one. The only renamed fields are objectInfo, which becomes
        // spaceObjectInfo, and endDateTime, which becomes validTime.
        serviceMarkModel.spaceObjectInfo = origin.objectInfo;
        serviceMarkModel.validTime = origin.endDateTime;
        serviceMarkModel.timestamp = origin.timestamp;
        serviceMarkModel.level = origin.level;
        serviceMarkModel.startTime = origin.startTime;
        serviceMarkModel.tabInterval = origin.tabInterval;
        serviceMarkModel.groupTag = origin.groupTag;
        return serviceMarkModel;
    }

    /**
     * 转换为ServiceMarkModel列表，空列表时返回null
     */
    private static List<ServiceMarkModel> toServiceMarkList(List<BaseMarkModel> list) {
        // Null entries are dropped. The result is null rather than empty when the input has no
        // entries.
        List<ServiceMarkModel> serviceMarkList = null;
        if (!ToolsUtils.isEmptyList(list)) {
            serviceMarkList = new ArrayList<>();
            for (BaseMarkModel markModel : list) {
                if (markModel != null) {
                    serviceMarkList.add(toServiceMarkModel(markModel));
                }
            }
        }
        return serviceMarkList;
    }


    // -------------------------------------- init service -------------

    /**
     * init AssetMarkCacheService
     */
    private static void initMarkCacheService() {
        // Finds the service by its interface class name through the application's
        // micro-application context. The result may be null, and saveMarkCache checks for that.
        assetMarkCacheService = (AssetMarkCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AssetMarkCacheService.class.getName());
    }

    // ---------------------------------- api ------------------

    /**
     * 获取tab小标信息
     */
    public static TabMarkInfo getTabMarkInfo() {
        // Returns the state left by the most recent processMarkInfo run with a non-null card
        // model, or null before any such run.
        return tabMarkInfo;
    }

    /**
     * 处理小标信息
     */
    public static void processMarkInfo(AssetsCardModel assetsCardModel) {
        FortuneDebugLogger.debug6("AssetMark", "processMarkInfo");
        if (assetsCardModel != null) {
            List<BaseMarkModel> markList = collectValidMarks();
            // Liabilities and asset profiles are matched against the same mark list. The cache is
            // written only after both have been given their marks.
            attachMarksToAssets(assetsCardModel.liabilities, markList);
            attachMarksToAssets(assetsCardModel.latestAssetProfiles, markList);
            saveMarkCache(markList);
        }
    }


}
