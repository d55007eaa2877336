/*
 * Builds a map from app ID to AppStageInfo for one parent stage by walking every search
 * second-stage code returned by OpenplatformAdapterService. For each code, collectStageApps first
 * indexes that stage's app records by appId. It then follows the app ID lists stored as JSON in
 * each StageViewEntity, so an app enters the result only if it has a record and is also listed.
 * The first stage to add an appId wins. A separate static table, appReplacements, maps some app
 * IDs to others.
 */
package com.alipay.mobile.appstoreapp.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformDaoHelper;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchConfigUtil {
    /**
     * Each key maps to one replacement ID, and several keys share a target; for example, four keys
     * map to 20000067.
     */
    public static Map appReplacements = new HashMap();
    static {
        appReplacements.put("20000712", "20000067");
        appReplacements.put("20000713", "20000111");
        appReplacements.put("20000714", "20000067");
        appReplacements.put("20000715", "20000067");
        appReplacements.put("20000716", "20000111");
        appReplacements.put("20000717", "20000111");
        appReplacements.put("20000718", "20000055");
        appReplacements.put("20000719", "20000067");
        appReplacements.put("20000720", "20000055");
        appReplacements.put("20000248", "20000166");
        appReplacements.put("20000727", "10000007");
        appReplacements.put("20000728", "20000056");
        appReplacements.put("20000729", "20000689");
    }

    // 按appId收集各搜索二级展台下的应用信息
    public static Map getAppMap(String parentCode){
        // ret is filled in place by collectStageApps, and a null or empty stage list yields an
        // empty map.
        Map ret = new HashMap();
        List<String> sSecondStageList = ((OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class)).getSearchStages();
        if(sSecondStageList != null && !sSecondStageList.isEmpty()){
            for(String secStageCode : sSecondStageList){
                collectStageApps(parentCode, secStageCode, ret);
            }
        }
        return ret;
    }

    private static void collectStageApps(String parentCode, String secondCode, Map collect){
        // map holds only the current second-stage code's records, so listed IDs are matched
        // against that stage alone.
        Map map = new HashMap();
        List<AppStageInfo> list = OpenplatformDaoHelper.getAppShowsByParentStage(parentCode, secondCode);
        if(list != null && !list.isEmpty()){
            for(AppStageInfo item : list){
                // Records with an empty appId are skipped, and if an appId repeats, the later
                // record replaces the earlier one.
                if(!TextUtils.isEmpty(item.appId)){
                    map.put(item.appId, item);
                }
            }
        }

        List<StageViewEntity> entityList = OpenplatformDaoHelper.getStageViewsByParStageCode(parentCode, secondCode);
        if(entityList != null){
            for(StageViewEntity item : entityList){
                // If parsing throws, appList stays empty and the entity adds nothing; a null parse
                // result is caught by the check below.
                List<String> appList = new ArrayList<>();
                try {
                    appList = JSON.parseArray(item.getAppList(), String.class);
                }catch(Exception ex){
                    LoggerFactory.getTraceLogger().debug("SearchConfigUtil", "getAppMap :parseArray error, secStageCode"+item.getSecondStageCode());
                }
                if(appList != null && !appList.isEmpty()){
                    for(String appId : appList){
                        // IDs with no record in map are dropped, and an appId already collected is
                        // not overwritten. If stages A then B both list app X, A's record stays.
                        if(map.containsKey(appId) && !collect.containsKey(appId)){
                            collect.put(appId, map.get(appId));
                        }
                    }
                }
            }
        }
    }
}
