/*
 * Supplies the helpers that app search works with: checks on an app's extra-parameter JSON
 * (searchable flag, extra query pairs), an online-status check, and a map of apps visible to the
 * current user. The app map is built from OpenplatformDaoHelper by joining each child stage view's
 * ordered ids of "marketStage" and then "global" against that parent stage's app infos.
 * registerQueryListeners stores the database on this instance and attaches to the table model the
 * listener that was constructed with this instance.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.AppUtils;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenplatformQueryListener
{
    private final String TAG = "search_app";
    SQLiteDatabase db;
    private IQueryListener appQueryListener = new AppSearchQueryListener(this);

    /**
     * A static lookup from one id string to another, filled once when the class loads and shared
     * by all instances.
     */
    static Map<String, String> securityMap = new HashMap<String, String>();
    static
    {
        securityMap.put("20000712", "20000067");
        securityMap.put("20000713", "20000111");
        securityMap.put("20000714", "20000067");
        securityMap.put("20000715", "20000067");
        securityMap.put("20000716", "20000111");
        securityMap.put("20000717", "20000111");
        securityMap.put("20000718", "20000055");
        securityMap.put("20000719", "20000067");
        securityMap.put("20000720", "20000055");
        securityMap.put("20000248", "20000166");
        securityMap.put("20000727", "10000007");
        securityMap.put("20000728", "20000056");
        securityMap.put("20000729", "20000689");
    }

    public OpenplatformQueryListener()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 检查是否可搜索
     */
    final boolean checkCanSearch(String extParam)
    {
        // Empty input means not searchable.
        if (TextUtils.isEmpty(extParam))
            return false;

        JSONObject extObj = null;
        Map<String, String> extParamMap = new HashMap<String, String>();
        try
        {
            extObj = new JSONObject(extParam);
        }
        catch (JSONException e)
        {
            LoggerFactory.getTraceLogger().error(TAG, e.toString());
        }

        if (extObj != null)
        {
            extParamMap = AppUtils.jsonToMap(extObj);
            // Case-sensitive, so {"canSearch":"true"} passes but "TRUE" or a missing key fails.
            // Malformed JSON is only logged and ends up here as false.
            if (extParamMap.containsKey("canSearch")&& TextUtils.equals(extParamMap.get("canSearch"), "true"))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查上下线状态
     */
    final boolean checkOnLineStatus(String onlineFlag)
    {
        // A missing flag counts as online, so only an explicit offline value hides an app.
        if (TextUtils.isEmpty(onlineFlag))
            return true;

        // Matched without regard to case, so "OFFLINE", "autoun" and "Un" all return false; any
        // other value returns true.
        if (onlineFlag.equalsIgnoreCase("offline") || onlineFlag.equalsIgnoreCase("autoUn")
                || onlineFlag.equalsIgnoreCase("un"))
        {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * 添加自定义的搜索结果关键字
     */
    final String addSchemaPramas(String extraParams)
    {
        // Every failure path returns "" rather than null, so the result can always be appended to
        // a query string.
        if (TextUtils.isEmpty(extraParams))
        {
            return "";
        }

        Map<String, String> extParamMap = new HashMap<String, String>();
        JSONObject extObj = null;
        try
        {
            extObj = new JSONObject(extraParams);
        }
        catch (JSONException e)
        {
            LoggerFactory.getTraceLogger().error(TAG, e.toString());
        }

        if (extObj != null)
        {
            extParamMap = AppUtils.jsonToMap(extObj);
            Map<String, String> searchMap = new HashMap<String, String>();
            // Only the nested "searchExtra" JSON object contributes; other top-level keys are
            // ignored.
            if (extParamMap.containsKey("searchExtra"))
            {
                String searchExtra = extParamMap.get("searchExtra");
                if (!TextUtils.isEmpty(searchExtra))
                {
                    try
                    {
                        extObj = new JSONObject(searchExtra);
                    }
                    catch (JSONException e)
                    {
                        LoggerFactory.getTraceLogger().error(TAG, e.toString());
                        return "";
                    }
                    searchMap = AppUtils.jsonToMap(extObj);
                    String customParams = "";
                    for (String searchKey : searchMap.keySet())
                    {
                        // Each pair becomes "&key=value" in the order of the HashMap's key set.
                        // For example, {"a":"1","b":"2"} gives "&a=1&b=2" or "&b=2&a=1".
                        customParams += "&" + searchKey + "=" + searchMap.get(searchKey);
                    }
                    return customParams;
                }
            }
        }
        return "";
    }

    /**
     * 获取搜索索引中搜索的应用
     */
    final Map<String, AppStageInfo> getIndexAndSearchApps()
    {
        Map<String, AppStageInfo> indexMap = new HashMap<String, AppStageInfo>();
        AuthService authService  = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // "-1" is used when nobody is logged in or there is no user info. It is not empty, so the
        // DAO lookups below still run for that id.
        String userId = "-1";
        if (authService.isLogin() && authService.getUserInfo() != null) {
            userId = authService.getUserInfo().getUserId();
        }
        // "marketStage" is collected before "global", so an appId present under both ends up with
        // the "global" info.
        getAppMap(userId, "marketStage", indexMap);
        getAppMap(userId, "global", indexMap);
        return indexMap;
    }

    /**
     * Adds to indexMap only the apps that appear both in some child stage view's ordered list and
     * in the parent stage's app infos. The infos come from getAppShowsByParentStage, which has no
     * preinstalled fallback, while the views do fall back to preinstalled ones. So with no stored
     * infos, nothing is added.
     */
    private void getAppMap(String userId, String mainCode, Map<String, AppStageInfo> indexMap) {
        Map<String, AppStageInfo> appInfoMap = new HashMap<String, AppStageInfo>();
        List<AppStageInfo> appShowList = OpenplatformDaoHelper.getAppShowsByParentStage(userId, mainCode);
        if (appShowList != null && !appShowList.isEmpty())
        {
            for (AppStageInfo appInfo : appShowList)
            {
                if (TextUtils.isEmpty(appInfo.appId))
                {
                    continue;
                }
                appInfoMap.put(appInfo.appId, appInfo);
            }
        }
        List<StageViewEntity> stageShowList =  OpenplatformDaoHelper.getStageViewsByParStageCode(userId, mainCode);
        if (null != stageShowList)
        {
            for (StageViewEntity stageView : stageShowList)
            {
                List<String> orderList = new ArrayList<String>();
                try {
                    // If parsing throws, orderList stays empty and this view contributes nothing.
                    orderList = JSON.parseArray(stageView.getAppList(), String.class);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug(TAG,"getAppMap :parseArray error, secStageCode" + stageView.getSecondStageCode());
                }
                if (null != orderList && !orderList.isEmpty())
                {
                    for (String appID: orderList)
                    {
                        if (appInfoMap.containsKey(appID))
                        {
                            indexMap.put(appID, appInfoMap.get(appID));
                        }
                    }
                }
            }
        }
    }

    /**
     * db is assigned before the listener is attached, so it is already set once the table model
     * holds the listener.
     */
    public void registerQueryListeners(SQLiteDatabase db, SqliteTableModel tableModel)
    {
        this.db = db;
        tableModel.setQueryListener(appQueryListener);
    }
}
