/*
 * Wraps the platform AdvertisementService to fetch advert space data, turn cached space objects
 * into BaseMarkModel marks, and report user behavior on marks and video adverts. One shared
 * instance is created on the first getInstance call; its constructor builds the batch and
 * single-space callbacks and then looks the service up. The feedback and fetch methods retry that
 * lookup through ensureAdvertService before using it. fetchAdverts must run first: it stores the
 * space-code-to-asset-type map that getMarkModels walks and that parseMarkModel uses as a fallback
 * asset type, while clearSpaceAssetTypes empties it so getMarkModels returns null.
 */
package com.alipay.android.widget.fh.service;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.render.engine.helper.AssetMarkTagCacheHelper;
import com.alipay.android.render.engine.model.BaseMarkModel;
import com.alipay.android.render.engine.model.TabMarkInfo;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fh.listener.AdvertUpdateListener;
import com.alipay.android.widget.fh.model.VideoModel;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertDataProcessor {

    private static final String TAG = AdvertDataProcessor.class.getSimpleName();
    /**
     * Created lazily under the class lock in getInstance and never reset here.
     */
    private static AdvertDataProcessor instance;
    private AdvertisementService advertService;
    /**
     * Created once in the constructor and reused for every batch request, so all batch results
     * arrive through the same object that holds this processor.
     */
    private AdvertisementService.IAdGetSpaceInfoCallBack spaceInfoCallback;  //批量回调
    /**
     * Shared callback for single-space requests such as fetchBombScreenSpring.
     */
    private AdvertisementService.IAdGetSingleSpaceInfoCallBack singleSpaceInfoCallback;  //单次回调
    /**
     * Replaced wholesale by each fetchAdverts call and emptied by clearSpaceAssetTypes;
     * getMarkModels treats an empty map as nothing fetched.
     */
    private Map spaceAssetTypes = new HashMap();  //广告位code与营销位类型的映射,key-spaceCode,value-assetType

    /**
     * Package-private, so other classes in this package can reach the listener; it stays null
     * until setAdvertUpdateListener is called.
     */
    AdvertUpdateListener advertUpdateListener;

    /**
     * The callbacks are built before the service lookup, and a failed lookup leaves advertService
     * null for ensureAdvertService to retry later.
     */
    private AdvertDataProcessor(){
        spaceInfoCallback = new AdvertSpaceCallback(this);
        singleSpaceInfoCallback = new AdvertSingleSpaceCallback(this);
        initAdvertService();
    }

    public static AdvertDataProcessor getInstance(){
        // Locking on the class makes concurrent first calls share one instance instead of each
        // building its own callbacks and service lookup.
        synchronized (AdvertDataProcessor.class) {
            if (instance == null) {
                instance = new AdvertDataProcessor();
            }
            return instance;
        }
    }

    private void initAdvertService(){
        // Any lookup exception is logged and swallowed, which leaves advertService null.
        try {
            advertService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        } catch (Exception e) {
            FortuneDebugLogger.logEngineError(TAG,"initAdvertService , init error : "+e);
        }
    }

    public void setAdvertUpdateListener(AdvertUpdateListener advertUpdateListener){
        this.advertUpdateListener = advertUpdateListener;
    }

    /**
     * Handles each non-null mark, and only marks whose assetType is "tab" go to userFeedback. On a
     * click, a timestamp is saved for every mark, and non-tab marks are cached locally instead of
     * reported. For any other behavior, non-tab marks are ignored.
     */
    public void onTabMarkFeedback(TabMarkInfo tabMarkInfo, String behavior){
        if (!ensureAdvertService()) return;
        if (tabMarkInfo == null || ToolsUtils.isEmptyList(tabMarkInfo.tabMarkList)) return;
        for (BaseMarkModel markModel : (List<BaseMarkModel>) tabMarkInfo.tabMarkList) {
            if (markModel == null) continue;
            if (TextUtils.equals(behavior,AdvertisementService.Behavior.CLICK)){
                //营销点击先保存时间戳
                AssetMarkTagCacheHelper.getInstance().saveTabMarkTagTime();
                //快捷入口，上报
                if (TextUtils.equals(markModel.assetType,"tab")) {
                    advertService.userFeedback(markModel.spaceCode,markModel.objectId,behavior);
                }else {
                    //其他营销位，缓存该标记
                    AssetMarkTagCacheHelper.getInstance().cacheTabMark(markModel);
                }
            }else {
                //快捷入口，上报
                if (TextUtils.equals(markModel.assetType,"tab")) {
                    advertService.userFeedback(markModel.spaceCode,markModel.objectId,behavior);
                }
            }
        }
    }

    /**
     * Reports the behavior with the video's spaceCode and objectId; a null model or an unavailable
     * service makes this a no-op.
     */
    public void onVideoFeedback(VideoModel videoModel, String behavior){
        if (!ensureAdvertService()) return;
        if(videoModel == null) return;
        advertService.userFeedback(videoModel.spaceCode,videoModel.objectId,behavior);
    }

    /**
     * Retries the lookup when the constructor's attempt failed; if it still fails, it logs and
     * returns false, so callers return without doing anything.
     */
    private boolean ensureAdvertService(){
        if (advertService == null) {
            initAdvertService();
            if (advertService == null) {
                FortuneDebugLogger.logEngineError(TAG, "registerAdvert , init error");
                return false;
            }
        }
        return true;
    }

    /**
     * 批量查询广告位
     */
    public void fetchAdverts(Map spaceAssetTypes){
        if (!ensureAdvertService()) return;
        // A null or empty map returns early and leaves the previously stored map untouched.
        if (spaceAssetTypes == null || spaceAssetTypes.keySet() == null || spaceAssetTypes.keySet().size() == 0) return;
        List<String> spaceCodeList = new ArrayList<String>();
        spaceCodeList.addAll(spaceAssetTypes.keySet());
        // The asset marks space is queried in addition to the caller's codes, so a map with keys A
        // and B requests three codes.
        spaceCodeList.add("FORTUNEHOME_ASSET_MARKS"); //固定追加资产标记广告位
        // The stored map is replaced before the request so that parseMarkModel resolves asset
        // types against this batch's mapping.
        this.spaceAssetTypes.clear();
        this.spaceAssetTypes.putAll(spaceAssetTypes);
        advertService.batchGetSpaceInfoByCode(spaceCodeList, null, spaceInfoCallback);
    }

    /**
     * 获取标签营销位资源,包含资产总额下营销和标签
     */
    public List getMarkModels(){
        // Returns null, not an empty list, when no mapping from fetchAdverts is stored; otherwise
        // it reads each space through getCacheSpaceInfoBySpaceCode.
        if (spaceAssetTypes == null || spaceAssetTypes.keySet() == null || spaceAssetTypes.keySet().size() == 0) return null;

        List<BaseMarkModel> list = new ArrayList<BaseMarkModel>();

        List<String> spaceCodeList = new ArrayList<String>();
        spaceCodeList.addAll(spaceAssetTypes.keySet());
        spaceCodeList.add("FORTUNEHOME_ASSET_MARKS"); //固定追加资产标记广告位

        // At most one mark per space code is added, because parseMarkModel returns only the first
        // qualifying object; spaces without one are skipped.
        for (String spaceCode : spaceCodeList) {
            BaseMarkModel markModel = parseMarkModel(advertService.getCacheSpaceInfoBySpaceCode(spaceCode));
            if (markModel != null){
                list.add(markModel);
            }
        }
        return list;
    }

    /**
     * 从SpaceInfo中解析BaseMarkModel
     * @return null|有效值
     */
    private BaseMarkModel parseMarkModel(SpaceInfo spaceInfo){
        // Returns a mark for the first qualifying object; a null info, missing space code or empty
        // object list yields null.
        BaseMarkModel markModel;

        //检查数据有效性
        if (spaceInfo == null || TextUtils.isEmpty(spaceInfo.spaceCode) || ToolsUtils.isEmptyList(spaceInfo.spaceObjectList))
            return null;

        String spaceCode = spaceInfo.spaceCode;
        List<SpaceObjectInfo> objectInfoList = spaceInfo.spaceObjectList;
        // Objects without bizExtInfo are skipped, and the first object that qualifies wins while
        // later ones are ignored.
        for (SpaceObjectInfo objectInfo : objectInfoList) {
            if (objectInfo== null || objectInfo.bizExtInfo == null) continue;
            String markType = objectInfo.bizExtInfo.get("markType");
            String assetType = objectInfo.bizExtInfo.get("assetType");
            // The asset type falls back to the fetchAdverts mapping; for example, space A mapped
            // to "fund" gives "fund" when bizExtInfo has no assetType.
            if (TextUtils.isEmpty(assetType)) {
                assetType = (String) spaceAssetTypes.get(spaceCode);
            }
            // Objects in the asset marks space always qualify; in other spaces only markType
            // "text" qualifies, so an object with markType "tab" in space A is skipped.
            if (TextUtils.equals(spaceCode,"FORTUNEHOME_ASSET_MARKS") || TextUtils.equals(markType,"text")){
                // Only reachable for the asset marks space here: a "tab" markType overrides any
                // asset type with "assetType_tab".
                if (TextUtils.equals(markType,"tab")) {
                    assetType = "assetType_tab";
                }
                markModel = buildMarkModel(assetType,spaceCode,objectInfo,markType);
                return markModel;
            }
        }

        return null;
    }

    /**
     * Copies display and grouping fields from bizExtInfo; reportType and priority default to 0
     * when absent, and level falls back to the object's own priority.
     */
    private BaseMarkModel buildMarkModel(String assetType, String spaceCode,SpaceObjectInfo objectInfo,String markType){
        BaseMarkModel markModel = new BaseMarkModel();
        markModel.assetType = assetType;
        markModel.markTag = objectInfo.bizExtInfo.get("markTag");// 标识Tag
        markModel.markType = markType; // 文案类型
        markModel.markValue = objectInfo.bizExtInfo.get("markValue");
        markModel.tabValue = objectInfo.bizExtInfo.get("tabValue"); // 快捷入口title
        markModel.objectId = objectInfo.objectId;
        markModel.groupTag = objectInfo.bizExtInfo.get("groupTag"); // 分组Tag
        markModel.spaceCode = spaceCode;
        markModel.objectInfo = objectInfo;
        markModel.startTime = objectInfo.gmtStart;
        String reportTypeStr = objectInfo.bizExtInfo.get("reportType");
        if (!TextUtils.isEmpty(reportTypeStr)) {
            // Integer.parseInt throws NumberFormatException on a non-numeric string, and this
            // method does not catch it; the same holds for priority and level below.
            markModel.reportType = Integer.parseInt(reportTypeStr);
        }else {
            markModel.reportType = 0;
        }
        String priorityStr = objectInfo.bizExtInfo.get("priority");
        if (!TextUtils.isEmpty(priorityStr)) {
            markModel.priority = Integer.parseInt(priorityStr);
        }else {
            markModel.priority = 0;
        }

        markModel.tabInterval = objectInfo.bizExtInfo.get("tabInterval");
        String levelStr = objectInfo.bizExtInfo.get("level");
        if (TextUtils.isEmpty(levelStr)) {
            // With no level entry, the object's priority is used: priority 5 and no level gives
            // level 5, while a level of "2" gives 2.
            markModel.level = objectInfo.priority;
        }else {
            markModel.level = Integer.parseInt(levelStr);
        }
        return markModel;
    }

    /**
     * Empties the mapping so getMarkModels returns null until the next fetchAdverts call.
     */
    public void clearSpaceAssetTypes(){
        spaceAssetTypes.clear();
    }

    /**
     * 查询爆屏
     */
    public void fetchBombScreenSpring(){
        // A single-space request whose result is answered through singleSpaceInfoCallback.
        if (!ensureAdvertService()) return;
        advertService.getSpaceInfoByCode("FORTUNEHOME_BOMB_SCREEN_SPRING",singleSpaceInfoCallback);
    }
}
