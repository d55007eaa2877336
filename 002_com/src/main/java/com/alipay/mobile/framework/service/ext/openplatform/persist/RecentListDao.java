/*
 * Persists each user's recent app id list as a JSON array string, through the one eagerly created
 * instance returned by getDao. Reads parse the stored text back and give an empty list when the
 * query returns null, the text is empty, or parsing fails. Writes serialize the list with
 * fastjson, and a null list is not saved.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.framework.service.ext.openplatform.domain.RecentListEntity;

import java.util.ArrayList;
import java.util.List;

public class RecentListDao extends DaoTemplate {
    private static RecentListDao instance = new RecentListDao();

    private RecentListDao() {
    }

    public static RecentListDao getDao() {
        if (instance == null) {
            instance = new RecentListDao();
        }
        return instance;
    }

    /**
     * get the recent list according to user_id
     * 
     * @param userId
     * @return List<String> the app ids in the recent list
     */
    public List<String> getRecentList(String userId) {
        // The empty default is what callers get when the query returns no entity or the stored
        // text is empty.
        List<String> recent = new ArrayList<String>();
        RecentListEntity recentListEntity = (RecentListEntity) excute(new QueryRecentListByUserId(this,
                                                                                                  userId));
        if (recentListEntity != null && !TextUtils.isEmpty(recentListEntity.getRecentList())) {
            String listString = recentListEntity.getRecentList();
            try {
                recent = JSON.parseArray(listString, String.class);
            } catch (Exception e) {
                // A parse failure yields an empty list instead of propagating the exception.
                recent = new ArrayList<String>();
            }
        }
        return recent;
    }

    public void saveRecentList(String userId, List<String> appIds) {
        if (appIds != null) {
            // For example ["x","y"] is stored as the text ["x","y"], and an empty list becomes [].
            String listJsonString = JSONArray.toJSONString(appIds);
            excute(new SaveRecentList(this, userId, listJsonString));
        }

    }
}
